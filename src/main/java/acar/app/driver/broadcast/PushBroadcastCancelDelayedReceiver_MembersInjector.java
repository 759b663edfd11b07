/*
 * Supplies a PushBroadcastCancelDelayedReceiver with its DelayedOrderInteractor and
 * NotificationManagerCompat. The providers are fixed at construction, either through the
 * constructor or through create. Every injectMembers call pulls a fresh value from each provider
 * and routes it through the matching static setter, which assigns the receiver's field. Calling
 * injectMembers twice on the same receiver overwrites both fields with whatever the providers
 * return the second time.
 */
package acar.app.driver.broadcast;

import acar.app.driver.interactor.DelayedOrderInteractor;

import androidx.core.app.NotificationManagerCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushBroadcastCancelDelayedReceiver_MembersInjector implements MembersInjector<PushBroadcastCancelDelayedReceiver> {
  private final Provider<DelayedOrderInteractor> delayedOrderInteractorProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  public PushBroadcastCancelDelayedReceiver_MembersInjector(
      Provider<DelayedOrderInteractor> delayedOrderInteractorProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    this.delayedOrderInteractorProvider = delayedOrderInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<PushBroadcastCancelDelayedReceiver> create(
      Provider<DelayedOrderInteractor> delayedOrderInteractorProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    return new PushBroadcastCancelDelayedReceiver_MembersInjector(delayedOrderInteractorProvider, notificationManagerProvider);
  }

  @Override
  public void injectMembers(PushBroadcastCancelDelayedReceiver instance) {
    // The delayed-order interactor is assigned first and the notification manager second. With a
    // null instance, the NullPointerException is raised at the first field assignment.
    injectDelayedOrderInteractor(instance, delayedOrderInteractorProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  /**
   * Writes the receiver's field with no check, so a null argument is stored as is. The field must
   * not be private for this assignment to compile.
   */
  public static void injectDelayedOrderInteractor(PushBroadcastCancelDelayedReceiver instance,
      DelayedOrderInteractor delayedOrderInteractor) {
    instance.delayedOrderInteractor = delayedOrderInteractor;
  }

  public static void injectNotificationManager(PushBroadcastCancelDelayedReceiver instance,
      NotificationManagerCompat notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
