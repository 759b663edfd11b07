/*
 * Fills four fields of an existing SyncService through Dagger member injection: notification,
 * context, workInteractor and syncInteractor. The providers are kept from construction.
 * injectMembers reads each provider once and passes the value to a static setter, which assigns
 * the field directly, so the fields must be reachable from this package.
 */
package acar.app.driver.service;

import acar.app.driver.interactor.SyncInteractor;
import acar.app.driver.interactor.WorkInteractor;
import acar.app.driver.notification.Notification;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<Notification> notificationProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WorkInteractor> workInteractorProvider;

  private final Provider<SyncInteractor> syncInteractorProvider;

  public SyncService_MembersInjector(Provider<Notification> notificationProvider,
      Provider<Context> contextProvider, Provider<WorkInteractor> workInteractorProvider,
      Provider<SyncInteractor> syncInteractorProvider) {
    this.notificationProvider = notificationProvider;
    this.contextProvider = contextProvider;
    this.workInteractorProvider = workInteractorProvider;
    this.syncInteractorProvider = syncInteractorProvider;
  }

  // create does the same as the constructor, and neither checks the providers for null, so a
  // missing provider fails only when injectMembers runs.
  public static MembersInjector<SyncService> create(Provider<Notification> notificationProvider,
      Provider<Context> contextProvider, Provider<WorkInteractor> workInteractorProvider,
      Provider<SyncInteractor> syncInteractorProvider) {
    return new SyncService_MembersInjector(notificationProvider, contextProvider, workInteractorProvider, syncInteractorProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    // The fields are set in this fixed order with one provider get each. If a get throws, the
    // fields set before it stay assigned and the later ones keep their earlier values.
    injectNotification(instance, notificationProvider.get());
    injectContext(instance, contextProvider.get());
    injectWorkInteractor(instance, workInteractorProvider.get());
    injectSyncInteractor(instance, syncInteractorProvider.get());
  }

  public static void injectNotification(SyncService instance, Notification notification) {
    instance.notification = notification;
  }

  // Being public and static, the setters need no injector instance, and they do no null check, so
  // a null value is stored as given.
  public static void injectContext(SyncService instance, Context context) {
    instance.context = context;
  }

  public static void injectWorkInteractor(SyncService instance, WorkInteractor workInteractor) {
    instance.workInteractor = workInteractor;
  }

  public static void injectSyncInteractor(SyncService instance, SyncInteractor syncInteractor) {
    instance.syncInteractor = syncInteractor;
  }
}
