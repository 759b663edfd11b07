/*
 * Sets MainActivity's workInteractor field through Dagger member injection. injectMembers pulls
 * one WorkInteractor from the stored provider and passes it to the static injectWorkInteractor,
 * which assigns the field directly, so the field must be reachable from this package.
 */
package acar.app.driver.views.mainActivity;

import acar.app.driver.interactor.WorkInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<WorkInteractor> workInteractorProvider;

  public MainActivity_MembersInjector(Provider<WorkInteractor> workInteractorProvider) {
    this.workInteractorProvider = workInteractorProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<WorkInteractor> workInteractorProvider) {
    return new MainActivity_MembersInjector(workInteractorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is asked on every call, so injecting the same activity twice may store a
    // different object.
    injectWorkInteractor(instance, workInteractorProvider.get());
  }

  public static void injectWorkInteractor(MainActivity instance, WorkInteractor workInteractor) {
    instance.workInteractor = workInteractor;
  }
}
