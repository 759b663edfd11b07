/*
 * Formats a plate number for display in a Compose text field. It strips spaces, caps the text at
 * ten characters, uppercases letters and splits the text with inserted spaces, and a fixed offset
 * mapping keeps the cursor in step.
 */
package acar.app.driver.utils.visualTransformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class LicensePlateTransformation : VisualTransformation {

    companion object {
        const val MAX_LENGTH = 10
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val trimmed = text.text.replace(" ", "").let {
            // Keeps the first MAX_LENGTH characters.
            if (it.length >= MAX_LENGTH) it.substring(0..9) else it
        }
        val string = buildString {
            trimmed.forEachIndexed { index, ch ->
                append(if (ch.isLetter()) ch.uppercaseChar() else ch)
                // Example: "a123bc77" becomes "A 123 BC 77"; the third space is dropped when index
                // 5 is the last character.
                if (index == 0 || index == 3 || (index == 5 && index != trimmed.lastIndex)) {
                    append(" ") // Вариант с пробелом
                }
            }
        }
        val translator = NumberOffsetTranslator()
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                val kept = text.text.take(offset).count { it != ' ' }.coerceAtMost(trimmed.length)
                return translator.originalToTransformed(kept).coerceAtMost(string.length)
            }

            override fun transformedToOriginal(offset: Int): Int {
                val kept = translator.transformedToOriginal(offset).coerceIn(0, trimmed.length)
                var count = 0
                text.text.forEachIndexed { i, ch ->
                    if (count == kept) return i
                    if (ch != ' ') count++
                }
                return text.length
            }
        }
        return TransformedText(AnnotatedString(string), mapping)
    }

    private class NumberOffsetTranslator : OffsetMapping {

        /**
         * Each band adds the spaces inserted before that offset; original offset 8 maps to 11, the
         * length of "A 123 BC 77".
         */
        override fun originalToTransformed(offset: Int): Int {
            return when {
                offset <= 1 -> offset
                offset <= 4 -> offset + 1
                offset <= 6 -> offset + 2
                else -> offset + 3
            }
        }

        override fun transformedToOriginal(offset: Int): Int {
            return when {
                offset <= 0 -> offset
                offset <= 3 -> offset - 1
                offset <= 5 -> offset - 2
                else -> offset - 3
            }
        }

    }
}
