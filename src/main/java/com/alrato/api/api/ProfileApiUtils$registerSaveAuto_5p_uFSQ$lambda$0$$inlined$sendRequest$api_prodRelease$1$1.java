/*
 * Captures BaseRespond<Integer> so Gson converts the wrapped value as an Integer.
 */
package com.alrato.api.api;

import com.alrato.api.data.BaseRespond;
import com.google.gson.reflect.TypeToken;

public final class ProfileApiUtils$registerSaveAuto_5p_uFSQ$lambda$0$$inlined$sendRequest$api_prodRelease$1$1 extends TypeToken<BaseRespond<Integer>> {
}
