/*
 * Supplies the marker from UserLicenseViewModel_HiltModules.KeyModule: get() boxes the result of
 * provide(), which is always true, and create() returns one shared instance held by
 * InstanceHolder.
 */
package acar.app.driver.views.userLicence;

import dagger.internal.Factory;

public final class UserLicenseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserLicenseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserLicenseViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final UserLicenseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserLicenseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
