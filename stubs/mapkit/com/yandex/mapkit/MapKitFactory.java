// Stand-in for Yandex MapKit's MapKitFactory (no registry here serves MapKit): no key check, no network;
// getInstance() works with or without initialize().
package com.yandex.mapkit;

import android.content.Context;

public final class MapKitFactory {
    private static final MapKit INSTANCE = new MapKit();

    private MapKitFactory() {}
    public static void setApiKey(String apiKey) {}
    public static void initialize(Context context) {}
    public static MapKit getInstance() { return INSTANCE; }
}
