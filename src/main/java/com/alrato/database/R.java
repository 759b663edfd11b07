package com.alrato.database;

public final class R {
    private R() {
    }
}
