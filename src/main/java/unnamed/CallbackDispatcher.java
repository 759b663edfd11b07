/*
 * Delivers a LoadResult in one of two modes chosen by kind. Kind 0 hands the result to a
 * ResultSink target and replaces null with LoadResult(-3). Any other kind treats target as a
 * String key: it removes that key's callback list from PendingRequests.CALLBACKS while holding
 * PendingRequests.LOCK, then passes the result to each callback in that list.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackDispatcher implements ResultCallback {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object result) {
        switch (this.kind) {
            case 0: {
                LoadResult requestResult = (LoadResult) result;
                if (requestResult == null) {
                    // The sink never receives null.
                    requestResult = new LoadResult(-3);
                }
                ((ResultSink) this.target).complete(requestResult);
                return;
            }
            default: {
                LoadResult requestResult = (LoadResult) result;
                Object lock;
                lock = PendingRequests.LOCK;
                ArrayList<ResultCallback> callbacks;
                synchronized (lock) {
                    MessageData callbacksMap = PendingRequests.CALLBACKS;
                    callbacks = (ArrayList<ResultCallback>) callbacksMap.get((String) this.target);
                    if (callbacks == null) {
                        return;
                    }
                    // Taking the list out under the lock means a key's callbacks are delivered
                    // once, and the loop below runs without holding the lock.
                    callbacksMap.remove((String) this.target);
                }
                for (int index = 0; index < callbacks.size(); index++) {
                    callbacks.get(index).accept(requestResult);
                }
            }
        }
    }
}
