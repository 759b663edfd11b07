/*
 * Pairs a colour's name with its packed ARGB integer; mapToPair returns the two as a name-first
 * Pair.
 */
package acar.app.network.response

import androidx.annotation.ColorInt

class AutoColor(val name: String, @ColorInt val color: Int) {

    fun mapToPair(): Pair<String, Int> {
        return Pair(name, color)
    }
}
