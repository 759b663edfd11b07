/*
 * Holds a driver's settings parsed from JSON with Gson, where any field may be absent or null, and
 * converts them to and from the DriverSettingsSource builder type. The private constructor fields
 * carry the JSON keys, and the public getters turn null into an empty list or 0. toSettings reads
 * only those getters, and from fills every constructor field with a non-null value, so a missing
 * field comes back as 0 or an empty list after a round trip.
 */
package com.alrato.api.data

import com.google.gson.annotations.SerializedName
import unnamed.DriverSettingsSource

/**
 * The nullable fields must keep their order: from passes its arguments by position.
 */
data class DriverSettings(
        @SerializedName("available_class_auto")
        private val _autoClasses: List<AutoClass>?,
        @SerializedName("class_auto")
        private val _autoClassesIds: List<Int>?,
        @SerializedName("accept_trips")
        private val _readyToTrips: Int?,
        @SerializedName("child_seat")
        private val _childSeat1Id: Int?,
        @SerializedName("child_seat_2")
        private val _childSeat2Id: Int?,
        @SerializedName("disabled_help")
        private val _disabledHelp: Int?,
        @SerializedName("disabled_dog")
        private val _disabledDog: Int?,
        @SerializedName("disabled_wheelchair")
        private val _disabledWheelchair: Int?,
        @SerializedName("show_special_options")
        private val _showSpecialOptions: Int?) {

    val autoClasses: List<AutoClass>
        get() = _autoClasses ?: listOf()

    val autoClassesIds: List<Int>
        get() = _autoClassesIds ?: listOf()

    /**
     * Each flag or id reads as 0 when its key is missing or null, so an absent value looks the
     * same as an explicit 0 from the server.
     */
    val readyToTrips: Int
        get() = _readyToTrips ?: 0

    val childSeat1Id: Int
        get() = _childSeat1Id ?: 0

    val childSeat2Id: Int
        get() = _childSeat2Id ?: 0

    val disabledHelp: Int
        get() = _disabledHelp ?: 0

    val disabledDog: Int
        get() = _disabledDog ?: 0
    val disabledWheelchair: Int
        get() = _disabledWheelchair ?: 0
    val showSpecialOptions: Int
        get() = _showSpecialOptions ?: 0

    fun toSettings(): DriverSettingsSource =
            DriverSettingsSource
                    .newBuilder()
                    .apply {
                        // Each nested class goes through its own toSettings, and the list keeps
                        // its order.
                        addAllAutoClasses(autoClasses.map { it.toSettings() })
                        addAllAutoClassIds(autoClassesIds)

                        // The this@DriverSettings label is needed because inside apply the bare
                        // name refers to the builder's own property, which would then be assigned
                        // to itself.
                        readyToTrips = this@DriverSettings.readyToTrips
                        childSeat1Id = this@DriverSettings.childSeat1Id
                        childSeat2Id = this@DriverSettings.childSeat2Id
                        disabledHelp = this@DriverSettings.disabledHelp
                        disabledDog = this@DriverSettings.disabledDog
                        disabledWheelchair = this@DriverSettings.disabledWheelchair
                        showSpecialOptions = this@DriverSettings.showSpecialOptions
                    }.build()

    companion object {
        fun from(settings: DriverSettingsSource): DriverSettings =
                with(settings) {
                    // The arguments match the constructor by position, so swapping two of the Int
                    // values would still compile but store them under the wrong keys.
                    DriverSettings(
                            autoClassesList.map { AutoClass.from(it) },
                            autoClassIdsList,
                            readyToTrips,
                            childSeat1Id,
                            childSeat2Id,
                            disabledHelp,
                            disabledDog,
                            disabledWheelchair,
                            showSpecialOptions)
                }
    }
}
