/*
 * Creates ProfileSetupViewModel through its no-argument constructor, so the factory holds no state
 * and one shared instance serves every caller.
 */
package acar.app.driver.views.profile.setup;

import dagger.internal.Factory;

public final class ProfileSetupViewModel_Factory implements Factory<ProfileSetupViewModel> {
  @Override
  public ProfileSetupViewModel get() {
    return newInstance();
  }

  public static ProfileSetupViewModel_Factory create() {
    // Returns the lazily initialized holder singleton rather than a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static ProfileSetupViewModel newInstance() {
    return new ProfileSetupViewModel();
  }

  private static final class InstanceHolder {
    private static final ProfileSetupViewModel_Factory INSTANCE = new ProfileSetupViewModel_Factory();
  }
}
