/*
 * Holds fixed composable lambdas for the auth screen. Two are lazy-list items that show centered,
 * localized text styled with the driver theme colors. The third renders AuthScreen with the view
 * model from AuthViewModel.Companion.provide() and two empty callbacks. As object properties, each
 * lambda is created once and reused.
 */
package acar.app.driver.views.authScreen

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object AuthScreenComposableSingletons {
  /**
   * Full-width step title with 16 dp of top padding and the theme's primary text color.
   */
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.registration_step2_title),
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        textAlign = TextAlign.Center,
        style = Type.bodySmall.copy(color = MaterialTheme.driverColors.textPrimary))
  }

  /**
   * Hint text with 40 dp of bottom padding and the secondary text color. It has no fillMaxWidth,
   * so the centering applies only within the text's own width.
   */
  internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.reg_not_receive_code),
        modifier = Modifier.padding(bottom = 40.dp),
        textAlign = TextAlign.Center,
        style = Type.bodyExtraSmall.copy(color = MaterialTheme.driverColors.textSecondary))
  }

  // Auth screen with no-op callbacks
  internal val lambda_3: @Composable () -> Unit = {
    AuthScreen(AuthViewModel.Companion.provide(), { }, { })
  }
}
