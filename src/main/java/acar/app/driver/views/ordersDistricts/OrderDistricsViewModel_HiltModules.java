/*
 * Registers OrderDistricsViewModel with Hilt's view model map. BindsModule binds the instance as a
 * ViewModel under its class key, and KeyModule supplies a true marker under the same key.
 */
package acar.app.driver.views.ordersDistricts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrderDistricsViewModel_HiltModules {
  private OrderDistricsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrderDistricsViewModel.class)
    public abstract ViewModel binds(OrderDistricsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned value is always true. Its presence in the map records that the class key is
     * registered.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OrderDistricsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
