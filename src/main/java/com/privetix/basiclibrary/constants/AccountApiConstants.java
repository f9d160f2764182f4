/*
 * Static holder of account-service endpoints, request names, key strings and numeric codes that
 * other classes read directly; it has no methods and no instance state. Full endpoint addresses on
 * one user-center host are literal compile-time constants, so callers get them inlined and must be
 * recompiled when one changes. Bare request names, result codes and load-state values follow. The
 * last group of URLs is built once, at class initialization, by prefixing BASE_LIEYOU_API.
 */
package com.privetix.basiclibrary.constants;

public class AccountApiConstants {

	/**
	 * Unlike the final constants, these public static strings can be reassigned by any code at run
	 * time, and they are read from the field rather than inlined into callers.
	 */
	public static String BASE_LOGIN_REGIST = "base_login_regist";
	public static String GET_AUTH_CODE = "get_auth_code";
	// 对于异常错误的提示
	public static final String SERVICE_EXCEPTION_HINT_TEXT = "服务器异常，请稍候重试（001）";

	// 发送邮件字段
	public static final String SEND_EMAIL_URL_SDK = "http://usercenter.platform.example/mobile/sdk/emailSend";

	// 用户协议
	public static final String USER_AGREEMENT_URL_SDK = "http://m.platform.example/passport#/srv";

	// 帮助指引
	public static final String GUIDE_SHOW_URL_SDK = "http://m.platform.example/passport#/copyright";

	// 发送短信字段
	public static final String GET_MSG_URL_SDK = "http://usercenter.platform.example/mobile/sdk/sendUms";

	// 退出
	public static final String LOGIN_OUT_URL_SDK = "http://usercenter.platform.example/mobile/sdk/loginout";

	// 绑定邮箱字段
	public static final String BIND_EMAIL_URL_SDK = "http://usercenter.platform.example/mobile/sdk/bindEmailSend";

	// 绑定手机字段
	public static final String BIND_PHONE_SDK = "http://usercenter.platform.example/mobile/sdk/bindPhone";

	// 找回密码字段
	public static final String FIND_PASSWORD_URL_SDK = "http://usercenter.platform.example/mobile/sdk/getpassword";

	// 第三方绑定字段
	public static final String BIND_THIRD_URL_SDK = "http://usercenter.platform.example/mobile/sdk/bindThird";

	// 取消第三方绑定
	public static final String CANCLE_BIND_THIRD_URL_SDK = "http://usercenter.platform.example/mobile/sdk/cancelBindThird";

	// 第三方登录字段
	public static final String THIRD_LOGIN_URL_SDK = "http://usercenter.platform.example/mobile/sdk/thirdLogin";

	// 验证手机号码给你的短信是否有效
	public static final String CHECK_MSG_URL_SDK = "http://usercenter.platform.example/mobile/sdk/checkums";
	// 验证电话号码的合法性
	public static String CHECKED_PHONE_URL = "checked_phone_url";

	// 登录字段
	public static final String LOGIN_URL_SDK = "http://usercenter.platform.example/mobile/sdk/login";

	// 手机登录
	public static final String PHONE_LOGIN_URL_SDK = "http://usercenter.platform.example/mobile/sdk/phoneLogin";

	// 注册字段
	public static final String REGIST_URL_SDK = "http://usercenter.platform.example/mobile/sdk/register";

	// 设置信息字段
	public static final String MODIFY_USER_INFO_URL_SDK = "http://usercenter.platform.example/mobile/sdk/updateUserInfo";

	// 修改密码字段
	public static final String MODIFY_PASSWORD_URL_SDK = "http://usercenter.platform.example/mobile/sdk/updatePassword";

	// 登录授权字段
	public static final String LOGIN_AUTH_URL_SDL = "http://usercenter.platform.example/mobile/sdk/loginForever";

	// 用户信息判断字段
	public static final String CHECK_USER_URL_SDK = "http://usercenter.platform.example/sy/loginsdk/usercheck";

	// 验证图片验证码
	public static final String VERIFY_PIC_AUTH_CODE_SDK = "http://usercenter.platform.example/mobile/api/checkCaptcha";

	/**
	 * Despite the lower-case name, this is a literal constant like the others; it and
	 * CHECK_USER_URL_SDK use a different path prefix on the same host from the mobile/sdk
	 * endpoints.
	 */
	public static final String init_bind_sdk = "http://usercenter.platform.example/sy/loginsdk/getApi";

	public static String IS_INIT_BIND_SUCCESS = "is_init_bind_success";

	/**
	 * These carry no scheme or host, unlike the full URLs above, so they cannot be requested as
	 * they stand.
	 */
	public static final String USERLOGIN_URL = "userlogin";

	public static final String CHECKUMS_URL = "checkums";
	public static final String USERCHECK_URL = "usercheck";
	public static final String LOGINOUT_URL = "loginout";
	public static final String GET_PASSWORD_URL = "getpassword";
	public static final String UPDATE_HEAD_PORTRAIL_URL = "uploadhead";
	public static final String UPDATE_PASSWORD_URL = "updatepassword";
	public static final String UPDATE_USERINFO_URL = "updateuserinfo";
	public static final String THIRD_LOGIN_URL = "thirdLogin";
	public static final String REGISTER_URL = "register";
	public static final String FORVER_LOGIN_URL = "forverlogin";
	public static final String CHECK_USER_PRIVETIX_NUMBER = "privetixNumber";
	public static final String CHECK_USER_MOBILE = "mobile";
	public static final String CHECK_USER_EMAIL = "email";
	public static final String CHECK_USER_NICKNAME = "nickname";
	public static final String CHECK_USER_LOGIN = "login";

