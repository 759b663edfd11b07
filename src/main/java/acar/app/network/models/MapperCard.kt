/*
 * Builds a Card from a JSON object field by field through optString and optBoolean, so absent keys
 * give empty strings or false instead of throwing.
 */
package acar.app.network.models

import org.json.JSONObject

object MapperCard {
    private const val CARD_STATUS_NOT_ACTIVE = "NotActive"

    fun createFromJson(json: JSONObject): Card {
        val card = Card()

        card.cardId = json.optString("cardid")
        card.number = json.optString("cardname")
        card.holderName = json.optString("cardholder")
        // Only the exact status NotActive marks the card inactive; any other status, or none,
        // counts as active.
        if (CARD_STATUS_NOT_ACTIVE == json.optString("status")) {
            card.isActive = false
        } else {
            card.isActive = true
        }
        card.noCVV = json.optBoolean("nocvv")
        card.isExpired = json.optBoolean("expired")

        return card
    }
}
