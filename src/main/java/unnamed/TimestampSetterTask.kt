/*
 * Performs one order-timestamp update or one timed processing step, chosen by caseId. The four
 * order cases load the info for startTime, or build it from emptyInfo with that orderTime, then
 * write endTime into one field with updatedAt set to the current time, and save. A failure in
 * these cases is logged; a cancellation is rethrown. The SourceProvider constructor fixes caseId
 * at 4, which routes run to runTimed.
 */
package unnamed

import java.util.Date
import kotlin.coroutines.cancellation.CancellationException

class TimestampSetterTask
private constructor(
    private val caseId: Int,
    private val receiver: Any?,
    private val startTime: Long,
    private val endTime: Long,
) {
  // caseId 0 to 3 selects setClientInCarAt, setCompleteOrderAt, setStartOrderAt or
  // setWaitClientAt.
  constructor(context: ActiveOrderContext, startTime: Long, endTime: Long, caseId: Int) :
      this(caseId, context, startTime, endTime)

  constructor(source: SourceProvider) : this(4, source, 0, 0)

  // For cases 0 to 3 the input is ignored and Unit is returned. For any other case the input is
  // cast to Result and its value goes to runTimed.
  suspend fun run(input: Any?): Any? {
    return when(caseId) {
      0 -> setClientInCarAt()
      1 -> setCompleteOrderAt()
      2 -> setStartOrderAt()
      3 -> setWaitClientAt()
      else -> runTimed((input as Result).value)
    }
  }

  private suspend fun setClientInCarAt() {
    val context = receiver as ActiveOrderContext
    val time = startTime
    try {
      val info = context.source.find(time)
          ?: context.emptyInfo.copy(orderTime = startTime)
      // A stored value of 1000 or more counts as already set, so the first recorded time is kept
      // and repeat calls save nothing.
      if (info.clientInCarAt >= 1000L) return
      context.logger.log("setClientInCarAt " + time + ", with time " + endTime)
      val now = Date().time
      val updated = info.copy(clientInCarAt = endTime, updatedAt = now)
      context.source.save(updated)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      context.logger.error(e, "Failed to set client in car at $time")
    }
  }

  private suspend fun setCompleteOrderAt() {
    val context = receiver as ActiveOrderContext
    val time = startTime
    try {
      val info = context.source.find(time)
          ?: context.emptyInfo.copy(orderTime = startTime)
      // Same rule: a completeOrderAt already at 1000 or more is left unchanged.
      if (info.completeOrderAt >= 1000L) return
      context.logger.log("setCompleteOrderAt " + time + ", with time " + endTime)
      val now = Date().time
      val updated = info.copy(completeOrderAt = endTime, updatedAt = now)
      context.source.save(updated)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      context.logger.error(e, "Failed to set complete order at $time")
    }
  }

  private suspend fun setStartOrderAt() {
    val context = receiver as ActiveOrderContext
    val time = startTime
    try {
      val info = context.source.find(time)
          ?: context.emptyInfo.copy(orderTime = startTime)
      // Unlike the other setters, this one has no already-set check, so every call overwrites
      // startOrderAt.
      context.logger.log("setStartOrderAt " + time + ", with time " + endTime)
      val now = Date().time
      val updated = info.copy(startOrderAt = endTime, updatedAt = now)
      context.source.save(updated)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      context.logger.error(e, "Failed to set start order at $time")
    }
  }

  private suspend fun setWaitClientAt() {
    val context = receiver as ActiveOrderContext
    val time = startTime
    try {
      val info = context.source.find(time)
          ?: context.emptyInfo.copy(orderTime = startTime)
      // A waitClientAt already at 1000 or more is kept as it is.
      if (info.waitClientAt >= 1000L) return
      context.logger.log("setWaitClientAt " + time + ", with time " + endTime)
      val now = Date().time
      val updated = info.copy(waitClientAt = endTime, updatedAt = now)
      context.source.save(updated)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      context.logger.error(e, "Failed to set wait client at $time")
    }
  }

  // preProcess takes a share of available, and process handles the remainder, producing delta.
  // postProcess then receives the remainder minus delta, together with delta itself. The result is
  // available reduced by Result.minus(delta, total.value), with every step combined through
  // Result.minus.
  private suspend fun runTimed(available: Long): Result {
    val source = receiver as SourceProvider
    val first = source.dispatcher.preProcess(available)
    val second = Result.minus(available, first.value)
    val third = source.process(second)
    val delta = third.value
    val sum = Result.minus(second, delta)
    val total = source.dispatcher.postProcess(sum, delta)
    val result = Result.minus(available, Result.minus(delta, total.value))
    return Result(result)
  }

}
