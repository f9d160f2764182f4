/*
 * Login screen with two account modes, pai and lie, each with its own form in one layout, plus a
 * QQ login button. onCreate looks up the views, attaches the listeners, then restores the last
 * used account and mode from AppPrefs. The mode field decides which form validateInput reads and
 * which LoginApi call requestLogin makes. Each mode switch also sets forgetUrl, which
 * showForgetDialog displays. A listener added to the PaiLoginState singleton in bindListeners is
 * removed in onDestroy, and the back key either closes an open alert, asks before cancelling a
 * login in progress, or finishes with RESULT_CANCELED.
 */
package com.privetix.jallevo.modules.loginer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.baselib.event.listener.StateListener;
import com.privetix.baselib.ui.AlertView;
import com.privetix.baselib.ui.RedTips;
import com.privetix.baselib.ui.Titlebar;
import com.privetix.baselib.util.CryptoUtil;
import com.privetix.baselib.util.NetworkUtil;
import com.privetix.baselib.util.ScreenUtil;
import com.privetix.jallevo.R;
import com.privetix.jallevo.account.PaiLoginState;
import com.privetix.jallevo.com.BaseActivity;
import com.privetix.jallevo.modules.loginer.api.LoginApi;
import com.privetix.jallevo.common.AppPrefs;
import com.privetix.jallevo.util.Toaster;
import com.tencent.tauth.Tencent;

public class LoginerActivity extends BaseActivity {

	/**
	 * Created on the first QQ login and reused on later taps.
	 */
	private Tencent qqAuth;

	/**
	 * Package-private; submitLogin sends these three as they stand, so they must be filled before
	 * it runs.
	 */
	String openId;
	String accessToken;
	String expiresIn;
	/**
	 * Set to this in onCreate and used as the context for the network check, toasts and the QQ
	 * login call.
	 */
	Activity activity;

	/**
	 * modePai and modeLie are also the values compared with AppPrefs.getLastMode() when restoring
	 * the last session.
	 */
	private final int modePai = 0;
	private final int modeLie = 1;
	private final int modeNone = 2;
	/**
	 * validateInput reads the lie fields only when this is 1 and the pai fields for any other
	 * value.
	 */
	int mode;

	private LinearLayout paiLoginLayout;
	private LinearLayout lieLoginLayout;

	private Button paiTab;
	private Button lieTab;

	private EditText lieAccountInput;
	private EditText liePasswordInput;
	private Button registerLieButton;

	private TextView forgetPasswordText;
	private Titlebar titlebar;
	private EditText paiAccountInput;
	private EditText paiPasswordInput;
	private Button loginButton;
	private Button registerPaiButton;
	private Button qqButton;
	private RedTips redTips;
	private RelativeLayout loadingContainer;
	private StateListener loginListener;
	private int errorState = 0;
	/**
	 * Replaced on every mode switch, so the forget dialog always shows the address for the form on
	 * screen.
	 */
	String forgetUrl;

	/**
	 * Always starts in pai mode, then restores the saved mode only if a last account exists. For
	 * example, saved account "a" with mode 1 switches to lie and fills the lie account field. An
	 * empty saved account leaves both fields blank with pai shown, and a stored mode other than 0
	 * or 1 keeps pai mode without filling anything.
	 */
	private void registerActivity() {
		switchToPaiMode();
		String lastAccount = AppPrefs.getLastAccount();
		if (!"".equals(lastAccount)) {
			int mode = AppPrefs.getLastMode();
			if (mode == modePai) {
				paiAccountInput.setText(lastAccount);
			} else if (mode == modeLie) {
				switchToLieMode();
				lieAccountInput.setText(lastAccount);
			}

		}

	}

