/*
 * Registration form for one of two sites, chosen by the integer extra "tag", which is read before
 * the layout is set. validateForm checks email, then password, then name, and shows the first
 * error. Only when all three pass does it call submitRegister, which sends the form through
 * RegisterApi and shows the spinner. checkEmailAvailable and checkEmailRegistered each build a
 * signed JSON query and send it through one shared HttpRequester, cancelling any earlier request
 * first. A listener is added to the RegisterState singleton during setup and removed in onDestroy.
 */
package com.privetix.jallevo.modules.loginer;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.privetixPublisher.util.KeyGenerator;
import com.privetix.baselib.event.listener.StateListener;
import com.privetix.baselib.ui.RedTips;
import com.privetix.baselib.ui.Titlebar;
import com.privetix.baselib.util.CryptoUtil;
import com.privetix.baselib.util.HttpRequester;
import com.privetix.baselib.util.NetworkUtil;
import com.privetix.baselib.util.ScreenUtil;
import com.privetix.baselib.utils.json.JsonParams;
import com.privetix.jallevo.R;
import com.privetix.jallevo.account.RegisterState;
import com.privetix.jallevo.com.BaseActivity;
import com.privetix.jallevo.modules.loginer.api.RegisterApi;
import com.privetix.jallevo.util.Toaster;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {
	private Titlebar titlebar;
	EditText emailInput;
	EditText passwordInput;
	EditText nameInput;
	private TextView checkMessage;
	private Button registerButton;
	RedTips redTips;
	Activity activity;
	private RelativeLayout loadingContainer;
	private StateListener registerListener;

	/**
	 * Stays null until the first email check. It is shared by both checks and cancelled by
	 * submitRegister.
	 */
	HttpRequester request;
	/**
	 * Codes stored in errorState; resetErrorColors reads them to know which field was turned red
	 * by the previous run.
	 */
	private final int STATE_OK = 0;
	private final int STATE_EMAIL_EMPTY = 1;
	private final int STATE_PSW_EMPTY = 2;
	private final int STATE_PSW_SHORT = 3;
	private final int STATE_PSW_LONG = 4;
	private final int STATE_NAME_EMPTY = 5;
	private final int STATE_NAME_LONG = 6;
	int errorState = 0;

	private boolean isValidEmail(String email) {
		boolean isEmail = true;
		if (email.indexOf("@") == -1 || email.indexOf(".") == -1) {
			isEmail = false;
		}

		if (isEmail && email.indexOf("@") > email.lastIndexOf(".")) {
			isEmail = false;
		}
		return isEmail;
	}

	// 注册平台标签:tag == 0 为主站,tag == 1 为副站
	int tag = 0;

	/**
	 * The title and agreement text follow tag, which onCreate sets before calling this. A tag
	 * other than 0 or 1 keeps the layout's own text.
	 */
	private void registerActivity() {
		titlebar = (Titlebar) findViewById(R.id.titlebar);
		emailInput = (EditText) findViewById(R.id.registe_email);
		passwordInput = (EditText) findViewById(R.id.registe_psw);
		nameInput = (EditText) findViewById(R.id.registe_name);
		checkMessage = (TextView) findViewById(R.id.check_msg);
		redTips = (RedTips) findViewById(R.id.redTips);
		registerButton = (Button) findViewById(R.id.btn_resg);
		loadingContainer = (RelativeLayout) findViewById(R.id.loading_container);

		loadingContainer.setVisibility(View.GONE);

		if (tag == 0) {
			titlebar.setTitle(R.string.btn_register_pai);
			checkMessage.setText(R.string.msg_check_xieyi);
		} else if (tag == 1) {
			titlebar.setTitle(R.string.btn_register_lie);
			checkMessage.setText(R.string.msg_check_xieyi_lie);
		}
	}

	/**
	 * Attaches all input listeners and registers with RegisterState. The listener is kept in a
	 * field so onDestroy can remove it.
	 */
	private void onStackChanged() {
		titlebar.setOnClickBackListener(new RegisterBackListener(this));
		registerButton.setOnClickListener(new RegisterSubmitListener(this));

		emailInput.setOnFocusChangeListener(new EmailFocusListener(this));
		passwordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
		passwordInput.setOnClickListener(new PasswordClickListener(this));
		nameInput.setOnFocusChangeListener(new NameFocusListener(this));
		nameInput.setOnClickListener(new NameClickListener(this));

		checkMessage.setOnClickListener(new CheckMsgClickListener(this));
		nameInput.setOnKeyListener(new NameKeyListener(this));

		registerListener = new RegisterStateListener(this);
		RegisterState.getInstance().addListener(registerListener);
	}

	/**
	 * Red text from the last run is reset before checking. The limits are: password 6 to 32
	 * characters, name 1 to 8. For example, a 5-character password shows the short-password tip
	 * and turns red, and a 9-character name turns the name red. Only the first failing rule is
	 * shown, for 3000 ms.
	 */
	void validateForm() {
		resetErrorColors();
		if (emailInput.getText().toString().length() <= 0) {
			redTips.show(R.string.regist_tips_email, 3000);
			errorState = STATE_EMAIL_EMPTY;
		} else if (passwordInput.getText().toString().length() <= 0) {
			redTips.show(R.string.regist_tips_psw_emp, 3000);
			errorState = STATE_PSW_EMPTY;
		} else if (passwordInput.getText().toString().length() < 6) {
			redTips.show(R.string.regist_tips_psw_less, 3000);
			passwordInput.setTextColor(Color.RED);
			errorState = STATE_PSW_SHORT;
		} else if (passwordInput.getText().toString().length() > 32) {
			redTips.show(R.string.regist_tips_psw_more, 3000);
			passwordInput.setTextColor(Color.RED);
			errorState = STATE_PSW_LONG;
		} else if (nameInput.getText().toString().length() <= 0) {
			redTips.show(R.string.regist_tips_name_emp, 3000);
			errorState = STATE_NAME_EMPTY;
		} else if (nameInput.getText().toString().length() > 8) {
			redTips.show(R.string.regist_tips_name_more, 3000);
			nameInput.setTextColor(Color.RED);
			errorState = STATE_NAME_LONG;
		} else {
			redTips.hide();
			errorState = STATE_OK;
			// 请求注册
			submitRegister();
		}

	}

	/**
	 * Restores only the field the previous run painted: states 3 and 4 mean the password, 6 means
	 * the name.
	 */
	private void resetErrorColors() {
		if (errorState == STATE_PSW_SHORT || errorState == STATE_PSW_LONG)
			passwordInput.setTextColor(Color.BLACK);
		else if (errorState == STATE_NAME_LONG) {
			nameInput.setTextColor(Color.BLACK);
		}
	}

	private void submitRegister() {
		// Without a network only a toast appears and nothing is sent.
		if (!NetworkUtil.isNetworkAvailable(activity)) {
			Toaster.show((BaseActivity) activity, R.string.msg_net);
		} else {
			String email = emailInput.getText().toString();
			String password = passwordInput.getText().toString();
			String name = nameInput.getText().toString();
			// The password is sent through CryptoUtil.encrypt on its default-charset bytes. The
			// email and name go as typed.
			if (tag == 0) {// 主站
				RegisterApi.registerPai(email,
						CryptoUtil.encrypt(password.getBytes()), name);
			} else if (tag == 1) {// 副站
				RegisterApi.registerLie(email,
						CryptoUtil.encrypt(password.getBytes()), name);
			}
			// Stops any email check still pending before the spinner appears.
			if (request != null)
				request.cancel();
			showLoading();
		}
	}

	// 验证邮箱是否可用
	void checkEmailAvailable() {
		// An address failing isValidEmail only shows a tip, and no request is sent.
		String email = emailInput.getText().toString();
		if (isValidEmail(email) == false) {
			redTips.show(R.string.regist_tips_email_false, 3000);
		} else {
			// The metadata holds the email under "login", type 10, and a key that KeyGenerator
			// builds from the email and "10". The JSON is URL-encoded into the query.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("login", email);
			int type = 10;
			params.put("type", type);
			params.put("key", KeyGenerator.generateKey(email, type + ""));
			JsonParams jsonParams = new JsonParams(params);
			String metaData = jsonParams.toString();

			if (request == null) {
				request = new HttpRequester();
				request.setListener(new EmailVerifyCallback(this));
			}
			// Cancelling before each request means only the latest lookup is in flight.
			request.cancel();
			request.request("http://www.main-site.example/api/mobile.php"
					+ "?action=verifyEmail&metadata=" + Uri.encode(metaData));
		}
	}

	/**
	 * Works like checkEmailAvailable but for the second site: the email goes under "email", the
	 * type is 11, and the generated value goes under "sign".
	 */
	void checkEmailRegistered() {
		String email = emailInput.getText().toString();
		if (isValidEmail(email) == false) {
			redTips.show(R.string.regist_tips_email_false, 3000);
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("email", email);
			int type = 11;
			params.put("type", type);
			params.put("sign", KeyGenerator.generateKey(email, type + ""));
			JsonParams jsonParams = new JsonParams(params);
			String metaData = jsonParams.toString();

			if (request == null) {
				request = new HttpRequester();
				request.setListener(new EmailCheckCallback(this));
			}
			request.cancel();
			request.request("http://www.second-site.example/"
					+ "?q=secondsite/user/checkEmail&metadata=" + Uri.encode(metaData));
		}
	}

	private void showLoading() {
		loadingContainer.setVisibility(View.VISIBLE);
	}

	void hideLoading() {
		loadingContainer.setVisibility(View.GONE);
	}

	/**
	 * Of the three buttons, only the OK button gets a listener (CancelRegisterListener).
	 */
	private void showCancelDialog() {
		((BaseActivity) activity).showAlertWithResIds(
				ScreenUtil.getWidth(this),
				ScreenUtil.getHeight(this)
				, R.layout.screenlib_com_alert
				, new int[] { R.id.alert_msg },
				new int[] { R.string.msg_resg_cancle },
				new int[] { R.id.alert_close, R.id.alert_btncancle,
						R.id.alert_btnok }
				, new int[] { 1, 1, 1 }
				, new int[] { -1, -1, -1 }
				, new View.OnClickListener[] { null, null,
						new CancelRegisterListener(this) }
				);
	}

	/**
	 * While RegisterState reports 1, back opens the cancel dialog. Otherwise the screen just
	 * finishes, without setting a result.
	 */
	void handleBackPress() {
		if (RegisterState.getState() == 1) {
			showCancelDialog();
		} else {
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// tag must be known before registerActivity picks the title from it. Missing extras keep
		// 0.
		if (getIntent() != null) {
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				tag = extras.getInt("tag");
			}
		}
		this.activity = this;
		setContentView(R.layout.act_register);
		registerActivity();
		onStackChanged();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RegisterState.getInstance().removeListener(registerListener);
	}

	/**
	 * Back never reaches the default handler: an open alert is closed, otherwise handleBackPress
	 * decides.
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
