/*
 * Compile-time constants for one host's tag endpoint, key strings, and Activity request and result
 * codes, all inlined into callers.
 */
package com.privetix.basiclibrary.constants;

public class BasicSdkConstants {

	public static final String BASE_URL = "http://usercenter.platform.example/";

	public static final String SDK_GET_TAG = BASE_URL + "mobile/sdk/getTag";

	public static final String BASIC_SHARE_PREFRENCE_NAME = "bs_privetix_basic_info";
	public static final String BS_ACCESS_TOKEN = "bs_accessToken";
	public static final String BS_DEVICE_TAG = "bs_tag";
	public static final String BS_DEVICE_ID = "bs_device_id";

	public static final String REQUEST_CODE_BUNDLE_LOGIN = "basic_code_login_bundle";
	/**
	 * Written in hex and not tied to the 100-based run below.
	 */
	public static final int REQUEST_CODE_REGIST_TO_LOGIN = 0x111;
	public static final int RESULT_CODE_FROM_LOGIN_ACTIVITY = 100;
	/**
	 * Derived from RESULT_CODE_FROM_LOGIN_ACTIVITY: this is 104, and the three below are 103, 102
	 * and 101, so changing that base shifts all four together.
	 */
	public static final int REQUEST_CODE_PHONE_LOGIN_REGIST = RESULT_CODE_FROM_LOGIN_ACTIVITY + 4;

	public static final int RESULT_CODE_PHONE_LOGIN_REGIST = RESULT_CODE_FROM_LOGIN_ACTIVITY + 3;

	public static final int RESULT_CODE_FROM_REGISTER_ACTIVITY = RESULT_CODE_FROM_LOGIN_ACTIVITY + 2;
	public static final int REQUEST_CODE_FINISH_PERSONAL_INFO = RESULT_CODE_FROM_LOGIN_ACTIVITY + 1;
	public static final int CODE_LOGIN_ACTIVITY_SUC = 0;


}
