/*
 * Room entity for the alerts table that can also be passed between Android components as a
 * Parcelable. writeToParcel and createFromParcel must keep the same field order: id, logout,
 * error, clearSms, fetchSms.
 */
package acar.app.driver.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "alerts")

data class Alerts(@PrimaryKey
                  val id: Long = 0L,
                  val logout: Boolean,
                  val error: String,
                  val clearSms: Boolean,
                  val fetchSms: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Alerts> = object : Parcelable.Creator<Alerts> {
            // readString()!! holds because error and fetchSms are non-null, so writeToParcel never
            // writes a null string.
            override fun createFromParcel(parcel: Parcel): Alerts = Alerts(
                parcel.readLong(), parcel.readInt() != 0, parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!
            )
            override fun newArray(size: Int): Array<Alerts?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // Booleans travel as ints: true is written as 1 and read back as true because it is
        // nonzero.
        dest.writeInt(if(logout) 1 else 0)
        dest.writeString(error)
        dest.writeInt(if(clearSms) 1 else 0)
        dest.writeString(fetchSms)
    }

}
