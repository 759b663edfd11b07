/*
 * Declares one method that injects the members of a PushBroadcastCancelChangedReceiver.
 */
package acar.app.driver.broadcast;

public interface PushBroadcastCancelChangedReceiver_GeneratedInjector {
  void injectPushBroadcastCancelChangedReceiver(PushBroadcastCancelChangedReceiver broadcastCancelChangedReceiver);
}
