/*
 * Records BaseRespond<UserDriver> as a TypeToken so Gson keeps the UserDriver type argument
 * despite erasure.
 */
package com.alrato.api.api;

import com.alrato.api.data.BaseRespond;
import com.alrato.api.data.UserDriver;
import com.google.gson.reflect.TypeToken;

public final class ProfileApiUtils$confirmSmsCode_0E7RQCE$lambda$0$$inlined$sendRequest$api_prodRelease$1$1 extends TypeToken<BaseRespond<UserDriver>> {
}
