package unnamed

class JitteredDelayPolicy(
    private val generator: DeltaProcessor,
    private var jitterEnabled: Boolean // Флаг включения обработки
) : DelayPolicy {

    /**
     * Возвращает 0, если обработка выключена или состояние занято; иначе передаёт значение
     * в состояние и возвращает результат.
     */
    override fun afterDelta(i: Int, l: Long, list: Long): Long {
        // Inner call order: unpack, adjust, dispatch, adjust again, pack; the state is not touched
        // when disabled or in progress.
        return if (!jitterEnabled || generator.state.isInProgress()) {
            0L
        } else generator.pack(
            generator.adjust(
                generator.state.dispatchDelta(
                    generator.adjust(
                        generator.unpack(list),
                    )
                )
            )
        )
    }

    /**
     * Возвращает часть значения, не использованную обработкой; при выключенной обработке — 0.
     */
    override suspend fun afterRelease(i: Long, r: Long): Result2 {
        val defaultValue = if (jitterEnabled) {
            // A busy generator contributes 0, so process runs only when idle.
            Result2.subtract(r, if (!generator.isBusy) generator.process(r).value else 0L)
        } else 0L
        return Result2(defaultValue)
    }
}
