package com.alrato.ui;

public final class R {
    private R() {}
}
