package com.alrato.common;

public final class R {
    private R() {
    }
}
