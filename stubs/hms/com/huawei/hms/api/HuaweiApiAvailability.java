// Stand-in for Huawei HMS HuaweiApiAvailability (no registry here serves HMS): always reports HMS as missing,
// so the app takes its Google Play services path.
package com.huawei.hms.api;

import android.content.Context;

public final class HuaweiApiAvailability {
    /** The code this stand-in always returns: HMS core not installed (0 would mean available). */
    public static final int SERVICE_MISSING = 1;
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    private HuaweiApiAvailability() {}
    public static HuaweiApiAvailability getInstance() { return INSTANCE; }
    public int isHuaweiMobileServicesAvailable(Context context) { return SERVICE_MISSING; }
}
