/*
 * Converts between Unix seconds and millisecond-based times; toUnixTime drops the sub-second
 * remainder, so 1999 ms becomes 1.
 */
package acar.app.driver.utils

import java.util.Date
import org.joda.time.DateTime

object DateFactory {

    fun getFromUnixTime(timeStamp: Long): DateTime {
        return DateTime(timeStamp * 1000)
    }

    fun toUnixTime(dateTime: DateTime): Long {
        return dateTime.millis / 1000
    }

    fun toUnixTime(date: Date): Long {
        return date.time / 1000
    }
}
