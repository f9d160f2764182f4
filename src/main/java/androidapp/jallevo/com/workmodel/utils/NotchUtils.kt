/*
 * Detects a notched screen, adapts the activity window to it, and measures the navigation bar when
 * the bar takes up space. hasNotchScreen ORs several probes: a system property, reflective vendor
 * classes, a system feature, the platform DisplayCutout and a status-bar-height threshold.
 * setWiddowState then picks between a transparent-status-bar layout with top padding and plain
 * fullscreen. Nothing is cached, so every call re-runs the probes.
 */
package androidapp.jallevo.com.workmodel.utils

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.DisplayCutout
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.jallevo.androidapp.utils.utils.DensityUtils
import java.lang.reflect.InvocationTargetException

object NotchUtils {

    private val hideFlag = 8
    private var   ftFeatureId = 0x20    //刘海屏
    /**
     * Chooses the Settings.Global key from Build.BRAND, compared ignoring case. An empty or
     * unlisted brand falls back to the first key.
     */
    private fun getNavigationBarKey(): String {
        return if (TextUtils.isEmpty(Build.BRAND)) {
            "navigationbar_is_min"
        } else if (Build.BRAND.equals("HUAWEI",true)) {
            "navigationbar_is_min"
        } else if (Build.BRAND.equals("XIAOMI",true)) {
            "force_fsg_nav_bar"
        } else if (Build.BRAND.equals("VIVO",true) || Build.BRAND.equals("OPPO",true)) {
            "navigation_gesture_on"
        } else {
            "navigationbar_is_min"
        }
    }

    // 根据系统设置判断导航栏是否被隐藏
    private fun isNavigationBarHidden(activity:AppCompatActivity): Boolean {
        // A missing setting reads as 0, which means the bar is shown. Any nonzero value, e.g. 1,
        // means the bar is hidden.
        val s = getNavigationBarKey()
        return Settings.Global.getInt(activity.contentResolver, s, 0) != 0
    }

    private fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        // getIdentifier gives 0 when the platform has no such dimension, and the height is then
        // reported as 0 px.
        val resourceId =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        //获取NavigationBar的高度
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    //是否有刘海屏的判断方法
    //android P以上判断
    @TargetApi(28)
    private fun getDisplayCutout(activity: AppCompatActivity): DisplayCutout? {
        val window = activity.window
        val decorView = window.decorView

        // Before API 28 there is no cutout API. rootWindowInsets is null until the decor view is
        // attached, so early calls get null and this probe reports no notch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val rootWindowInsets = decorView.rootWindowInsets
            if (rootWindowInsets != null) {
                return rootWindowInsets.displayCutout
            }
        }
        return null
    }

    private fun isXiaomi(): Boolean {
        return "Xiaomi" == Build.MANUFACTURER
    }

    /**
     * 通过反射判断华为刘海屏
     */
    private fun hasHuaweiNotch(context: Context): Boolean {
        // Calls the helper class's static no-arg method by reflection. A missing class, or any
        // other Throwable, gives false.
        return try {
            val loader = context.classLoader
            val exceptionClass = loader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val method = exceptionClass.getMethod("hasNotchInScreen")
            method.invoke(exceptionClass) as Boolean
        } catch (e: Throwable) {
            false
        }
    }

    @SuppressLint("PrivateApi")
    private fun getSystemPropertyInt(name: String, activity:AppCompatActivity): Int {
        // Stays 0 unless isXiaomi passes and the reflective SystemProperties.getInt call succeeds,
        // so other devices and failed lookups read as 0.
        var in1 = 0
        if (isXiaomi()) {
            try {
                val c = activity.classLoader.loadClass("android.os.SystemProperties")
                in1 = c.getMethod("getInt", String::class.java, Int::class.java).invoke(c, name, 0) as Int
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
        return in1
    }

    /**
     * 通过PackageManager判断OPPO刘海屏
     */
    private fun hasOppoNotch(context: Context): Boolean {
        return context.packageManager
            .hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }



    /**
     * Returns 0 when the brand setting marks the bar hidden. Otherwise it returns the platform
     * height, but only if the bar background view is visible; e.g. setting 0 and a visible 126 px
     * bar give 126.
     */
    @JvmStatic
    fun getNavigationBarHeightIfRoom(activity:AppCompatActivity): Int {
        return if (isNavigationBarHidden(activity)) 0 else getNavigationBarHeightIfVisible(activity)
    }

    private fun isNavigationBarVisible(activity:AppCompatActivity): Boolean {
        val bar = activity.findViewById<View>(android.R.id.navigationBarBackground)
        // A window without the navigation bar background view gives null, which counts as not
        // visible; GONE and INVISIBLE also count as not visible.
        val vis = bar?.visibility ?: return false
        return vis != View.GONE && vis != View.INVISIBLE
    }

    private fun getNavigationBarHeightIfVisible(activity:AppCompatActivity): Int {
        return if (isNavigationBarVisible(activity)) {
            getNavigationBarHeight(activity)
        } else 0
    }


    private fun getStatusBarHeight(activity: AppCompatActivity): Int {
        val resources = activity.resources
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        //获取status_bar_height资源的ID
        return if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }
    @JvmStatic
    fun hasNotchScreen(activity: AppCompatActivity): Boolean {
        // 依次进行各厂商刘海屏的判断
        val miui = getSystemPropertyInt("ro.miui.notch", activity) == 1
        // The property probe always runs. The other probes short-circuit in order and stop at the
        // first yes. The last check counts any status bar of 80 px or more, e.g. 96, as a notch
        // even if every other probe said no.
        val isNotch = miui
                || hasHuaweiNotch(activity)
                || hasOppoNotch(activity)
                || isFtFeatureSupported(activity)
                || getDisplayCutout(activity) != null
                  || getStatusBarHeight(activity)>= 80
        return isNotch
    }

     @JvmStatic
     fun setWiddowState(activity: AppCompatActivity,group: ViewGroup){
         // systemUiVisibility is assigned, not OR-ed, so 8 shl 10 = 8192 replaces any flags set
         // before. The window then draws its own status bar, transparent and non-translucent.
         if (hasNotchScreen(activity)){
             // 浅色状态栏（深色图标）
             activity.window.decorView.systemUiVisibility = hideFlag shl 10
             // 由窗口绘制系统栏背景
             activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
             // 取消透明状态栏
             activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
             activity .window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
             activity.window.statusBarColor = android.graphics.Color.TRANSPARENT
             // setPadding overwrites all four sides, which resets group's left, right and bottom
             // padding to 0.
             group.setPadding(0, DensityUtils.dip2px(22f,activity), 0, 0)
         }else{
             // 在不支持刘海屏的手机上全屏显示
             activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
             // setFlags with the same value as its mask changes only FLAG_FULLSCREEN and leaves
             // the other window flags as they were.
             activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
         }

     }

    @SuppressLint("PrivateApi")
    private  fun isFtFeatureSupported(context: Context): Boolean {
        try {
            val c = context.getClassLoader().loadClass("android.util.FtFeature")
            val get = c.getMethod("isFeatureSupport", Int::class.java)
            // Static isFeatureSupport is called with ftFeatureId. A missing class or method, or
            // any Throwable, gives false.
            return get.invoke(c, ftFeatureId) as Boolean
        } catch (e: Throwable) {
            return false
        }

    }


}
