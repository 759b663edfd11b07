package unnamed

/**
 * Packs both floats into one Long for consumeWithDelay.
 */
internal suspend fun offsetSuspendLambda(hostedLayout: Owner, offsetMillis: Float, scaleFactor: Float) {
    val density: Density = hostedLayout.density
    // First float goes into the high 32 bits, second into the low 32 bits.
    val packed: Long = (offsetMillis.toRawBits().toLong() shl 32) or (scaleFactor.toRawBits().toLong() and 0x00000000FFFFFFFFL)
    consumeWithDelay(density, packed)
}
