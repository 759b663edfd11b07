/*
 * Captures RequestSmsCodeRequest as a TypeToken so Gson has its exact type for conversion.
 */
package com.alrato.api.api;

import com.alrato.api.internal.RequestSmsCodeRequest;
import com.google.gson.reflect.TypeToken;

public final class ProfileApiUtils$registerRequestSmsCode_gIAlu_s$lambda$0$$inlined$buildRequestPost$api_prodRelease$default$1 extends TypeToken<RequestSmsCodeRequest> {
}
