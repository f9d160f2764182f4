/*
 * Result screen after registration, showing the name, email and paizi held as statics on
 * RegisterState. The integer extra "tag" chooses between two layouts before the views are looked
 * up, so both layouts need the same view ids. One listener instance serves both the title-bar back
 * button and the register button.
 */
package com.privetix.jallevo.modules.loginer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.privetix.baselib.ui.Titlebar;
import com.privetix.jallevo.R;
import com.privetix.jallevo.account.RegisterState;
import com.privetix.jallevo.com.BaseActivity;

public class RegisterSuccActivity extends BaseActivity {

	private TextView nameView;
	private TextView emailView;
	private TextView paiziView;
	private Button registerButton;
	private Titlebar titlebar;
	private Activity activity;
	// 注册平台标签:tag == 0 为主站,其他为副站
	private int tag = 0;
	
	/**
	 * Must run after setContentView, since the views come from whichever layout tag selected.
	 */
	private void registerActivity() {
		titlebar = (Titlebar)findViewById(R.id.titlebar);
		nameView = (TextView)findViewById(R.id.name);
		emailView = (TextView)findViewById(R.id.email);
		paiziView = (TextView)findViewById(R.id.paizi);
		registerButton = (Button)findViewById(R.id.btn_resg);
	}
	
	private void onStackChanged() {
		nameView.setText(RegisterState.getName());
		emailView.setText(RegisterState.getEmail());
		paiziView.setText(RegisterState.getPaizi());
	}
	

	private void bindListeners() {
		// The same instance handles both buttons, so both behave alike.
		RegisterSuccBackListener listener = new RegisterSuccBackListener(this);
		titlebar.setOnClickBackListener(listener);
		registerButton.setOnClickListener(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent() != null) {
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				tag = extras.getInt("tag");
			}
		}
		this.activity = this;
		// Tag 0, which is also the value when extras are missing, uses the first layout; any other
		// value uses the lie layout.
		if (tag == 0) {
			setContentView(R.layout.act_register_succ);
		} else {
			setContentView(R.layout.act_register_succ_lie);
		}
		registerActivity();
		onStackChanged();
		bindListeners();
	}
	
}
