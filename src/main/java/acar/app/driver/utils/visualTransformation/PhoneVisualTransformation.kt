/*
 * Shows the digits of the field text through the mask "+7 ### ###-##-##" in a Compose text field.
 * maskedPhone builds the string, and the offset mapping pins the cursor to the end of both texts
 * whatever offset is asked for.
 */
package acar.app.driver.utils.visualTransformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhoneVisualTransformation : VisualTransformation {

    companion object {
        private const val PHONE_MASK = "+7 ### ###-##-##"
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val maskedPhone = maskedPhone(text.text)
        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                return maskedPhone.length
            }
            override fun transformedToOriginal(offset: Int): Int {
                return text.length
            }
        }
        return TransformedText(
            AnnotatedString(text = maskedPhone, spanStyles = text.spanStyles, paragraphStyles = text.paragraphStyles),
            offsetMapping
        )
    }

    private fun maskedPhone(phone: String): String {
        val trimmedPhoneNum = phone.filter { ch -> ch.isDigit() }
        var i = 0
        // Each '#' takes the next digit and other mask characters are copied, but only while
        // digits remain; digits past the tenth are ignored. Example: "91612" gives "+7 916 12".
        val formattedNumberBuilder = PHONE_MASK.fold("") { acc, char ->
            if (i <= trimmedPhoneNum.lastIndex) {
                if (char == '#') {
                    acc + trimmedPhoneNum[i++]
                } else {
                    acc + char
                }
            } else {
                acc
            }
        }.replace("+8", "+7")
        // Text with no digits shows only the mask prefix before the first '#'; an empty input
        // stays empty.
        return if (phone.isNotEmpty() && trimmedPhoneNum.isEmpty()) {
            PHONE_MASK.substringBefore("#")
        } else {
            formattedNumberBuilder
        }
    }
}
