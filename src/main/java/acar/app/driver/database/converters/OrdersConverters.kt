/*
 * Converts order-related objects to JSON text and back with Gson, so Room can store each one in a
 * single text column. Each from method serializes, and its matching to method parses with a
 * TypeToken that carries the full target type. A new Gson is built on every call, so the
 * converters share no state.
 */
package acar.app.driver.database.converters

import acar.app.network.models.newModel.orderLong.AddressFrom
import acar.app.network.models.newModel.orderLong.AddressTo
import acar.app.network.models.newModel.orderLong.Client
import acar.app.network.models.newModel.orderLong.OrderLong

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class OrdersConverters {

    @TypeConverter
    fun fromOrderLong(orderLong: OrderLong?): String? {
        // Gson writes a null input as the text null, and the reading methods turn that text back
        // into null.
        return Gson().toJson(orderLong)
    }

    @TypeConverter
    fun fromAddressFrom(addressFrom: AddressFrom?): String? {
        return Gson().toJson(addressFrom)
    }

    @TypeConverter
    fun fromAddressTo(addressTo: AddressTo?): String? {
        return Gson().toJson(addressTo)
    }

    @TypeConverter
    fun fromListAddressTo(addressTo: List<AddressTo>): String? {
        return Gson().toJson(addressTo)
    }

    @TypeConverter
    fun fromClient(client: Client?): String? {
        return Gson().toJson(client)
    }

    @TypeConverter
    fun toOrderLong(value: String?): OrderLong? {
        return Gson().fromJson(value, object : TypeToken<OrderLong>(){}.type)
    }

    @TypeConverter
    fun toAddressFrom(value: String?): AddressFrom? {
        return Gson().fromJson(value, object : TypeToken<AddressFrom>(){}.type)
    }

    @TypeConverter
    fun toAddressTo(value: String?): AddressTo? {
        return Gson().fromJson(value, object : TypeToken<AddressTo>(){}.type)
    }

    @TypeConverter
    fun toListAddressTo(value: String?): List<AddressTo> {
        // The TypeToken keeps the element type, so the list holds AddressTo objects and not
        // generic maps.
        return Gson().fromJson(value, object : TypeToken<List<AddressTo>>(){}.type)
    }

    @TypeConverter
    fun toClient(value: String?): Client? {
        return Gson().fromJson(value, object : TypeToken<Client>(){}.type)
    }


}
