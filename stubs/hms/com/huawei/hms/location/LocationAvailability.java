// Stand-in for Huawei HMS LocationAvailability (no registry here serves HMS).
package com.huawei.hms.location;

public final class LocationAvailability {}
