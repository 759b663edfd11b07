/*
 * Captures BaseRespond<List<? extends AutoColor>> so Gson can build each list element as an
 * AutoColor object.
 */
package com.alrato.api.api;

import com.alrato.api.data.AutoColor;
import com.alrato.api.data.BaseRespond;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ProfileApiUtils$getAutoColors_IoAF18A$lambda$0$$inlined$sendRequest$api_prodRelease$1$1 extends TypeToken<BaseRespond<List<? extends AutoColor>>> {
}
