/*
 * Decides which recording quality levels, 1 to 4, a device may use and maps each level to a label
 * and a quality number. The suggested level comes from AppSettings or, failing that, from the
 * device CPU check, and a positive result is then cached in AppSettings. Levels above the
 * suggested one are allowed only when the screen's short side reaches that level's size limit in
 * AVParameters.
 */
package com.privetix.jallevo.infrastructure.helper;

import android.content.Context;

import com.jallevo.androidapp.utils.utils.ScreenSize;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.R;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.media.AVParameters;
import com.privetix.jallevo.media.cpumark.DeviceCPU;

public class RecorderLevels {
    public static final int LIMIT_LEVEL = 3; // 开启超清的限制档位
    public static final int LEVEL_LIUCHANG = 1;
    public static final int LEVEL_GAOQING = 2;
    public static final int LEVEL_CHAOQING = 3;
    public static final int LEVEL_1080P = 4;
    public static final int LEVEL_INVALID = -1;

    /**
     * Taken from the application once, when the class loads.
     */
    public static Context packageContext = JallevoApplication.getPackageContext();

    /**
     * Level n reads sQualvAll[n - 1], so a level above the suggested one must also be 1 or more.
     * For example, level 4 on a device suggested at 2 passes only if entry 3's sizelimit is at
     * most the short screen side.
     */
    public static boolean checkCanSetLevel(AppSettings mAppData, int level) {
        int mSmallSide = ScreenSize.SHORT_SIDE(packageContext.getApplicationContext());
        int recordLevel = getSuggestRecorderLevel(mAppData);
        if (level <= recordLevel) {
            return true;
        }
        int sizeLimit = AVParameters.sQualvAll[level - 1].sizelimit;
        return (sizeLimit <= mSmallSide);
    }

    public static int getHighestRecorderLevel(AppSettings mAppData) {
        // Tries levels from 1080P downward and returns the first allowed one; level 1 never
        // exceeds the suggested level, which is at least 1, so the loop always returns a level.
        for (int level = LEVEL_1080P; level >= LEVEL_LIUCHANG; --level) {
            if (checkCanSetLevel(mAppData, level))
                return level;
        }
        return mAppData.getSuggestLevel();
    }

    /**
     * Any level other than 2, 3 or 4, including LEVEL_INVALID, gets the setting_ld label.
     */
    public static String getRecorderLevelLabel(int level) {
        String label = "";

        if (level == LEVEL_1080P) {
            label = packageContext.getResources().getString(R.string.setting_ud);
        } else if (level == LEVEL_CHAOQING) {
            label = packageContext.getResources().getString(R.string.setting_sd);
        } else if (level == LEVEL_GAOQING) {
            label = packageContext.getResources().getString(R.string.setting_hd);
        } else {
            label = packageContext.getResources().getString(R.string.setting_ld);
        }

        return label;
    }

    /**
     * A stored level above zero wins. A non-positive CPU result falls back to 1 without being
     * stored, so the CPU is asked again on the next call; a positive result is cached.
     */
    public static int getSuggestRecorderLevel(AppSettings appData) {
        int level = appData.getSuggestLevel();
        if (level > 0)
            return level;

        level = DeviceCPU.getInstance().getSuggestLevel();
        if (level <= 0) {
            level = LEVEL_LIUCHANG;
        } else {
            appData.setSuggestLevel(level);
        }
        return level;
    }

    public static int getQuality(int level) {
        if (level == LEVEL_1080P)
            return 16;
        else if (level == LEVEL_CHAOQING)
            return 15;
        else if (level == LEVEL_GAOQING)
            return 11;
        else
            return 10;
    }

    /**
     * Example: level 4 is limited for type 5 but allowed for type 12, and level 3 or any lower
     * level is never limited.
     */
    public static boolean isLevelLimit(int level, int gameApplicationType) {
        int maxOpenLevel = 3;
        // application types 12 and 13 may record up to 1080P
        switch (gameApplicationType){
            case 12:
            case 13:
                maxOpenLevel = 4;
                break;
        }

        if (level > maxOpenLevel)
            return true;
        return false;
    }
}
