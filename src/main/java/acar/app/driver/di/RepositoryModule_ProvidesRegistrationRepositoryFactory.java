/*
 * Written by hand in the form Dagger generates: supplies RegistrationRepository through RepositoryModule.providesRegistrationRepository.
 */
package acar.app.driver.di;

import acar.app.driver.repository.RegistrationRepository;
import acar.app.driver.repository.SetupRepository;
import acar.app.network.interfaces.RegistrationInterface;
import acar.app.network.interfaces.UserInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a RegistrationRepository from three inputs. get() reads the registration API, the user
 * API and a SetupRepository from their providers in that order, since Java evaluates arguments
 * left to right. It then calls the module through the static helper, which rejects null. Unlike
 * the single-API factories here, one input is itself a repository, so each get() also calls the
 * SetupRepository provider, and whatever that binding builds happens before registration is built.
 * No result is stored between calls.
 */
public final class RepositoryModule_ProvidesRegistrationRepositoryFactory implements Factory<RegistrationRepository> {
  private final RepositoryModule module;

  private final Provider<RegistrationInterface> registrationInterfaceProvider;

  private final Provider<UserInterface> userInterfaceProvider;

  /**
   * Taken through a Provider like the two APIs, so the SetupRepository is obtained only when get()
   * runs, not when this factory is created.
   */
  private final Provider<SetupRepository> setupRepositoryProvider;

  public RepositoryModule_ProvidesRegistrationRepositoryFactory(RepositoryModule module, Provider<RegistrationInterface> registrationInterfaceProvider, Provider<UserInterface> userInterfaceProvider, Provider<SetupRepository> setupRepositoryProvider) {
    this.module = module;
    this.registrationInterfaceProvider = registrationInterfaceProvider;
    this.userInterfaceProvider = userInterfaceProvider;
    this.setupRepositoryProvider = setupRepositoryProvider;
  }

  @Override
  public RegistrationRepository get() {
    return providesRegistrationRepository(module, registrationInterfaceProvider.get(), userInterfaceProvider.get(), setupRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesRegistrationRepositoryFactory create(RepositoryModule module, Provider<RegistrationInterface> registrationInterfaceProvider, Provider<UserInterface> userInterfaceProvider, Provider<SetupRepository> setupRepositoryProvider) {
    return new RepositoryModule_ProvidesRegistrationRepositoryFactory(module, registrationInterfaceProvider, userInterfaceProvider, setupRepositoryProvider);
  }

  /**
   * All three arguments go unchanged to the module. This helper null-checks only the returned
   * repository, throwing NullPointerException if the module gives null.
   */
  public static RegistrationRepository providesRegistrationRepository(RepositoryModule instance, RegistrationInterface registrationInterface, UserInterface userInterface, SetupRepository setupRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesRegistrationRepository(registrationInterface, userInterface, setupRepository));
  }
}
