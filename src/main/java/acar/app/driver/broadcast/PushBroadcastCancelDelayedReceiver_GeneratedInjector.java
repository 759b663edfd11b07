/*
 * Declares one method that injects the members of a PushBroadcastCancelDelayedReceiver.
 */
package acar.app.driver.broadcast;

public interface PushBroadcastCancelDelayedReceiver_GeneratedInjector {
  void injectPushBroadcastCancelDelayedReceiver(PushBroadcastCancelDelayedReceiver broadcastCancelDelayedReceiver);
}
