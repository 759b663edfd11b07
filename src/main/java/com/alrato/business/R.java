package com.alrato.business;

public final class R {
    private R() {
    }
}