	public static final String LOGIN_ACCOUNT = "ap_basic_login_account";
	public static final String LOGIN_PASSWORD = "ap_basic_login_password";

	public static final String SEND_MSG_GET_PASSWORD = "getpasswd";
	public static final String BIND_PHONE_URL = "bindPhone";
	public static final String CHECK_TERMS = "signup";
	public static final String SEND_MSG_TERMS = "ums";
	public static final String BIND_TERMS = "bind";
	public static final String LOGIN_REGIST_TERMS = "apps";

	/**
	 * Negative codes run from -1 to -6 in steps of one, each distinct within this group, so a new
	 * one would take -7.
	 */
	public static final int CODE_DATA_EXCEPTION = -1;
	public static final int CODE_NET_EXCEPTION = -2;
	public static final int CODE_LOCAL_NORMAL_ERROR = -3;
	public static final int CODE_EXCEPTION_FROM_SERVICE = -4;
	public static final int CODE_PHONE_FORMAT_ERROR = -5;
	public static final int CODE_TAG_GET_FAIL = -6;

	public static final int CODE_TOO_FRENQUENT = 5004;
	public static final int CODE_FREQUENTLY = 5007;

	public static final int CODE_PASSWORD_WRONG = 1000;
	public static final int CODE_LOGIN_NEW_PHONE = 1002;
	public static final int CODE_ACCOUNT_NOT_EXIST = 1008;

	public static final int CODE_VERIFY_CODE_ERROR = 3402;
	public static final int CODE_VERIFY_EMAIL_CODE_ERROR = 3409;


	/**
	 * The second value begins with int_ rather than init_, so any code reading it must use this
	 * exact text, not the field name.
	 */
	public static String INIT_SDK_TIME = "init_sdk_time";
	public static String INIT_SDK_TIME_EXPIRE = "int_sdk_time_expire";

	/**
	 * Load-state values form a separate set: DATA_LOAD_FAIL shares -1 with CODE_DATA_EXCEPTION, so
	 * a handler receiving both kinds cannot tell them apart by number alone.
	 */
	public static final int DATA_LOAD_FAIL = -1;
	public static final int DATA_LOAD_SUCCEED = 1;
	public static final int DATA_LOAD_FINISHED = 2;
	public static final int DATA_LOAD_STARTED = 3;
	public static String LOGIN_USER_NAME = "login_user_name";

	/**
	 * This has no initializer, so it is false when the class initializes; any assignment to it
	 * first triggers that initialization, so BASE_LIEYOU_API below always picks its non-test host,
	 * and setting isDebug later changes neither it nor the URLs built from it.
	 */
	public static boolean isDebug;

	public static String BIND_PHONE_BY_CODE = "bind_phone_by_code";

	/**
	 * The value spells preerence, so readers must match this exact text rather than the field
	 * name.
	 */
	public static String BASIC_SDK_PREFERENCE = "basic_sdk_preerence";


	//-----------------分割------------接口请求链接------------分割------------------
	public static String BASE_LIEYOU_API = isDebug ? "http://passport-test.partner.example/" : "http://passport.partner.example/";

	 //获取判断账号标识接口
	 public static final String GET_TAG_TO_LOGIN = BASE_LIEYOU_API + "goplay/sdk/get_tag";
	 /**
	  * Like GET_TAG_TO_LOGIN, these are final but not compile-time constants, because
	  * BASE_LIEYOU_API is not final; each is computed once during class initialization, after
	  * BASE_LIEYOU_API, and read at run time rather than inlined.
	  */
	 public static final String GET_TAG_TO_REGISTER = BASE_LIEYOU_API + "goplay/sdk/auto_register";
	 public static final String GET_TAG_TO_AUTOLOGIN = BASE_LIEYOU_API + "goplay/sdk/auto_login";
	 public static final String LIEYOU_GET_IM_TOKEN = BASE_LIEYOU_API +"goplay/sdk/get_im_token";
	 public static final String LIEYOU_BIND_PRIVETIX_ACCOUNT = BASE_LIEYOU_API +"goplay/sdk/bind_privetix";
	 public static final String LIEYOU_GET_BIND_ACCOUNT_INFO = BASE_LIEYOU_API +"goplay/sdk/get_privetix_info";
	 public static final String LIEYOU_FIND_ACCOUNT_BACK = BASE_LIEYOU_API +"goplay/sdk/regain_accout";
	 public static final String LIEYOU_SEND_UMS = BASE_LIEYOU_API +"goplay/sdk/send_ums";
	 public static final String LIEYOU_BIND_PHONE = BASE_LIEYOU_API +"goplay/sdk/bind_phone";
	 public static final String LIEYOU_GET_BIND_PHONE_INFO = BASE_LIEYOU_API +"goplay/sdk/get_bind_phone_info";
	 public static final String LIEYOU_CHECK_BIND_PHONE = BASE_LIEYOU_API +"goplay/sdk/check_bind_phone";
	 /**
	  * LieyouApiConfig holds instance fields with these same names that setIsDebug can switch to
	  * the test host; these static copies never change after initialization.
	  */
	 public static final String LIEYOU_CONFIRM_LOGIN = BASE_LIEYOU_API +"goplay/sdk/confirm_login";


}
