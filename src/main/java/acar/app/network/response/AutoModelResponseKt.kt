/*
 * Maps a parsed model response to AutoData.Model, passing id, name and isPopular in that order.
 */
@file:JvmName("AutoModelResponseKt")

package acar.app.network.response

fun AutoModelResponse.toAutoModel() = AutoData.Model(
    id, name, isPopular
)
