/*
 * Waiting screen shown while a login or registration runs, chosen by the integer extra "type": 0
 * means login, anything else means registration. The type sets the title, the cancel message, and
 * which singleton, PaiLoginState or RegisterState, gets the listener. Back asks for confirmation
 * while that singleton reports state 1; otherwise the screen closes without a transition
 * animation.
 */
package com.privetix.jallevo.modules.loginer;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.privetix.baselib.event.listener.StateListener;
import com.privetix.baselib.ui.Titlebar;
import com.privetix.baselib.util.ScreenUtil;
import com.privetix.jallevo.R;
import com.privetix.jallevo.account.PaiLoginState;
import com.privetix.jallevo.account.RegisterState;
import com.privetix.jallevo.com.BaseActivity;

public class LoginerLoadingActivity extends BaseActivity {

	private int loadingType;
	private TextView loadingMessage;
	private Titlebar titlebar;
	private int cancelMessageRes;
	private StateListener loginListener;

	/**
	 * Must run before onStackChanged, which sets the title on titlebar.
	 */
	private void registerActivity() {
		loadingMessage = (TextView)findViewById(R.id.loginer_loading_msg);
		titlebar = (Titlebar)findViewById(R.id.titlebar);
	}
	
	private void onStackChanged() {
		Bundle extras = getIntent().getExtras();
		// Missing extras or a missing "type" key leave loadingType at 0, so the screen acts as
		// login.
		if (extras != null) {
			loadingType = extras.getInt("type");
		}
		if (loadingType == 0) {
			titlebar.setTitle(R.string.btn_login);
			cancelMessageRes = R.string.msg_login_cancle;
		} else {
			titlebar.setTitle(R.string.btn_register);
			cancelMessageRes = R.string.msg_resg_cancle;
		}
	}
	

	/**
	 * The singleton chosen here is the same one that handleBackPress, finishLoading and onDestroy
	 * consult, all keyed on loadingType.
	 */
	private void bindListeners() {
		titlebar.setOnClickBackListener(new LoadingBackListener(this));
		if (loadingType == 0) {
			loginListener = new PaiLoginStateListener(this);
			PaiLoginState.getInstance().addListener(loginListener);
		} else {
			loginListener = new LieLoginStateListener(this);
			RegisterState.getInstance().addListener(loginListener);
		}
	}

	void handleBackPress() {
		if (loadingType == 0) {
			if (PaiLoginState.getState() == 1) {
				showCancelDialog();
			} else {
				finishLoading();
			}
		} else {
			if (RegisterState.getState() == 1) {
				showCancelDialog();
			} else {
				finishLoading();
			}
		}
	}

	/**
	 * The message is the one picked in onStackChanged. Only the OK button gets a listener
	 * (CancelLoadingListener).
	 */
	private void showCancelDialog() {
		this.showAlertWithResIds(
				ScreenUtil.getWidth(this)
				, ScreenUtil.getHeight(this)
				, R.layout.screenlib_com_alert
				, new int[] { R.id.alert_msg }
				, new int[] { cancelMessageRes }
				, new int[] { R.id.alert_close, R.id.alert_btncancle, R.id.alert_btnok },
				new int[] { 1, 1, 1 },
				new int[] { -1, -1, -1 },
				new View.OnClickListener[] { null, null, new CancelLoadingListener(this)
				}
				);
	}

	void finishLoading() {
		// Detaches from the singleton that matches loadingType before finishing.
		if (loginListener != null) {
			if (loadingType == 0) {
				PaiLoginState.getInstance().removeListener(loginListener);
			} else {
				RegisterState.getInstance().removeListener(loginListener);
			}
		}
		this.finish();
		// Passing 0, 0 removes the closing animation.
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_loginer_loading);
		registerActivity();
		onStackChanged();
		bindListeners();
		
	}

	@Override
	protected void onDestroy() {
		// Removes the listener from the singleton matching loadingType, then clears the field.
		if (loginListener != null) {
			if (loadingType == 0) {
				PaiLoginState.getInstance().removeListener(loginListener);
			} else {
				RegisterState.getInstance().removeListener(loginListener);
			}
			loginListener = null;
		}
		super.onDestroy();
	}

	/**
	 * With an alert open, back only closes it; otherwise handleBackPress decides. Back is always
	 * reported as consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isBack = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (alertView != null) {
				this.dismissAlert();
			} else {
				handleBackPress();
			}
		} else {
			isBack = super.onKeyDown(keyCode, event);
		}
		return isBack;
	}

}
