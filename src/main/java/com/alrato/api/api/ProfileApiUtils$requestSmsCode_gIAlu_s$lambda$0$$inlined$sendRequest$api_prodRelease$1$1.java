/*
 * Captures BaseRespond<PreRegisterResponse> in a TypeToken subclass so Gson rebuilds the wrapped
 * value with that type.
 */
package com.alrato.api.api;

import com.alrato.api.data.BaseRespond;
import com.alrato.api.data.PreRegisterResponse;
import com.google.gson.reflect.TypeToken;

public final class ProfileApiUtils$requestSmsCode_gIAlu_s$lambda$0$$inlined$sendRequest$api_prodRelease$1$1 extends TypeToken<BaseRespond<PreRegisterResponse>> {
}
