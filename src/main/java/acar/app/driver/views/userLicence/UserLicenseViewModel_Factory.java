/*
 * Supplies UserLicenseViewModel, which takes no dependencies, so get() builds a new one each call
 * while create() returns one shared factory.
 */
package acar.app.driver.views.userLicence;

import dagger.internal.Factory;

public final class UserLicenseViewModel_Factory implements Factory<UserLicenseViewModel> {
  @Override
  public UserLicenseViewModel get() {
    return newInstance();
  }

  public static UserLicenseViewModel_Factory create() {
    // InstanceHolder's instance is built only when create() first reaches it.
    return InstanceHolder.INSTANCE;
  }

  public static UserLicenseViewModel newInstance() {
    return new UserLicenseViewModel();
  }

  private static final class InstanceHolder {
    private static final UserLicenseViewModel_Factory INSTANCE = new UserLicenseViewModel_Factory();
  }
}
