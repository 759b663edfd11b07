/*
 * Builds SplashViewModel instances for Dagger, taking a WorkInteractor from the held provider and
 * passing it to the constructor; create() wraps a provider, and newInstance() builds a view model
 * directly.
 */
package acar.app.driver.views.splashActivity;

import acar.app.driver.interactor.WorkInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<WorkInteractor> workInteractorProvider;

  public SplashViewModel_Factory(Provider<WorkInteractor> workInteractorProvider) {
    this.workInteractorProvider = workInteractorProvider;
  }

  @Override
  public SplashViewModel get() {
    // The provider is asked again on every call, so whether the WorkInteractor is shared depends
    // on how that provider is scoped.
    return newInstance(workInteractorProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<WorkInteractor> workInteractorProvider) {
    return new SplashViewModel_Factory(workInteractorProvider);
  }

  public static SplashViewModel newInstance(WorkInteractor workInteractor) {
    return new SplashViewModel(workInteractor);
  }
}
