/*
 * Shows a two-wheel popup over the sort selector: the left wheel lists groups, and the right wheel
 * lists the items of whichever group is current on the left. onCreate reads the selector's screen
 * position and width from the intent extras and builds the panel at that spot. setData then fills
 * the wheels from the group map and positions them on the selector's stored values. Confirming
 * writes the value pair back through SortSeleter.setSelection, and onDestroy returns the selector
 * to its closed look so it can open again.
 */
package com.privetix.privetixPublisher.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.privetixPublisher.DimenRes;
import com.privetix.privetixPublisher.DrawableRes;
import com.privetix.privetixPublisher.StringRes;
import com.privetix.privetixPublisher.data.GameGroups;
import com.privetix.privetixPublisher.data.OptionItem;
import com.privetix.privetixPublisher.data.PublisherData;
import com.privetix.baselib.util.DensityUtil;
import com.privetix.baselib.ui.CLableButton;
import com.privetix.baselib.ui.wheel.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

public class WheelSelecter extends Activity{
	protected SortSeleter sortSelecter;
	private RelativeLayout root;
	
	private Context context;
	
	private CLableButton labelButton;
	private Button okButton;
	private Button cancelButton;
	
	private GameGroups dataModel;
	
	private int originX = 0;
	private int originY = 0;
	private int totalWidth = 0;
	/**
	 * totalWidth is split in two; for an odd width such as 301, the left wheel gets 150 and the
	 * right gets 151.
	 */
	private int halfWidth;
	private int secondWheelWidth;
	private int wheelHeight;
	
	WheelView firstWheel ;    
	WheelView secondWheel ;
	
	private OptionItem[] firstItems;
	/**
	 * Row i holds the items of firstItems[i], so setData must build both arrays together.
	 */
	private OptionItem[][] secondItems;
	
	boolean resumed = false;
	private boolean initialized = false;
	
	Handler handler = new WheelHandler(this);
	
	/**
	 * Falls back to the middle index when the value is absent, so 7 groups give 7/2 = 3; an empty
	 * array gives 0.
	 */
	private int indexOfFirst(int defaultVal){
		int index = -1;
		for(int i = 0 ; i < firstItems.length ; i++){
			if(firstItems[i].value == defaultVal){
				index = i;
				break;
			}
		}
		if(index == -1){
			index = firstItems.length/2;// 如果没存属性值，取为中间项
		}
		
		return index;
	}

	private int indexOfSecond(int firstIndex, int defaultVal){
		int index = -1;
		for(int i = 0 ; i < secondItems[firstIndex].length ; i++){
			if(secondItems[firstIndex][i].value == defaultVal){
				index = i;
				break;
			}
		}
		if(index == -1){
			index = secondItems[firstIndex].length/2;// 如果没存属性值，取为中间项
		}
		return index;
	}
	
	final void confirmSelection(){
		int firstIndex = firstWheel.getCurrentItem();
		int secondIndex = secondWheel.getCurrentItem();
		// The bounds checks stop a stale wheel index from reading past the arrays; the label is
		// passed as an empty string.
		if(firstIndex < firstItems.length && 
				secondIndex < secondItems[firstIndex].length){
			sortSelecter.setSelection(
					firstItems[firstIndex].value,
					secondItems[firstIndex][secondIndex].value,
					"", true);
		}
	}

	
	/**
	 * Rebuilds the right wheel whenever the left group changes and selects the stored second
	 * value, or the middle item, before starting SecondWheelThread.
	 */
	final void loadSecondWheel(int firstIndex){
		SortWheelAdapter secondAdapter = new SortWheelAdapter(
				this, context, secondItems[firstIndex]);
		secondWheel.setViewAdapter(secondAdapter);
		secondWheel.setCurrentItem(indexOfSecond(
				firstIndex, sortSelecter.getSltDataSecond()));
		new SecondWheelThread(this).start();
	}
	
	protected void initDataModel() {
		dataModel = PublisherData.getGameGroups();
	}
	
