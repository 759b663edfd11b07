/*
 * Renders the ID held in PrefHelper as a heading row inside a lazy profile list.
 */
package acar.app.driver.views.profile

import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.utils.PrefHelper
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.ProfileIdItem() {
    // The label is rebuilt from PrefHelper.id on every composition, so an id of 42 shows as "ID:
    // 42".
    val id = "ID: ${PrefHelper.id}"
    Text(
        text = id,
        modifier = Modifier
            .padding(top = 18.dp),
        style = Type.titleH1.copy(
            color = MaterialTheme.driverColors.textSecondary,
            fontWeight = FontWeight.W500
        ),
        textAlign = TextAlign.Center
    )
}