	/**
	 * Must run after setContentView and before bindListeners and registerActivity, which use every
	 * field set here.
	 */
	private void onStackChanged() {
		lieLoginLayout = (LinearLayout) findViewById(R.id.login_lie);
		paiLoginLayout = (LinearLayout) findViewById(R.id.login_pai);
		lieTab = (Button) findViewById(R.id.tab_lie);
		paiTab = (Button) findViewById(R.id.tab_pai);
		lieAccountInput = (EditText) findViewById(R.id.login_acc_lie);
		liePasswordInput = (EditText) findViewById(R.id.login_psw_lie);
		forgetPasswordText = (TextView) findViewById(R.id.txt_forget);
		titlebar = (Titlebar) findViewById(R.id.titlebar);
		paiAccountInput = (EditText) findViewById(R.id.login_acc);
		paiPasswordInput = (EditText) findViewById(R.id.login_psw);
		loginButton = (Button) findViewById(R.id.btn_login);
		registerPaiButton = (Button) findViewById(R.id.btn_resg);
		registerLieButton = (Button) findViewById(R.id.btn_resg_lie);
		qqButton = (Button) findViewById(R.id.btn_qq);
		redTips = (RedTips) findViewById(R.id.redTips);
		loadingContainer = (RelativeLayout) findViewById(R.id.loading_container);

		// The spinner starts hidden; showLoading and hideLoading toggle it.
		loadingContainer.setVisibility(View.GONE);

	}

	private void bindListeners() {
		lieTab.setOnClickListener(new TabLieListener(this));
		paiTab.setOnClickListener(new TabPaiListener(this));
		titlebar.setOnClickBackListener(new TitlebarBackListener(this));
		loginButton.setOnClickListener(new LoginClickListener(this));
		registerPaiButton.setOnClickListener(new RegisterPaiClickListener(this));
		registerLieButton.setOnClickListener(new RegisterLieClickListener(this));
		qqButton.setOnClickListener(new QqClickListener(this));

		// One key listener instance serves both password fields.
		InputPaiKeyListenerHolder inputKeyListener = new InputPaiKeyListenerHolder(this);
		paiPasswordInput.setOnKeyListener(inputKeyListener);
		liePasswordInput.setOnKeyListener(inputKeyListener);

		// Kept in a field so onDestroy can remove this same instance from the singleton.
		loginListener = new AccountChangeListener(this);
		PaiLoginState.getInstance().addListener(loginListener);
		forgetPasswordText.setOnClickListener(new ForgetClickListener(this));
	}

	void startQqLogin() {
		if (qqAuth == null)
			qqAuth = Tencent.createInstance("YOUR_QQ_APP_ID",
					getApplicationContext());

		// Asks for the add_share scope; the outcome is delivered to QqAuthListener.
		qqAuth.login(activity, "add_share", new QqAuthListener(this));

	}

	void onLoginCancelled() {
	}

	void submitLogin() {
		// The spinner is shown before the QQ credentials are sent.
		showLoading();
		LoginApi.loginWithQq(openId, accessToken, expiresIn);
	}

	/**
	 * Checks the account field first, then the password, so only the first problem is shown, for
	 * 3000 ms. Any non-empty text passes, including spaces. errorState becomes 1 or 2 on a failure
	 * and 0 just before the request is made.
	 */
	void validateInput() {
		EditText account = paiAccountInput;
		EditText pass = paiPasswordInput;
		if (mode == 1) {
			account = lieAccountInput;
			pass = liePasswordInput;
		}

		if (account.getText().toString().length() <= 0) {
			redTips.show(R.string.regist_tips_email, 3000);
			errorState = 1;
		} else if (pass.getText().toString().length() <= 0) {
			redTips.show(R.string.regist_tips_psw_emp, 3000);
			errorState = 2;
		} else {
			redTips.hide();
			errorState = 0;
			// submit
			requestLogin();
		}
	}

	void showForgetDialog() {
		AlertView alert = new AlertView(this);
		// The alert is sized to the full screen before the dialog layout is inflated into it.
		attachAlert(ScreenUtil.getWidth(activity), ScreenUtil.getHeight(activity), alert);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.com_loginer_alert, alert, true);
		LinearLayout tips = (LinearLayout) alert.findViewById(R.id.tips);
		Button alert_btn = (Button) alert.findViewById(R.id.alert_close);
		alert_btn.setOnClickListener(new AlertCloseListener(this));

