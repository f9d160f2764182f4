package com.privetix.alert.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.ui.widget.popup.AlertController;

/**
 * An alert adapter with a title, a message, the yes, no and cancel buttons, and containers for a
 * content view and a foot view. The subclass's createView fills the widget fields. The post data
 * carries the texts ("title", "message", "yes", "no", "cancel") and may hide buttons ("vYes",
 * "vNo", "vCancel" false); a button without text is hidden. A press sends "result" (0 cancel,
 * 1 yes, 2 no) and holds the buttons until the alert closes or is told "reset" through notify.
 * Cancel also closes the alert.
 */
public abstract class BaseAlert extends AlertController {

	protected Button btnYes;
	protected Button btnNo;
	protected Button btnCancel;
	protected TextView txtTitle;
	protected TextView txtMessage;
	protected RelativeLayout viewContent;
	protected RelativeLayout viewFoot;

	private Activity host;

	@Override
	protected void initView(Bundle data, Activity host) {
		this.host = host;
		if (data == null) {
			data = new Bundle();
		}
		setText(txtTitle, data.getString("title"));
		setText(txtMessage, data.getString("message"));
		bindButton(btnYes, data.getString("yes"), data.getBoolean("vYes", true), 1);
		bindButton(btnNo, data.getString("no"), data.getBoolean("vNo", true), 2);
		bindButton(btnCancel, data.getString("cancel"), data.getBoolean("vCancel", true), 0);
	}

	@Override
	protected void release() {
		hideSoftInput();
	}

	@Override
	public void notify(Bundle data) {
		if (data != null && data.getBoolean("reset")) {
			setButtonsEnabled(true);
		}
	}

	public RelativeLayout getContentContainer() {
		return viewContent;
	}

	public RelativeLayout getFootContainer() {
		return viewFoot;
	}

	public void hideSoftInput() {
		if (host == null || txtTitle == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(txtTitle.getWindowToken(), 0);
		}
	}

	/**
	 * Sends the result of a press. Cancel closes the alert as well.
	 */
	protected void onResult(int result) {
		setButtonsEnabled(false);
		Bundle bundle = new Bundle();
		bundle.putInt("result", result);
		sendResult(bundle);
		if (result == 0) {
			finish();
		}
	}

	private void setButtonsEnabled(boolean enabled) {
		for (Button button : new Button[]{btnYes, btnNo, btnCancel}) {
			if (button != null) {
				button.setEnabled(enabled);
			}
		}
	}

	private static void setText(TextView view, String text) {
		if (view == null) {
			return;
		}
		if (text == null) {
			view.setVisibility(View.GONE);
		} else {
			view.setText(text);
			view.setVisibility(View.VISIBLE);
		}
	}

	private void bindButton(Button button, String text, boolean visible, final int result) {
		if (button == null) {
			return;
		}
		if (!visible || text == null) {
			button.setVisibility(View.GONE);
			return;
		}
		button.setText(text);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onResult(result);
			}
		});
	}
}
