/*
 * Registers ProfileStatViewModel in two Dagger map multibindings that share one lazily resolved
 * class key. BindsModule maps the key to the view model as a ViewModel, and KeyModule maps it to a
 * constant true.
 */
package acar.app.driver.views.profile.stat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileStatViewModel_HiltModules {
  private ProfileStatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileStatViewModel.class)
    public abstract ViewModel binds(ProfileStatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileStatViewModel.class)
    public static boolean provide() {
      // Always true, so entries in this map differ only by their key.
      return true;
    }
  }
}
