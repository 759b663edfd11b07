/*
 * Background work that sends the push token from its input data to the server through
 * DriverApi.saveRegistrationId. An absent or empty token fails without a call, and a true result
 * succeeds. An ApiException asks WorkManager to retry. A false result or any other exception
 * fails.
 */
package com.alrato.business.works

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.ApiException
import unnamed.ClassNameUtils
import unnamed.DriverApi
import unnamed.Logger2
import unnamed.Logging
import unnamed.StringUtils2

class WorkUpdateToken(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    private val logger: Logger2 = Logging.getLogger().also { it.tag("WorkUpdateToken") }

    override suspend fun doWork(): Result {
        val pushToken = inputData.getString("push_token")
        // Both a missing key and an empty string end in failure, not retry.
        if (pushToken == null || StringUtils2.isEmpty(pushToken)) {
            logger.warn("Failed to fetch token from inputData, maybe u forget add param with key %s?", "push_token")
        } else {
            logger.debug("Starting update token [%s]", pushToken)
            try {
                if (DriverApi(applicationContext).saveRegistrationId(pushToken).getOrThrow()) {
                    logger.debug("Success updated token [%s]", pushToken)
                    return Result.success()
                }
                // A false result is routed into the general catch below, so it fails rather than
                // retries.
                throw IllegalArgumentException("Failed to update token")
            } catch (apiException: ApiException) {
                logger.error(apiException, "Failed to update token with %s", ClassNameUtils.name(ApiException::class.java))
                return Result.retry()
            } catch (exception: Exception) {
                logger.error(exception, "Failed to update token")
            }
        }
        return Result.failure()
    }
}
