/*
 * Per-instance set of partner-service URLs that can be switched between a test host and a
 * production host at run time. getInstance lazily creates one shared object under a class lock,
 * though the public constructor still allows other instances. A new object starts on the
 * production host. setIsDebug rewrites the base and all twelve derived fields, so callers must
 * read the fields after that call, because strings copied earlier keep the old host.
 */
package com.privetix.basiclibrary.constants;

public class LieyouApiConfig {
    private static LieyouApiConfig instance;
    public LieyouApiConfig(){
        debug = false;
    }
    public static synchronized LieyouApiConfig getInstance(){
        if (instance == null){
            instance = new LieyouApiConfig();
        }
        return instance;
    }
    /**
     * Declared above BASE_LIEYOU_API, so its false value is already set when that field's
     * initializer runs; field initializers run before the constructor body, which then sets false
     * again.
     */
    private boolean debug = false;

    /**
     * Writes only this instance's fields, not the same-named statics in AccountApiConstants. Each
     * endpoint appears twice, here and in its field initializer, so a new one must be added to
     * both places or it stays on the production host.
     */
    public void setIsDebug(boolean debug){
        this.debug = debug;
        BASE_LIEYOU_API = debug ? "http://passport-test.partner.example/" : "http://passport.partner.example/";
        GET_TAG_TO_LOGIN = BASE_LIEYOU_API + "goplay/sdk/get_tag";
        GET_TAG_TO_REGISTER = BASE_LIEYOU_API + "goplay/sdk/auto_register";
        GET_TAG_TO_AUTOLOGIN = BASE_LIEYOU_API + "goplay/sdk/auto_login";
        LIEYOU_GET_IM_TOKEN = BASE_LIEYOU_API +"goplay/sdk/get_im_token";
        LIEYOU_BIND_PRIVETIX_ACCOUNT = BASE_LIEYOU_API +"goplay/sdk/bind_privetix";
        LIEYOU_GET_BIND_ACCOUNT_INFO = BASE_LIEYOU_API +"goplay/sdk/get_privetix_info";
        LIEYOU_FIND_ACCOUNT_BACK = BASE_LIEYOU_API +"goplay/sdk/regain_accout";
        LIEYOU_SEND_UMS = BASE_LIEYOU_API +"goplay/sdk/send_ums";
        LIEYOU_BIND_PHONE = BASE_LIEYOU_API +"goplay/sdk/bind_phone";
        LIEYOU_GET_BIND_PHONE_INFO = BASE_LIEYOU_API +"goplay/sdk/get_bind_phone_info";
        LIEYOU_CHECK_BIND_PHONE = BASE_LIEYOU_API +"goplay/sdk/check_bind_phone";
        LIEYOU_CONFIRM_LOGIN = BASE_LIEYOU_API +"goplay/sdk/confirm_login";


    }

    //-----------------分割------------接口请求链接------------分割------------------
    public String BASE_LIEYOU_API = debug ? "http://passport-test.partner.example/" : "http://passport.partner.example/";

    //获取判断账号标识接口
    public String GET_TAG_TO_LOGIN = BASE_LIEYOU_API + "goplay/sdk/get_tag";
    public String GET_TAG_TO_REGISTER = BASE_LIEYOU_API + "goplay/sdk/auto_register";
    public String GET_TAG_TO_AUTOLOGIN = BASE_LIEYOU_API + "goplay/sdk/auto_login";
    public String LIEYOU_GET_IM_TOKEN = BASE_LIEYOU_API +"goplay/sdk/get_im_token";
    public String LIEYOU_BIND_PRIVETIX_ACCOUNT = BASE_LIEYOU_API +"goplay/sdk/bind_privetix";
    public String LIEYOU_GET_BIND_ACCOUNT_INFO = BASE_LIEYOU_API +"goplay/sdk/get_privetix_info";
    public String LIEYOU_FIND_ACCOUNT_BACK = BASE_LIEYOU_API +"goplay/sdk/regain_accout";
    public String LIEYOU_SEND_UMS = BASE_LIEYOU_API +"goplay/sdk/send_ums";
    public String LIEYOU_BIND_PHONE = BASE_LIEYOU_API +"goplay/sdk/bind_phone";
    public String LIEYOU_GET_BIND_PHONE_INFO = BASE_LIEYOU_API +"goplay/sdk/get_bind_phone_info";
    public String LIEYOU_CHECK_BIND_PHONE = BASE_LIEYOU_API +"goplay/sdk/check_bind_phone";
    public String LIEYOU_CONFIRM_LOGIN = BASE_LIEYOU_API +"goplay/sdk/confirm_login";
}
