/*
 * Creates AskPhotoViewModel instances for Dagger. On each get, the stored provider supplies an
 * AskPhotoInteractor, and newInstance passes it to the view model's constructor. create is a
 * static shorthand for the constructor, and newInstance works without any provider.
 */
package acar.app.driver.views.askPhoto;

import acar.app.driver.interactor.AskPhotoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AskPhotoViewModel_Factory implements Factory<AskPhotoViewModel> {
  private final Provider<AskPhotoInteractor> askPhotoInteractorProvider;

  public AskPhotoViewModel_Factory(Provider<AskPhotoInteractor> askPhotoInteractorProvider) {
    this.askPhotoInteractorProvider = askPhotoInteractorProvider;
  }

  @Override
  public AskPhotoViewModel get() {
    // Nothing is cached, so each call yields a separate view model, possibly with a different
    // interactor.
    return newInstance(askPhotoInteractorProvider.get());
  }

  public static AskPhotoViewModel_Factory create(
      Provider<AskPhotoInteractor> askPhotoInteractorProvider) {
    return new AskPhotoViewModel_Factory(askPhotoInteractorProvider);
  }

  public static AskPhotoViewModel newInstance(AskPhotoInteractor askPhotoInteractor) {
    return new AskPhotoViewModel(askPhotoInteractor);
  }
}
