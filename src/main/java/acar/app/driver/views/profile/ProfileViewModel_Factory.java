/*
 * Builds ProfileViewModel instances by reading the profile, work and driver interactor providers
 * and passing the results to its constructor. The providers are stored once and read again on each
 * get, so every get yields a separate view model. newInstance is the bare constructor call for
 * callers that already hold the interactors.
 */
package acar.app.driver.views.profile;

import acar.app.driver.interactor.DriverInteractor;
import acar.app.driver.interactor.ProfileInteractor;
import acar.app.driver.interactor.WorkInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<WorkInteractor> workInteractorProvider;

  private final Provider<DriverInteractor> driverInteractorProvider;

  public ProfileViewModel_Factory(Provider<ProfileInteractor> profileInteractorProvider,
      Provider<WorkInteractor> workInteractorProvider,
      Provider<DriverInteractor> driverInteractorProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.workInteractorProvider = workInteractorProvider;
    this.driverInteractorProvider = driverInteractorProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The argument order must match ProfileViewModel's constructor: profile, work, then driver.
    return newInstance(profileInteractorProvider.get(), workInteractorProvider.get(), driverInteractorProvider.get());
  }

  /**
   * Equivalent to the public constructor, with the providers passed in the same order.
   */
  public static ProfileViewModel_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<WorkInteractor> workInteractorProvider,
      Provider<DriverInteractor> driverInteractorProvider) {
    return new ProfileViewModel_Factory(profileInteractorProvider, workInteractorProvider, driverInteractorProvider);
  }

  public static ProfileViewModel newInstance(ProfileInteractor profileInteractor,
      WorkInteractor workInteractor, DriverInteractor driverInteractor) {
    return new ProfileViewModel(profileInteractor, workInteractor, driverInteractor);
  }
}
