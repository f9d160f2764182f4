/*
 * Shows a category choice as "group>item" text in a tappable TextView and keeps the chosen pair of
 * numeric values for later reads. Construction caches the group map from PublisherData and
 * installs a SortClickListener. openWheel then launches a popup activity with this view's screen
 * position and width, and the static instance lets the popup call setSelection on the view that
 * was tapped. Further openWheel calls do nothing until resetExpanded is called, and a listener set
 * with setOnSltEventListener is told after each setSelection.
 */
package com.privetix.privetixPublisher.component;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.privetix.privetixPublisher.DrawableRes;
import com.privetix.privetixPublisher.StringRes;
import com.privetix.privetixPublisher.data.GameGroups;
import com.privetix.privetixPublisher.data.OptionItem;
import com.privetix.privetixPublisher.data.PublisherData;
import com.privetix.baselib.util.ActivityNavigator;
import com.privetix.baselib.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 全局唯一
 */
public class SortSeleter extends TextView implements Selectable{
	/**
	 * Holds the most recently constructed selector while it is attached; the wheel popup reaches it through
	 * getInstance, so a newer selector replaces an older one.
	 */
	private static SortSeleter instance;
	/**
	 * Maps each group option to its ArrayList of item options; setSelection scans it, and
	 * reloadOptions refreshes it from the same data model.
	 */
	private HashMap optionMap;
	private GameGroups dataModel;
	private View.OnClickListener clickListener;
	private SelectionListener selectListener;
	/**
	 * Both values stay -1 until setSelection stores a pair.
	 */
	private int firstValue = -1;
	private int secondValue = -1;
	private String secondLabel;
	private boolean expanded = false;
	
	public SortSeleter(Context context) {
		this(context, null);
	}
	
	public SortSeleter(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The newest selector becomes the instance here, even before it is attached.
		instance = this;
		initDataModel();
		optionMap = dataModel.getGroupMap();
		
		clickListener = new SortClickListener(this);
		
		this.setOnClickListener(clickListener);
	}
	
	public static SortSeleter getInstance(){
		return instance;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Only fills an empty slot, so reattaching does not take the instance from a newer
		// selector.
		if(instance == null){
			instance = this;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Clears only its own entry, so an older selector leaving the window does not wipe a newer
		// one.
		if(instance == this){
			instance = null;
		}
		super.onDetachedFromWindow();
	}

	protected void initDataModel() {
		dataModel = PublisherData.getGameGroups();
	}
	
	/**
	 * 设置选定项
	 */
	@Override
	public void setSelection(int first, int second, String lable, boolean bDirect){
		firstValue = first;
		secondValue = second;
			
		// -100 为手机游戏，其它按分类表查找显示文字
		if(firstValue != -100){
			Iterator it = optionMap.entrySet().iterator();
			String disp = null;
			// Searches linearly for the group whose value equals first; a group "A" holding item
			// "B" with value second gives "A>B", and if no item matches, only "A" is shown and
			// secondLabel keeps its previous value.
			while(it.hasNext()){
				Map.Entry e = (Map.Entry)it.next();
				OptionItem key = (OptionItem)e.getKey();
				if(key.value == first){
					disp = key.label;
					ArrayList list = (ArrayList)e.getValue();
					Iterator itList = list.iterator();
					while(itList.hasNext()){
						OptionItem item = (OptionItem)itList.next();
						if(item.value == second){
							disp += ">" + item.label;
							secondLabel = item.label;
							break;
						}
					}
					break;
				}
			}
			this.setLabel(disp, Color.BLACK);
		}
		//手机游戏
		else{
			secondLabel = lable;
			lable = "手机游戏"+">"+lable;
			this.setLabel(lable, Color.BLACK);
		}
		
		if(selectListener != null){
			selectListener.onSelected();
		}
	}
	
	public void setLabel(String label, int color){
		this.setText(label);
		this.setTextColor(color);
	}
	
	@Override
	public void openWheel(){
		
		// Stops a second popup from launching while one is open; the flag is cleared by
		// resetExpanded.
		if(!expanded){
			expanded = true;
			
			this.setBackgroundResource(DrawableRes.aipaipublisher_sort_btn_up);
			this.setPadding(
					DensityUtil.dip2px(65, this.getContext()), 
					0, 
					DensityUtil.dip2px(55, this.getContext()), 
					0);
			int[] xy = new int[2];
			// The popup hands its pick to getInstance(): this clicked selector.
			instance = this;
			instance.getLocationOnScreen(xy);
			Bundle b = new Bundle();
			b.putIntArray("xy", xy);
			// The keys "xy" and "w" are the ones WheelSelecter and WheelSelecterAlbum read to
			// place their panel over the selector.
			b.putInt("w", getWidth());
			ActivityNavigator.startActivity(getContext(), FirstList.class.getName(), b);
		}
	}
	public void toggleLabel(){
		// Swaps between the two sort label strings; any other text is left unchanged.
		if(getLable().equals(getContext().getResources().getString(StringRes.aipaipublisher_lable_sort_slt))){
			setText(StringRes.aipaipublisher_lable_sort_slt_more);
		}else if(getLable().equals(getContext().getResources().getString(StringRes.aipaipublisher_lable_sort_slt_more))){
			setText(StringRes.aipaipublisher_lable_sort_slt);
		}
	}
	
	public void resetExpanded(){
		expanded = false;
	}
	
	@Override
	public void reloadOptions(){
		optionMap = dataModel.getGroupMap();
	}
	
	public String getLable(){
		return this.getText().toString();
	}
	
	@Override
	public int getSltDataFirst(){
		return firstValue;
	}
	
	@Override
	public int getSltDataSecond(){
		return secondValue;
	}
	
	@Override
	public String getSltLableSecond(){
		// Returns an empty string rather than null before any second item has been chosen.
		return secondLabel==null? "":secondLabel;
	}
	
	public void setHtmlLable(String html){
		this.setText(Html.fromHtml(html));
	}

	public void setOnSltEventListener(SelectionListener listener) {
		selectListener = listener;
	}
}
