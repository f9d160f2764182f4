/*
 * Declares the string codes for login, registration and user-centre analytics events, and sends
 * events to the SDK tracker. reportEvent forwards a caller-built parameter map, logging it first
 * when Logger.DEBUG is on. reportUserCentenEvent builds its own map from AppConfig values and
 * sends it under LOGIN_REGIST_KEY_ID without going through reportEvent. The codes are plain
 * strings and repeat across groups: for example "1" is both LOGIN_REGIST_GUIDE_PAGER and
 * GUIDE_LOGIN_ENTER, and "34" and "44" each appear twice.
 */
package com.privetix.basiclibrary.util;

import android.text.TextUtils;

import com.privetix.aplan.SDK;
import com.privetix.basiclibrary.config.AppConfig;
import com.welretra.tools.log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:统计用户登录注册的配置key
 */
public class AnalyticsEvents {

    /**
     * The event key that reportUserCentenEvent sends every user-centre record under.
     */
    public static final String LOGIN_REGIST_KEY_ID = "APP_注册登录";

    //-----注册登录引导页-------------
    /**登陆注册引导页*/
    public static final String LOGIN_REGIST_GUIDE_PAGER = "1";
    /**登陆页*/
    public static final String LOGIN_PAGER = "2";
    /**手机登陆页*/
    public static final String PHONE_LOGIN_PAGER = "3";
    /**忘记密码页*/
    public static final String PHONE_GET_PASSWORD_PAGER = "4";
    /**邮箱登陆*/
    public static final String EMAIL_GET_PASSWORD_PAGER = "5";
    /**验证成功后，设置密码页*/
    public static final String SETTING_PASSWORD_PAGER = "6";
    /**
     * 第三方登录成功后，未绑定邮箱/ 手机号码时，设置密码页
     */
    public static final String SETTING_NICK_PASSWORD_PAGER = "8";

    //----点击-----
    /**登陆-点击注册按钮*/
    public static final String LOGIN_REGISTER_ENTER = "8";
    /**登陆-点击忘记密码*/
    public static final String LOGIN_GORGET_PASSWORD_ENTER = "9";
    /**登陆-手机登陆*/
    public static final String LOGIN_PHONE_LOGIN_ENTER = "10";
    /**登陆-微信登陆*/
    public static final String LOGIN_WECHAT_ENTER = "11";
    /**登陆-QQ登陆*/
    public static final String LOGIN_QQ_ENTER = "12";
    /**登陆-新浪登陆*/
    public static final String LOGIN_SINA_ENTER = "13";

    //---引导页-------
    /**点击登陆*/
    public static final String GUIDE_LOGIN_ENTER = "1";
    /**点击注册*/
    public static final String GUIDE_REGIST_ENTER = "2";
    /**点击手机登录*/
    public static final String GUIDE_PHONE_LOGIN_ENTER = "3";
    /**点击微信登录*/
    public static final String GUIDE_WECHAT_ENTER = "4";
    /**点击QQ登录*/
    public static final String GUIDE_QQ_ENTER = "5";
    /**点击微博登录*/
    public static final String GUIDE_SINA_ENTER = "6";
    /**随便看看*/
    public static final String GUIDE_SEE_ENTER = "7";
    /**进入引导页*/
    public static final String GUIDE_SHOW_PAGER = "9";

    //------注册页-------------
    /**注册页点击协议*/
    public static final String PHONE_REGISTER_USER_PROTROL ="24";
    /**注册页遇见错误事件统计*/
    public static final String HINT_NET_EXCEPTION = "34";
    /**手机号码注册页面*/
    public static final String PHONE_REGISTER_PAGER = "7";
    /**获取验证码*/
    public static final String PHONE_REGISTER_AUTH_CODE = "23";
    /**点击下一步(验证验证码)*/
    public static final String PHONE_REGISTER_LOGIN = "22";
    /**验证成功后，设置密码sure完成*/
    public static final String PASSWORD_SET_FINISH ="21";
    /**设置密码引导页显示*/
    public static final String PHONE_REGISTER_GUIDE_SHOW = "25";
    /**第三方登陆-忘记密码-未设置密码-设置昵称、密码成功*/
    public static final String PASSWORD_NICK_SET_FINISH = "26";

    //====上面是验证码验证流程=========================================
    //---通用事件统计
    public static final String COMMON_HINT_SHOW ="10";

