/*
 * Finds which of three fixed navigation apps are installed and reads this app's own version, both
 * through PackageManager lookups run on the IO dispatcher. A package counts as installed when
 * getApplicationInfo finds it, and NameNotFoundException is turned into null rather than thrown. A
 * version needs two successful queries; if either one misses, the result has empty strings and
 * version 0.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * сервис проверяет, какие навигационные приложения установлены.
 */

class NavAppResolver constructor(context: Context) {

    val packageManager: PackageManager = context.packageManager
    val log: uh5 = wh5.a.also { it.k(NavAppResolver::class.java.simpleName) }
    /**
     * Own package, used only by getAppVersion; isInstalled's parameter of the same name shadows
     * it.
     */
    val packageName: String = context.packageName

    suspend fun isInstalled(packageName: String): Boolean {
        val packageInfo: ApplicationInfo? = withContext(Dispatchers.IO) {
            try {
                packageManager.getApplicationInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }

        return packageInfo != null
    }



    suspend fun filterInstalledNavApps(): List<String> {
        val installedPackages = mutableListOf<String>()

        // Packages are checked one after another in the set's insertion order, each suspending for
        // its own IO lookup, so the result keeps that order.
        NAVIGATION_PACKAGES.forEach { packageName ->
            if (isInstalled(packageName)) {
                installedPackages.add(packageName)
            }
        }

        return kq2.j(installedPackages)
    }

    suspend fun getAppVersion(): AppVersionInfo {

        val appInfo: ApplicationInfo? = withContext(Dispatchers.IO) {
            try {
                packageManager.getApplicationInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
        if (appInfo == null) {
            return AppVersionInfo("", 0L, "")
        }
        val info: PackageInfo? = withContext(Dispatchers.IO) {
            try {
                packageManager.getPackageInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
        if (info == null) {
            return AppVersionInfo("", 0L, "")
        }
        // On API 28 (P) and above the full long version code is used; older devices only have the
        // int versionCode, which is widened to Long. A null name or versionName becomes an empty
        // string.
        return AppVersionInfo(
            projectName = appInfo.name ?: "",
            version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                info.longVersionCode
            else
                info.versionCode.toLong(),
            versionName = info.versionName ?: ""
        )
    }


    companion object {
        val NAVIGATION_PACKAGES = persistentSetOf(
            "ru.dublgis.dgismobile", // 2GIS
            "com.google.android.apps.maps", // Google Maps
            "ru.yandex.yandexnavi" // Yandex Navigator
        )
    }
}
