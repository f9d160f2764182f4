/*
 * Inflates the message layout and assigns its buttons and texts, which BaseAlert.initView then
 * fills or hides from the post data.
 */
package com.privetix.alert.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privetix.aplibrary.R;

/**
 * The adapter of MessageAlert: a title, a message and the three buttons. Every press closes it.
 */
public class MessageAlertAdapter extends BaseAlert {

	@SuppressLint("InflateParams")
	@Override
	protected View createView(Context context) {
		// No content or foot container is looked up, so both container getters return null for
		// this alert.
		View view = LayoutInflater.from(context).inflate(R.layout.privetix_msgalert, null, false);
		btnYes = (Button) view.findViewById(R.id.btn_yes);
		btnNo = (Button) view.findViewById(R.id.btn_no);
		btnCancel = (Button) view.findViewById(R.id.btn_cancel);
		txtTitle = (TextView) view.findViewById(R.id.txt_title);
		txtMessage = (TextView) view.findViewById(R.id.txt_message);
		return view;
	}

	@Override
	protected void onResult(int result) {
		super.onResult(result);
		// BaseAlert has already closed the alert for cancel (0), so only yes and no close here.
		if (result != 0) {
			finish();
		}
	}
}
