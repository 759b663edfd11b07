/*
 * Sets the DelayedOrderInteractor and the NotificationManagerCompat on a
 * PushBroadcastConfirmDelayedReceiver. The two providers come in once, through the constructor or
 * the create factory, and never change after that. Each injectMembers call resolves both providers
 * again and writes the results into the receiver through two static setters. This injector holds
 * no state beyond the providers, so one instance can serve any number of receivers.
 */
package acar.app.driver.broadcast;

import acar.app.driver.interactor.DelayedOrderInteractor;

import androidx.core.app.NotificationManagerCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushBroadcastConfirmDelayedReceiver_MembersInjector implements MembersInjector<PushBroadcastConfirmDelayedReceiver> {
  private final Provider<DelayedOrderInteractor> delayedOrderInteractorProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  public PushBroadcastConfirmDelayedReceiver_MembersInjector(
      Provider<DelayedOrderInteractor> delayedOrderInteractorProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    this.delayedOrderInteractorProvider = delayedOrderInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<PushBroadcastConfirmDelayedReceiver> create(
      Provider<DelayedOrderInteractor> delayedOrderInteractorProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    return new PushBroadcastConfirmDelayedReceiver_MembersInjector(delayedOrderInteractorProvider, notificationManagerProvider);
  }

  @Override
  public void injectMembers(PushBroadcastConfirmDelayedReceiver instance) {
    // The interactor field is filled before the notification manager field. If the instance is
    // null, the first setter throws NullPointerException, and the notification manager provider is
    // then never asked.
    injectDelayedOrderInteractor(instance, delayedOrderInteractorProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  /**
   * Plain field assignment with no validation, so a null value simply ends up in the field. The
   * receiver must expose this field at package visibility or wider.
   */
  public static void injectDelayedOrderInteractor(PushBroadcastConfirmDelayedReceiver instance,
      DelayedOrderInteractor delayedOrderInteractor) {
    instance.delayedOrderInteractor = delayedOrderInteractor;
  }

  public static void injectNotificationManager(PushBroadcastConfirmDelayedReceiver instance,
      NotificationManagerCompat notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
