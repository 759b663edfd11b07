/*
 * Gson model of a driver's settings: the car classes on offer next to the chosen class ids, plus
 * integer flags for accepting trips and special-needs help, and two child seat ids.
 */
package acar.app.network.models

import com.google.gson.annotations.SerializedName

/**
 * All fields are var so the settings can be changed in place; ids and flags default to 0 and the
 * lists to null.
 */
data class DriverSettings(
        @SerializedName("available_class_auto")
        var autoClasses:ArrayList<AutoClass>?=null,

        @SerializedName("class_auto")
        var autoClassesIds:ArrayList<Int>?=null,

        @SerializedName("accept_trips")
        var readyToTrips:Int=0,

        @SerializedName("child_seat")
        var childSeat1Id:Int=0,

        @SerializedName("child_seat_2")
        var childSeat2Id:Int=0,

        @SerializedName("disabled_help")
        var disabledHelp:Int=0,

        @SerializedName("disabled_dog")
        var disabledDog:Int=0,

        @SerializedName("disabled_wheelchair")
        var disabledWheelchair:Int=0,

        @SerializedName("show_special_options")
        var showSpecialOptions:Int=0
)