		Button btn_find = (Button) alert.findViewById(R.id.btn_find);
		// The tips layout from the dialog is passed along so that listener can work with it.
		btn_find.setOnClickListener(new FindAccountListener(this, tips));
		Button btn_reg = (Button) alert.findViewById(R.id.btn_reg);
		btn_reg.setOnClickListener(new AlertRegisterListener(this));
		Button btn_retry = (Button) alert.findViewById(R.id.btn_retry);
		btn_retry.setOnClickListener(new AlertRetryListener(this));
		TextView txt_get = (TextView) alert.findViewById(R.id.txt_get);
		// Shows the reset address chosen by the current mode.
		txt_get.setText(forgetUrl);
		txt_get.setOnClickListener(new GetPasswordListener(this));
	}

	private void requestLogin() {

		// Without a network only a toast appears and the spinner stays hidden.
		if (!NetworkUtil.isNetworkAvailable(activity)) {
			Toaster.show((BaseActivity) activity, R.string.msg_net);
		} else {

			if (mode == modePai) {
				// The password is turned into bytes with the platform default charset and passed
				// through CryptoUtil.encrypt. The account goes as typed.
				LoginApi.loginPai(paiAccountInput.getText().toString(), CryptoUtil.encrypt(paiPasswordInput
						.getText().toString().getBytes()));
			} else if (mode == modeLie) {
				LoginApi.loginLie(lieAccountInput.getText().toString(), CryptoUtil.encrypt(liePasswordInput
						.getText().toString().getBytes()));
			}
			this.showLoading();
		}
	}

	/**
	 * The active tab is disabled so it cannot be tapped again while its own form is shown.
	 */
	void switchToLieMode() {
		mode = modeLie;
		lieTab.setEnabled(false);
		lieLoginLayout.setVisibility(View.VISIBLE);

		paiTab.setEnabled(true);
		paiLoginLayout.setVisibility(View.GONE);
		forgetUrl = "http://www.second-site.example/reset";
	}

	void switchToPaiMode() {
		mode = modePai;
		lieTab.setEnabled(true);
		lieLoginLayout.setVisibility(View.GONE);

		paiTab.setEnabled(false);
		paiLoginLayout.setVisibility(View.VISIBLE);
		forgetUrl = "http://www.main-site.example/getpass.php";
	}

	private void showLoading() {
		loadingContainer.setVisibility(View.VISIBLE);
	}

	void hideLoading() {
		loadingContainer.setVisibility(View.GONE);
	}

	/**
	 * Of the three buttons, only the OK button gets a listener (CancelLoginListener). Close and
	 * cancel pass null.
	 */
	private void showCancelDialog() {
		((BaseActivity) activity).showAlertWithResIds(
				ScreenUtil.getWidth(this),
				ScreenUtil.getHeight(this)
				, R.layout.screenlib_com_alert
				, new int[] { R.id.alert_msg },
				new int[] { R.string.msg_login_cancle },
				new int[] { R.id.alert_close, R.id.alert_btncancle,
						R.id.alert_btnok }
				, new int[] { 1, 1, 1 }
				, new int[] { -1, -1, -1 }
				, new View.OnClickListener[] { null, null,
						new CancelLoginListener(this) }
				);
	}

	/**
	 * While PaiLoginState reports 1, back opens the cancel dialog instead of leaving. Any other
	 * state ends the screen with RESULT_CANCELED.
	 */
	void handleBackPress() {
		if (PaiLoginState.getState() == 1) {
			showCancelDialog();
		} else {
			setResult(RESULT_CANCELED);
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.activity = this;
		setContentView(R.layout.act_loginer);
		// Order matters: views first, then listeners, then the saved-session restore, which may
		// switch modes and fill fields.
		onStackChanged();
		bindListeners();
		registerActivity();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the listener added in bindListeners.
		PaiLoginState.getInstance().removeListener(loginListener);
	}

	/**
	 * With an alert open, back only closes it; otherwise handleBackPress decides. Both paths
	 * report the key as consumed, and other keys get the default handling.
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
