/*
 * Builds the driver's profile screen as one vertically scrolling list of blocks. The blocks are
 * the avatar, name, park, earnings card, car card and action menu. Static profile fields are read
 * straight from PrefHelper while the screen composes. Rating, earnings, balance and car details
 * come from state exposed by a Hilt-provided ProfileViewModel, after its bind() has run.
 * Navigation is left to callbacks passed in by the caller. Only the support item does work itself:
 * it opens the phone dialer with the stored support number.
 */
package acar.app.driver.views.profile

import acar.app.driver.R
import acar.app.driver.extentions.paddingSecondaryStartEnd
import acar.app.driver.model.CurrentOrder
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.custom.AppBarRight
import android.content.Intent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each onXxxClick parameter is invoked as-is from the matching control, and the screen holds no
 * navigation logic of its own. onLogoutClick is only ever called with the constant 1 from the exit
 * menu item.
 */
@Composable
fun ProfileScreen(
    onProfileClick: () -> Unit,
    onBackClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onFaqClick: () -> Unit,
    onMyTaxClick: () -> Unit,
    onLogoutClick:(carId: Int) -> Unit,
    onStatClick: () -> Unit,
    onAppendClick: () -> Unit
    ) {
    // hiltViewModel scopes the instance to the current navigation entry or activity, so
    // recompositions reuse the same view model and its flows.
    val viewModel = hiltViewModel<ProfileViewModel>()
    val context = LocalContext.current
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Keyed on the view model, so bind() runs once when the screen enters composition, not on
    // every recomposition. It runs again only if a different view model instance is supplied.
    LaunchedEffect(viewModel) {
        coroutineScope.launch(Dispatchers.Main) { }
        viewModel.bind()
    }

    // The initial value and the producer both read the same preference, and the producer runs
    // once. The number therefore reflects the preference at first composition and does not track
    // later changes while the screen stays shown.
    val supportPhone by produceState(initialValue = PrefHelper.Work.supportPhone) {
        value = PrefHelper.Work.supportPhone
    }

    // contentWindowInsets is set to zero, so the paddings passed to the content come only from the
    // top bar and not from system bars.
    Scaffold(
        topBar = {
            AppBarRight(
                title = stringResource(id = R.string.profile_title),
                isBackButton = true,
                isRightButton = true,
                rightButtonRes = R.drawable.ic_profile_setup,
                onRightClick = onProfileClick,
                onBackClick = onBackClick
            )
        },
        contentWindowInsets = WindowInsets(0,0,0,0)
    ){ paddings ->
        LazyColumn(
            modifier = Modifier.padding(paddings),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // The online flag only picks the animated ring colour around the avatar; the image
            // itself is loaded from PrefHelper.Profile.photoUrl inside AvaPhoto.
            item {  AvaPhoto(CurrentOrder.isGettingOrders.value,
                modifier = Modifier
                    .wrapContentSize()
                    .background(MaterialTheme.driverColors.backgroundPrimary)
            )}

            // The name and park lines are plain preference reads taken during composition, with no
            // flow behind them.
            item { FioBlock(PrefHelper.Profile.fio()) }
            item { TaxiBlock(PrefHelper.Profile.companyName) }

            // CashBlock collects the rating, amount, percent and balance flows itself, so only
            // that item recomposes when they emit.
            item {
                CashBlock(
                    model = viewModel,
                    onStatClick,
                    onAppendClick
                )
            }

            // collectAsState() is called without an initial value, so the current value of each
            // delegate is shown immediately. The car name and number fill CarBlock's second and
            // third parameters in that order.
            item {
                CarBlock(
                    viewModel,
                    viewModel.carNameDelegate.collectAsState().value,
                    viewModel.carNumberDelegate.collectAsState().value
                )
            }

            item {
                // The exit item forwards to onLogoutClick with the fixed argument 1.
                MenuBlock(
                    onHistoryClick = onHistoryClick,
                    onFaqClick = onFaqClick,
                    onSupportClick = {
                        Intent(Intent.ACTION_DIAL).apply {
                            // ACTION_DIAL only opens the dialer with the number filled in, so no
                            // call permission is needed. If supportPhone is empty, the dialer
                            // opens with a blank number.
                            data = "tel:$supportPhone".toUri()
                        }.let { intent ->
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is launched
                            // from a non-Activity context, which is why the flag is set just above.
                            context.startActivity(intent)
                        }
                    },
                    onExitClick = {
                        onLogoutClick(1)
                    },
                    onMyTaxClick = onMyTaxClick
                )
            }
        }
    }

}
/**
 * Lays out five menu rows, each followed by a 1dp separator. The fourth row gets 0 for both icon
 * and text, so it renders as an empty, non-clickable 52dp gap.
 */
