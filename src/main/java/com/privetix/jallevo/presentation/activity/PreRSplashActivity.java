package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Sets no content view: it opens the splash (RSplashActivity) and ends.
 */
public class PreRSplashActivity extends Activity {

	private final String tag = "RSplashActivity";
	private TextView splashText;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, RSplashActivity.class));
		finish();
	}

}
