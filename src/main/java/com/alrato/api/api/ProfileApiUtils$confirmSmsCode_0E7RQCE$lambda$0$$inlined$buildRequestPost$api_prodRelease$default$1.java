/*
 * Captures the ConfirmSmsCodeRequest type in a TypeToken subclass so Gson can read the exact type
 * at runtime.
 */
package com.alrato.api.api;

import com.alrato.api.internal.ConfirmSmsCodeRequest;
import com.google.gson.reflect.TypeToken;

public final class ProfileApiUtils$confirmSmsCode_0E7RQCE$lambda$0$$inlined$buildRequestPost$api_prodRelease$default$1 extends TypeToken<ConfirmSmsCodeRequest> {
}