    //================================================
    //>邮箱/手机登陆=========================================
    /**找回密码界面-确认修改，密码成功并跳转到登陆页*/
    public static final String FIND_PASSWORD_MODULE ="11";
    /**手机登陆-点击注册*/
    public static final String PHONE_LOGIN_REGISTER_ENTER ="14";
    /**手机登陆-获取验证码*/
    public static final String PHONE_LOGIN_AUTH_CODE ="15";
    /**手机登陆-点击进入协议*/
    public static final String PHONE_LOGIN_USER_PROTROL ="16";
    /**手机登陆引导页显示*/
    public static final String PHONE_LOGIN_GUIDE_SHOW ="17";
    /**忘记密码-获取验证码*/
    public static final String PHONE_PASSWORD_AUTH_CODE ="18";
    /**账号不存在*/
    public static final String HINT_ACCOUNT_NOT_EXISIT ="30";
    /**账号不能为空*/
    public static final String HINT_ACCOUNT_CANNOT_EMPTY ="31";
    /**密码错误*/
    public static final String HINT_PASSWROD_ERROR_CODE ="42";
    /**密码错误*/
    public static final String HINT_PASSWORD_WRONG ="32";
    /**一分钟后后再试*/
    public static final String HINT_FREQUENT_ONE_MINUTE ="33";
    /**服务器繁忙*/
    public static final String HINT_SERVER_EXCEPTION ="34";
    /**手机号码不能为空*/
    public static final String HINT_PHONE_CANNOT_EMPTY ="35";
    /**手机号码错误*/
    public static final String HINT_PHONE_WRONG ="36";
    /**手机号码已被注册或者服务器错误不能提交修改*/
    public static final String HINT_PHONE_REGISTERED ="41";
    /**验证码错误*/
    public static final String HINT_DYNAMIC_PASSWORD_ERROR ="37";
    /**校验码错误*/
    public static final String HINT_AUTH_CODE_ERROR ="38";
    /**邮箱不能为空*/
    public static final String HINT_EMIAL_CANNOT_EMPTY ="39";
    /**统计重设密码小于6位*/
    public static final String HINT_PASSWORD_MIN_6 ="40";
    /**手机号码-找回密码*/
    public static final String PHONE_NUM_FIND_PASSWORD ="44";
    /**手机号码-忘记密码，修改新密码*/
    public static final String PHONE_PASSWORD_CHANGE_EMAIL ="44";
    /**手机号码-忘记密码,重新找回密码素有参数为空时*/
    public static final String RE_FIND_PASSWORD ="45";
    /*防数字验证码统计*/
    public static final String VERIFY_NUM_PICTURE ="43";
    /*安全验证弹窗统计*/
    public static final String SAFE_VERIFY_WINDOWS ="46";
    /**邮箱登陆*/
    public static final String EMAIL_PASSWOR_LOGIN="20";


    //上报自定义事件，调试模式下同时输出事件参数
    public static void reportEvent(String key, Map<String, Object> params){

        // The params map is walked only in debug mode, so it must be non-null whenever
        // Logger.DEBUG is set.
        if (Logger.DEBUG) {
            // Builds one trace line: key "a" with params {x=1} gives "key=a------params={x=1, }",
            // because a separator follows every entry, including the last.
            StringBuilder sb = new StringBuilder();
            sb.append("key" + "=" + key);
            sb.append("------" + "params" + "=" + "{");
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                sb.append(entry.getKey() + "=" + entry.getValue());
                sb.append(", ");
            }
            sb.append("}");
            Logger.trace(sb.toString());
        }
        // Tracking runs whether or not debug logging is on, and the map goes to the SDK exactly as
        // passed in.
        SDK.getInstance().track(key, params);
    }

    /**
     * 用户中心统计
     * @param model   在设置中模块统计，在我的页面是在模块点击时候统计
     * @param positon 位置编号
     */
    public static void reportUserCentenEvent(String model, String positon){
        // A new map is built on each call, so no state carries over between reports.
        Map<String,Object> params = new HashMap<>();
        // Every record carries the app version and the fixed platform "Android", along with the
        // two caller-supplied numbers.
        params.put("appVersion", AppConfig.getInstance().getAppVersion());
        params.put("platForm", "Android");
        params.put("modelNum", model);
        params.put("positionNum", positon);
        // TextUtils.isEmpty treats both null and "" as empty. In that case userId is the Integer
        // 0; otherwise it is the bid String, so the value's type depends on login state.
        if (TextUtils.isEmpty(AppConfig.getInstance().getBid())) {
            params.put("userId", 0);
        } else {
            params.put("userId", AppConfig.getInstance().getBid());
        }
        // Calls the tracker directly rather than reportEvent, so these records never produce the
        // debug trace.
        SDK.getInstance().track(AnalyticsEvents.LOGIN_REGIST_KEY_ID, params);
    }
}
