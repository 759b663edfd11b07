/*
 * Supplies the boxed true from ProfileSetupViewModel's KeyModule.provide to Dagger through one
 * shared factory instance.
 */
package acar.app.driver.views.profile.setup;

import dagger.internal.Factory;

public final class ProfileSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so INSTANCE is created once, lazily and
    // thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileSetupViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ProfileSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileSetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
