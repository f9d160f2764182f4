/*
 * Defines the account request type and the String constants used as its type values, covering
 * login by several routes, logout, registration, verification codes, captcha, VIP refresh and
 * toast notices. Each instance is built with one of these type strings, with or without a data
 * object, and the constructors hand both straight to AbsRequest. Every constant here holds a
 * different string, so the types can be told apart by value.
 */
package com.privetix.jallevo.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

/**
 * Adds no fields of its own, so all an event carries is what its constructor passes to AbsRequest.
 */
public class AccountEvent extends AbsRequest {

    /*自动登录*/
    public static final String AUTO_LOGIN = "AccountEvent_autoLogin";

    /*开始登陆*/
    public static final String LOGIN = "AccountEvent_login";

    /*注销*/
    public static final String LOGOUT = "AccountEvent_logout";

    public static final String LOGOUT_SUCCESS = "AccountEvent_logout_success";

    /*登录成功*/
    public static final String LOGIN_SUCCESS = "AccountEvent_loginSuccess";

    /**
     * 外部登录成功
     */
    public static final String LOGIN_OUTER_SUCCESS = "AccountEvent_login_outer_success";

    /*登录失败*/
    public static final String LOGIN_FAIL = "AccountEvent_loginFail";

    /**
     * 外部登录失败
     */
    public static final String LOGIN_OUTER_FAIL = "AccountEvent_login_outer_fail";

    public static final String LOGIN_WEB_SUCCESS ="AccountEvent_login_web_success" ;

    public static final String LOGIN_WEB_FAIL ="AccountEvent_login_web_fail" ;

    /*发送验证码*/
    public static final String SEND_VERIFY_CODE = "AccountEvent_sendVerifyCode";

    /*验证登录令牌*/
    public static final String VERIFY_LOGIN_TOKEN = "AccountEvent_verifyLoginToken";

    /*手机号注册*/
    public static final String REGISTER_PHONE = "AccountEvent_register_phone";

    /*邮箱地址注册*/
    public static final String REGISTER_EMAIL = "AccountEvent_register_email";

    /*第三方登录qq*/
    public static final String LOGIN_QQ = "AccountEvent_login_qq";


    /*第三方登录微信*/
    public static final String LOGIN_WX = "AccountEvent_login_wx";

    /*第三方登录华为*/
    public static final String LOGIN_HW = "AccountEvent_login_hw";

    /*停止登录轮询服务*/
    public static final String STOP_PULLING_SERVICE = "AccountEvent_stopPullingService";

    /**
     * Unlike most constants here, this one and the VIP, account-check, toast and new-register
     * values lack the AccountEvent_ prefix, so their uniqueness across event classes rests only on
     * the chosen text.
     */
    public static final String VIP_LEVEL_REFRESH_EVENT_FAILED = "vip_level_refresh_event_failed";

    /**
     * vip等级刷新的通知
     */
    public static final String VIP_LEVEL_REFRESH_EVENT = "vip_level_refresh_event";

    /**
     * vip刷新通知
     */
    public static final String VIP_REFRESH_EVENT = "vip_refresh_event";

    /**
     * 检查账号是否存在
     */
    public static final String CHECK_ACCOUNT_EXIST = "check_account_exist";


    /**
     * 获取验证码
     */
    public static final String GET_VERIFY_CODE = "AccountEvent_getVerifyCode";

    /**
     * Its value differs from both GET_VERIFY_CODE and SEND_VERIFY_CODE, so these three stay
     * distinct types.
     */
    public static final String REGISTER_JUSTIFY_VERIFY_CODE = "AccountEvent_register_verify_code";


    /**
     * 需要toast 提示vip的好处.
     */
    public static final String NEED_TOAST_VIP_TIPS = "NEED_TOAST_VIP_TIPS";

    public static final String TOAST_GOOD = "toast_good";

    public static final String TOAST_BAD = "toast_bad";

    public static final String NEW_REGISTER_3DAY_VIP = "new_register_3day_vip";

    public static final String GET_CAPTCHA = "AccountEvent_get_captcha";

    /**
     * Sets no type here; only what AbsRequest's own no-argument constructor does applies.
     */
    public AccountEvent() {

    }

    public AccountEvent(String type) {
        super(type);
    }

    public AccountEvent(String type, Object data) {
        super(type, data);
    }

}