@Composable
internal fun MenuBlock(
    onHistoryClick: () -> Unit,
    onFaqClick: () -> Unit,
    onSupportClick: () -> Unit,
    onExitClick: () -> Unit,
    onMyTaxClick: () -> Unit
){
    // The 20dp top padding separates the menu from the car card above it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 20.dp)
    ) {
        MenuItem(
            icon = R.drawable.ic_profile_history,
            text = R.string.profile_history,
            onClick = onHistoryClick
        )
        MenuSeparator()
        MenuItem(
            icon = R.drawable.ic_profile_faq,
            text = R.string.profile_faq,
            onClick = onFaqClick
        )
        MenuSeparator()
        MenuItem(
            icon = R.drawable.ic_profile_support,
            text = R.string.profile_support,
            onClick = onSupportClick
        )
        MenuSeparator()
        // Passing zero for both ids makes MenuItem skip the image, the text and the click handler.
        MenuItem(
            icon = 0,
            text = 0,
            onClick = {}
        )
        MenuSeparator()
        MenuItem(
            icon = R.drawable.ic_profile_exit,
            text = R.string.profile_exit,
            onClick = onExitClick
        )
        MenuSeparator()
    }
}

/**
 * Zero acts as the "absent" marker for both resource ids, because painterResource and
 * stringResource cannot resolve id 0.
 */
@Composable
private fun MenuItem(icon: Int, text: Int, onClick: () -> Unit){
    // fillMaxWidth fixes the width first. size(52.dp) is then coerced to the incoming constraints,
    // so the row ends up full width and 52dp tall.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .size(52.dp)
            .background(color = MaterialTheme.driverColors.backgroundPrimary)
            .then(
                if(icon!=0 && text!= 0){
                    // The row is clickable only when both an icon and a text are present. A row
                    // with one of them missing shows content but ignores taps.
                    Modifier.clickable(onClick = onClick)
                } else {
                    Modifier
                }
            )
            .paddingSecondaryStartEnd(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each half is drawn independently, so a row with only text still indents it by the 18dp
        // start padding.
        if(icon != 0){
            Image(
                painter = painterResource(id = icon),
                contentDescription = "menu_item",
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Crop
            )
        }
        if(text!=0){
            Text(
                text = stringResource(id = text),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 18.dp),
                style = Type.bodyDefault
                    .copy(color = MaterialTheme.driverColors.textPrimary, fontWeight = FontWeight.W400)
            )
        }
    }
}

/**
 * Draws a full-width 1dp rule in the tertiary background colour between menu rows.
 */
@Composable
private fun MenuSeparator(){
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(1.dp)
        .background(MaterialTheme.driverColors.backgroundTertiary)
    )
}

/**
 * The second and third parameters are drawn as a plain text line and a rounded tag respectively.
 * ProfileScreen passes the car name and car number into them. The card is a fixed 156dp tall Box
 * in which the car picture, the tariff tags and the texts are layered on top of each other.
 */
