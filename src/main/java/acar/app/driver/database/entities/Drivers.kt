/*
 * Carries a driver's profile: phone, names, birthdate, licence, company, rating and two yes/no
 * flags. It can be passed between Android components as a Parcelable. writeToParcel flattens the
 * eleven fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order.
 * The two sides must stay in step.
 */
package acar.app.driver.database.entities

import android.os.Parcel
import android.os.Parcelable

data class Drivers(val phone: String,
                   val id: Long = 0,
                   val firstName: String,
                   val lastName: String,
                   val middleName: String,
                   val birthdate: String,
                   val isAcceptLicense: Boolean,
                   val driverLicense: String,
                   val companyName: String,
                   val rating: String,
                   val isRegistered: Boolean) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Drivers> {
        override fun createFromParcel(parcel: Parcel): Drivers {

            // Reads the fields positionally, in exactly the order writeToParcel wrote them. Every
            // String field is non-null, so the `!!` holds for data written by this class. Adding
            // or reordering a field means changing both methods together.
            return Drivers((parcel.readString()!!),
                    (parcel.readLong()),
                    (parcel.readString()!!),
                    (parcel.readString()!!),
                    (parcel.readString()!!),
                    (parcel.readString()!!),
                    (parcel.readInt() != 0),
                    (parcel.readString()!!),
                    (parcel.readString()!!),
                    (parcel.readString()!!),
                    (parcel.readInt() != 0)
            )
        }

        /**
         * Lets Parcel build typed arrays. The slots start null and are filled by createFromParcel.
         */
        override fun newArray(size: Int): Array<Drivers?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(phone)
            writeLong(id)
            writeString(firstName)
            writeString(lastName)
            writeString(middleName)
            writeString(birthdate)
            // Parcel has no boolean write here, so the flag is stored as an int: 1 for true, 0 for
            // false.
            writeInt(if (isAcceptLicense) 1 else 0)
            writeString(driverLicense)
            writeString(companyName)
            writeString(rating)
            writeInt(if (isRegistered) 1 else 0)
        }
    }
}
