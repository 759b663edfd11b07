/*
 * Period picker callback: it sets the period by index on the view model first, then reselects the
 * tag using the context.
 */
package acar.app.driver.views.profile.stat

import android.content.Context

internal class PeriodSelectedAction(
    private val viewModel: ProfileStatViewModel,
    private val context: Context,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        viewModel.setPeriod(index)

        viewModel.selectTag(context)
    }
}