@Composable
internal fun CarBlock(model: ProfileViewModel, fio: String, taxiPark: String){
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .paddingSecondaryStartEnd()
            .padding(top = 20.dp)
    ) {
        // Clipping before the background gives the card 10dp rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(156.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(color = MaterialTheme.driverColors.backgroundSecondary)
        ){
            // Drawn first, so it sits underneath everything else, pinned to the right edge of the
            // card.
            Image(
                painter = painterResource(id = R.drawable.ic_profile_car),
                contentDescription = "car",
                modifier = Modifier.align(Alignment.CenterEnd),
                contentScale = ContentScale.Crop
            )

            // Tags appear only when both lists are non-empty; the selection flags are index-aligned
            // with the classes.
            if(model.arrayAutoClass.size>0 && model.selectedArrayAutoClass.size > 0) {
                LazyRow {
                    // The key lambda returns the index, so items are keyed by position rather than
                    // by class name.
                    items(
                        count = model.arrayAutoClass.size,
                        key = { it },
                    ) { index ->
                        CarBlockItemContent(model, index)
                    }
                }
            }

            // The 88dp top offset on the first text keeps it below the tag row, which occupies
            // roughly the top 16dp plus tag height.
            Column(modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = fio,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 16.dp, top = 88.dp)
                        .align(Alignment.Start),
                    style = Type.bodyDefault.copy(color = MaterialTheme.driverColors.textPrimary, fontWeight = FontWeight.W400)
                )

                Box(modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 16.dp, top = 4.dp)
                ){
                    // Clip, then background, then padding gives a rounded 4dp chip with the colour
                    // extending behind the inner padding.
                    Text(text = taxiPark,
                        modifier = Modifier
                            .wrapContentSize()
                            .clip(RoundedCornerShape(4.dp))
                            .background(MaterialTheme.driverColors.backgroundPrimary)
                            .padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
                        style = Type.bodySmall
                            .copy(color = MaterialTheme.driverColors.textPrimary, fontWeight = FontWeight.W400)
                    )
                }


            }
        }
    }
}

/**
 * Renders one pill-shaped tariff label. Its start and end spacing come from before/after, and
 * tapping passes the name to changeTariff.
 */
@Composable
internal fun TariffTag(
    name: String,
    isActive: Boolean,
    before: Dp,
    after: Dp,
    changeTariff: (String) -> Unit
){
    // Clipping before clickable keeps the touch ripple inside the 16dp rounded shape.
    Box(modifier = Modifier
        .wrapContentSize()
        .padding(start = before, top = 16.dp, end = after, bottom = 0.dp)
        .clip(RoundedCornerShape(16.dp))
        .clickable { changeTariff(name) }
    ){
        Text(
            text = name,
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(16.dp))
                .background(
                    color = if (isActive) {
                        // Active tags use the brand fill with white text; inactive tags use the
                        // primary background with normal text colour.
                        MaterialTheme.driverColors.brandPrimary
                    } else {
                        MaterialTheme.driverColors.backgroundPrimary
                    }
                )
                .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp),
            textAlign = TextAlign.Center,
            style = Type.bodyExtraSmall
                .copy(color = if(isActive){
                    MaterialTheme.driverColors.white
                } else {
                    MaterialTheme.driverColors.textPrimary
                }, fontWeight = FontWeight.W400)
        )
    }
}

/**
 * Emits three stacked layouts that together look like one card. The top part has rounded top
 * corners, the middle balance strip has square corners, and the stats link has rounded bottom
 * corners. Each part carries its own border to draw the outline.
 */
