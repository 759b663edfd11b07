/*
 * Holds one vehicle record that Gson builds from JSON, with each property tied to its snake_case
 * key through @SerializedName. Every parameter has a default, so Kotlin also generates a
 * no-argument constructor, and keys missing from the JSON keep those defaults. An explicit JSON
 * null still sets the property to null.
 */
package acar.app.network.models.newModel

import com.google.gson.annotations.SerializedName

/**
 * dateCreated is typed Any?, so Gson fills it with whatever JSON shape arrives, such as a string,
 * number or map. dateDeleted, brandId and modelId are read as plain strings, and the last seven
 * properties are read-only.
 */
data class Auto(
    @SerializedName("id")
        var id : Int? = 0,
    @SerializedName("driver_id")
        var driverId : Int? = 0,
    @SerializedName("date_created")
        var dateCreated : Any? = null,
    @SerializedName("name")
        var name : String? = null,
    @SerializedName("number")
        var number : String? = null,
    @SerializedName("year")
        var year : Int? = 0,
    @SerializedName("body_type_id")
        var bodyTypeId : Int? = 0,
    @SerializedName("color")
        var color : String? = null,
    @SerializedName("class_auto")
        var autoClass : Int? = 0,
    @SerializedName("seats")
        var seatCount : Int? = 0,
    @SerializedName("smoke")
        var isSmokeAllowed : Boolean? = false,
    @SerializedName("condition")
        var isConditionAvailable : Boolean? = false,
    @SerializedName("pets_allowed")
        var isPetsAllowed : Boolean? = false,
    @SerializedName("child_seat")
        var isChildSeatAvailable : Boolean? = false,
    @SerializedName("child_seat_2")
        var isChildSeat2Available : Boolean? = false,
    @SerializedName("baggage")
        var isBaggageAvailable : Boolean? = false,
    @SerializedName("certificate")
    var certificateNumber: String? = null,
    @SerializedName("active")
    val active: Boolean? = false,
    @SerializedName("date_deleted")
    val dateDeleted: String? = null,
    @SerializedName("brand")
    val brand: Boolean? = false,
    @SerializedName("brand_altocar")
    val brandAltocar: Boolean? = false,
    @SerializedName("brand_id")
    val brandId: String? = null,
    @SerializedName("model_id")
    val modelId: String? = null
)
