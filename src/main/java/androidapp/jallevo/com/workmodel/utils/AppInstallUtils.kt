/*
 * Reports whether a package is installed by looking up its application info through the context's
 * PackageManager.
 */
package androidapp.jallevo.com.workmodel.utils

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

class AppInstallUtils(val context: Context) {

    companion object {
        const val  BLIBILI_PACKNAME = "tv.danmaku.bili"
    }

    /**
     * 检测手机是否安装指定包名的应用
     */
    fun isInstall(packName: String): Boolean {
        if (TextUtils.isEmpty(packName)) {
            return false
        }
        // A failed lookup throws NameNotFoundException, which becomes false.
        // GET_UNINSTALLED_PACKAGES also matches packages that were removed but kept their data.
        return try {
            val packageManager: PackageManager? = context.packageManager
            packageManager?.getApplicationInfo(packName, PackageManager.GET_UNINSTALLED_PACKAGES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

}
