/*
 * A text-view button that picks a game as a pair of ids, a group id and a game id, together with a
 * label. Its click listener is a SelecterClickListener. openWheel marks it expanded, switches it
 * to the up look, makes it the static instance and starts GameList. When GameList is destroyed, it
 * passes its selected row to setSelection and calls clearExpanded. setSelection stores the ids,
 * finds the label in the game-group map when asked to, shows it and notifies the
 * SelectionListener. The map is read from PublisherData's game groups in the constructor and again
 * in reloadOptions.
 */
package com.privetix.privetixPublisher.component;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.privetix.privetixPublisher.DrawableRes;
import com.privetix.privetixPublisher.StringRes;
import com.privetix.privetixPublisher.data.CategoryItem;
import com.privetix.privetixPublisher.data.GameGroups;
import com.privetix.privetixPublisher.data.PublisherData;
import com.privetix.baselib.util.ActivityNavigator;
import com.privetix.baselib.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 游戏选择按钮
 * 
 */
public class GameSeleter extends TextView implements Selectable {

    /**
     * Selector button that opens GameList. The last constructed or clicked instance is reachable
     * through getInstance while it is attached to a window.
     */
    private static GameSeleter instance;
    private SelectionListener listener;
    private View.OnClickListener clickListener;

    private String selectedLable;
    /**
     * Both ids stay -1 until setSelection runs.
     */
    private int firstId = -1;
    private int secondId = -1;

    private boolean expanded = false;

    /**
     * The map that setSelection searches. Keys are group items and values are lists of game items.
     */
    private HashMap groups;
    private GameGroups gameGroups;

    public GameSeleter(Context context, AttributeSet attrs) {
	super(context, attrs);

	GameSeleter.instance = this;

	loadGameGroups();
	groups = gameGroups.getGroups();

	clickListener = new SelecterClickListener(this);
	this.setOnClickListener(clickListener);
    }

    public static GameSeleter getInstance() {
	return GameSeleter.instance;
    }

    @Override
    protected void onAttachedToWindow() {
	super.onAttachedToWindow();
	if (GameSeleter.instance == null) {
	    GameSeleter.instance = this;
	}
    }

    @Override
    protected void onDetachedFromWindow() {
	// The instance is cleared before super runs, so getInstance stops returning this view once it
	// is detached.
	if (GameSeleter.instance == this) {
	    GameSeleter.instance = null;
	}
	super.onDetachedFromWindow();
    }

    protected void loadGameGroups() {
	gameGroups = PublisherData.getGameGroups();
    }

    /**
     * 
     * 选择游戏项
     * 
     */
    @Override
    public void setSelection(int first, int second, String lable, boolean exist) {

	firstId = first;
	secondId = second;
	// A first id of -100 skips the lookup and shows the given label.
	if (firstId == -100) {
	    selectedLable = lable;

	    setLabelAndColor(lable, Color.BLACK);
	} else {
	    // With exist true the label comes from the map: first the group whose id equals first,
	    // then the game in it whose id equals second. If either is missing, selectedLable keeps
	    // its earlier value, and that value is shown.
	    if (exist) {
		String firstLable = "";
		for (Iterator iterator = groups.entrySet().iterator(); iterator.hasNext();) {
		    Map.Entry entryAlbum = (Map.Entry) iterator.next();
		    CategoryItem album = (CategoryItem) entryAlbum.getKey();

		    if (album.id == first) {
			firstLable = album.label;

			String secondLable = "";
			for (Iterator iterator1 = ((ArrayList) entryAlbum.getValue()).iterator(); iterator1
				.hasNext();) {
			    CategoryItem game = (CategoryItem) iterator1.next();

			    if (game.id == second) {
				secondLable = game.label;
				selectedLable = game.label;
				break;
			    }
			}

			break;
		    }
		}
	    } else {
		// With exist false the caller's label is used as it is, which is how GameList reports its
		// pick on close.
		selectedLable = lable;
	    }

	    setLabelAndColor(selectedLable, Color.BLACK);
	}

	// The listener fires on every call, whatever branch set the label.
	if (listener != null) {
	    listener.onSelected();
	}
    }

    public void setLabelAndColor(String label, int color) {
	setText(label);
	setTextColor(color);
    }

    @Override
    public void openWheel() {
	if (!expanded) {
	    expanded = true;

	    this.setBackgroundResource(DrawableRes.aipaipublisher_sort_btn_up);
	    // Padding while open is 65dp on the left and 55dp on the right. GameList sets the right
	    // side back to 45dp when it closes.
	    this.setPadding(DensityUtil.dip2px(65, getContext()), 0, DensityUtil.dip2px(55, getContext()), 0);

	    // GameList hands its pick to getInstance(): this clicked selector.
	    GameSeleter.instance = this;
	    ActivityNavigator.startActivity(getContext(), GameList.class.getName());
	}
    }

    public void toggleMoreLabel() {
	// Swaps between the two prompt strings. Any other text, such as a chosen game's name, is left
	// as it is.
	if (getLable().equals(
		getContext().getResources().getString(StringRes.aipaipublisher_lable_sort_slt))) {
	    setText(StringRes.aipaipublisher_lable_sort_slt_more);
	} else if (getLable().equals(
		getContext().getResources().getString(StringRes.aipaipublisher_lable_sort_slt_more))) {
	    setText(StringRes.aipaipublisher_lable_sort_slt);
	}
    }

    public void clearExpanded() {
	expanded = false;
    }

    @Override
    public void reloadOptions() {
	// This re-reads the map from the game groups taken in the constructor.
	groups = gameGroups.getGroups();
    }

    public String getLable() {
	return this.getText().toString();
    }

    @Override
    public int getSltDataFirst() {
	return firstId;
    }

    @Override
    public int getSltDataSecond() {
	return secondId;
    }

    @Override
    public String getSltLableSecond() {
	// Returns the stored label, not the shown text, so setHtmlLable does not change it.
	return selectedLable;
    }

    public void setHtmlLable(String html) {
	this.setText(Html.fromHtml(html));
    }

    public void setOnSltEventListener(SelectionListener listener) {
	this.listener = listener;
    }

}
