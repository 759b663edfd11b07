package unnamed

// Variant 0 animates the primary value, any other variant the secondary one.
internal suspend fun floatSenderSuspend(floatSender: STLScreenMirroringStartCase, message: Float, variant: Int) {
    // A null animatable skips the animation; useFallbackSpec overrides the configured spec.
    val flowEmitter = if (variant == 0) floatSender.primaryAnimatable else floatSender.secondaryAnimatable
    flowEmitter?.animateTo(message, if (floatSender.useFallbackSpec) AnimationSpecDefaults.fallbackSpec else floatSender.animationSpec)
}
