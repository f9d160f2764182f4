/*
 * Switches an activity's status bar to dark icons so they stay visible on a light background.
 * Three approaches are tried in a fixed order. The first is a vendor window flag reached through
 * reflection on the window's class. The second is a vendor flag field on
 * WindowManager.LayoutParams. The last is the standard light-status-bar system UI flag on API 23
 * and up. StatusBarLightMode returns a number telling which approach took effect.
 */
package com.privetix.basiclibrary.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    /**
     * Returns true only if both reflected fields exist and the updated params were written back.
     * Any reflection failure is swallowed and yields false.
     */
    public static boolean FlymeSetStatusBarLightMode(android.view.Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");

                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag bit is a static field, so it is read with a null receiver. The flags
                // value is read from this window's params instance.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Setting or clearing only this bit leaves any other bits in the flags field
                // unchanged.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The change lives in a LayoutParams object and takes effect only once it is
                // handed back to the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                // 非Flyme系统
            }
        }
        return result;
    }

    /**
     * Returns true once setExtraFlags has been invoked on the window. A missing class, field or
     * method throws and yields false.
     */
    public static boolean MIUISetStatusBarLightMode(android.view.Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    // The second argument is the mask of bits to change. Passing the flag as the
                    // value sets it, and passing 0 clears it.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;

            } catch (Exception e) {
                // 非MIUI系统
            }
        }
        return result;
    }

    /**
     * Returns 0 if nothing applied or the API level is below 19, 1 for the setExtraFlags path, 2
     * for the LayoutParams-field path and 3 for the standard flag. The first approach that
     * succeeds stops the chain.
     */
    public static int StatusBarLightMode(Activity activit) {
        int result = 0;
        if (android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            if (MIUISetStatusBarLightMode(activit.getWindow(), true)) {
                result = 1;
            } else if (FlymeSetStatusBarLightMode(activit.getWindow(), true)) {
                result = 2;
            } else if (android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                // This replaces the decor view's whole visibility mask. LAYOUT_FULLSCREEN also
                // lets content draw under the status bar, so layouts must allow for that area.
                activit.getWindow().getDecorView()
                        .setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                result = 3;
            }

        }
        return result;
    }


}
