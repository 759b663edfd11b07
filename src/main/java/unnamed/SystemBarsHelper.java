/*
 * Static wrappers over WindowInsets.Builder and WindowInsetsController calls.
 * setSystemBarsAppearance changes only the bits named by its mask, so clearing passes appearance 0
 * with the given mask.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public abstract class SystemBarsHelper {
   public static void setBuilderInsets(WindowInsets.Builder insetsBuilder, int type, Insets insets) {
      insetsBuilder.setInsets(type, insets);
   }

   public static void clearSystemBarsAppearance(WindowInsetsController windowInsetsController, int mask) {
      windowInsetsController.setSystemBarsAppearance(0, mask);
   }

   public static void setLightNavigationBars(WindowInsetsController windowInsetsController, int appearance) {
      // Only appearance bit 16 changes here, and only bit 8 in setLightStatusBars; other
      // appearance bits keep their values.
      windowInsetsController.setSystemBarsAppearance(appearance, 16);
   }

   public static void setLightStatusBars(WindowInsetsController windowInsetsController, int appearance) {
      windowInsetsController.setSystemBarsAppearance(appearance, 8);
   }
}
