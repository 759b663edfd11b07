package acar.app.network.models

import com.google.gson.annotations.SerializedName

/**
 * Модель дня
 */

data class DutyDay(
        var date:String?=null,

        @SerializedName("date_string")
        var dateString:String?=null,

        @SerializedName("weekday")
        var dayOfWeek:String?=null
)
