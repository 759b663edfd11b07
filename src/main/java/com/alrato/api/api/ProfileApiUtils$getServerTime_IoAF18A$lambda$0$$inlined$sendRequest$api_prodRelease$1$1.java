/*
 * Captures BaseRespond<ServerTimeResponse>, the same parameterized type as another token, keeping
 * the ServerTimeResponse argument visible to Gson.
 */
package com.alrato.api.api;

import com.alrato.api.data.BaseRespond;
import com.alrato.api.internal.ServerTimeResponse;
import com.google.gson.reflect.TypeToken;

public final class ProfileApiUtils$getServerTime_IoAF18A$lambda$0$$inlined$sendRequest$api_prodRelease$1$1 extends TypeToken<BaseRespond<ServerTimeResponse>> {
}
