/*
 * Declared separately but with the same BaseRespond<List<? extends AutoBrandResponse>> type, so
 * Gson produces AutoBrandResponse list elements here too.
 */
package com.alrato.api.api;

import com.alrato.api.data.BaseRespond;
import com.alrato.api.data.register.AutoBrandResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ProfileApiUtils$getAutoModels_gIAlu_s$lambda$0$$inlined$sendRequest$api_prodRelease$1$1 extends TypeToken<BaseRespond<List<? extends AutoBrandResponse>>> {
}
