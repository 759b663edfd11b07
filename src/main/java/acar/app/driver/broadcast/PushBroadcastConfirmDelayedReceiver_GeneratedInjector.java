/*
 * Declares one method that injects the members of a PushBroadcastConfirmDelayedReceiver.
 */
package acar.app.driver.broadcast;

public interface PushBroadcastConfirmDelayedReceiver_GeneratedInjector {
  void injectPushBroadcastConfirmDelayedReceiver(PushBroadcastConfirmDelayedReceiver broadcastConfirmDelayedReceiver);
}
