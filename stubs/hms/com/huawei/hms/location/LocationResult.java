// Stand-in for Huawei HMS LocationResult (no registry here serves HMS).
package com.huawei.hms.location;

import android.location.Location;

public final class LocationResult {
    private final Location lastLocation;

    public LocationResult(Location lastLocation) { this.lastLocation = lastLocation; }
    public Location getLastLocation() { return lastLocation; }
}
