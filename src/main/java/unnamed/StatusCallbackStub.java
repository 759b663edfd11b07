/*
 * Binder stub for the status-callback interface: transaction code 1 unpacks a Status from the
 * parcel and hands it to onStatusResult, which subclasses implement.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class StatusCallbackStub extends BinderBase {
    public StatusCallbackStub() {
        super("com.google.android.gms.common.api.internal.IStatusCallback", 1);
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel parcel, Parcel reply) {
        if (code == 1) {
            Status status = (Status) ParcelUtils.readParcelable(parcel, Status.CREATOR);
            ParcelUtils.finishReading(parcel);
            onStatusResult(status);
            return true;
        }
        // Any other code returns false, which reports the transaction as not handled here.
        return false;
    }

    public abstract void onStatusResult(Status status);
}
