/*
 * Fills the notification and pushInteractor fields of an existing MyFirebaseMessagingService
 * through Dagger member injection. The constructor, or its shorthand create, stores two providers.
 * injectMembers then pulls one value from each and hands it to a static setter, which writes
 * straight into the field, so those fields must be reachable from this package.
 */
package acar.app.driver.service;

import acar.app.driver.interactor.PushInteractor;
import acar.app.driver.notification.Notification;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<Notification> notificationProvider;

  private final Provider<PushInteractor> pushInteractorProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<Notification> notificationProvider,
      Provider<PushInteractor> pushInteractorProvider) {
    this.notificationProvider = notificationProvider;
    this.pushInteractorProvider = pushInteractorProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<Notification> notificationProvider,
      Provider<PushInteractor> pushInteractorProvider) {
    return new MyFirebaseMessagingService_MembersInjector(notificationProvider, pushInteractorProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // The providers are asked afresh on each call, so whether the service gets shared or new
    // objects depends on how each binding is scoped.
    injectNotification(instance, notificationProvider.get());
    injectPushInteractor(instance, pushInteractorProvider.get());
  }

  public static void injectNotification(MyFirebaseMessagingService instance,
      Notification notification) {
    instance.notification = notification;
  }

  public static void injectPushInteractor(MyFirebaseMessagingService instance,
      PushInteractor pushInteractor) {
    instance.pushInteractor = pushInteractor;
  }
}
