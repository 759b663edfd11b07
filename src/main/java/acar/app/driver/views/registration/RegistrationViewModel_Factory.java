/*
 * Builds RegistrationViewModel from two providers, a Context and a RegistrationInteractor. Both
 * are read on every get and passed in that order to the constructor, while newInstance performs
 * the constructor call alone.
 */
package acar.app.driver.views.registration;

import acar.app.driver.interactor.RegistrationInteractor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  /**
   * Its value is passed through unchanged as the view model's appContext argument.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<RegistrationInteractor> registrationInteractorProvider;

  public RegistrationViewModel_Factory(Provider<Context> appContextProvider,
      Provider<RegistrationInteractor> registrationInteractorProvider) {
    this.appContextProvider = appContextProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Each get reads both providers once, in constructor order (context, then interactor), and
    // returns a new view model.
    return newInstance(appContextProvider.get(), registrationInteractorProvider.get());
  }

  public static RegistrationViewModel_Factory create(
      Provider<Context> appContextProvider,
      Provider<RegistrationInteractor> registrationInteractorProvider) {
    return new RegistrationViewModel_Factory(appContextProvider, registrationInteractorProvider);
  }

  public static RegistrationViewModel newInstance(Context appContext,
      RegistrationInteractor registrationInteractor) {
    return new RegistrationViewModel(appContext, registrationInteractor);
  }
}
