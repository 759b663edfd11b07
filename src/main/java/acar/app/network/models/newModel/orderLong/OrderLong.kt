/*
 * Holds a detailed order record that Gson builds from JSON, with SerializedName mapping the
 * snake_case keys onto the properties, and passes it between Android components as a Parcelable.
 * writeToParcel writes every field in a fixed sequence, and CREATOR.createFromParcel reads them
 * back in exactly that sequence. Adding, removing or reordering a property therefore means editing
 * both in step. Nullable objects and the nullable Boolean are preceded by an int marker: 0 for
 * null, 1 for present. isCompleted derives completion from the status code alone.
 */
package acar.app.network.models.newModel.orderLong

import kotlinx.parcelize.parcelableCreator
import acar.app.network.data.OrderStatus

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; OrderLong()
 * gives id 0, an empty addressTo list and null addressFrom and client.
 */
data class OrderLong(
    val id: Long = 0,
    @SerializedName("status_id")
    val statusId: Int = 0,
    @SerializedName("km")
    val totalDistanceInKm: Float = 0f,
    val runtime: Int = 0,     //Время в пути
    @SerializedName("passengers_count")
    val passengersCount: Int = 0,   //Колличество пассажиров
    @SerializedName("class_auto")
    val classAuto: Int = 0,
    @SerializedName("class_auto_name")
    val classAutoName: String? = "",
    @SerializedName("delayed")
    val isDelayed: Boolean = false,
    @SerializedName("calculation_id")
    val calculationId: Int = 0,
    @SerializedName("calculation")
    val calculation: String? = "",
    @SerializedName("mask_client_phone")
    val maskClientPhone: Boolean = false,
    @SerializedName("distance_seconds")
    val distanceSeconds: Int = 0,
    @SerializedName("address_from")
    val addressFrom: AddressFrom? = null,
    @SerializedName("time_when_string")
    val timeWhenString: String? = null,
    @SerializedName("time_when_string_alt")
    val timeWhenStringAlt: String? = "",
    @SerializedName("address_to")
    val addressTo: List<AddressTo?> = emptyList(),
    @SerializedName("options_comment")
    val optionsComment: String? = "",
    @SerializedName("add_info_price")
    val addInfoPrice: Int = 0,
    @SerializedName("recommended_arrival_time")
    val recommendedArrivalTime: Int = 0,
    @SerializedName("client")
    val client: Client? = null,
    @SerializedName("accept_time_seconds")
    val acceptTimeSeconds: Int = 0,
    @SerializedName("trip_on_tolls")
    val tripOnTolls: Boolean = false,
    @SerializedName("date_when_str")
    val dateWhenStr: String? = "",
    @SerializedName("time_when_str")
    val timeWhenStr: String? = "",
    @SerializedName("show_complete_page")
    val showCompletePage: Boolean? = false
) : Parcelable {


    // True only when statusId equals one of three OrderStatus states: Completed, PaidNoFeedback or
    // Oct. Every other status gives false.
    fun isCompleted(): Boolean =
        statusId == OrderStatus.Completed.state
                || statusId == OrderStatus.PaidNoFeedback.state
                || statusId == OrderStatus.Oct.state

    // No special contents such as file descriptors are flagged, so this returns 0.
    override fun describeContents(): Int {
        return 0
    }

    // Each write here pairs with the read at the same position in createFromParcel; a mismatch
    // shifts every later field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(statusId)
        parcel.writeFloat(totalDistanceInKm)
        parcel.writeInt(runtime)
        parcel.writeInt(passengersCount)
        parcel.writeInt(classAuto)
        parcel.writeString(classAutoName)
        // Booleans travel as ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isDelayed) 1 else 0)
        parcel.writeInt(calculationId)
        parcel.writeString(calculation)
        parcel.writeInt(if (maskClientPhone) 1 else 0)
        parcel.writeInt(distanceSeconds)
        // The marker int comes first so the reader knows whether to call AddressFrom.CREATOR or to
        // yield null.
        if (addressFrom == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            addressFrom.writeToParcel(parcel, flags)
        }
        parcel.writeString(timeWhenString)
        parcel.writeString(timeWhenStringAlt)
        // The size goes first, then each entry gets its own marker. For example, a list of an
        // address followed by null writes 2, then 1 and the address fields, then 0.
        parcel.writeInt(addressTo.size)
        addressTo.forEach {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(optionsComment)
        parcel.writeInt(addInfoPrice)
        parcel.writeInt(recommendedArrivalTime)
        if (client == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // Nested objects write themselves inline with the same flags, so their creators must
            // read back exactly what they wrote.
            client.writeToParcel(parcel, flags)
        }
        parcel.writeInt(acceptTimeSeconds)
        parcel.writeInt(if (tripOnTolls) 1 else 0)
        parcel.writeString(dateWhenStr)
        parcel.writeString(timeWhenStr)
        // The marker plus value keeps three states apart: 0 means null, while 1 followed by 1 or 0
        // means true or false.
        if (showCompletePage == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (showCompletePage) 1 else 0)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how the Android Parcelable
         * mechanism finds the creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderLong> {
            override fun createFromParcel(parcel: Parcel): OrderLong {
                // Kotlin evaluates named arguments in the order written, so the reads below run
                // top to bottom and mirror writeToParcel.
                return OrderLong(
                    id = parcel.readLong(),
                    statusId = parcel.readInt(),
                    totalDistanceInKm = parcel.readFloat(),
                    runtime = parcel.readInt(),
                    passengersCount = parcel.readInt(),
                    classAuto = parcel.readInt(),
                    classAutoName = parcel.readString(),
                    isDelayed = parcel.readInt() != 0,
                    calculationId = parcel.readInt(),
                    calculation = parcel.readString(),
                    maskClientPhone = parcel.readInt() != 0,
                    distanceSeconds = parcel.readInt(),
                    addressFrom = if (parcel.readInt() == 0) null else parcelableCreator<AddressFrom>().createFromParcel(parcel),
                    timeWhenString = parcel.readString(),
                    timeWhenStringAlt = parcel.readString(),
                    addressTo = mutableListOf<AddressTo?>().also {
                        // The range bound is evaluated once, so this reads the count written
                        // before the entries.
                        for (i in 0 until parcel.readInt()) {
                            // Each iteration consumes one marker, plus the address fields when the
                            // marker is nonzero.
                            it.add(if (parcel.readInt() == 0) null else parcelableCreator<AddressTo>().createFromParcel(parcel))
                        }
                    },
                    optionsComment = parcel.readString(),
                    addInfoPrice = parcel.readInt(),
                    recommendedArrivalTime = parcel.readInt(),
                    client = if (parcel.readInt() == 0) null else parcelableCreator<Client>().createFromParcel(parcel),
                    acceptTimeSeconds = parcel.readInt(),
                    tripOnTolls = parcel.readInt() != 0,
                    dateWhenStr = parcel.readString(),
                    timeWhenStr = parcel.readString(),
                    showCompletePage = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<OrderLong?> {
                return arrayOfNulls(size)
            }

        }


        /**
         * This is a getter, so every access builds a fresh all-default instance.
         */
        val DEBUG: OrderLong
            get() = OrderLong()
    }
}
