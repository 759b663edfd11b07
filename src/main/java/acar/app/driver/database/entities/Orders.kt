/*
 * Holds a driver's current order state for one phone. That covers the optional OrderLong payload,
 * an OrderStatusState, and four UI or flow flags. It is parcelable. writeToParcel writes the
 * fields in a fixed order, and CREATOR.createFromParcel reads them back the same way. The enum
 * travels as its constant name.
 */
package acar.app.driver.database.entities

import acar.app.driver.views.map.orderStatusState.OrderStatusState
import acar.app.network.models.newModel.orderLong.OrderLong

import android.os.Parcel
import android.os.Parcelable

data class Orders(val id: Long = 0,
                  val phone: String,
                  val orderLong: OrderLong?,
                  val orderStatusState: OrderStatusState = OrderStatusState.NONE,
                  val isCompleteOrderSuccess: Boolean,
                  val isShowCancelButton: Boolean,
                  var isGettingOrders: Boolean,
                  val isCallByThePhone: Boolean) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Orders> {
        override fun createFromParcel(parcel: Parcel): Orders {

            return Orders((parcel.readLong()),
                    (parcel.readString()!!),
                    (parcel.readParcelable(Orders::class.java.classLoader)),
                    (OrderStatusState.valueOf(parcel.readString()!!)),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<Orders?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(phone)
            writeParcelable(orderLong, flags)
            // The enum is written by name rather than ordinal, so reordering the constants does
            // not change what is read back.
            writeString(orderStatusState.name)
            writeInt(if (isCompleteOrderSuccess) 1 else 0)
            writeInt(if (isShowCancelButton) 1 else 0)
            writeInt(if (isGettingOrders) 1 else 0)
            writeInt(if (isCallByThePhone) 1 else 0)
        }
    }


}
