// Stand-in for Huawei HMS LocationRequest (no registry here serves HMS): the interval is accepted and ignored.
package com.huawei.hms.location;

public final class LocationRequest {
    public static LocationRequest create() { return new LocationRequest(); }
    public LocationRequest setInterval(long interval) { return this; }
}
