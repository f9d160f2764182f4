/*
 * Activity that searches categories by keyword and returns the one the user picks to its caller.
 * onCreate reads the keyword from the "search" extra and sets the layout. It then runs initViews,
 * bindListeners and initState in that order: the views must exist before listeners attach, and the
 * search listener must be registered on the shared GameDataManager before initState starts the
 * first search. Replies come back through that listener and are drawn by renderResults. Tapping a
 * row, or getting a result back from GameCreatAct, ends the screen through showResult.
 */
package com.privetix.privetixPublisher.component.gameSort;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privetix.privetixPublisher.DrawableRes;
import com.privetix.privetixPublisher.IdRes;
import com.privetix.privetixPublisher.LayoutRes;
import com.privetix.privetixPublisher.StringRes;
import com.privetix.privetixPublisher.data.GameDataManager;
import com.privetix.privetixPublisher.data.CategoryItem;
import com.privetix.privetixPublisher.data.SearchListener;
import com.privetix.baselib.util.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class GameSearchAct extends Activity {
	EditText editText;
	RelativeLayout loadingLayout;
	private Button searchButton;
	private Button createButton;
	LinearLayout resultLayout;
	LinearLayout tipsBottom;
	private LinearLayout moreLayout;
	private TextView moreCountText;
	ScrollView scrollView;
	private TextView createText;
	private com.privetix.baselib.ui.Titlebar titlebar;
	/**
	 * Pixel height of one result row (40 dp). It sizes each row and is also used to estimate
	 * whether all rows fit on screen.
	 */
	private int itemHeight;
	private int itemTextSize;
	/**
	 * Null when the launching intent has no "search" extra; it is still put into the text field
	 * and searched.
	 */
	private String keyword;

	/**
	 * Uses the same "lable" and "id" keys as GameCreatAct.finishWithResult, so the caller reads a
	 * created item and a found item the same way.
	 */
	void showResult(CategoryItem searchResult) {
		Bundle data = new Bundle();
		data.putString("lable", searchResult.label);
		data.putInt("id", searchResult.id);

		Intent intent = new Intent();
		intent.putExtras(data);

		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	/**
	 * Always asks for page 1. This method shows the loading overlay but never hides it again.
	 */
	void startSearch(String keyword) {
		loadingLayout.setVisibility(View.VISIBLE);

		GameDataManager.getInstance().search(keyword, 1);
	}

	final void renderResults(ArrayList results, int currentPage, int pageSize)
	{
		// The "more" banner appears when the results fill every page up to currentPage. For
		// example, with page 1 and page size 50, 50 or more results show it with the text "50",
		// and 49 results hide it.
		int total = currentPage * pageSize;
		if (results.size() >= total) {
			moreLayout.setVisibility(View.VISIBLE);
			moreCountText.setText(String.valueOf(total));
		} else {
			moreLayout.setVisibility(View.GONE);
		}

		// Old rows are cleared first so that a repeated search replaces the list instead of adding
		// to it.
		resultLayout.removeAllViews();

		int spacing = DensityUtil.dpToPx(8, getApplicationContext());
		Iterator itor = results.iterator();
		while (itor.hasNext()) {
			final CategoryItem searchResult = (CategoryItem)itor.next();
			TextView textView = new TextView(this);
			textView.setText(searchResult.label);
			textView.setTextColor(Color.WHITE);
			textView.setTextSize(itemTextSize);

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
			layoutParams.setMargins(spacing, 0, spacing, 0);

			textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			textView.setBackgroundResource(DrawableRes.aipaipublisher_item_game);

			resultLayout.addView(textView, layoutParams);
			textView.setPadding(spacing, 0, spacing, 0);
			// Each row's listener keeps its own item, so a tap returns the item of that row.
			textView.setOnClickListener(new SearchItemClickListener(this, searchResult));
		}

		// Show the bottom tips only when all results fit inside the scroll view.
		if (itemHeight * results.size() <= scrollView.getHeight())
			tipsBottom.setVisibility(View.VISIBLE);
		else
			tipsBottom.setVisibility(View.GONE);
	}

	private void initViews()
	{
		this.editText = (EditText)findViewById(IdRes.edittext);
		this.loadingLayout = (RelativeLayout)findViewById(IdRes.loading);
		this.searchButton = (Button)findViewById(IdRes.btn_search);
		this.createButton = (Button)findViewById(IdRes.btn_creat);
		this.resultLayout = (LinearLayout)findViewById(IdRes.linear);
		this.tipsBottom = (LinearLayout)findViewById(IdRes.tips_bottom);
		this.moreLayout = (LinearLayout)findViewById(IdRes.text_50);
		this.moreCountText = (TextView)findViewById(IdRes.text_50_num);
		this.createText = (TextView)findViewById(IdRes.text_creat);
		this.scrollView = (ScrollView)findViewById(IdRes.scrollview);
		this.titlebar = ((com.privetix.baselib.ui.Titlebar)findViewById(IdRes.titlebar));

		this.moreLayout.setVisibility(View.GONE);
		this.tipsBottom.setVisibility(View.GONE);

		// The prompt is underlined by wrapping the string resource in <u> tags and parsing it with
		// Html.fromHtml.
		createText.setText(Html.fromHtml("<u>" + getResources().getString(StringRes.aipaipublisher_tips_creat) + "</u>"));
	}

	private void bindListeners() {
		titlebar.setOnClickBackListener(new SearchBackClickListener(this));

		this.searchButton.setOnClickListener(new SearchClickListener(this));

		// The create button and the create text share one listener, so both open GameCreatAct.
		CreatClickListener clickListener = new CreatClickListener(this);
		this.createButton.setOnClickListener(clickListener);
		this.createText.setOnClickListener(clickListener);

		// Registered before initState sends the first search, so the reply can reach this
		// activity; onDestroy clears it.
		GameDataManager.getInstance().setSearchListener(new SearchResultCallback(this));

		this.scrollView.setOnTouchListener(new ScrollTouchListener(this));
	}

	private void initState() {
		// Row height and text size are set before startSearch, so a reply rendered from that
		// search already uses them.
		itemHeight = DensityUtil.dpToPx(40, this);
		itemTextSize = 20;
		editText.setText(keyword);
		startSearch(keyword);
	}

	final void openCreate() {
		Intent intent = new Intent();
		intent.setClassName(getPackageName(),
				GameCreatAct.class
						.getName());
		// Request code 0 is the value onActivityResult checks for.
		startActivityForResult(intent, 0);
	}

	protected void showSearchFailed() {
		new android.app.AlertDialog.Builder(this).setMessage(StringRes.aipaipublisher_msg_search_faile)
				.setPositiveButton(StringRes.aipaipublisher_btn_ok, new SearchFailedClickListener(this)).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled creation does not match this check, so the search screen stays open.
		if ((requestCode == 0) && (resultCode == Activity.RESULT_OK)) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				int gameId = extras.getInt("id");
				String gameLabel = extras.getString("lable");
				showResult(new CategoryItem(gameId, gameLabel));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			keyword = extras.getString("search");
		}

		setContentView(LayoutRes.aipaipublisher_act_game_search);
		initViews();
		bindListeners();
		initState();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		GameDataManager.getInstance().setSearchListener((SearchListener) null);
	}

	// Hides the soft keyboard when the user touches outside the focused view.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Both the focused view and its window token must be non-null before the keyboard can
			// be hidden for that window.
			if ((getCurrentFocus() != null) && (getCurrentFocus().getWindowToken() != null)) {
				InputMethodManager imm = (InputMethodManager)super.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(super.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}

		return super.onTouchEvent(event);
	}
}
