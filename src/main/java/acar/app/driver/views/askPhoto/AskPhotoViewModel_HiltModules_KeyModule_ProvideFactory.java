/*
 * Hands Dagger the true value from KeyModule for AskPhotoViewModel as a Factory. create always
 * returns one shared instance, and get boxes the boolean that provide forwards from
 * KeyModule.provide.
 */
package acar.app.driver.views.askPhoto;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AskPhotoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AskPhotoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AskPhotoViewModel_HiltModules.KeyModule.provide();
  }

  // This holder class is loaded only on the first create, so the single instance is built lazily,
  // and class initialization makes that thread-safe.
  private static final class InstanceHolder {
    private static final AskPhotoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AskPhotoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
