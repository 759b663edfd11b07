/*
 * Formats field text for display in a Compose text field. The text is capped at eleven characters,
 * letters are uppercased and spaces go after the second and fourth characters, and an anonymous
 * offset mapping built inside filter moves the cursor across those two spaces.
 */
package acar.app.driver.utils.visualTransformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PassportDriverLicenceTransformation : VisualTransformation {

    companion object {
        const val MAX_LENGTH = 11
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val trimmed = if (text.text.length >= MAX_LENGTH) text.text.substring(0..10) else text.text
        val string = buildString {
            trimmed.forEachIndexed { index, ch ->
                append(if (ch.isLetter()) ch.uppercaseChar() else ch)
                // Example: "1234567890" becomes "12 34 567890".
                if (index == 1 || index == 3) {
                    append(" ") // Вариант с пробелом
                }
            }
        }

        val numberOffsetTranslator = object : OffsetMapping {

            // Original offset 10 maps to 12, past both spaces; transformedToOriginal shifts the
            // same bands back, so 12 returns to 10.
            override fun originalToTransformed(offset: Int): Int {
                return when {
                    offset <= 1 -> offset
                    offset <= 3 -> offset + 1
                    else -> offset + 2
                }
            }

            override fun transformedToOriginal(offset: Int): Int {
                return when {
                    offset <= 2 -> offset
                    offset <= 4 -> offset - 1
                    else -> offset - 2
                }
            }

        }

        return TransformedText(AnnotatedString(string), numberOffsetTranslator)
    }
}
