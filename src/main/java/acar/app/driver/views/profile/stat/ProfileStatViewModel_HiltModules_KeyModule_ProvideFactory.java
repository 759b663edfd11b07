/*
 * Supplies the boxed true from ProfileStatViewModel's KeyModule.provide to Dagger through one
 * shared factory instance.
 */
package acar.app.driver.views.profile.stat;

import dagger.internal.Factory;

public final class ProfileStatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileStatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so INSTANCE is created once, lazily and
    // thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileStatViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ProfileStatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileStatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
