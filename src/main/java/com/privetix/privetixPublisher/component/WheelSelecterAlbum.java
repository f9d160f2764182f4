/*
 * Shows a one-wheel popup of album options over the album selector, built like the group popup but
 * with a single list. onCreate places the panel at the "xy" position and "w" width from the intent
 * and fills it from AlbumManager.getAlbumOptions. confirmSelection sends the chosen value to
 * AlbumSeleter.select. onDestroy clears the selector's expanded state and restores its closed
 * background and padding.
 */
package com.privetix.privetixPublisher.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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
import com.privetix.privetixPublisher.data.AlbumManager;
import com.privetix.privetixPublisher.data.OptionItem;
import com.privetix.baselib.util.DensityUtil;
import com.privetix.baselib.ui.CLableButton;
import com.privetix.baselib.ui.wheel.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;

public class WheelSelecterAlbum extends Activity{
	protected AlbumSeleter albumSelecter;
	private RelativeLayout root;
	
	private Context context;
	
	private CLableButton lb;
	private Button okButton;
	private Button cancelButton;

	private int originX = 0;
	private int originY = 0;
	private int totalWidth = 0;
	private int wheelWidth;
	private int wheelHeight;
	
	private WheelView wheel ;    
	
	/**
	 * A sorted copy of the album option list; wheel positions index into it.
	 */
	private OptionItem[] items;
	
	private boolean resumed = false;
	private boolean initialized = false;

	/**
	 * Returns the middle index when the stored value is not present, so 5 items give 2; an empty
	 * list gives 0.
	 */
	private int indexOf(int defaultVal){
		int index = -1;
		for(int i = 0 ; i < items.length ; i++){
			if(items[i].value == defaultVal){
				index = i;
				break;
			}
		}
		if(index == -1){
			index = items.length/2;
		}
		
		return index;
	}
	
	final void confirmSelection(){
		int index = wheel.getCurrentItem();
		
		// Only indexes below the item count are sent to the selector.
		if(index < items.length){
			albumSelecter.select(items[index].value, true);
		}
	}
	
	public void setData(ArrayList data){
		if(data != null){
			
			items = new OptionItem[data.size()];
			data.toArray(items);
			// Sorting happens before the adapter is built, so the displayed order matches the
			// items indices.
			Arrays.sort(items, new AlbumItemComparator(this));
			wheel.setVisibleItems(5);
			AlbumWheelAdapter adapter = 
				new AlbumWheelAdapter(this, context, items);
			wheel.setViewAdapter(adapter);
			
			AlbumWheelChangedListener onChangeListener = new AlbumWheelChangedListener(this);
			wheel.addChangingListener(onChangeListener);
			// Positions the wheel on the selector's current value once the adapter is set.
			wheel.setCurrentItem(indexOf(albumSelecter.getSltData()));
			
			// Stays false for a null list, which makes onResume skip repositioning.
			initialized = true;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = this.getIntent().getExtras();
		if(b != null){
			int[] xy = b.getIntArray("xy");
			if(xy != null){
				originX = xy[0];
				originY = xy[1];
			}
			totalWidth = b.getInt("w");
		}
		
		// AlbumSeleter.getInstance supplies the selector whose value this popup reads and writes.
		albumSelecter = AlbumSeleter.getInstance();
		
		root = new RelativeLayout(getApplicationContext());
		RelativeLayout.LayoutParams layoutPs = 
			new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		this.setContentView(root, layoutPs);
		root.setClickable(true);
		
		context = this.getApplicationContext();
		wheelWidth = totalWidth;
		// Shorter than the two-wheel popup: 140dp against 200dp.
		wheelHeight = DensityUtil.dip2px(140, context);
		
		int smallHeight = context.getResources().getDimensionPixelSize(DimenRes.aipaipublisher_height_inputtxet);
		
		LinearLayout mainWheel = new LinearLayout(context);
		mainWheel.setOrientation(LinearLayout.VERTICAL);
		mainWheel.setGravity(Gravity.CENTER);
		root.addView(mainWheel, totalWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		RelativeLayout.LayoutParams rps = (RelativeLayout.LayoutParams) mainWheel.getLayoutParams();
		rps.topMargin = originY;
		rps.leftMargin = originX;
		mainWheel.setLayoutParams(rps);
		mainWheel.setBackgroundResource(DrawableRes.aipaipublisher_sort_border);
		
		LinearLayout row1 = new LinearLayout(context);
		row1.setOrientation(LinearLayout.HORIZONTAL);
		row1.setGravity(Gravity.RIGHT);
		lb = new CLableButton(context);
		lb.setBackgroundDrawable(null);
		row1.addView(lb, smallHeight, smallHeight);
		mainWheel.addView(row1, totalWidth - 4, ViewGroup.LayoutParams.WRAP_CONTENT);

		LinearLayout row3 = new LinearLayout(context);
		row3.setOrientation(LinearLayout.HORIZONTAL);
		row3.setGravity(Gravity.CENTER);
		
		wheel = new WheelView(
				context, DensityUtil.dip2px(40, this));
		wheel.setBackgroundResource(DrawableRes.aipaipublisher_sort_bg);
		wheel.setCenterResource(DrawableRes.aipaipublisher_wheel_val_left);
		
		// The single wheel spans the full width less 4 pixels, matching the other rows.
		row3.addView(wheel, wheelWidth - 4, wheelHeight);  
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
		// Each button takes half the wheel width less 10, so 300 gives 140, with a 2-pixel spacer
		// between them.
		int buttonWidth = (wheelWidth>>1) - 10;
		row4.addView(okButton, buttonWidth, smallHeight);
		row4.addView(new TextView(context), 2, smallHeight);
		row4.addView(cancelButton, buttonWidth, smallHeight);
		mainWheel.addView(row4, totalWidth-4, (int)(smallHeight*1.5));
		
		lb.setOnClickListener(new AlbumLabelClickListener(this));
		okButton.setOnClickListener(new AlbumOkClickListener(this));
		cancelButton.setOnClickListener(new AlbumCancelClickListener(this));
		
		// Taps on the full-screen root outside the panel go to AlbumOutsideClickListener.
		root.setOnClickListener(new AlbumOutsideClickListener(this));
		
		
		setData(AlbumManager.getAlbumOptions());
		}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		albumSelecter.clearExpanded();

		albumSelecter.setBackgroundResource(DrawableRes.aipaipublisher_sort_btn_down);
		// Restores the closed-state padding: 10dp on the left and 45dp on the right.
		albumSelecter.setPadding(
				DensityUtil.dip2px(10, context), 
				0, 
				DensityUtil.dip2px(45, context),
				0);
	}
	
	@Override
	protected void onResume() {
		resumed = false;
		// Resyncs the wheel with the selector's current album each time the activity returns to
		// the foreground, including right after onCreate.
		if(initialized){
			//获取已选择的所属专辑
			int currentSelected = albumSelecter.getSltData();
			int firstIndex = indexOf(currentSelected);
			//设置选中项
			wheel.setCurrentItem(firstIndex);
		}
		super.onResume();
	}
}
