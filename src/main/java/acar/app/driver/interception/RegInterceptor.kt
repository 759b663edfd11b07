/*
 * Adds an OkHttp interceptor that copies each request and adds Accept, Current-Time, User-Agent
 * and Authorization headers, taking the timestamp fresh from DateTime.now() on every call before
 * passing the request on down the chain.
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
class RegInterceptor @Inject constructor(): Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader("Accept", "version 2.0")
        requestBuilder.addHeader("Current-Time", DateFactory.toUnixTime(DateTime.now()).toString())
        requestBuilder.addHeader("User-Agent", DriverApp.userAgent)
        // Sends PrefHelper.regToken where AuthInterceptor sends PrefHelper.token; the other
        // headers are the same.
        requestBuilder.addHeader("Authorization", PrefHelper.regToken)
        return chain.proceed(requestBuilder.build())
    }

}
