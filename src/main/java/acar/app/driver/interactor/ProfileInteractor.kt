/*
 * Runs each profile repository request on a private IO coroutine scope and turns any failure into
 * a null result. Every method follows the same path: it launches a lazy async job, awaits it at
 * once, unwraps the returned Result with getOrThrow, and on an exception logs it and returns null.
 */
package acar.app.driver.interactor

import acar.app.driver.repository.ProfileRepository
import acar.app.network.models.newModel.BalanceResponse
import acar.app.network.models.newModel.ProfileInfoResponse
import acar.app.network.models.newModel.ReportResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import timber.log.Timber

class ProfileInteractor @Inject constructor(
  private val profileRepository: ProfileRepository
) {
  private val logger = Timber.tag(this::class.java.simpleName)
  /**
   * SupervisorJob keeps one failed request from cancelling the scope, so later calls on the same
   * instance can still run.
   */
  private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

  suspend fun getProfit(
    dateStart: String,
    dateEnd: String
  ): Double? {
    return try {
      // A lazy job starts only when await is called, which happens immediately, so the caller
      // suspends until the repository answers.
      scope.async(start = CoroutineStart.LAZY) {
        profileRepository.getProfit(dateStart = dateStart, dateEnd = dateEnd)
      }.await().getOrThrow()
    } catch (e: Exception) {
      // Callers get null both for a failed Result and for an exception thrown during the request.
      logger.e(e)
      null
    }
  }

  suspend fun getReport(
    dateStart: Long,
    dateEnd: Long
  ): ReportResponse? {
    return try {
      scope.async(start = CoroutineStart.LAZY) {
        profileRepository.getReport(dateStart = dateStart, dateEnd = dateEnd)
      }.await().getOrThrow()
    } catch (e: Exception) {
      logger.e(e)
      null
    }
  }

  suspend fun getBalance(): BalanceResponse? {
    return try {
      scope.async(start = CoroutineStart.LAZY) {
        profileRepository.getBalance()
      }.await().getOrThrow()
    } catch (e: Exception) {
      logger.e(e)
      null
    }
  }

  suspend fun getProfileInfo(): ProfileInfoResponse? {
    return try {
      scope.async(start = CoroutineStart.LAZY) {
        profileRepository.getProfileInfo()
      }.await().getOrThrow()
    } catch (e: Exception) {
      logger.e(e)
      null
    }
  }
}
