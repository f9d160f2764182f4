/*
 * Fragment that shows a list of category items as buttons split across two columns, and reports
 * the finished list and button taps through callbacks. onCreateView inflates the layout, binds the
 * two column layouts and the progress bar, then calls loadData. The default loadData fills items
 * and calls renderButtons, and subclasses override loadData to get items from other sources.
 * bindViews must run before renderButtons, because renderButtons writes into the column fields and
 * hides the progress bar that bindViews looks up.
 */
package com.privetix.privetixPublisher.component.gameSort;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.privetix.privetixPublisher.DrawableRes;
import com.privetix.privetixPublisher.IdRes;
import com.privetix.privetixPublisher.LayoutRes;
import com.privetix.privetixPublisher.data.CategoryItem;
import com.privetix.baselib.util.DensityUtil;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.presentation.fragment.InjectingFragment;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

public class GameFragmentBase extends InjectingFragment {
	@Inject
	public Context context;
	@Inject
	@QualifierPackageContext.packageContext
	public Context packageContext;
	/**
	 * A raw list: renderButtons casts each element to CategoryItem, so an element of any other
	 * type throws ClassCastException.
	 */
	protected ArrayList items;
	private LinearLayout leftLayout;
	private LinearLayout rightLayout;
	private ProgressBar loadingBar;
	private OnGamesLoadedListener selectCallback;
	OnGameSelectedListener listener;

	private void bindViews(View rootView) {
		leftLayout = (LinearLayout)rootView.findViewById(IdRes.left);
		rightLayout = (LinearLayout)rootView.findViewById(IdRes.right);
		loadingBar = (ProgressBar)rootView.findViewById(IdRes.loading);
	}

	/**
	 * Default data is six fixed items with ids 11 to 16, rendered at once without waiting for
	 * anything.
	 */
	protected void loadData() {
		CategoryItem game = new CategoryItem(11, "second11");
		CategoryItem game2 = new CategoryItem(12, "second12");
		CategoryItem game3 = new CategoryItem(13, "second13");
		CategoryItem game4 = new CategoryItem(14, "second14");
		CategoryItem game5 = new CategoryItem(15, "second15");
		CategoryItem game6 = new CategoryItem(16, "second16");
		ArrayList mockArray = new ArrayList();
		mockArray.add(game);
		mockArray.add(game2);
		mockArray.add(game3);
		mockArray.add(game4);
		mockArray.add(game5);
		mockArray.add(game6);

		this.items = mockArray;
		renderButtons();
	}

	/**
	 * A callback set after renderButtons has already run is not told about that load.
	 */
	public void setSelectCallback(OnGamesLoadedListener cb) {
		this.selectCallback = cb;
	}

	public void setListener(OnGameSelectedListener listener) {
		this.listener = listener;
	}

	protected void renderButtons() {
		// Buttons alternate between the two columns; the starting column depends on the item count parity.
		LinearLayout leftLayout;
		LinearLayout rightLayout;
		// The swap makes the last item always land in the left column. With six items, indexes 0,
		// 2 and 4 go to the right column and 1, 3 and 5 go to the left. With five items, 0, 2 and
		// 4 go left.
		if (this.items.size() % 2 == 0) {
			leftLayout = this.rightLayout;
			rightLayout = this.leftLayout;
		} else {
			leftLayout = this.leftLayout;
			rightLayout = this.rightLayout;
		}


		// A 5 dp padding and top margin, converted to pixels; getActivity() must be non-null here,
		// so the fragment must be attached.
		int spaceing = DensityUtil.dpToPx(5, getActivity());

		int i = 0;
		Iterator itor = this.items.iterator();
		for(; itor.hasNext(); ++i) {
			CategoryItem game = (CategoryItem)itor.next();
			Button button = new Button(getActivity());
			button.setText(game.label);
			button.setTextColor(Color.WHITE);
			button.setTextSize(14.0F);
			button.setBackgroundResource(DrawableRes.aipaipublisher_game_hot_button);
			button.setPadding(spaceing, 0, spaceing, 0);

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, spaceing, 0, 0);

			// Each button is inserted at index 0, so later items sit above earlier ones. Reading
			// from the top, each column shows the items in reverse order.
			if (i % 2 == 0)
				leftLayout.addView(button, 0, layoutParams);
			else
				rightLayout.addView(button, 0, layoutParams);

			// Each listener keeps its own item, so a tap reports the item that belongs to that
			// button.
			button.setOnClickListener(new GameButtonClickListener(this, game));
		}

		// The progress bar is hidden only after every button exists. An empty list adds no buttons
		// but still hides the bar and fires the callback.
		loadingBar.setVisibility(View.GONE);

		// The callback receives the same list object held in items.
		if (this.selectCallback != null)
			this.selectCallback.onGamesLoaded(this.items);
	}

	// Instance state is intentionally not saved.
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(LayoutRes.aipaipublisher_fragment_history, container, false);
		bindViews(rootView);
		loadData();
		return rootView;
	}
}