@Composable
internal fun CashBlock(model: ProfileViewModel, onStatClick: () -> Unit, onAppendClick: () -> Unit){
    // Each flow starts from an empty string, so the labels show with blank values until the first
    // emission.
    val rating by model.rating.collectAsState(initial = "")
    val amount by model.amount.collectAsState(initial = "")
    val percent by model.percent.collectAsState(initial = "")
    val balance by model.balance.collectAsState(initial = "")

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .paddingSecondaryStartEnd()
            .padding(top = 20.dp)
            .wrapContentHeight()
            .border(
                width = 1.dp,
                color = MaterialTheme.driverColors.backgroundTertiary,
                shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
            ),
        horizontalAlignment = Alignment.Start
    ) {

        // The weights share the width left after the two 2dp dividers in a 1 : 1.2 : 1 ratio. With
        // 322dp left over, the columns get about 100.6, 120.8 and 100.6dp.
        Row(modifier = Modifier
            .paddingSecondaryStartEnd()
            .padding(top = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CashBlockColumn(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.profile_cash_rating),
                value = rating
            )

            CashBlockVerticalLine()

            // The raw amount and percent strings are substituted into the R.string.amount and
            // R.string.percent format resources; the rating is shown unformatted.
            CashBlockColumn(
                modifier = Modifier.weight(1.2f),
                text = stringResource(id = R.string.profile_cash_earned),
                value = stringResource(id = R.string.amount, amount)
            )

            CashBlockVerticalLine()

            CashBlockColumn(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.profile_cash_percent),
                value = stringResource(id = R.string.percent, percent)
            )
        }
    }

    // A fixed 40dp strip in which both children link top and bottom to the parent, which centres
    // them vertically.
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .paddingSecondaryStartEnd()
        .height(40.dp)
        .border(width = 0.5.dp, color = MaterialTheme.driverColors.backgroundTertiary)
    ) {
        val (tvBalance, tvReplenish) = createRefs()

        // The balance text is always shown, even when the replenish button is hidden.
        Text(text = stringResource(id = R.string.profile_balance, balance),
            modifier = Modifier.constrainAs(tvBalance) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            textAlign = TextAlign.Left,
            style = Type.bodySmall
                .copy(color = MaterialTheme.driverColors.textPrimary, fontWeight = FontWeight.W400)
        )

        // The preference is read during composition. Toggling it elsewhere shows or hides the
        // button only when this block recomposes.
        if(PrefHelper.Profile.isBalanceVisible) {
            Box(
                modifier = Modifier
                    .constrainAs(tvReplenish) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .clip(RoundedCornerShape(16.dp))
                    .clickable(onClick = onAppendClick)
            ) {
                Text(
                    text = stringResource(id = R.string.profile_replenish),
                    modifier = Modifier
                        .wrapContentSize()
                        .clip(RoundedCornerShape(16.dp))
                        .background(MaterialTheme.driverColors.brandPrimary)
                        .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp),
                    textAlign = TextAlign.Center,
                    style = Type.bodyExtraSmall
                        .copy(
                            color = MaterialTheme.driverColors.white,
                            fontWeight = FontWeight.W400
                        )
                )
            }
        }
    }

    // The whole strip is one click target for onStatClick. The clip comes before clickable so the
    // ripple follows the rounded bottom corners.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .paddingSecondaryStartEnd()
            .wrapContentHeight()
            .clip(RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp))
            .border(
            .5.dp, MaterialTheme.driverColors.backgroundTertiary, RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp)
            )
            .clickable(onClick = onStatClick)
    ){
        // Icon at the start, label directly after it, and arrow pinned to the end, all vertically
        // centred in the strip.
        val (ivStat, tvStat, ivArrow) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.ic_stat),
            contentDescription = "car",
            modifier = Modifier.constrainAs(ivStat) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            contentScale = ContentScale.Crop
        )

        Text(
            text = stringResource(id = R.string.profile_stat),
            modifier = Modifier.constrainAs(tvStat) {
                start.linkTo(ivStat.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            textAlign = TextAlign.Left,
            style = Type.bodySmall
                .copy(color = MaterialTheme.driverColors.textPrimary, fontWeight = FontWeight.W400)
        )

        Image(
            painter = painterResource(id = R.drawable.ic_arrow_next),
            contentDescription = "car",
            modifier = Modifier.constrainAs(ivArrow) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            alignment = Alignment.CenterEnd,
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Shows a caption with a larger value underneath, both centred horizontally within the width given
 * by the caller's weight modifier.
 */
@Composable
private fun CashBlockColumn(modifier: Modifier, text: String, value: String){
    ConstraintLayout(modifier = modifier
        .wrapContentHeight()
    ) {
        val (tvName, tvValue) = createRefs()
        Text(text = text,
            modifier = Modifier.constrainAs(tvName) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            },
            textAlign = TextAlign.Center,
            style = Type.bodyDefault
                .copy(color = MaterialTheme.driverColors.textSecondary, fontWeight = FontWeight.W400)
        )

        // Linking the value's top to the caption's bottom stacks the two texts without a Column.
        Text(text = value,
            modifier = Modifier.constrainAs(tvValue) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(tvName.bottom)
            },
            textAlign = TextAlign.Center,
            style = Type.titleH1
                .copy(color = MaterialTheme.driverColors.textPrimary, fontWeight = FontWeight.W500)
        )
    }
}

/**
 * Declared on RowScope so it can call align(CenterVertically) inside the earnings row.
 */
@Composable
private fun RowScope.CashBlockVerticalLine(){
    // The padding is applied before the background, so only 64dp of the 80dp box (80 minus 8 top
    // and 8 bottom) is painted.
    Box(
        modifier = Modifier
            .width(2.dp)
            .height(80.dp)
            .align(Alignment.CenterVertically)
            .padding(top = 8.dp, bottom = 8.dp)
            .background(color = MaterialTheme.driverColors.backgroundSecondary)
    )
}

/**
 * Centres a single line in the small body style, 18dp below the previous block.
 */
@Composable
internal fun TaxiBlock(value: String){
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .paddingSecondaryStartEnd()
            .padding(top = 18.dp)
    ) {
        Text(text = value,
            modifier = Modifier.align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = Type.bodySmall
                .copy(color = MaterialTheme.driverColors.textPrimary, fontWeight = FontWeight.W400))
    }

}

