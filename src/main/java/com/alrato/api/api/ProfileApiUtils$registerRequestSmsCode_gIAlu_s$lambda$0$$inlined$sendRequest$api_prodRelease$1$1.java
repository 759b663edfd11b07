/*
 * Captures BaseRespond<PreRegisterResponse> so Gson keeps the PreRegisterResponse argument that
 * erasure would otherwise drop from the wrapper.
 */
package com.alrato.api.api;

import com.alrato.api.data.BaseRespond;
import com.alrato.api.data.PreRegisterResponse;
import com.google.gson.reflect.TypeToken;

public final class ProfileApiUtils$registerRequestSmsCode_gIAlu_s$lambda$0$$inlined$sendRequest$api_prodRelease$1$1 extends TypeToken<BaseRespond<PreRegisterResponse>> {
}
