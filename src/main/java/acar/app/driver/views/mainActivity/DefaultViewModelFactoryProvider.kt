/*
 * Supplies the activity's default ViewModel factory as a function, so it is read when invoked
 * rather than at construction.
 */
package acar.app.driver.views.mainActivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
