/*
 * Supplies the activity's ViewModelStore as a function, so the store is looked up only when
 * invoked.
 */
package acar.app.driver.views.mainActivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
