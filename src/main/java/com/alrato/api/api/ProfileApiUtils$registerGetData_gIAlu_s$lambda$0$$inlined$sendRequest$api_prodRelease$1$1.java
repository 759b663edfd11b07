/*
 * Captures BaseRespond<RegistrationDataResponse>; subclassing TypeToken keeps the type argument in
 * the class signature, where Gson can read it at runtime.
 */
package com.alrato.api.api;

import com.alrato.api.data.BaseRespond;
import com.alrato.api.data.register.RegistrationDataResponse;
import com.google.gson.reflect.TypeToken;

public final class ProfileApiUtils$registerGetData_gIAlu_s$lambda$0$$inlined$sendRequest$api_prodRelease$1$1 extends TypeToken<BaseRespond<RegistrationDataResponse>> {
}
