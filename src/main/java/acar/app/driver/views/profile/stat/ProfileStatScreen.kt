/*
 * Displays a profit statistics screen: a scaffold with a back-enabled app bar holds a vertically
 * scrolling ConstraintLayout, with a row of period tags above a navigator that shows the current
 * ProfitStats title between previous and next arrows, and, once chart data exists, the total, bar
 * chart, gross, detail and net rows below. Tags and arrows reload the view model's period or
 * page. On entry the screen binds the Hilt view model with the context. It then collects the view
 * model's statistics and barChartData flows into remembered state, so each emission triggers
 * recomposition. The selected tag index is owned by the screen and passed as MutableState to
 * CalendarTags, which writes to it on tap.
 */
package acar.app.driver.views.profile.stat

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.views.custom.AppBarRight
import acar.app.network.models.ProfitStats
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import co.yml.charts.ui.barchart.BarChart
import co.yml.charts.ui.barchart.models.BarChartData
import kotlinx.coroutines.flow.collectLatest

@Composable
fun ProfileStatScreen(
    onBackClick: () -> Unit = {},
) {
    val context = LocalContext.current
    val viewModel = hiltViewModel<ProfileStatViewModel>()

    // Index into the tag labels in CalendarTags, where 0 is the first tag. It survives
    // recomposition but not configuration change, because it uses remember rather than
    // rememberSaveable.
    val selectTag = remember { mutableStateOf(0) }
    // Stays null until the statistics flow first emits, and until then NaviStat shows an empty
    // title.
    val statistics = remember { mutableStateOf<ProfitStats?>(null) }
    val barChartData = remember { mutableStateOf<BarChartData?>(null) }

    // Keying on Unit runs the block once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.bind(context)
    }

    LaunchedEffect(Unit) {
        // The collection lasts as long as the screen is composed, and leaving composition cancels
        // the effect.
        viewModel.statistics.collectLatest { statistics.value = it }
    }

    LaunchedEffect(Unit) {
        viewModel.barChartData.collectLatest { barChartData.value = it }
    }

    Scaffold(
        topBar = {
            AppBarRight(
                stringResource(R.string.profile_stat_title),
                true,
                false,
                0,
                {},
                onBackClick,
            )
        },
        content = { paddings ->
            ConstraintLayout(
                modifier = Modifier.padding(paddings).fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                // The navigator is linked 40 dp below the tags row; the chart blocks follow below it.
                val (tags, navi, total, bars, gross, detail, net, spacer) = createRefs()

                // A tap writes selectTag directly inside CalendarTags, so the chosen tag is
                // recoloured on the next recomposition, and then reloads that period.
                CalendarTags(tags, selectTag, remember(viewModel, context) { PeriodSelectedAction(viewModel, context) })

                NaviStat(
                    statistics = statistics.value,
                    tags = tags,
                    navi = navi,
                    onNavBackClick = remember(viewModel, context) { BackPeriodAction(viewModel, context) },
                    onNavNextClick = remember(viewModel, context) { NextPeriodAction(viewModel, context) },
                )

                // With no chart data, the layout ends at the navigator.
                barChartData.value?.let {
                    Text(
                        modifier = Modifier.constrainAs(total) {
                            top.linkTo(navi.bottom, margin = 20.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                        text = statistics.value?.total ?: "",
                        style = Type.bodyDefaultBold,
                        color = MaterialTheme.driverColors.textPrimary,
                        fontSize = 28.sp,
                        textAlign = TextAlign.Center
                    )
                    BarChart(
                        modifier = Modifier.constrainAs(bars) {
                            width = Dimension.matchParent
                            height = Dimension.percent(0.3f)
                            top.linkTo(total.bottom, margin = 10.dp)
                            start.linkTo(parent.start, margin = 20.dp)
                            end.linkTo(parent.end, margin = 20.dp)
                        },
                        barChartData = it
                    )
                    GrossValue(bars, gross, statistics.value?.gross)
                    DetailValue(gross, detail, statistics.value?.details ?: emptyList())
                    NetValue(detail, net, statistics.value?.net)
                    Box(modifier = Modifier.constrainAs(spacer) {
                        top.linkTo(net.bottom, margin = 10.dp)
                        width = Dimension.matchParent
                        height = Dimension.value(40.dp)
                    })
                }
            }
        }
    )
}

/**
 * Places a nested ConstraintLayout under the tags row, centred horizontally, with the title set
 * between two clickable arrow images. As an extension on ConstraintLayoutScope, it can constrain
 * itself against the caller's references.
 */
@Composable
internal fun ConstraintLayoutScope.NaviStat(
    statistics: ProfitStats?,
    tags: ConstrainedLayoutReference,
    navi: ConstrainedLayoutReference,
    onNavBackClick: () -> Unit,
    onNavNextClick: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier.constrainAs(navi) {
            top.linkTo(tags.bottom, margin = 40.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
    ) {
        // These references belong to the inner layout, so parent here means the navigator, not the
        // screen.
        val (iconLeft, title, iconRight) = createRefs()

        Image(
            painter = painterResource(R.drawable.ic_arrow_prev),
            contentDescription = "iconLeft",
            modifier = Modifier
                .constrainAs(iconLeft, NaviStatBackButtonConstraints)
                .clip(CircleShape)
                .clickable(onClick = onNavBackClick)
        )

        // A null statistics value or a null title both render as an empty string through orEmpty.
        Text(
            text = statistics?.title.orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                // Linking both ends to the arrows bounds the centred title between the left and
                // right icons.
                .constrainAs(title, NaviStatTitleConstraints(iconLeft, iconRight)),
            color = MaterialTheme.driverColors.textPrimary,
            textAlign = TextAlign.Center,
            style = Type.bodyDefault,
        )

        Image(
            painter = painterResource(
                R.drawable.ic_arrow_next
            ),
            contentDescription = "iconRight",
            modifier = Modifier
                .constrainAs(iconRight, NaviStatNextButtonConstraints)
                .clip(CircleShape)
                .clickable(onClick = onNavNextClick),
        )
    }
}

/**
 * Renders three fixed period tags in a horizontally scrollable row. The tag whose index equals
 * state.value is highlighted. A tap first stores the index in the shared state, then reports it
 * through onSelect.
 */
@Composable
internal fun ConstraintLayoutScope.CalendarTags(
    selectTag: ConstrainedLayoutReference,
    state: MutableState<Int>,
    onSelect: (Int) -> Unit,
) {
    // The labels are fixed literals, and their positions 0, 1 and 2 are the values written into
    // state.
    val tagsSelect = remember { mutableStateOf(arrayListOf("Неделя", "Месяц", "Год")) }

    Row(
        modifier = Modifier
            .constrainAs(selectTag) {
                // Matching the parent with 12 dp margins on each side keeps the row inset from the
                // screen edges.
                width = Dimension.matchParent
                start.linkTo(parent.start, margin = 12.dp)
                end.linkTo(parent.end, margin = 12.dp)
                top.linkTo(parent.top, margin = 20.dp)
            }
            .horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each tag gets weight 1f, so the three tags split the row width evenly, with an 8 dp gap
        // at their start.
        tagsSelect.value.forEachIndexed { index, value ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .clickable {
                        // Writing the state triggers recomposition, which swaps the colours of the
                        // old and the new selected tag.
                        state.value = index
                        onSelect(index)
                    }
                    .background(
                        color = if (index == state.value)
                            MaterialTheme.driverColors.brandPrimary
                        else MaterialTheme.driverColors.backgroundSecondary,
                        shape = RoundedCornerShape(16.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Selected text is white on brandPrimary, and other tags use textSecondary on
                // backgroundSecondary.
                Text(
                    text = value,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 6.dp)
                        .align(alignment = Alignment.Center),
                    style = Type.bodyExtraSmall.copy(
                        color = if (index == state.value)
                            MaterialTheme.driverColors.white
                        else MaterialTheme.driverColors.textSecondary,
                        fontWeight = FontWeight.W400,
                    ),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
