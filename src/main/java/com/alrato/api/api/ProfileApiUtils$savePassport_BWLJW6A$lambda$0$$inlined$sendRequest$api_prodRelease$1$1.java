/*
 * Captures BaseRespond<RegisterSavePassport> so Gson can rebuild the wrapped value as a
 * RegisterSavePassport.
 */
package com.alrato.api.api;

import com.alrato.api.data.BaseRespond;
import com.alrato.api.data.register.RegisterSavePassport;
import com.google.gson.reflect.TypeToken;

public final class ProfileApiUtils$savePassport_BWLJW6A$lambda$0$$inlined$sendRequest$api_prodRelease$1$1 extends TypeToken<BaseRespond<RegisterSavePassport>> {
}
