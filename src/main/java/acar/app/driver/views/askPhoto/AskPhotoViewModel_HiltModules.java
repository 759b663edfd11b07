/*
 * Registers AskPhotoViewModel with Hilt's view-model maps through two Dagger modules. BindsModule
 * puts the injected AskPhotoViewModel into a ViewModel map keyed by its class. KeyModule adds a
 * true entry under that same class key, so the class appears in the key map.
 */
package acar.app.driver.views.askPhoto;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AskPhotoViewModel_HiltModules {
  private AskPhotoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AskPhotoViewModel.class)
    public abstract ViewModel binds(AskPhotoViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AskPhotoViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
