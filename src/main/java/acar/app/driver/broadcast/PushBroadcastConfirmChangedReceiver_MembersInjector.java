/*
 * Injects a ChangeOrderInteractor and a NotificationManagerCompat into a
 * PushBroadcastConfirmChangedReceiver. Both providers are kept in final fields from construction
 * onward. For each receiver passed to injectMembers, the injector calls get on each provider in
 * turn and hands the result to a static method that sets the matching field. Because the static
 * setters need no provider, they can also fill one field by hand, for example with a replacement
 * object.
 */
package acar.app.driver.broadcast;

import acar.app.driver.interactor.ChangeOrderInteractor;

import androidx.core.app.NotificationManagerCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushBroadcastConfirmChangedReceiver_MembersInjector implements MembersInjector<PushBroadcastConfirmChangedReceiver> {
  private final Provider<ChangeOrderInteractor> changeOrderInteractorProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  public PushBroadcastConfirmChangedReceiver_MembersInjector(
      Provider<ChangeOrderInteractor> changeOrderInteractorProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    this.changeOrderInteractorProvider = changeOrderInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<PushBroadcastConfirmChangedReceiver> create(
      Provider<ChangeOrderInteractor> changeOrderInteractorProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    return new PushBroadcastConfirmChangedReceiver_MembersInjector(changeOrderInteractorProvider, notificationManagerProvider);
  }

  @Override
  public void injectMembers(PushBroadcastConfirmChangedReceiver instance) {
    // The order is interactor first, then notification manager. A null receiver throws
    // NullPointerException in the first setter, after that provider's get has already run.
    injectChangeOrderInteractor(instance, changeOrderInteractorProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  /**
   * Stores the argument in the receiver's field unchanged, including null. This requires that
   * field to be accessible from within this package.
   */
  public static void injectChangeOrderInteractor(PushBroadcastConfirmChangedReceiver instance,
      ChangeOrderInteractor changeOrderInteractor) {
    instance.changeOrderInteractor = changeOrderInteractor;
  }

  public static void injectNotificationManager(PushBroadcastConfirmChangedReceiver instance,
      NotificationManagerCompat notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
