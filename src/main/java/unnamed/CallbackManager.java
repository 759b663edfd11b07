/*
 * Two lazily created singletons of one manager class, told apart by type 0 or 1, which sets the
 * name getName reports. Each getter uses double-checked locking on its own lock object, and the
 * volatile fields let threads that skip the lock see a fully built instance.
 */
package unnamed;

public final class CallbackManager extends ManagerBase {
    public static volatile CallbackManager atInstance;
    public static volatile CallbackManager arInstance;
    public static final byte[] atLock = new byte[0];
    public static final byte[] arLock = new byte[0];
    public final int type;

    public CallbackManager(int type) {
        super(2);
        this.type = type;
    }

    public static CallbackManager getAtInstance() {
        if (atInstance == null) {
            synchronized (atLock) {
                if (atInstance == null) atInstance = new CallbackManager(0);
            }
        }
        return atInstance;
    }

    public static CallbackManager getArInstance() {
        if (arInstance == null) {
            synchronized (arLock) {
                if (arInstance == null) arInstance = new CallbackManager(1);
            }
        }
        return arInstance;
    }

    @Override
    public final String getName() {
        switch (type) {
            case 0:
                return "ATCallBackManager";
            // Any type other than 0, not only 1, reports this second name.
            default:
                return "ARCallbackManager";
        }
    }
}
