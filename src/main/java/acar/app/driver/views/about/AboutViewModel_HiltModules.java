/*
 * Registers AboutViewModel with Hilt's view-model maps through two Dagger modules. BindsModule
 * puts the injected AboutViewModel into a ViewModel map keyed by its class. KeyModule adds a true
 * entry under that same class key, so the class appears in the key map.
 */
package acar.app.driver.views.about;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AboutViewModel_HiltModules {
  private AboutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AboutViewModel.class)
    public abstract ViewModel binds(AboutViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AboutViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
