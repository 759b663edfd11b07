/*
 * Holds a car's details as Gson reads them from snake_case JSON keys. Every field is nullable and
 * defaults to null, so a key that is absent from the response stays null.
 */
package acar.app.network.response

import com.google.gson.annotations.SerializedName

/**
 * The fields are var, so values can be set after parsing. Because the booleans are nullable, a
 * missing flag stays distinct from false.
 */
data class CurrentAutoDetails(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("number")
    var number: String? = null,
    @SerializedName("body_type_id")
    var bodyTypeId: Int? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("class_auto")
    var classAuto: Int? = null,
    @SerializedName("seats")
    var seats: Int? = null,
    @SerializedName("smoke")
    var smoke: Boolean? = null,
    @SerializedName("condition")
    var condition: Boolean? = null,
    @SerializedName("pets_allowed")
    var petsAllowed: Boolean? = null,
    @SerializedName("child_seat")
    var childSeat: Boolean? = null,
    @SerializedName("year")
    var year: Int? = null,
    @SerializedName("baggage")
    var baggage: Boolean? = null,
    @SerializedName("certificate")
    var certificate: String? = null
)
