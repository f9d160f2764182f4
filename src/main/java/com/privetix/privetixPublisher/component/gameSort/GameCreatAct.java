/*
 * Activity screen with a text field and OK, cancel and close buttons, which hands a category item
 * back to the screen that started it. onCreate sets the layout and then runs initViews,
 * bindListeners and hideLoading in that order, because the last two use the view fields that
 * initViews fills. finishWithResult is the exit path that carries data: it puts the item's label
 * and id into the result Intent and closes the activity.
 */
package com.privetix.privetixPublisher.component.gameSort;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.privetix.privetixPublisher.IdRes;
import com.privetix.privetixPublisher.LayoutRes;
import com.privetix.privetixPublisher.data.CategoryItem;

public class GameCreatAct extends Activity {
	EditText editText;
	private Button okButton;
	private Button cancelButton;
	private Button closeButton;
	private RelativeLayout loadingLayout;

	private void initViews() {
		this.editText = ((EditText) findViewById(IdRes.edittext));

		this.okButton = ((Button) findViewById(IdRes.btn_ok));
		this.cancelButton = ((Button) findViewById(IdRes.btn_cancle));
		this.closeButton = ((Button) findViewById(IdRes.alert_close));

		this.loadingLayout = ((RelativeLayout) findViewById(IdRes.loading));
	}

	/**
	 * The keys "lable" and "id" are the ones GameSearchAct.onActivityResult reads back, so a
	 * change to either key must be made on both sides.
	 */
	final void finishWithResult(CategoryItem game) {
		Bundle data = new Bundle();
		data.putString("lable", game.label);
		data.putInt("id", game.id);

		Intent intent = new Intent();
		intent.putExtras(data);

		// The caller checks RESULT_OK before reading the extras.
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	private void bindListeners() {
		this.okButton.setOnClickListener(new CreatOkClickListener(this));
		// The cancel and close buttons share one listener instance, so both act the same way.
		CreatCancelClickListener cancelCallback = new CreatCancelClickListener(this);
		this.cancelButton.setOnClickListener(cancelCallback);
		this.closeButton.setOnClickListener(cancelCallback);
	}

	private void hideLoading() {
		this.loadingLayout.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.aipaipublisher_act_game_creat);
		initViews();
		bindListeners();
		// The loading overlay starts hidden because nothing is pending when the screen opens.
		hideLoading();
	}

	// Hides the soft keyboard when the user touches outside the focused view.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only on ACTION_DOWN, so each gesture hides the keyboard once.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Both the focused view and its window token must be non-null, since the input method
			// manager needs the token to find the keyboard's window.
			if ((getCurrentFocus() != null) && (getCurrentFocus().getWindowToken() != null)) {
				InputMethodManager imm = (InputMethodManager) super.getSystemService(Context.INPUT_METHOD_SERVICE);
				// HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly.
				imm.hideSoftInputFromWindow(super.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}

		return super.onTouchEvent(event);
	}
}
