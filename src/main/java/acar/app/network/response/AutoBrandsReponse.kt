/*
 * Turns a brand response into an AutoData.Brand by copying its id, name and popularity unchanged.
 */
package acar.app.network.response

fun AutoBrandResponse.toAutoBrand(): AutoData.Brand {
    return AutoData.Brand(
        id = id,
        name = name,
        isPopular = isPopular
    )
}
