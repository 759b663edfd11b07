package com.alrato.api.data.orders

import com.alrato.api.data.AddressFrom
import com.alrato.api.data.AddressTo
import com.google.gson.annotations.SerializedName

/**
 * Detailed information about a particular order, such as its price, distance and time.
 */
data class OrderLong(
    @SerializedName("id")
    private val _id: Long?,
    // Order identifier.

    @SerializedName("status_id")
    private val _statusId: Int?,
    // Order status identifier.

    @SerializedName("km")
    private val _totalDistanceInKm: Float?,
    // Total distance for an order.

    @SerializedName("runtime")
    private val _runtime: Int?,
    // Trip time.

    @SerializedName("passengers_count")
    private val _passengersCount: Int?,
    // Number of passengers.

    @SerializedName("class_auto")
    private val _classAuto: Int?,
    // Class of a car.

    @SerializedName("class_auto_name")
    private val _classAutoName: String?,
    // Class of a car in string format.

    @SerializedName("delayed")
    private val _isDelayed: Boolean?,
    // Whether an order has been delayed.

    @SerializedName("calculation_id")
    private val _calculationId: Int?,
    // Identifier of a tariff.

    @SerializedName("calculation")
    private val _calculation: String?,
    // Price calculation.

    @SerializedName("mask_client_phone")
    private val _maskClientPhone: Boolean?,
    // `true` if the client's phone number is masked.

    @SerializedName("distance_seconds")
    private val _distanceSeconds: Int?,
    // Total time needed to travel the distance.

    @SerializedName("address_from")
    private val _addressFrom: AddressFrom?,
    // Address of departure.

    @SerializedName("time_when")
    private val _timeWhen: Long?,
    // Order time.

    @SerializedName("time_when_string")
    private val _timeWhenString: String?,
    // String version of the timestamp.

    @SerializedName("time_when_string_alt")
    private val _timeWhenStringAlt: String?,
    // String version of the timestamp but in an alternate format.

    @SerializedName("address_to")
    private val _addressTo: List<AddressTo>?,
    // Destination address.

    @SerializedName("options_comment")
    private val _optionsComment: String?,
    // Comment from client.

    @SerializedName("add_info_price")
    private val _addInfoPrice: Float?,
    // Additions to the price.

    @SerializedName("recommended_arrival_time")
    private val _recommendedArrivalTime: Int?,
    // Recommended arrival time.

    @SerializedName("client")
    private val _client: Client?,
    // Client information.

    @SerializedName("accept_time_seconds")
    private val _acceptTimeSeconds: Int?,
    // Time in seconds to accept an order.

    @SerializedName("trip_on_tolls")
    private val _tripOnTolls: Boolean?,
    // `true` if an order has tolls.

    @SerializedName("date_when_str")
    private val _dateWhenStr: String?,
    // String version of date.

    @SerializedName("time_when_str")
    private val _timeWhenStr: String?,
    // String version of time.

    @SerializedName("show_complete_page")
    private val _showCompletePage: Boolean?,
    // Whether the complete page should be shown.

    @SerializedName("driver_multiplier")
    private val _driverMultiplier: Float?,
    // Driver multiplier.

    @SerializedName("estimation_price")
    private val _price: Float?,
    // Price of an order.

    @SerializedName("current_taximeter")
    private val _taximeter: OrderTaximeter?,
    // Real time taximeter readings.

    @SerializedName("distance")
    private val _distance: Int?,
    // The total distance present in the order.

    @SerializedName("time_start_timestamp")
    private val _timeStartTimestamp: Long?,
    // Timestamp of the order starting.

    @SerializedName("time_wait_client_timestamp")
    private val _timeWaitClientTimestamp: Long?,
    // Timestamp of the driver waiting for a client to appear.

    @SerializedName("time_client_in_car_timestamp")
    private val _timeClientInCarTimestamp: Long?
    // Timestamp of a client entering into a car.

) {

    /**
     * Order identifier.
     */
    val id: Long
        get() = _id ?: 0

    /**
     * Order status identifier.
     */
    val statusId: Int
        get() = _statusId ?: 0

    /**
     * Total distance for an order.
     */
    val totalDistanceInKm: Float
        get() = _totalDistanceInKm ?: 0F

    /**
     * Trip time.
     */
    val runtime: Int
        get() = _runtime ?: 0

    /**
     * Number of passengers.
     */
    val passengersCount: Int
        get() = _passengersCount ?: 0

    /**
     * Class of a car.
     */
    val classAuto: Int
        get() = _classAuto ?: 0

    /**
     * Class of a car in string format.
     */
    val classAutoName: String
        get() = _classAutoName ?: ""

    /**
     * Whether an order has been delayed.
     */
    val isDelayed: Boolean
        get() = _isDelayed ?: false

    /**
     * Identifier of a tariff.
     */
    val calculationId: Int
        get() = _calculationId ?: 0

    /**
     * Price calculation.
     */
    val calculation: String
        get() = _calculation ?: ""

    /**
     * `true` if the client's phone number is masked.
     */
    val maskClientPhone: Boolean
        get() = _maskClientPhone ?: false

    /**
     * Total time needed to travel the distance.
     */
    val distanceSeconds: Int
        get() = _distanceSeconds ?: 0

    /**
     * Address of departure.
     */
    val addressFrom: AddressFrom
        get() = _addressFrom ?: AddressFrom.BLANK

    /**
     * Order time.
     */
    val timeWhen: Long
        get() = _timeWhen ?: 0

    /**
     * String version of the timestamp.
     */
    val timeWhenString: String
        get() = _timeWhenString ?: ""

    /**
     * String version of the timestamp but in an alternate format.
     */
    val timeWhenStringAlt: String
        get() = _timeWhenStringAlt ?: ""

    /**
     * Destination address.
     */
    val addressTo: List<AddressTo>
        get() = _addressTo ?: emptyList()

    /**
     * Comment from client.
     */
    val optionsComment: String
        get() = _optionsComment ?: ""

    /**
     * Additions to the price.
     */
    val addInfoPrice: Float
        get() = _addInfoPrice ?: 0F

    /**
     * Recommended arrival time.
     */
    val recommendedArrivalTime: Int
        get() = _recommendedArrivalTime ?: 0

    /**
     * Client information.
     */
    val client: Client
        get() = _client ?: Client(null, null, null, null)

    /**
     * Time in seconds to accept an order.
     */
    val acceptTimeSeconds: Int
        get() = _acceptTimeSeconds ?: 0

    /**
     * `true` if an order has tolls.
     */
    val tripOnTolls: Boolean
        get() = _tripOnTolls ?: false

    /**
     * String version of date.
     */
    val dateWhenStr: String
        get() = _dateWhenStr ?: ""

    /**
     * String version of time.
     */
    val timeWhenStr: String
        get() = _timeWhenStr ?: ""

    /**
     * Whether the complete page should be shown.
     */
    val showCompletePage: Boolean
        get() = _showCompletePage ?: false

    /**
     * Driver multiplier.
     */
    val driverMultiplier: Float
        get() = _driverMultiplier ?: 0F

    /**
     * Price of an order.
     */
    val price: Float
        get() = _price ?: 0F

    /**
     * Real time taximeter readings.
     */
    val taximeter: OrderTaximeter
        get() = _taximeter ?: OrderTaximeter(null)

    /**
     * The total distance present in the order.
     */
    val distance: Int
        get() = _distance ?: 0

    /**
     * Timestamp of the order starting.
     */
    val timeStartTimestamp: Long
        get() = _timeStartTimestamp ?: 0

    /**
     * Timestamp of the driver waiting for a client to appear.
     */
    val timeWaitClientTimestamp: Long
        get() = _timeWaitClientTimestamp ?: 0

    /**
     * Timestamp of a client entering into a car.
     */
    val timeClientInCarTimestamp: Long
        get() = _timeClientInCarTimestamp ?: 0
}
