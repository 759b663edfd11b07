package unnamed

object ResponseMapper {
    /** Loads the outcome for [result] and wraps it with its converted payload. */
    suspend fun mapResult(globalReset: ThemeConfig, result: Result): Any {
        // The cast throws when fetch returns anything other than a RawOutcome; a null failure
        // payload stays null.
        return when (val outcome = globalReset.fetch(result) as RawOutcome) {
            is RawSuccess -> SuccessResult(PayloadConverter.convert(outcome.payload, result.format, 1), outcome)
            is RawFailure -> ErrorResult(
                outcome.payload?.let { PayloadConverter.convert(it, result.format, 1) },
                outcome
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
