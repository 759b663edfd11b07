/*
 * Builds a uu3 from a color's name and the Android color int parsed from its code.
 */
package com.alrato.api.data

import android.graphics.Color

import com.google.gson.annotations.SerializedName

import unnamed.uu3

data class AutoColor(
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String
) {

    private fun getAutoColor(): String {
        // Drops the first four characters and prefixes "#", e.g. "abcd00ff00" becomes "#00ff00";
        // parseColor throws on a result it cannot read.
        return "#" + code.substring(4)
    }

    fun mapToPair() = uu3(name, Color.parseColor(getAutoColor()))

}
