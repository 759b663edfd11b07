// Stand-in for Huawei HMS LocationRequest (no registry here serves HMS).
package com.huawei.hms.location;

public final class LocationRequest {
    private long interval;

    public static LocationRequest create() { return new LocationRequest(); }
    public long getInterval() { return interval; }
    public LocationRequest setInterval(long interval) { this.interval = interval; return this; }
}
