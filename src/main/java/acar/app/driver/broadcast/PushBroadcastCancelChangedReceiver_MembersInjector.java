/*
 * Fills the two dependency fields of a PushBroadcastCancelChangedReceiver from a pair of
 * providers. The constructor, or the create factory, stores the providers. Each injectMembers call
 * then asks both providers for a value and passes each one to a static setter that writes it
 * straight into the receiver's field. Nothing is cached here, so every call gets whatever the
 * providers return at that moment.
 */
package acar.app.driver.broadcast;

import acar.app.driver.interactor.ChangeOrderInteractor;

import androidx.core.app.NotificationManagerCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushBroadcastCancelChangedReceiver_MembersInjector implements MembersInjector<PushBroadcastCancelChangedReceiver> {
  private final Provider<ChangeOrderInteractor> changeOrderInteractorProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  public PushBroadcastCancelChangedReceiver_MembersInjector(
      Provider<ChangeOrderInteractor> changeOrderInteractorProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    this.changeOrderInteractorProvider = changeOrderInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<PushBroadcastCancelChangedReceiver> create(
      Provider<ChangeOrderInteractor> changeOrderInteractorProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    return new PushBroadcastCancelChangedReceiver_MembersInjector(changeOrderInteractorProvider, notificationManagerProvider);
  }

  @Override
  public void injectMembers(PushBroadcastCancelChangedReceiver instance) {
    // The interactor is set before the notification manager. A null instance throws
    // NullPointerException in the first setter, after one provider has already been asked.
    injectChangeOrderInteractor(instance, changeOrderInteractorProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the receiver's field must be visible from this package. It can
   * also be called on its own to set this single field without a provider.
   */
  public static void injectChangeOrderInteractor(PushBroadcastCancelChangedReceiver instance,
      ChangeOrderInteractor changeOrderInteractor) {
    instance.changeOrderInteractor = changeOrderInteractor;
  }

  public static void injectNotificationManager(PushBroadcastCancelChangedReceiver instance,
      NotificationManagerCompat notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
