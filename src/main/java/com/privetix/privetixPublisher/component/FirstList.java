/*
 * A popup activity that shows the top-level game groups in a list placed at a screen anchor.
 * onCreate reads the anchor point ("xy") and width ("w") from the extras and builds a full-screen
 * clickable RelativeLayout whose RootClickListener receives taps outside the list. Inside it sits
 * a bordered column at that point: a blank header one row high, then a white scrolling list.
 * fillItems adds a fixed title row and then one row per group key, each with a
 * FirstItemClickListener. A RESULT_OK from a started activity finishes this one, and onDestroy
 * returns the SortSeleter from getInstance to its closed look.
 */
package com.privetix.privetixPublisher.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privetix.privetixPublisher.DimenRes;
import com.privetix.privetixPublisher.DrawableRes;
import com.privetix.privetixPublisher.data.CategoryItem;
import com.privetix.privetixPublisher.data.PublisherData;
import com.privetix.baselib.util.DensityUtil;

import java.util.HashMap;
import java.util.Set;

public class FirstList extends Activity {

    Context context;
    protected SortSeleter sortSelecter;
    private RelativeLayout root;

    private LinearLayout listContainer;
    private int itemHeight;
    private float textSize;

    /**
     * Anchor and width stay 0 when the extras or their keys are missing.
     */
    private int anchorX = 0;
    private int anchorY = 0;
    private int width = 0;

    private CategoryItem[] items;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);

	// Any RESULT_OK from a child activity closes this list as well.
	if (resultCode == Activity.RESULT_OK) {
	    finish();
	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	Bundle data = this.getIntent().getExtras();
	if (data != null) {
	    int[] xy = data.getIntArray("xy");
	    if (xy != null) {
		anchorX = xy[0];
		anchorY = xy[1];
	    }
	    width = data.getInt("w");
	}

	sortSelecter = SortSeleter.getInstance();

	root = new RelativeLayout(this.getApplicationContext());
	RelativeLayout.LayoutParams rootLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
		RelativeLayout.LayoutParams.MATCH_PARENT);
	this.setContentView(root, rootLP);

	root.setClickable(true);
	context = this;
	// Row height comes from a dimension resource and is already in pixels.
	itemHeight = context.getResources().getDimensionPixelSize(DimenRes.aipaipublisher_height_inputtxet);

	LinearLayout rootSub = new LinearLayout(context);
	rootSub.setOrientation(LinearLayout.VERTICAL);
	rootSub.setGravity(Gravity.CENTER);
	// The column is exactly the passed width. The top and left margins below move it to the anchor
	// point.
	root.addView(rootSub, width, ViewGroup.LayoutParams.WRAP_CONTENT);
	RelativeLayout.LayoutParams rootSubLP = (RelativeLayout.LayoutParams) rootSub.getLayoutParams();
	rootSubLP.topMargin = anchorY;
	rootSubLP.leftMargin = anchorX;
	rootSub.setLayoutParams(rootSubLP);
	rootSub.setBackgroundResource(DrawableRes.aipaipublisher_sort_border);

	// 作为同级列表的header
	View header = new View(context);
	// Children are 4px narrower than the column. The empty header takes one row height, so the
	// list begins one row below the anchor.
	rootSub.addView(header, width - 4, itemHeight);

	ScrollView scroller = new ScrollView(context);
	rootSub.addView(scroller, width - 4, ViewGroup.LayoutParams.WRAP_CONTENT);
	listContainer = new LinearLayout(context);
	listContainer.setOrientation(LinearLayout.VERTICAL);
	listContainer.setGravity(Gravity.LEFT);
	listContainer.setBackgroundColor(Color.WHITE);
	scroller.addView(listContainer, width - 4, ViewGroup.LayoutParams.WRAP_CONTENT);
	root.setOnClickListener(new RootClickListener(this));

	fillItems(PublisherData.getGameGroups().getGroups());
    }

    /**
     * 填充同级分类列表
     * 
     * @param peerSorts
     */
    public void fillItems(HashMap peerSorts) {
	textSize = 20;
	final TextView titleTv = new TextView(context);
	titleTv.setText("手机游戏");
	titleTv.setTextColor(Color.BLACK);
	titleTv.setTextSize(textSize);
	LinearLayout.LayoutParams ly = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
	// These margins are raw pixels (10 on the sides, 3 above and below), not dp.
	ly.setMargins(10, 3, 10, 3);
	titleTv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
	titleTv.setBackgroundResource(DrawableRes.aipaipublisher_item_wheel);
	listContainer.addView(titleTv, ly);
	titleTv.setPadding(10, 0, 10, 0);

	titleTv.setOnClickListener(new HeaderClickListener(this));

	// With a null map only the title row is shown.
	if (peerSorts != null) {
	    Set keys = peerSorts.keySet();
	    // The key order comes from the HashMap's iteration order, which this code does not set.
	    items = new CategoryItem[keys.size()];
	    keys.toArray(items);
	    for (int i = 0; i < items.length; i++) {
		CategoryItem album = items[i];
		final TextView item = new TextView(context);
		item.setText(album.label);
		item.setTextColor(Color.BLACK);
		item.setTextSize(textSize);
		LinearLayout.LayoutParams ly2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
			itemHeight);
		ly2.setMargins(10, 3, 10, 3);
		item.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		item.setBackgroundResource(DrawableRes.aipaipublisher_item_wheel);

		// id为6的分类追加到末尾，其余插在header之后
		if (album.id == 6) {
		    listContainer.addView(item, ly2);
		} else {
		    // Inserting at index 1 puts each later row above the earlier ones, so rows other than
		    // id 6 come out in reverse key order. For example, keys with ids 1, 6, 2 give title,
		    // 2, 1, 6.
		    listContainer.addView(item, 1, ly2);
		}

		item.setPadding(10, 0, 10, 0);

		item.setOnClickListener(new FirstItemClickListener(this, album));
	    }
	}
    }

    @Override
    protected void onDestroy() {
	super.onDestroy();

	// Resets the selector so it can open again and swaps its label. It also restores the down
	// background and the 65dp left, 45dp right padding.
	sortSelecter.resetExpanded();
	sortSelecter.toggleLabel();
	sortSelecter.setBackgroundResource(DrawableRes.aipaipublisher_sort_btn_down);
	sortSelecter.setPadding(DensityUtil.dip2px(65, context), 0, DensityUtil.dip2px(45, context), 0);
    }

}
