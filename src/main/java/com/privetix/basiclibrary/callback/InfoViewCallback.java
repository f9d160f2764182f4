/*
 * View-side contract: two methods show a text, and hintInfoView takes no argument.
 */
package com.privetix.basiclibrary.callback;

public interface InfoViewCallback {
	void showSuccessInfo(String info);
	
	void showFailInfo(String info);

	void hintInfoView();
}
