/*
 * Maps a tap offset in the annotated text to the agreements callback, firing it only when an
 * "onClick" annotation covers that character.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.text.AnnotatedString

class AgreementLinkClick(
    private val annotatedString: AnnotatedString,
    private val onAgreementsClick: () -> Unit,
) : Function1<Int, Unit> {

    override fun invoke(offset: Int) {
        annotatedString.getStringAnnotations("onClick", offset, offset)
            .firstOrNull()
            ?.let { onAgreementsClick() }
    }
}
