/*
 * Converts between epoch milliseconds, Date and Calendar values and fixed-pattern strings, using
 * the device's default locale and time zone. Every call builds its own SimpleDateFormat, so no
 * formatter state is shared between threads.
 */
package acar.app.driver.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateHelper {
    private val pattern = "dd.MM.yyyy"
    private val patternFilter = "dd MMM yyyy"
    private val patternInverse = "yyyy-MM-dd"
    private val timePattern = "HH:mm"

    /**
     * Returns epoch seconds. The GMT zone does not change timeInMillis, which is independent of
     * time zone, and the division truncates toward zero.
     */
    fun csvSeconds(): Int {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        val time = calendar.timeInMillis
        return (time / 1000).toInt()
    }

    fun toDateString(time: Long): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time)) ?: ""
    }

    fun toTimeString(time: Long): String {
        return SimpleDateFormat(timePattern, Locale.getDefault()).format(Date(time)) ?: ""
    }

    /**
     * Throws ParseException when the start of the text does not match the dd.MM.yyyy form.
     */
    fun fromStringToDate(time: String): Date? = SimpleDateFormat(pattern, Locale.getDefault()).parse(time)

    fun fromDateToCalendar(date: Date): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    fun parseDate(date: Date) = SimpleDateFormat(patternInverse, Locale.getDefault()).format(date).toString()

    /**
     * A null input gives null, and a Long is formatted as epoch milliseconds.
     */
    fun parseDateForOrder(date: Long?) = date?.let { time ->
        SimpleDateFormat(pattern, Locale.getDefault())
            .format(time)
            .toString()
    }

    fun parseFilter(date: Long) = SimpleDateFormat(patternFilter, Locale.getDefault()).format(date).toString()
}
