/*
 * Declares the method a Dagger component uses to fill MyFirebaseMessagingService's injected
 * fields.
 */
package acar.app.driver.service;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
