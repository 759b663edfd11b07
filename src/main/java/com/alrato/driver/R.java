package com.alrato.driver;

public final class R {
    private R() {
    }
}
