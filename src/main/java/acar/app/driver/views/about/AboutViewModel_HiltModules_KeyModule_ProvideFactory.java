/*
 * Hands Dagger the true value from KeyModule for AboutViewModel as a Factory. create always
 * returns one shared instance, and get boxes the boolean that provide forwards from
 * KeyModule.provide.
 */
package acar.app.driver.views.about;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AboutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AboutViewModel_HiltModules.KeyModule.provide();
  }

  // This holder class is loaded only on the first create, so the single instance is built lazily,
  // and class initialization makes that thread-safe.
  private static final class InstanceHolder {
    private static final AboutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AboutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
