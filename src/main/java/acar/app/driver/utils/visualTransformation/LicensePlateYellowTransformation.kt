/*
 * Formats a plate of up to nine characters for display in a Compose text field, uppercasing
 * letters and inserting spaces after the second and fifth characters, with a banded offset mapping
 * for the cursor. Unlike the plain plate format, spaces the user types are kept and counted toward
 * the limit.
 */
package acar.app.driver.utils.visualTransformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class LicensePlateYellowTransformation : VisualTransformation {

    companion object {
        const val MAX_LENGTH = 9
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val trimmed = if (text.text.length >= MAX_LENGTH) text.text.substring(0..8) else text.text
        val string = buildString {
            trimmed.forEachIndexed { index, ch ->
                append(if (ch.isLetter()) ch.uppercaseChar() else ch)
                // Spaces follow index 1 and 4 even when that character is the last one, so "ab123"
                // shows as "AB 123 ".
                if (index == 1 || index == 4) {
                    append(" ") // Вариант с пробелом
                }
            }
        }
        return TransformedText(AnnotatedString(string), NumberOffsetTranslator())
    }

    private class NumberOffsetTranslator : OffsetMapping {

        override fun originalToTransformed(offset: Int): Int {
            var newOffset = offset
            // Offsets 0 to 2 are unchanged, 3 to 5 shift by one and 6 to 8 by two; larger offsets
            // match no branch and are returned unchanged.
            when {
                offset <= 2 -> return newOffset
                offset <= 5 -> newOffset++
                offset <= 8 -> newOffset += 2
            }
            return newOffset
        }

        override fun transformedToOriginal(offset: Int): Int {
            var newOffset = offset
            when {
                offset <= 1 -> return newOffset
                offset <= 4 -> newOffset--
                offset <= 7 -> newOffset -= 2
                offset <= 12 -> newOffset -= 3
            }
            return newOffset
        }
    }
}
