/*
 * Personal profile screen. onCreate sets the layout, finds the views, installs the handlers and
 * registers a login-state listener with LoginManager, then checks the login state. When logged in,
 * refreshUserInfo fills the name, ID and zone, shows the layout for the account type and turns the
 * button into a logout button. Otherwise the login activity is started for a result, and a
 * cancelled result closes this screen. The login-state listener is removed in onDestroy.
 */
package com.privetix.jallevo.modules.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.baselib.event.core.EventListener;
import com.privetix.baselib.ui.Titlebar;
import com.privetix.baselib.util.BitmapLoader;
import com.privetix.jallevo.R;
import com.privetix.jallevo.account.LoginManager;
import com.privetix.jallevo.com.BaseActivity;
import com.privetix.jallevo.modules.loginer.LoginerActivity;

public class PersonalActivity extends BaseActivity {
	private TextView nameText;
	private TextView bidText;
	private LinearLayout paiLayout;
	private LinearLayout lieLayout;
	private TextView zoneText;
	private Button loginButton;
	private Titlebar titlebar;
	ImageView headImage;
	BitmapLoader headLoader;
	private EventListener loginStateListener;
	Activity activity;

	/**
	 * Must run after setContentView, because findViewById only finds views in the inflated
	 * act_personal layout.
	 */
	private void registerActivity() {
		this.titlebar = (Titlebar) findViewById(R.id.titlebar);
		this.headImage = (ImageView) findViewById(R.id.personal_head);
		this.nameText = ((TextView) findViewById(R.id.personal_nametxt));
		this.bidText = ((TextView) findViewById(R.id.personal_bidtxt));
		this.zoneText = ((TextView) findViewById(R.id.personal_zonetxt));
		this.loginButton = ((Button) findViewById(R.id.btn_loginout));
		this.paiLayout = ((LinearLayout) findViewById(R.id.layout_lable_pai));
		this.lieLayout = ((LinearLayout) findViewById(R.id.layout_lable_lie));
	}

	/**
	 * When no one is logged in, this starts the login screen for a result instead of showing empty
	 * profile data. The outcome comes back through onActivityResult.
	 */
	private void onStackChanged() {
		if (LoginManager.isLoggedIn()) {
			refreshUserInfo();
			return;
		}

		Intent intent = new Intent();
		// Builds an explicit intent from this app's package name and the login activity's class
		// name. Request code 0 is not checked when the result comes back.
		intent.setClassName(this.activity.getPackageName(), LoginerActivity.class.getName());
		this.activity.startActivityForResult(intent, 0);
	}

	private void setupListeners() {
		this.titlebar.setOnClickBackListener(new BackClickListener(this));

		// The button starts in its login state. refreshUserInfo later swaps its text and handler
		// for logout.
		this.loginButton.setText(R.string.btn_login);
		this.loginButton.setOnClickListener(new LoginClickListener(this));

		this.loginStateListener = new LoginStateListener(this);
		LoginManager.getInstance().addListener(this.loginStateListener);
	}

	final void refreshUserInfo() {
		View.OnClickListener luserinfo = null;

		// Account type 1 shows the lie layout with the lie ID and zone. Any other value falls
		// through to the pai branch.
		if (LoginManager.getAccountType() == 1) {
			this.lieLayout.setVisibility(View.VISIBLE);
			this.paiLayout.setVisibility(View.GONE);

			this.bidText.setText(LoginManager.getLieBid());
			this.zoneText.setText(LoginManager.getLieZone());
			luserinfo = new LieUserInfoClickListener(this);
		} else {
			
			this.lieLayout.setVisibility(View.GONE);
			this.paiLayout.setVisibility(View.VISIBLE);
			this.bidText.setText(LoginManager.getPaiBid());

			this.zoneText.setText(LoginManager.getPaiZone());
			luserinfo = new PaiUserInfoClickListener(this);
		}
		// A single handler chosen by account type is attached to the zone label, the name label
		// and the avatar, so tapping any of them opens the same user-info action.
		this.zoneText.setOnClickListener(luserinfo);
		this.nameText.setOnClickListener(luserinfo);
		this.headImage.setOnClickListener(luserinfo);

		this.loginButton.setText(R.string.btn_logout);
		this.loginButton.setOnClickListener(new LogoutClickListener(this));

		this.nameText.setText(LoginManager.getNickname());
		// With a null or empty avatar URL, the method returns here, leaving the avatar image as it
		// was. Otherwise the loader is kept in a field and HeadImageListener receives the loaded
		// bitmap.
		if ((LoginManager.getAvatarUrl() == null) || ("".equals(LoginManager.getAvatarUrl())))
			return;
		this.headLoader = new BitmapLoader();
		this.headLoader.setOnLoadListener(new HeadImageListener(this));
		this.headLoader.load(LoginManager.getAvatarUrl());
	}

	/**
	 * Any result other than RESULT_CANCELED keeps the screen open, and this method itself does not
	 * refresh the profile.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Leaving the login screen without a result closes this screen as well.
		if (resultCode == Activity.RESULT_CANCELED)
			finish();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onStackChanged reads the activity field, so it must be set before that call.
		this.activity = this;

		setContentView(R.layout.act_personal);

		// The order matters: views must exist before setupListeners uses them, and the listeners
		// must be attached before onStackChanged may call refreshUserInfo.
		registerActivity();
		setupListeners();
		onStackChanged();
	}

	protected void onDestroy() {
		super.onDestroy();
		// The null check covers the case where onCreate did not reach setupListeners.
		if (this.loginStateListener != null)
			LoginManager.getInstance().removeListener(this.loginStateListener);
	}

}
