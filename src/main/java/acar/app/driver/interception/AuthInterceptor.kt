/*
 * Adds an OkHttp interceptor that copies each outgoing request and stamps it with an Accept
 * version, the current Unix time, the app's user agent and the stored session token before passing
 * it on down the chain.
 */
package acar.app.driver.interception

import acar.app.driver.app.DriverApp
import acar.app.driver.utils.DateFactory
import acar.app.driver.utils.PrefHelper
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import org.joda.time.DateTime

/**
 * Interceptor that sets required headers.
 */
class AuthInterceptor @Inject constructor(): Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader("Accept", "version 2.0")
        requestBuilder.addHeader("Current-Time", DateFactory.toUnixTime(DateTime.now()).toString())
        requestBuilder.addHeader("User-Agent", DriverApp.userAgent)
        // Sends PrefHelper.token; addHeader appends, so an existing Authorization header would be
        // sent twice.
        requestBuilder.addHeader("Authorization", PrefHelper.token)
        return chain.proceed(requestBuilder.build())
    }

}
