/*
 * Builds the driver registration welcome screens in Compose: a full-screen ConstraintLayout stacks
 * an intro text, three icon-and-label blocks (passport, certificate, licence) and a next button.
 * Welcome renders the intro as an annotated string with two tagged link spans. Taps on it go to
 * welcomeAcceptClick along with the two accept callbacks. WelcomeRuTaxi shows the first intro
 * string as plain text with no links. In both screens each block is anchored to the element above
 * it, and the button hands onNext to welcomeNextClick.
 */
package acar.app.driver.views.registration

import acar.app.driver.R
import acar.app.driver.extentions.paddingSecondaryStartEnd
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.theme.driverDimens
import acar.app.driver.views.custom.BtnComposable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlin.Unit

@Composable
private fun Preview(){
}

/**
 * One base style for the intro text, so the plain and link spans differ only in colour and weight:
 * 14sp, regular W400 weight, system sans-serif.
 */
@Composable
private fun spanStyleBodySmall(color: Color): SpanStyle =
    SpanStyle(
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily.SansSerif,
    )

@Composable
fun Welcome(
    viewModel: RegistrationViewModel,
    onNext: (RegistrationScreenState) -> Unit,
    onAccept1Click: () -> Unit,
    onAccept2Click: () -> Unit
) {

    ConstraintLayout(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Each ref names one child so the constraint helpers can anchor children to each other.
        val (textRef, passportRef, carRef, licenseRef, nextRef) = createRefs()

        val secondaryPadding = MaterialTheme.driverDimens.secondaryPadding
        // Built once and reused by onClick, so tap offsets are checked against the same string
        // that was laid out.
        val annotatedText = geWelcomeAcceptText()
        // ClickableText passes the character offset of the tap. The handler gets that offset, the
        // annotated text and both callbacks.
        ClickableText(
            text = annotatedText,
            modifier = Modifier
                .paddingSecondaryStartEnd()
                .constrainAs(textRef) {
                    textConstraints(secondaryPadding)
                }, onClick = { offset ->
                welcomeAcceptClick(annotatedText, offset, onAccept1Click, onAccept2Click)
            }
        )

        WelcomeItemBlockComposable(
            R.drawable.ic_passport, stringResource(R.string.registration_passport),
            modifier = Modifier.constrainAs(passportRef) {
                // Starts the vertical chain: passport is anchored to the intro text.
                passportConstraints(textRef)
            }
        )
        WelcomeItemBlockComposable(
            R.drawable.ic_car, stringResource(R.string.registration_certificate),
            modifier = Modifier.constrainAs(carRef) {
                // Car is anchored to passport, and licence to car, so reordering the blocks means
                // changing these anchor refs too.
                carConstraints(passportRef)
            }
        )

        WelcomeItemBlockComposable(
            R.drawable.ic_license, stringResource(R.string.registration_licence),
            modifier = Modifier.constrainAs(licenseRef) {
                licenseConstraints(carRef)
            }
        )


        BtnComposable(
            stringResource(R.string.registration_next),
            true,
            modifier = Modifier.constrainAs(nextRef) {
                nextConstraints()
            }, onClick = {
                welcomeNextClick(onNext)
            })

    }

}

/**
 * Same layout as Welcome, but the intro is only registration_text1 as plain Text. It has no tapped
 * spans and takes no accept callbacks.
 */
