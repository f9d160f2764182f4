/*
 * A text-view button for choosing one album by id. Its click listener is an AlbumClickListener;
 * showWheel switches the button to its open look, makes it the static instance and starts the
 * wheel activity with the button's screen position and width. select stores an album id, looks up
 * its label in the list from AlbumManager, shows it in black and notifies the SelectionListener.
 * While expanded is true, showWheel does nothing until clearExpanded resets it, and reloadAlbums
 * refreshes the list that select searches.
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
import com.privetix.privetixPublisher.data.AlbumManager;
import com.privetix.privetixPublisher.data.CategoryItem;
import com.privetix.baselib.util.ActivityNavigator;
import com.privetix.baselib.util.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class AlbumSeleter extends TextView {

	private static AlbumSeleter instance;
	private SelectionListener listener;
	private View.OnClickListener clickListener;

	private String selectedLable;
	private int selectedData = -1;

	private boolean expanded = false;
	/**
	 * Raw list of CategoryItem, read from AlbumManager in the constructor and again in
	 * reloadAlbums; select searches it by id.
	 */
	private ArrayList albums;

	public AlbumSeleter(Context context) {
		this(context, null);
	}

	public AlbumSeleter(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public AlbumSeleter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Each construction overwrites the static instance. getInstance returns the newest or last
		// clicked one, or null if none has been built or it has been detached from its window.
		AlbumSeleter.instance = this;
		albums = AlbumManager.getAlbums();

		clickListener = new AlbumClickListener(this);
		this.setOnClickListener(clickListener);
	}

	public static AlbumSeleter getInstance() {
		return AlbumSeleter.instance;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (AlbumSeleter.instance == null) {
			AlbumSeleter.instance = this;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (AlbumSeleter.instance == this) {
			AlbumSeleter.instance = null;
		}
	}

	public void showWheel() {
		if (!expanded) {
			expanded = true;

			this.setBackgroundResource(DrawableRes.aipaipublisher_sort_btn_up);
			// Padding while open is 10dp on the left and 55dp on the right, turned into pixels by
			// dip2px.
			this.setPadding(DensityUtil.dip2px(10, getContext()), 0, DensityUtil.dip2px(55, getContext()), 0);

			int[] xy = new int[2];
			// Screen coordinates of the top-left corner go into the bundle under "xy", with the
			// width in pixels under "w".
			this.getLocationOnScreen(xy);
			// The wheel hands its pick to getInstance(): this clicked selector.
			AlbumSeleter.instance = this;
			Bundle data = new Bundle();
			data.putIntArray("xy", xy);
			data.putInt("w", this.getWidth());

			final String className = WheelSelecterAlbum.class.getName();
			ActivityNavigator.startActivityWithExtras(getContext(), className, data);
		}
	}

	/**
	 * 
	 * 选择Wheel的item
	 * 
	 */
	public void select(int album, boolean setLable) {
		// The id is stored even when no album has it, so getSltData can return an id that has no
		// label.
		selectedData = album;

		if (setLable) {
			String label = null;
			// The loop does not stop at a match, so with duplicate ids the last one wins. With no
			// match, label stays null and selectedLable keeps its earlier value.
			for (Iterator iterator = albums.iterator(); iterator.hasNext();) {
				CategoryItem albumBean = (CategoryItem) iterator.next();
				if (album == albumBean.id) {
					label = albumBean.label;
					selectedLable = albumBean.label;
				}
			}

			setLabelAndColor(label, Color.BLACK);
		}

		// The listener fires on every call, whether or not the label was updated.
		if (listener != null) {
			listener.onSelected();
		}
	}

	public void setLabelAndColor(String label, int color) {
		setText(label);
		setTextColor(color);
	}

	public void clearExpanded() {
		expanded = false;
	}

	/**
	 * 重新加载相册列表
	 */
	public void reloadAlbums() {
		albums = AlbumManager.getAlbums();
	}

	/**
	 * Returns the shown text, which can differ from getSltLable after setLabelAndColor or
	 * setHtmlLable.
	 */
	public String getLable() {
		return getText().toString();
	}

	public int getSltData() {
		return selectedData;
	}

	public String getSltLable() {
		return selectedLable;
	}

	public void setHtmlLable(String html) {
		this.setText(Html.fromHtml(html));
	}

	public void setOnSltEventListener(SelectionListener listener) {
		this.listener = listener;
	}

}
