/*
 * Holds a payment card's identifiers, holder and flags, and because no field has SerializedName,
 * JSON keys must match the property names.
 */
package acar.app.network.models

data class Card(
    var id: Long = 0L,
    var cardId: String? = null,
    var number: String? = null,
    var holderName: String? = null,
    var isActive: Boolean = false,
    var noCVV: Boolean = false,
    var isExpired: Boolean = false
)
