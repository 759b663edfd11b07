/*
 * Maps one row of the "tokens" table and makes it Parcelable by hand, so a row can be passed in a
 * Bundle or Intent. CREATOR rebuilds it through the private Parcel constructor.
 */
package acar.app.driver.database.entities

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tokens")
data class Tokens(
	@PrimaryKey(autoGenerate = true)
	val id: Long = 0,
	val phone: String,
	val token: String,
	val regToken: String,
) : Parcelable {
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them, so reordering either side
	 * corrupts every field. The !! throws if a string comes back null.
	 */
	private constructor(parcel: Parcel) : this(
		id = parcel.readLong(),
		phone = parcel.readString()!!,
		token = parcel.readString()!!,
		regToken = parcel.readString()!!,
	)
	
	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeLong(id)
			writeString(phone)
			writeString(token)
			writeString(regToken)
		}
	}
	
	override fun describeContents(): Int {
		return 0
	}
	
	companion object CREATOR : Parcelable.Creator<Tokens> {
		override fun createFromParcel(parcel: Parcel): Tokens {
			return Tokens(parcel)
		}
		
		override fun newArray(size: Int): Array<Tokens?> {
			return arrayOfNulls(size)
		}
	}
	
}
