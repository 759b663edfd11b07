/*
 * Reads a colour's name and code string from JSON and turns them into an AutoColor by parsing the
 * code.
 */
package acar.app.network.response

import android.graphics.Color

import com.google.gson.annotations.SerializedName

data class AutoColorsResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String
) {

    fun toAutoColor(): AutoColor {
        return AutoColor(
            name = name,
            color = Color.parseColor("#${code.substring(4)}")
        )
    }
}
