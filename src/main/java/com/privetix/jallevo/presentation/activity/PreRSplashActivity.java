package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Sets no content view; onCreate only calls super.
 */
public class PreRSplashActivity extends Activity {

	private final String tag = "RSplashActivity";
	private TextView splashText;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
