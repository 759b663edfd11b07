/*
 * Routes Handler messages to a TimerTarget: what 10 delivers null with the current
 * elapsed-realtime nanoseconds, what 11 re-delivers the target's stored pendingValue and
 * pendingTimeNanos, and other codes do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public final class MessageHandlerCallback implements Handler.Callback {
    public final TimerTarget target;

    public MessageHandlerCallback(TimerTarget target) {
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i = message.what;
        TimerTarget timerTarget = this.target;
        if (i != 10) {
            if (i == 11) {
                timerTarget.deliver(timerTarget.pendingValue, timerTarget.pendingTimeNanos);
                return false;
            }
            return false;
        }
        timerTarget.deliver(null, SystemClock.elapsedRealtimeNanos());
        // Each branch returns false, so the Handler's own handleMessage still runs after this
        // callback.
        return false;
    }
}
