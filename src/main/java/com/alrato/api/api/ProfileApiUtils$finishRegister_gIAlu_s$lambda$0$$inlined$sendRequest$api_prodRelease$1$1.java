/*
 * Holds BaseRespond<FinishRegistrationResponse> as a TypeToken subclass so Gson sees the
 * parameterized type that erasure would otherwise hide.
 */
package com.alrato.api.api;

import com.alrato.api.data.BaseRespond;
import com.alrato.api.data.register.FinishRegistrationResponse;
import com.google.gson.reflect.TypeToken;

public final class ProfileApiUtils$finishRegister_gIAlu_s$lambda$0$$inlined$sendRequest$api_prodRelease$1$1 extends TypeToken<BaseRespond<FinishRegistrationResponse>> {
}
