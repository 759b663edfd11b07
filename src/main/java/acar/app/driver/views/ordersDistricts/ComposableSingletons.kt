/*
 * Holds two fixed composable lambdas used as list item content: a tall blank spacer and a rounded
 * loading placeholder bar. They are stored in vals, so every use reuses the same lambda instance.
 */
package acar.app.driver.views.ordersDistricts

import acar.app.driver.extentions.loadingAnimation
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * ComposableSingletons - az OrdersDistrictsScreen lista-elemeihez
 * használt composable lambdák.
 *
 * Funkciók:
 * - Üres térköz elem megjelenítése
 * - Betöltési animáció megjelenítése
 */

object ComposableSingletons
{
    /**
     * Lambda komponensek az OrdersDistrictsScreen listájához
     */
    object OrdersDistrictsScreenKt 
    {
        // The LazyItemScope receiver means this runs as lazy list item content; it draws nothing
        // and only takes up space.
        internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
            /**
             * Üres térköz elem, teljes szélességű, 300 dp magas.
             */
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(300.dp))
        }
        
        // Padding comes before clip and background, so the painted bar is inset 16 dp on each side
        // and is 40 − 8 = 32 dp tall. Clipping with the same shape keeps whatever
        // loadingAnimation() paints inside the rounded corners.
        internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
            /**
             * Betöltési animáció komponens
             *
             * Lekerekített sáv animált háttérrel.
             */
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(loadingAnimation(), RoundedCornerShape(10.dp)))
        }
    }
}
