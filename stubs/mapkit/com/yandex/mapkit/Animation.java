// Stand-in for Yandex MapKit's Animation (no registry here serves MapKit): kept for the call form only;
// the stand-in map applies every camera move at once.
package com.yandex.mapkit;

public final class Animation {
    public enum Type { SMOOTH }

    public Animation(Type type, float duration) {}
}
