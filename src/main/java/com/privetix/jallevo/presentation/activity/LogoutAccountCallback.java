/*
 * Handles the JSON reply to a logout-account request for its LogoutAccountActivity. A code of 0
 * switches to the success layout and marks the account. Every other outcome ends in an error toast
 * showing either the server's msg or a fallback string through onFail.
 */
package com.privetix.jallevo.presentation.activity;

import android.text.TextUtils;
import android.view.View;

import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.common.ui.ToastUtil;
import com.welretra.tools.log.Logger;
import org.json.JSONException;
import org.json.JSONObject;

class LogoutAccountCallback extends JsonResponseHandler {

	final LogoutAccountActivity activity;

	LogoutAccountCallback(LogoutAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onSuccess(JSONObject responseJson) {
		try {
			if (responseJson.getInt("code") == 0) {
				activity.binding.clLogoutAccountSuccess.setVisibility(View.VISIBLE);
				// INVISIBLE rather than GONE keeps the form's space in the layout while the
				// success panel shows.
				activity.binding.clLogoutAccount.setVisibility(View.INVISIBLE);
				activity.mAccount.setCancellationData(1);
				Logger.d("LogoutAccountActivity", "onSuccess: " + Thread.currentThread() + "json: " + responseJson.toString());
			} else {
				// getString throws when msg is absent, which lands in the catch below and shows
				// the fallback. For example, {"code":3,"msg":""} takes the isEmpty branch instead
				// and also ends in the fallback.
				String msg = responseJson.getString("msg");
				if (!TextUtils.isEmpty(msg)) {
					ToastUtil.error(activity, msg);
				} else {
					onFail(null, "", activity.getString(com.privetix.jallevo.R.string.logout_account_fail));
				}


			}

		} catch (JSONException e) {
			e.printStackTrace();
			onFail(null, "", activity.getString(com.privetix.jallevo.R.string.logout_account_fail));
		}


	}

	@Override
	protected void onFail(Throwable error, String status, String errorMsg) {

		// error and status are ignored; only errorMsg is logged and shown.
		Logger.d("LogoutAccountActivity", "onFail: " + errorMsg);
		ToastUtil.error(activity, errorMsg);
	}

}