	public void setData(HashMap data){
		if(data != null){
			Set set = data.keySet();
			// The keys are sorted first and each item list is copied after, so the secondItems
			// rows line up with the sorted groups.
			firstItems = new OptionItem[set.size()];
			set.toArray(firstItems);
			Arrays.sort(firstItems, new OptionItemComparator(this));
			secondItems = new OptionItem[firstItems.length][];
			for(int i = 0 ; i < firstItems.length ; i++){
				OptionItem key = firstItems[i];
				secondItems[i] = new OptionItem[((ArrayList)data.get(key)).size()];
				((ArrayList)data.get(key))
				.toArray(secondItems[i]);
				Arrays.sort(secondItems[i], new OptionItemComparator(this));
			}
			
			firstWheel.setVisibleItems(5);
			SortWheelAdapter firstAdapter = new SortWheelAdapter(this, context, firstItems);
			firstWheel.setViewAdapter(firstAdapter);
			
			secondWheel.setVisibleItems(5);
			
			firstWheel.addScrollingListener(new FirstWheelScrollListener(this));
			firstWheel.addClickingListener(new FirstWheelClickListener(this));
			
			WheelChangedListener onChangeListener = new WheelChangedListener(this);
			firstWheel.addChangingListener(onChangeListener);
			secondWheel.addChangingListener(onChangeListener);
			
			// 定位到当前已选中的项
			firstWheel.setCurrentItem(indexOfFirst(sortSelecter.getSltDataFirst()));
			// Must follow setCurrentItem, because the right wheel is built from the left wheel's
			// current index.
			loadSecondWheel(firstWheel.getCurrentItem());
			// Set only after both wheels hold data; with a null map it stays false and onResume
			// leaves the wheels alone.
			initialized = true;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDataModel();
		Bundle b = this.getIntent().getExtras();
		if(b != null){
			int[] xy = b.getIntArray("xy");
			if(xy != null){
				originX = xy[0];
				originY = xy[1];
			}
			totalWidth = b.getInt("w");
		}
		
		// Reads the selector that openWheel last stored as the instance, and every later callback
		// writes to it.
		sortSelecter = SortSeleter.getInstance();
		
		root = new RelativeLayout(getApplicationContext());
		RelativeLayout.LayoutParams layoutPs = 
			new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		this.setContentView(root, layoutPs);
		// The clickable full-screen root receives taps outside the panel and passes them to
		// WheelOutsideClickListener.
		root.setClickable(true);
		
		context = this.getApplicationContext();
		halfWidth = totalWidth/2;
		secondWheelWidth = totalWidth - halfWidth;
		wheelHeight = DensityUtil.dip2px(200, context);
		
		int smallHeight = context.getResources().getDimensionPixelSize(DimenRes.aipaipublisher_height_inputtxet);
		
		LinearLayout mainWheel = new LinearLayout(context);
		mainWheel.setOrientation(LinearLayout.VERTICAL);
		mainWheel.setGravity(Gravity.CENTER);
		root.addView(mainWheel, totalWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		RelativeLayout.LayoutParams rps = (RelativeLayout.LayoutParams) mainWheel.getLayoutParams();
		// The margins place the panel at the selector's screen coordinates, so it covers the
		// button that opened it.
		rps.topMargin = originY;
		rps.leftMargin = originX;
		mainWheel.setLayoutParams(rps);
		mainWheel.setBackgroundResource(DrawableRes.aipaipublisher_sort_border);
		
		LinearLayout row1 = new LinearLayout(context);
		row1.setOrientation(LinearLayout.HORIZONTAL);
		row1.setGravity(Gravity.RIGHT);
		labelButton = new CLableButton(context);
		labelButton.setBackgroundDrawable(null);
		row1.addView(labelButton, smallHeight, smallHeight);
		mainWheel.addView(row1, totalWidth - 4, ViewGroup.LayoutParams.WRAP_CONTENT);

		LinearLayout row3 = new LinearLayout(context);
		row3.setOrientation(LinearLayout.HORIZONTAL);
		row3.setGravity(Gravity.CENTER);
		
		firstWheel = new WheelView(
				context, DensityUtil.dip2px(40, this));
		firstWheel.setBackgroundResource(DrawableRes.aipaipublisher_sort_bg);
		firstWheel.setCenterResource(DrawableRes.aipaipublisher_wheel_val_left);
		secondWheel = new WheelView(
				context, DensityUtil.dip2px(40, this));
		secondWheel.setBackgroundResource(DrawableRes.aipaipublisher_sort_bg);
		secondWheel.setCenterResource(DrawableRes.aipaipublisher_wheel_val_right);
		row3.addView(firstWheel, halfWidth - 2, wheelHeight);  
		row3.addView(secondWheel, secondWheelWidth - 2, wheelHeight); 
		mainWheel.addView(row3, totalWidth - 4, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		LinearLayout row4 = new LinearLayout(context);
		row4.setOrientation(LinearLayout.HORIZONTAL);
		row4.setGravity(Gravity.CENTER);
		row4.setBackgroundResource(DrawableRes.aipaipublisher_sort_bg);
		okButton = new Button(context);
		okButton.setText(StringRes.aipaipublisher_btn_ok);
		okButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		okButton.setTextColor(Color.BLACK);
		okButton.setBackgroundResource(DrawableRes.aipaipublisher_button_wheel);
		cancelButton = new Button(context);
		cancelButton.setText(StringRes.aipaipublisher_btn_cancel);
		cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		cancelButton.setTextColor(Color.BLACK);
		cancelButton.setBackgroundResource(DrawableRes.aipaipublisher_button_wheel);
		// OK is sized from the right half and Cancel from the left half, each minus 10, with a
		// 2-pixel spacer between them.
		row4.addView(okButton, secondWheelWidth - 10, smallHeight);
		row4.addView(new TextView(context), 2, smallHeight);
		row4.addView(cancelButton, halfWidth - 10, smallHeight);
		// The button row is one and a half times the input height.
		mainWheel.addView(row4, totalWidth-4, (int)(smallHeight*1.5));
		
		labelButton.setOnClickListener(new WheelLabelClickListener(this));
		okButton.setOnClickListener(new WheelOkClickListener(this));
		cancelButton.setOnClickListener(new WheelCancelClickListener(this));
		
		root.setOnClickListener(new WheelOutsideClickListener(this));
		
		
		setData(dataModel.getGroupMap());
		}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing expanded lets the selector's openWheel run again; the 65/45 padding matches the
		// closed arrow, against 65/55 while open.
		sortSelecter.resetExpanded();
		sortSelecter.toggleLabel();

		sortSelecter.setBackgroundResource(DrawableRes.aipaipublisher_sort_btn_down);
		sortSelecter.setPadding(
				DensityUtil.dip2px(65, context), 
				0, 
				DensityUtil.dip2px(45, context),
				0);
	}
	
	@Override
	protected void onResume() {
		resumed = false;
		// onResume also runs right after onCreate, so on first show the wheels are positioned
		// twice; later resumes resync them with the selector's values.
		if(initialized){
			int firstIndex = indexOfFirst(sortSelecter.getSltDataFirst());
			//重新加载游戏类别时 设置选中项
			firstWheel.setCurrentItem(firstIndex);
			//加载第二列选项
			loadSecondWheel(firstWheel.getCurrentItem());
		}
		super.onResume();
	}
}
