/*
 * Registers OrderDetailsViewModel for Hilt's view model lookup. BindsModule maps the class key to
 * the instance as a plain ViewModel, and KeyModule adds a true entry under the same lazy class
 * key.
 */
package acar.app.driver.views.orderDeatailsScreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrderDetailsViewModel_HiltModules {
  private OrderDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * LazyClassKey keys the map by the class without loading it at startup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OrderDetailsViewModel.class)
    public abstract ViewModel binds(OrderDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrderDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
