/*
 * Captures BaseRespond<RegisterSaveDriverLicense>; the generic supertype of this subclass carries
 * the argument Gson needs after erasure.
 */
package com.alrato.api.api;

import com.alrato.api.data.BaseRespond;
import com.alrato.api.data.register.RegisterSaveDriverLicense;
import com.google.gson.reflect.TypeToken;

public final class ProfileApiUtils$saveDriverLicense_BWLJW6A$lambda$0$$inlined$sendRequest$api_prodRelease$1$1 extends TypeToken<BaseRespond<RegisterSaveDriverLicense>> {
}
