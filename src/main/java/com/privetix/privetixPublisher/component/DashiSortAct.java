/*
 * An activity that lists the entries of one game group as tappable white rows. onCreate reads the
 * group id ("first") and the title ("firstLable") from the intent extras and loads the layout.
 * populateItems then finds the group in PublisherData's game groups whose key has that id and adds
 * one row per entry, each with a SortItemClickListener for its item. The title bar's back action
 * goes to a BackClickListener.
 */
package com.privetix.privetixPublisher.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.privetix.privetixPublisher.DrawableRes;
import com.privetix.privetixPublisher.IdRes;
import com.privetix.privetixPublisher.LayoutRes;
import com.privetix.privetixPublisher.data.CategoryItem;
import com.privetix.privetixPublisher.data.PublisherData;
import com.privetix.baselib.ui.Titlebar;
import com.privetix.baselib.util.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * 
 * 大师分类列表
 * 
 * @file DashiSortAct.java
 * @package com.privetix.privetixPublisher.component
 * 
 */
public class DashiSortAct extends Activity {

	protected SortSeleter sortSelecter;

	private Context context;
	private LinearLayout container; // 分类列表的容器，动态添加分类项
	private float textSize; // 分类项的文字大小
	private int itemHeight; // 分类项的高度

	private Titlebar titlebar;
	private String title;
	int firstId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A translucent pixel format lets transparent parts of the layout show what lies
		// underneath.
		getWindow().setFormat(PixelFormat.TRANSLUCENT);

		Bundle data = this.getIntent().getExtras();
		// getInt gives 0 when the "first" extra is absent.
		firstId = data.getInt("first");
		title = data.getString("firstLable");

		sortSelecter = SortSeleter.getInstance();
		this.context = this.getApplicationContext();
		this.setContentView(LayoutRes.aipaipublisher_act_dashi_sort);

		container = (LinearLayout) this.findViewById(IdRes.linear);
		titlebar = (Titlebar) this.findViewById(IdRes.titlebar);

		populateItems();
	}

	/**
	 * 
	 * 填充内容
	 * 
	 * @return void
	 */
	private void populateItems() {
		textSize = 20;
		itemHeight = DensityUtil.dip2px(40, context);
		int linePadding = DensityUtil.dip2px(15, getApplicationContext());

		titlebar.setTitle(title);
		// Groups are scanned in the map's iteration order until a key's id equals firstId. If none
		// matches, no rows are added and the list stays empty.
		Iterator iterator = (PublisherData.getGameGroups().getGroups()).entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entryAlbum = (Map.Entry) iterator.next();
			CategoryItem album = (CategoryItem) entryAlbum.getKey();

			if (album.id != firstId) { // 通过first找到对应的分类
			continue;
			}

			Iterator iterator2 = ((ArrayList) entryAlbum.getValue()).iterator();
			while (iterator2.hasNext()) {
				final CategoryItem sort = (CategoryItem) iterator2.next();
				final TextView item = new TextView(context);
				item.setText(sort.label);
				item.setTextColor(Color.WHITE);
				item.setTextSize(textSize);
				// Each row is full width with a fixed height of 40dp.
				LayoutParams ly = new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
				item.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				item.setBackgroundResource(DrawableRes.aipaipublisher_item_game);
				container.addView(item, ly);
				// The padding of 15dp on each side is set after the row has been added.
				item.setPadding(linePadding, 0, linePadding, 0);

				item.setOnClickListener(new SortItemClickListener(this, sort));
			}

			// Only one group is shown, so the scan stops after the first match.
			break;
		}

		titlebar.setOnClickBackListener(new BackClickListener(this));
	}

}
