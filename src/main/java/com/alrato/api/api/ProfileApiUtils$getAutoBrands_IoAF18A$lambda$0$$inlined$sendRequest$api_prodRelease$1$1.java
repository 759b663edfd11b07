/*
 * Captures BaseRespond<List<? extends AutoBrandResponse>> through TypeToken so Gson can build each
 * list element as an AutoBrandResponse rather than a generic map.
 */
package com.alrato.api.api;

import com.alrato.api.data.BaseRespond;
import com.alrato.api.data.register.AutoBrandResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ProfileApiUtils$getAutoBrands_IoAF18A$lambda$0$$inlined$sendRequest$api_prodRelease$1$1 extends TypeToken<BaseRespond<List<? extends AutoBrandResponse>>> {
}
