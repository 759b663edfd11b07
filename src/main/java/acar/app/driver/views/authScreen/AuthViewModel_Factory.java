/*
 * Creates AuthViewModel instances for Dagger. On each get, the stored provider supplies a
 * RegistrationInteractor, and newInstance passes it to the view model's constructor. create is a
 * static shorthand for the constructor, and newInstance can be called directly with an interactor
 * already in hand.
 */
package acar.app.driver.views.authScreen;

import acar.app.driver.interactor.RegistrationInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<RegistrationInteractor> registrationInteractorProvider;

  public AuthViewModel_Factory(Provider<RegistrationInteractor> registrationInteractorProvider) {
    this.registrationInteractorProvider = registrationInteractorProvider;
  }

  @Override
  public AuthViewModel get() {
    // No instance is kept, so each call asks the provider again and builds a separate view model.
    return newInstance(registrationInteractorProvider.get());
  }

  public static AuthViewModel_Factory create(
      Provider<RegistrationInteractor> registrationInteractorProvider) {
    return new AuthViewModel_Factory(registrationInteractorProvider);
  }

  public static AuthViewModel newInstance(RegistrationInteractor registrationInteractor) {
    return new AuthViewModel(registrationInteractor);
  }
}