@Composable
fun WelcomeRuTaxi(
    viewModel: RegistrationViewModel,
    onNext: (RegistrationScreenState) -> Unit,
) {

    ConstraintLayout(
        modifier = Modifier.fillMaxSize(),
    ) {
        val (textRef, passportRef, carRef, licenseRef, nextRef) = createRefs()

        val secondaryPadding = MaterialTheme.driverDimens.secondaryPadding
        Text(
            text = stringResource(R.string.registration_text1),
            style = Type.bodySmall,
            modifier = Modifier
                .constrainAs(textRef) {
                    textConstraints(secondaryPadding)
                }
        )

        WelcomeItemBlockComposable(
            R.drawable.ic_passport, stringResource(R.string.registration_passport),
            modifier = Modifier.constrainAs(passportRef) {
                // Same chain as Welcome: text, then passport, car and licence.
                passportConstraints(textRef)
            }
        )
        WelcomeItemBlockComposable(
            R.drawable.ic_car, stringResource(R.string.registration_certificate),
            modifier = Modifier.constrainAs(carRef) {
                carConstraints(passportRef)
            }
        )

        WelcomeItemBlockComposable(
            R.drawable.ic_license, stringResource(R.string.registration_licence),
            modifier = Modifier.constrainAs(licenseRef) {
                licenseConstraints(carRef)
            }
        )


        BtnComposable(
            stringResource(R.string.registration_next),
            true,
            modifier = Modifier.constrainAs(nextRef) {
                nextConstraints()
            }, onClick = {
                welcomeNextClick(onNext)
            })

    }

}

/**
 * Draws one document row: an 80dp rounded tile with a 40dp icon centred in it, and a label placed
 * relative to the tile. icon is a drawable resource id.
 */
@Composable
internal fun WelcomeItemBlockComposable(
    icon: Int,
    text: String,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val (imageBlckRef, textRef) = createRefs()
        val secondaryPadding = MaterialTheme.driverDimens.secondaryPadding
        Box(
            modifier = Modifier
                .size(80.dp)
                .constrainAs(imageBlckRef) {
                    blockConstraints(secondaryPadding)
                }
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.driverColors.brandSecondary)
        ) {
            Image(
                painter = painterResource(id = icon), contentDescription = "image_block",
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.Center),
                contentScale = ContentScale.Crop
            )
        }

        Text(
            text = text,
            style = Type.bodySmall,
            modifier = Modifier
                .constrainAs(textRef) {
                    // The label is constrained to the tile ref, so it moves with the tile.
                    labelConstraints(imageBlckRef, secondaryPadding)
                }
        )
    }
}

/**
 * Concatenates five pieces in order: text1, link 1, text2, link 2, text3. Only the two link
 * phrases carry string annotations, whose values are the URL string resources.
 */
@Composable
internal fun geWelcomeAcceptText(): AnnotatedString {
    val spanStyleBase = spanStyleBodySmall(MaterialTheme.driverColors.textPrimary)
    // Copies the base size and family, with the brand colour and bold W700 weight.
    val spanStyleAccept = spanStyleBodySmall(MaterialTheme.driverColors.brandPrimary).copy(
        fontWeight = FontWeight.W700,
    )

    val annotatedText = buildAnnotatedString {
        withStyle(spanStyleBase) {
            append(stringResource(R.string.registration_text1))
        }
        // The annotation covers everything appended until pop(). For example, if text1 is 10
        // characters and the accept phrase is 5, the range is offsets 10 to 15. Taps inside it can
        // be matched by the "onAccept1Click" tag.
        pushStringAnnotation(
            tag = "onAccept1Click",
            annotation = stringResource(R.string.url_registration_accept1)
        )
        withStyle(spanStyleAccept) {
            append(stringResource(R.string.registration_text1_accept))
        }
        // Closes the first range. Without pop(), text2 and the following text would also fall
        // under the first link's tag.
        pop()
        withStyle(spanStyleBase) {
            append(stringResource(R.string.registration_text2))
        }
        // The second link gets its own tag, so a tap offset can tell the two links apart.
        pushStringAnnotation(
            tag = "onAccept2Click",
            annotation = stringResource(R.string.url_registration_accept2)
        )
        withStyle(spanStyleAccept) {
            append(stringResource(R.string.registration_text2_accept))
        }
        pop()
        // The trailing text is outside any annotation, so taps on it match no tag.
        withStyle(spanStyleBase) {
            append(stringResource(R.string.registration_text3))
        }
    }
    return annotatedText
}
