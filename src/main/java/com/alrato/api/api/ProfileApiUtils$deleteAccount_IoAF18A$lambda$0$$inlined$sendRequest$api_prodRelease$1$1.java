/*
 * Records BaseRespond<ServerTimeResponse> as a TypeToken, letting Gson recover the nested
 * ServerTimeResponse type during conversion.
 */
package com.alrato.api.api;

import com.alrato.api.data.BaseRespond;
import com.alrato.api.internal.ServerTimeResponse;
import com.google.gson.reflect.TypeToken;

public final class ProfileApiUtils$deleteAccount_IoAF18A$lambda$0$$inlined$sendRequest$api_prodRelease$1$1 extends TypeToken<BaseRespond<ServerTimeResponse>> {
}
