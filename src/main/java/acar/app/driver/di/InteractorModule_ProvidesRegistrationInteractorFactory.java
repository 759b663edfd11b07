/*
 * Written by hand in the form Dagger generates: supplies RegistrationInteractor through InteractorModule.providesRegistrationInteractor.
 */
package acar.app.driver.di;

import acar.app.driver.interactor.RegistrationInteractor;
import acar.app.driver.repository.RegistrationRepository;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains a RegistrationInteractor from two dependencies, a Context and a RegistrationRepository,
 * each resolved on every get(); no result is kept between calls.
 */
public final class InteractorModule_ProvidesRegistrationInteractorFactory implements Factory<RegistrationInteractor> {
  private final InteractorModule module;

  /**
   * Supplies the Android Context passed as the first argument to the module method.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  public InteractorModule_ProvidesRegistrationInteractorFactory(InteractorModule module, Provider<Context> contextProvider, Provider<RegistrationRepository> registrationRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  @Override
  public RegistrationInteractor get() {
    // Argument order follows the module method, context first and then repository; Java evaluates
    // arguments left to right, so the context provider is called first on each get().
    return providesRegistrationInteractor(module, contextProvider.get(), registrationRepositoryProvider.get());
  }

  /**
   * Parameters mirror the constructor; passing the two providers in swapped order fails to compile
   * because their types differ.
   */
  public static InteractorModule_ProvidesRegistrationInteractorFactory create(InteractorModule module, Provider<Context> contextProvider, Provider<RegistrationRepository> registrationRepositoryProvider) {
    return new InteractorModule_ProvidesRegistrationInteractorFactory(module, contextProvider, registrationRepositoryProvider);
  }

  public static RegistrationInteractor providesRegistrationInteractor(InteractorModule instance, Context context, RegistrationRepository registrationRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // interactor handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesRegistrationInteractor(context, registrationRepository));
  }
}
