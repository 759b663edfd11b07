/*
 * Huawei HMS client that reports a fixed kit SDK version and overrides doWrite to route task calls
 * through a separately loaded service when it can. The service is loaded lazily on a write and
 * kept in the service field. When loading yields nothing of type g86, or w86.b reports true for
 * the context, the call goes to HuaweiApi's own doWrite.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.api.Api;
import com.huawei.hms.common.HuaweiApi;
import com.huawei.hms.common.internal.AbstractClientBuilder;
import com.huawei.hms.common.internal.TaskApiCall;

public final class HmsLocationClient extends HuaweiApi implements t66 {
    public static final x66 FACTORY = new x66();
    public static final Api API = new Api("HmsLocation.API");
    public g86 service;

    @Override
    public final int getKitSdkVersion() {
        return 61600302;
    }

    @Override
    public final pb5 doWrite(TaskApiCall taskApiCall) {
        // A load that does not return a g86 leaves service null, so loading is tried again on
        // every later write until one succeeds.
        if (this.service == null) {
            w86 locationServiceProxy = new w86();
            Object objLoad = v86.a(getContext(), locationServiceProxy);
            if ((objLoad instanceof g86)) {
                this.service = (g86) objLoad;
            }
        }
        // The loaded service is used only when this check is false and a service exists; both
        // conditions must hold, or super.doWrite handles the call.
        if (!w86.b(getContext())) {
            g86 locationService = this.service;
            if (locationService != null) {
                return ((w86) locationService).a(this, taskApiCall);
            }
        }
        return super.doWrite(taskApiCall);
    }

    public HmsLocationClient(Activity activity, Api api, Api.ApiOptions apiOptions, AbstractClientBuilder abstractClientBuilder) {
        super(activity, api, apiOptions, abstractClientBuilder);
    }

    public HmsLocationClient(Context context, Api api, Api.ApiOptions apiOptions, AbstractClientBuilder abstractClientBuilder) {
        super(context, api, apiOptions, abstractClientBuilder);
    }
}
