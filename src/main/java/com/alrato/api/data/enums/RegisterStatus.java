/*
 * Enumerates five registration states, each holding a fixed integer code from 0 to 4 that
 * getStatus returns, while getEntries returns one object built once from values().
 */
package com.alrato.api.data.enums;

import unnamed.bq2;
import unnamed.up1;

public enum RegisterStatus {
    Unknown(0),
    Registering(1),
    WaitingModernization(2),
    Denied(3),
    DriverSuccess(4);
    
    private static final up1 $ENTRIES = bq2.f(values());
    private final int status;

    RegisterStatus(int status) {
        this.status = status;
    }

    public static up1 getEntries() {
        return $ENTRIES;
    }

    public final int getStatus() {
        return this.status;
    }
}
