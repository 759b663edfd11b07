/*
 * Builds ProfileStatViewModel from a single DriverInteractor provider. The provider is read again
 * on each get, so every call yields its own view model. newInstance is the plain constructor call
 * for callers that already hold the interactor.
 */
package acar.app.driver.views.profile.stat;

import acar.app.driver.interactor.DriverInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileStatViewModel_Factory implements Factory<ProfileStatViewModel> {
  private final Provider<DriverInteractor> driverInteractorProvider;

  public ProfileStatViewModel_Factory(Provider<DriverInteractor> driverInteractorProvider) {
    this.driverInteractorProvider = driverInteractorProvider;
  }

  @Override
  public ProfileStatViewModel get() {
    // Whether the interactor is shared across view models depends on how the provider is bound.
    return newInstance(driverInteractorProvider.get());
  }

  public static ProfileStatViewModel_Factory create(
      Provider<DriverInteractor> driverInteractorProvider) {
    return new ProfileStatViewModel_Factory(driverInteractorProvider);
  }

  public static ProfileStatViewModel newInstance(DriverInteractor driverInteractor) {
    return new ProfileStatViewModel(driverInteractor);
  }
}
