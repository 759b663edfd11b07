/*
 * Turns order data into display strings. addressesTo joins the order's destination addresses and
 * is rebuilt from the order on every read. The companion's getTimeWhen shows a DateTime relative
 * to the device's current day: "today at", "tomorrow at", or a full date.
 */
package acar.app.driver.views.ordersScreen

import acar.app.driver.R
import acar.app.network.models.newModel.orderLong.OrderLong
import android.content.Context
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class OrderFormatter(private val context: Context, private val order: OrderLong) {
    val addressesTo: String
        get() {
            return order.addressTo.orEmpty().let { addresses ->
                if (addresses != null && addresses.size == 1) {
                    // A single entry returns its address as is, or an empty string if the entry or
                    // its address is null, with no taximeter fallback.
                    return addresses.first()?.address.orEmpty()
                }
                StringBuilder().apply {
                    val range = addresses!!.indices
                    var index = range.first
                    val l = range.last
                    if (index <= l) {
                        while (true) {
                            val address = addresses[index]!!
                            // Every entry except the last is followed by " , ", so A, B and C
                            // become "A , B , C".
                            if (index != addresses.size.minus(1)) {
                                append(address.address).append(" , ")
                            } else {
                                append(address.address)
                            }
                            if (index == l) break
                            index += 1
                        }
                    }
                }.toString().ifEmpty { context.getString(R.string.by_taximeter) }
            }
        }

    companion object {
        private fun getFormattedTimeWhen(
            context: Context,
            timeWhen: DateTime,
            timeZoneId: String
        ): String {
            val now = DateTime.now()
            val startOfToday = now.withTimeAtStartOfDay()
            val startOfTomorrow = now.plusDays(1).withTimeAtStartOfDay()
            val startOfAfterTomorrow = now.plusDays(2).withTimeAtStartOfDay()
            val timeFormat = DateTimeFormat.forPattern("HH:mm")
            // Example at 22:00 on the 5th: 23:30 that day gives today_at "23:30", and 09:15 on the
            // 6th gives tomorrow_at "09:15". A time on the 7th prints as "07.MM.yyyy 09:15".
            return when {
                !timeWhen.isBefore(startOfToday) && timeWhen.isBefore(startOfTomorrow) -> context.getString(
                    R.string.today_at,
                    timeFormat.print(timeWhen)
                )

                !timeWhen.isBefore(startOfTomorrow) && timeWhen.isBefore(startOfAfterTomorrow) -> context.getString(
                    R.string.tomorrow_at,
                    timeFormat.print(timeWhen)
                )

                else -> DateTimeFormat.forPattern("dd.MM.yyyy HH:mm")
                    .print(timeWhen)
            }
        }

        /**
         * Public entry point. It passes every argument straight to the private formatter.
         */
        public fun getTimeWhen(
            context: Context,
            timeWhen: DateTime,
            timeZoneId: String
        ): String {
            return getFormattedTimeWhen(context, timeWhen, timeZoneId = timeZoneId)
        }
    }
}
