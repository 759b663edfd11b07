package acar.app.network.models

import com.google.gson.annotations.SerializedName

/**
 * Модель периода смены
 */
data class DutyPeriod(
        var id:Int=0,

        var date:String?=null,

        @SerializedName("time_start")
        var timeStart:String?=null,

        @SerializedName("time_end")
        var timeEnd:String?=null,

        @SerializedName("weekday")
        var dayOfWeek:String?=null,

        @SerializedName("vacant")
        var placesCount:Int=0,

        @SerializedName("cancel_fine")
        var penaltyToCancelDuty:Int=0,   //если параметр не установлен - то 0

        @SerializedName("date_string")
        var dateString:String?=null
)
