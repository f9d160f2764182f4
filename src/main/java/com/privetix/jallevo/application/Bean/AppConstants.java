/*
 * Holds process-wide settings shared through static members. These are mutable flags that any code
 * may read or change, fixed asset folder and file names, and integer codes for picture sources,
 * market categories, jump targets and error kinds. Two methods size video thumbnails from the
 * running application.
 */
package com.privetix.jallevo.application.Bean;

import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.paidashicore.config.VideoThumbConfig;

/**
 * 作用：常量类
 * 需求：app需要用到的一些常量放在这里
 */
public class AppConstants {
    /**
     * Like vipSaleSwitch and guoqingType, this starts false because Java zero-initialises static
     * booleans; only isOutShare begins true.
     */
    public static boolean isReady;

    public static boolean isOutShare = true;//默认为true

    public static boolean isOutLogin;//是否登出，默认false未登出，true为登出

    public static boolean vipSaleSwitch;//默认为false，判断vip打折开关是否开启

    public static boolean guoqingType;//默认为false，判断国庆节标签是否设置

    public static final String AVATAR_PATH = "avatar/";

    public static final String dirName = "videoheaderclip/";

    public static final String GIFDIR = "gif/";

    public static final String TTF_NAME = "ttf/";

    public static final String TTF_ZKGDH = "站酷高端黑.ttf";

    public static final String loaclHead = "localHeadVideo.xml";

    public static final String head = "head.xml";

    public static final String headVersion = "headVersion.xml";

    public static final String HEAD_PLAY_PATH = "play_path";

    public static final int PIC_RES_TYPE = 1;

    public static final int PIC_SD_TYPE = 2;

    /**
     * Market categories run from 0 to 6, and 0 stands for all categories rather than one kind.
     */
    public static final int MATERIAL_MARKET_ALL_TYPE = 0;

    public static final int MATERIAL_MARKET_HEAD_TYPE = 1;

    public static final int MATERIAL_MARKET_FIF_TYPE = 2;

    public static final int MATERIAL_MARKET_TEXT_TYPE = 3;

    public static final int MATERIAL_MARKET_VOICE_TYPE = 4;

    public static final int MATERIAL_MARKET_PIC_TYPE = 5;

    public static final int MATERIAL_MARKET_TRANS_TYPE = 6;

    public static final int JUMP_PAY = 0;

    public static final int JUMP_ME = 1;

    public static final int JUMP_URL = 2;

    /**
     * JUMP_DEFAULT is -1 so it cannot clash with the real targets 0 to 2.
     */
    public static final int JUMP_DEFAULT = -1;

    /**
     * 错误码，错误类型
     */

    //File文件没有找到
    public static final int FileNotFoundExceptionCode = -101;
    //Xml文件异常
    public static final int XmlPullParserExceptionCode = -102;
    //IO异常
    public static final int IOExceptionCode = -103;
    //空指针
    public static final int NullPointerExceptionCode = -104;


    /**
     * The size of a new recording's thumbnail: a third of the screen's short side, 16:9.
     */
    public static int THUMB_WIDTH() {
        // The size is recomputed from the application instance on every call rather than cached,
        // so it follows whatever VideoThumbConfig reports for the current context.
        return VideoThumbConfig.VIEDO_THUMB_WIDTH(JallevoApplication.getInstance());
    }

    public static int THUMB_HEIGHT() {
        return VideoThumbConfig.VIEDO_THUMB_HEIGHT(JallevoApplication.getInstance());
    }
}
