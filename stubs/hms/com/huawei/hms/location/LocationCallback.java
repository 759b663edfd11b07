// Stand-in for Huawei HMS LocationCallback (no registry here serves HMS): the app subclasses it; never called.
package com.huawei.hms.location;

public class LocationCallback {
    public void onLocationResult(LocationResult result) {}
    public void onLocationAvailability(LocationAvailability availability) {}
}
