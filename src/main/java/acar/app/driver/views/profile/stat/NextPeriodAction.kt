/*
 * Next-arrow callback: the view model moves to the next period first, then reselects the tag.
 */
package acar.app.driver.views.profile.stat

import android.content.Context

internal class NextPeriodAction(
    private val viewModel: ProfileStatViewModel,
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onNextClick()

        viewModel.selectTag(context)
    }
}
