/*
 * Binder proxy whose c passes J's result straight to L, letting RemoteException propagate; the
 * constructor forwards its arguments to RemoteBinderBase.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class RemoteServiceProxy extends RemoteBinderBase implements sl6 {
    @Override
    public final void c() throws RemoteException {
        L(J());
    }

    public RemoteServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
