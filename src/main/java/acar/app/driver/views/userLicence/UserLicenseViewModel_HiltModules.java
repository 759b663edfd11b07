/*
 * Registers UserLicenseViewModel in two maps keyed by its class: KeyModule stores a true marker
 * under that key, and BindsModule stores the injected view model under that key as a ViewModel.
 */
package acar.app.driver.views.userLicence;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserLicenseViewModel_HiltModules {
  private UserLicenseViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserLicenseViewModel.class)
    public static boolean provide() {
      // Always true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserLicenseViewModel.class)
    public abstract ViewModel binds(UserLicenseViewModel vm);
  }
}
