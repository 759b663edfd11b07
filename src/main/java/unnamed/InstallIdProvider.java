/*
 * Lazily created process-wide singleton that returns a persistent install identifier and wraps
 * PackageManager lookups on its context. getInstance never sets context, so it must be assigned
 * before any other method runs. getInstallId looks in the SessionState cache first, then in
 * preferences, and only then generates and saves a new id.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.text.TextUtils;

import java.util.UUID;

public final class InstallIdProvider {

    public static InstallIdProvider instance;

    public Context context;

    public static InstallIdProvider getInstance() {
        // Locks on the class so that concurrent first calls create only one instance.
        synchronized (InstallIdProvider.class) {
            if (instance == null) {
                instance = new InstallIdProvider();
            }
            return instance;
        }
    }

    public String getInstallId(boolean sanitizeInstallId) {
        // When the flag is false, an empty string is returned and nothing is read or generated.
        if (!sanitizeInstallId) {
            return "";
        }
        String installId = (String) SessionState.getInstance().cache.installId;
        if (TextUtils.isEmpty(installId)) {
            installId = PrefsStore.getString(this.context, "global_v2", "uuid");
            if (TextUtils.isEmpty(installId)) {
                // A random UUID with its dashes removed, giving 32 hex characters. It is saved
                // under "global_v2"/"uuid" so later runs reuse it.
                installId = UUID.randomUUID().toString().replace("-", "");
                PrefsStore.putString(this.context, "global_v2", "uuid", installId);
            }
            // Cached in memory so later calls skip the preferences read.
            SessionState.getInstance().cache.installId = installId;
        }
        return installId;
    }

    public ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        // A call from this app's own uid is answered by ContentHost. Other callers are resolved by
        // uid to a package name, and a uid with no name yields false.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return ContentHost.isInstantApp(this.context);
        }
        String packageName = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        if (packageName != null) {
            return this.context.getPackageManager().isInstantApp(packageName);
        }
        return false;
    }
}
