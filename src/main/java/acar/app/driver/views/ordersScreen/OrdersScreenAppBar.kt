/*
 * Builds the orders screen app bar. Its title comes from the numeric screen state. Its right icon
 * opens a date range picker, and a confirmed range replaces the order filter and reloads the list.
 * The list scroll state is passed through so that the restarted refresh timer can use it.
 */
package acar.app.driver.views.ordersScreen

import acar.app.driver.R
import acar.app.driver.extentions.findMainActivity
import acar.app.driver.model.OrderState
import acar.app.driver.model.toOrderState
import acar.app.driver.model.toTitle
import acar.app.driver.views.custom.AppBar

import android.content.Context

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

import java.util.Calendar

@Composable
fun OrdersScreenAppBar(
    state: Int,
    onBackClick: () -> Unit,
    viewModel: OrdersViewModel,
    context: Context,
    lazyListScrollState: LazyListState
) {

    val title = stringResource(id = state.toTitle())
    // Every state except the current-order one gets the calendar icon, and that state gets
    // resource id 0.
    val menuRightIcon = if (state.toOrderState() != OrderState.CurrentOrderState) R.drawable.ic_calendar else 0

    // Opens a date range picker and reloads the orders for the chosen period
    val onRightIconClick: () -> Unit = remember(viewModel, context, lazyListScrollState) {
        {
            // The lambda is remembered, so it is rebuilt only when the view model, context or
            // scroll state changes. The picker opens on today and pre-selects the view model's
            // stored filter range.
            val calendar: Calendar = Calendar.getInstance()
            val constraintsBuilderRange = CalendarConstraints.Builder()
            constraintsBuilderRange.setOpenAt(calendar.time.time)
            val datePicker = MaterialDatePicker.Builder.dateRangePicker()
                .setCalendarConstraints(constraintsBuilderRange.build())
                .setSelection(viewModel.pairFilterDate)
                .setTheme(R.style.DriveCalendarTheme)
                .build()
            // The picker is shown through the main activity's fragment manager, with its own
            // toString value as the tag.
            datePicker.show(context.findMainActivity().supportFragmentManager, datePicker.toString())
            // The listener runs only on confirm. The chosen start and end become the filter, the
            // today/tomorrow flag is cleared, and the timer is stopped around a fresh load and
            // then restarted.
            datePicker.addOnPositiveButtonClickListener {
                viewModel.setFilterDate(it.first, it.second)
                viewModel.isTodayTomorrowFilterDate.value = false
                viewModel.cancelTimer()
                viewModel.loadOrders()
                viewModel.startTimer(lazyListScrollState)
            }
        }
    }

    AppBar(
        title = title,
        showRightIcon = true,
        rightIcon = menuRightIcon,
        onBackClick = onBackClick,
        onRightIconClick = onRightIconClick
    )

}
