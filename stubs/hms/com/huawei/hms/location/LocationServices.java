// Stand-in for Huawei HMS LocationServices (no registry here serves HMS).
package com.huawei.hms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {}
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient();
    }
}
