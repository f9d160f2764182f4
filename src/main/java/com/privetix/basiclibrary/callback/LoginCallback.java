/*
 * Login result callback: success passes an openid string, failure an integer code and message.
 */
package com.privetix.basiclibrary.callback;

public interface LoginCallback{
	public void onLoginSuccess(String openid);
	public void onLoginFailed(int errorCode, String msg);
}
