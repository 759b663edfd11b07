// Stand-in for Yandex MapKit's Animation (no registry here serves MapKit): kept for the call form only;
// the stand-in map applies every camera move at once.
package com.yandex.mapkit;

public final class Animation {
    public enum Type { SMOOTH, LINEAR }

    private final Type type;
    private final float duration;

    public Animation(Type type, float duration) { this.type = type; this.duration = duration; }
    public Type getType() { return type; }
    public float getDuration() { return duration; }
}
