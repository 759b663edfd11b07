/*
 * Holds one position sample for a phone: coordinates, map zoom, speed and bearing. It is
 * parcelable so it can cross Android component boundaries. writeToParcel and createFromParcel
 * share one fixed field order: id, phone, then five doubles.
 */
package acar.app.driver.database.entities

import android.os.Parcel
import android.os.Parcelable

data class Locations(val id: Long = 0,
                     val phone: String,
                     val latitude: Double = 0.0,
                     val longitude: Double = 0.0,
                     val zoom: Double = 0.0,
                     val speed: Double = 0.0,
                     val bearing: Double = 0.0) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Locations> {
        override fun createFromParcel(parcel: Parcel): Locations {

            // The five readDouble calls map by position only, so swapping latitude and longitude
            // in either method would silently swap them.
            return Locations((parcel.readLong()),
                    (parcel.readString()!!),
                    (parcel.readDouble()),
                    (parcel.readDouble()),
                    (parcel.readDouble()),
                    (parcel.readDouble()),
                    (parcel.readDouble())
            )
        }

        override fun newArray(size: Int): Array<Locations?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the contract createFromParcel depends on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(phone)
            writeDouble(latitude)
            writeDouble(longitude)
            writeDouble(zoom)
            writeDouble(speed)
            writeDouble(bearing)
        }
    }
}