/**
 * Same layout as TaxiBlock, but uses the larger titleH1 style at weight 500 for the name.
 */
@Composable
internal fun FioBlock(value: String){
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .paddingSecondaryStartEnd()
            .padding(top = 18.dp)
    ) {
        Text(text = value,
            modifier = Modifier.align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = Type.titleH1
                .copy(color = MaterialTheme.driverColors.textPrimary, fontWeight = FontWeight.W500))
    }

}

/**
 * Shows the profile photo as a 140dp circle inside a 156dp box. The surrounding ring colour
 * depends on viviPhoto.
 */
@Composable
internal fun AvaPhoto(viviPhoto:Boolean, modifier: Modifier){
    // animateColorAsState fades the ring between light green and the secondary background when
    // viviPhoto flips, instead of switching instantly.
    val colorAnimationDelegate: State<Color> = animateColorAsState(targetValue = if (viviPhoto) MaterialTheme.driverColors.lightGreen else MaterialTheme.driverColors.backgroundSecondary)
    Box(
        modifier = modifier
            .size(156.dp)
            .padding(top = 8.dp),
    ){
        // Both cache keys are set to the photo URL, so an unchanged URL is served from Coil's
        // caches. The car drawable appears while loading, on error, and when the URL is null
        // (fallback). size(156,156) is in pixels, not dp.
        Image(
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(
                    LocalContext.current
                ).apply(block = {
                    diskCacheKey(PrefHelper.Profile.photoUrl)
                    memoryCacheKey(PrefHelper.Profile.photoUrl)
                    data(PrefHelper.Profile.photoUrl)
                    error(R.drawable.ic_profile_car)
                    fallback(R.drawable.ic_profile_car)
                    placeholder(R.drawable.ic_profile_car)
                    size(156,156)
                }).build()
            ),
            contentDescription = "profile_ava",
            modifier = Modifier
                .align(Alignment.Center)
                .size(140.dp)
                .border(
                    width = 3.dp,
                    color = colorAnimationDelegate.value,
                    shape = RoundedCornerShape(percent = 100)
                )
                .clip(shape = RoundedCornerShape(percent = 100)),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Previews the full screen on a Pixel C layout with no-op callbacks; the view model is still
 * obtained through hiltViewModel inside ProfileScreen.
 */
@Preview(showBackground = true, device = Devices.PIXEL_C)
@Composable
private fun Preview(){
    ProfileScreen(
        onProfileClick = {},
        onBackClick = {},
        onHistoryClick = {},
        onFaqClick = {},
        onLogoutClick = {},
        onStatClick = {},
        onAppendClick = {},
        onMyTaxClick = {}
    )
}
