/*
 * Declares one method that injects the members of a PushBroadcastConfirmChangedReceiver.
 */
package acar.app.driver.broadcast;

public interface PushBroadcastConfirmChangedReceiver_GeneratedInjector {
  void injectPushBroadcastConfirmChangedReceiver(PushBroadcastConfirmChangedReceiver broadcastConfirmChangedReceiver);
}
