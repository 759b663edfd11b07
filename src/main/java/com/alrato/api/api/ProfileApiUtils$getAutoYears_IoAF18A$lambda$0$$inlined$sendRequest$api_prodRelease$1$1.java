/*
 * Captures BaseRespond<List<? extends Integer>> so Gson yields Integer list elements rather than
 * untyped numbers.
 */
package com.alrato.api.api;

import com.alrato.api.data.BaseRespond;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ProfileApiUtils$getAutoYears_IoAF18A$lambda$0$$inlined$sendRequest$api_prodRelease$1$1 extends TypeToken<BaseRespond<List<? extends Integer>>> {
}
