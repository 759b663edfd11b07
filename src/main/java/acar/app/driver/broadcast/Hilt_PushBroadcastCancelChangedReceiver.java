/*
 * Injects PushBroadcastCancelChangedReceiver once, on its first broadcast, before the subclass's
 * own onReceive code runs.
 */
package acar.app.driver.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written by hand in the form Hilt generates: injects the receiver's fields from the application's
 * component on the first broadcast.
 */
public abstract class Hilt_PushBroadcastCancelChangedReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // Subclasses must call super.onReceive before touching their @Inject fields.
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // Rechecked under the lock so two threads that both passed the first check inject only
        // once.
        if (!injected) {
          ((PushBroadcastCancelChangedReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectPushBroadcastCancelChangedReceiver(UnsafeCasts.<PushBroadcastCancelChangedReceiver>unsafeCast(this));
          // Set only after injection returns, so if it throws, the next broadcast tries again.
          injected = true;
        }
      }
    }
  }
}
