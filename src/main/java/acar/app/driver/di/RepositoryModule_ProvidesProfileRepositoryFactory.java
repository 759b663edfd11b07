/*
 * Written by hand in the form Dagger generates: supplies ProfileRepository through RepositoryModule.providesProfileRepository.
 */
package acar.app.driver.di;

import acar.app.driver.repository.ProfileRepository;
import acar.app.network.interfaces.ProfileInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delivers a ProfileRepository. Each get() retrieves a ProfileInterface from its provider and
 * passes it with the stored module to the static helper, which calls providesProfileRepository and
 * refuses null. The factory keeps no repository of its own, so reuse depends entirely on the
 * module or the surrounding component.
 */
public final class RepositoryModule_ProvidesProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final RepositoryModule module;

  private final Provider<ProfileInterface> profileApiProvider;

  public RepositoryModule_ProvidesProfileRepositoryFactory(RepositoryModule module, Provider<ProfileInterface> profileApiProvider) {
    this.module = module;
    this.profileApiProvider = profileApiProvider;
  }

  @Override
  public ProfileRepository get() {
    return providesProfileRepository(module, profileApiProvider.get());
  }

  /**
   * Builds the factory without touching the provider; the API is first requested in get().
   */
  public static RepositoryModule_ProvidesProfileRepositoryFactory create(RepositoryModule module, Provider<ProfileInterface> profileApiProvider) {
    return new RepositoryModule_ProvidesProfileRepositoryFactory(module, profileApiProvider);
  }

  public static ProfileRepository providesProfileRepository(RepositoryModule instance, ProfileInterface profileApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesProfileRepository(profileApi));
  }
}
