/*
 * A full-screen picker for a single game, with a recent list, a sorted full list, a prefix search
 * and a letter index. onCreate loads the layout and PublisherData's game groups, binds views and
 * listeners, sets created and starts a DataLoadThread. loadGameItems builds the rows, sorts them,
 * stores each row's vertical offset and maps each index button to a row. Clicks and text changes
 * go to listener classes that each receive this activity. selectItem keeps the checked row in
 * selected. onDestroy passes that row to GameSeleter.getInstance, records it as recent and returns
 * the selector to its closed state.
 */
package com.privetix.privetixPublisher.component;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.privetix.privetixPublisher.DrawableRes;
import com.privetix.privetixPublisher.IdRes;
import com.privetix.privetixPublisher.LayoutRes;
import com.privetix.privetixPublisher.data.CategoryItem;
import com.privetix.privetixPublisher.data.GameGroups;
import com.privetix.privetixPublisher.data.PublisherData;
import com.privetix.privetixPublisher.data.RecentSortManager;
import com.privetix.baselib.ui.Titlebar;
import com.privetix.baselib.util.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GameList extends Activity {

    private Titlebar titlebar;
    /**
     * The row that is currently checked, or null until a row is selected. onDestroy reads it to
     * report the pick.
     */
    GameItemView selected;

    private GameGroups gameGroups;
    /**
     * Every game row built by loadGameItems, sorted by GameItemComparator. filterSearch scans it.
     */
    private final ArrayList gameItems = new ArrayList();
    /**
     * fillIndexButtons fills it in A to Z order. loadGameItems relies on that order when it pairs
     * slot m with letter m.
     */
    private final Button[] indexButtons = new Button[27]; // 26个字母 + 一个zz
    /**
     * Maps each index button to the row that button jumps to.
     */
    private final HashMap indexMap = new HashMap();

    private int itemHeight = 0;
    private int smallPadding = 0;
    /**
     * Base offset added to each row's stored y. It counts the recent list's height, so a scroll
     * lands on the full-list row.
     */
    private int listTop = 0;

    FrameLayout allContainer;
    private LinearLayout allContainerLinear;
    private LinearLayout lastContainer;
    private LinearLayout lastContainerLinear;
    ScrollView allScroll;
    ScrollView searchScroll;
    private LinearLayout searchContainerLinear;

    EditText searchEdit;
    Button defaultButton;
    TextWatcher searchWatcher;

    private Button indexButtonA;
    private Button indexButtonB;
    private Button indexButtonC;
    private Button indexButtonD;
    private Button indexButtonE;
    private Button indexButtonF;
    private Button indexButtonG;
    private Button indexButtonH;
    private Button indexButtonI;
    private Button indexButtonJ;
    private Button indexButtonK;
    private Button indexButtonL;
    private Button indexButtonM;
    private Button indexButtonN;
    private Button indexButtonO;
    private Button indexButtonP;
    private Button indexButtonQ;
    private Button indexButtonR;
    private Button indexButtonS;
    private Button indexButtonT;
    private Button indexButtonU;
    private Button indexButtonV;
    private Button indexButtonW;
    private Button indexButtonX;
    private Button indexButtonY;
    private Button indexButtonZ;
    private Button indexButtonZz;

    /**
     * 初始化索引按钮的数据
     * 
     * @param button
     * @param item
     * 
     * @return void
     */
    private void bindIndexButton(Button button, GameItemView item) {
	// Each button gets its own listener, bound to its target row and to the button itself.
	OnClickListener clickListener = new IndexButtonClickListener(this, item, button);
	button.setOnClickListener(clickListener);
    }

    void selectItem(GameItemView item, boolean scroll) {
	// Only one row stays checked, so the previous one is unchecked first.
	if (selected != null) {
	    selected.setChecked(false);
	}
	item.setChecked(true);
	selected = item;

	if (scroll) {
	    // Scrolls to the offset stored by loadGameItems. For example, with no recents,
	    // smallPadding 50px and itemHeight 60px, the third row is at 50 + 2*60 = 170.
	    allScroll.scrollTo(0, item.getH());
	}
    }

    final boolean filterSearch(boolean search) {
	final String query = searchEdit.getText().toString();
	final ArrayList results = new ArrayList();
	for (Iterator iterator = gameItems.iterator(); iterator.hasNext();) {
	    final GameItemView g = (GameItemView) iterator.next();
	    // Matching is a case-sensitive prefix test on the label or its pinyin. An empty query
	    // matches every row, so a cleared box shows all games in the search list.
	    if (g.getLabel().startsWith(query) || g.getLabelPinyin().startsWith(query)) {
		results.add(g);
		Log.v("搜索结果", g.getLabel());
	    }
	}

	if (results.size() > 0) {
	    searchContainerLinear.removeAllViews();

	    for (Iterator iterator = results.iterator(); iterator.hasNext();) {
		GameItemView oriItem = (GameItemView) iterator.next();

		// The search list gets new row views that carry only the label, because a view can have
		// only one parent. The listener gets the original row, so a pick acts on the row in the
		// full list.
		GameItemView item = new GameItemView(getApplicationContext());
		item.setLabel(oriItem.getLabel());
		searchContainerLinear.addView(item, LayoutParams.MATCH_PARENT, itemHeight);

		final OnClickListener clickListener = new SearchItemClickListener(this, oriItem);
		item.setOnClickListener(clickListener);
	    }

	    allContainer.setVisibility(View.GONE);
	    searchScroll.setVisibility(View.VISIBLE);
	} else {
	    // With no match the search list is hidden and the full list comes back. The old search
	    // rows stay in place but are not visible.
	    allContainer.setVisibility(View.VISIBLE);
	    searchScroll.setVisibility(View.GONE);
	}
	return true;
    }

    private void bindViews() {
	titlebar = (Titlebar) this.findViewById(IdRes.titlebar);

	allContainer = (FrameLayout) this.findViewById(IdRes.container_all);
	allContainerLinear = (LinearLayout) this.findViewById(IdRes.container_all_linear);
	lastContainer = (LinearLayout) this.findViewById(IdRes.container_last);
	lastContainerLinear = (LinearLayout) this.findViewById(IdRes.container_last_linear);
	allScroll = (ScrollView) this.findViewById(IdRes.scroll_all);
	searchScroll = (ScrollView) this.findViewById(IdRes.container_search);
	searchContainerLinear = (LinearLayout) this.findViewById(IdRes.container_search_linear);

	searchEdit = (EditText) this.findViewById(IdRes.edittext);

	indexButtonA = (Button) this.findViewById(IdRes.index_a);
	indexButtonB = (Button) this.findViewById(IdRes.index_b);
	indexButtonC = (Button) this.findViewById(IdRes.index_c);
	indexButtonD = (Button) this.findViewById(IdRes.index_d);
	indexButtonE = (Button) this.findViewById(IdRes.index_e);
	indexButtonF = (Button) this.findViewById(IdRes.index_f);
	indexButtonG = (Button) this.findViewById(IdRes.index_g);
	indexButtonH = (Button) this.findViewById(IdRes.index_h);
	indexButtonI = (Button) this.findViewById(IdRes.index_i);
	indexButtonJ = (Button) this.findViewById(IdRes.index_j);
	indexButtonK = (Button) this.findViewById(IdRes.index_k);
	indexButtonL = (Button) this.findViewById(IdRes.index_l);
	indexButtonM = (Button) this.findViewById(IdRes.index_m);
	indexButtonN = (Button) this.findViewById(IdRes.index_n);
	indexButtonO = (Button) this.findViewById(IdRes.index_o);
	indexButtonP = (Button) this.findViewById(IdRes.index_p);
	indexButtonQ = (Button) this.findViewById(IdRes.index_q);
	indexButtonR = (Button) this.findViewById(IdRes.index_r);
	indexButtonS = (Button) this.findViewById(IdRes.index_s);
	indexButtonT = (Button) this.findViewById(IdRes.index_t);
	indexButtonU = (Button) this.findViewById(IdRes.index_u);
	indexButtonV = (Button) this.findViewById(IdRes.index_v);
	indexButtonW = (Button) this.findViewById(IdRes.index_w);
	indexButtonX = (Button) this.findViewById(IdRes.index_x);
	indexButtonY = (Button) this.findViewById(IdRes.index_y);
	indexButtonZ = (Button) this.findViewById(IdRes.index_z);
	indexButtonZz = (Button) this.findViewById(IdRes.index_zz);

	// The search list stays hidden until filterSearch finds a match.
	searchScroll.setVisibility(View.GONE);
	// This must run after the findViewById calls, or the array would hold nulls.
	fillIndexButtons();
    }

    private void fillIndexButtons() {
	indexButtons[0] = indexButtonA;
	indexButtons[1] = indexButtonB;
	indexButtons[2] = indexButtonC;
	indexButtons[3] = indexButtonD;
	indexButtons[4] = indexButtonE;
	indexButtons[5] = indexButtonF;
	indexButtons[6] = indexButtonG;
	indexButtons[7] = indexButtonH;
	indexButtons[8] = indexButtonI;
	indexButtons[9] = indexButtonJ;
	indexButtons[10] = indexButtonK;
	indexButtons[11] = indexButtonL;
	indexButtons[12] = indexButtonM;
	indexButtons[13] = indexButtonN;
	indexButtons[14] = indexButtonO;
	indexButtons[15] = indexButtonP;
	indexButtons[16] = indexButtonQ;
	indexButtons[17] = indexButtonR;
	indexButtons[18] = indexButtonS;
	indexButtons[19] = indexButtonT;
	indexButtons[20] = indexButtonU;
	indexButtons[21] = indexButtonV;
	indexButtons[22] = indexButtonW;
	indexButtons[23] = indexButtonX;
	indexButtons[24] = indexButtonY;
	indexButtons[25] = indexButtonZ;
	indexButtons[26] = indexButtonZz;
    }

    /**
     * 
     * 
     * 加载全部游戏数据
     * 
     */
    final void loadGameItems() {
	// Sizes are in pixels: rows are 30dp high, and 25dp is the padding unit for the offsets below.
	itemHeight = DensityUtil.dip2px(30, getApplicationContext());
	smallPadding = DensityUtil.dip2px(25, getApplicationContext());

	// 最近游戏列表
	if (RecentSortManager.getRecentSorts().size() <= 0) {
	    lastContainer.setVisibility(View.GONE);
	    // Without recents the recent list is hidden, and the full list starts one padding unit
	    // down.
	    listTop = smallPadding;
	} else {
	    listTop = smallPadding + smallPadding; // header
	    for (CategoryItem album : (ArrayList<CategoryItem>) RecentSortManager.getRecentSorts()) {
		final GameItemView item = new GameItemView(getApplicationContext());
		// Recent rows carry -1 as the first id, because a recent sort holds only the second id and
		// the label.
		item.setDataFirst(-1);
		item.setDataSecond(album.id);
		item.setLabel(album.label);
		lastContainerLinear.addView(item, LayoutParams.MATCH_PARENT, itemHeight);

		final OnClickListener clickListener = new RecentItemClickListener(this, item);
		item.setOnClickListener(clickListener);

		// Each recent row pushes the full list down by one row height.
		listTop += itemHeight;
	    }
	}

	// 游戏名称列表
	for (Iterator iterator = gameGroups.getGroups().entrySet().iterator(); iterator.hasNext();) {
	    Map.Entry entryAlbum = (Map.Entry) iterator.next();
	    CategoryItem album = (CategoryItem) entryAlbum.getKey();

	    for (Iterator iterator1 = ((ArrayList) entryAlbum.getValue()).iterator(); iterator1.hasNext();) {
		CategoryItem game = (CategoryItem) iterator1.next();
		GameItemView item = new GameItemView(getApplicationContext());
		// Each row keeps its group id and its game id, so a pick can be reported as a pair.
		item.setDataFirst(album.id);
		item.setDataSecond(game.id);
		item.setLabel(game.label);
		gameItems.add(item);
	    }
	}
	// Rows are sorted before offsets are assigned, so the stored y values follow the shown order.
	Collections.sort(gameItems, new GameItemComparator(this));

	int itemY = listTop;
	for (Iterator iter = gameItems.iterator(); iter.hasNext();) {
	    final GameItemView item = (GameItemView) iter.next();
	    // The stored offset is listTop + index * itemHeight, which holds while each row above is
	    // exactly itemHeight tall.
	    item.setH(itemY);
	    itemY += itemHeight;

	    allContainerLinear.addView(item, LayoutParams.MATCH_PARENT, itemHeight);

	    final OnClickListener clickListener = new GameItemClickListener(this, item);
	    item.setOnClickListener(clickListener);
	}

	// 为每个索引按钮映射首字母对应的第一个游戏项
	final ArrayList gItems = (ArrayList) gameItems.clone();
	final String[] capLetters = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
		"P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	final String[] lowerLetters = { "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n",
		"o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z" };
	int m = 0;
	// For letter m the button maps to the current head row. Then leading rows whose pinyin starts
	// with that letter are removed while more than one row remains, so a letter with no games maps
	// to the next remaining row. For example, with pinyin an, bo, da: A gets an, B gets bo, C gets
	// da, D gets da and keeps it as the last row, and E to Z and the extra button also get da. The
	// result lines up with the letters only when rows sharing an initial sit together in A to Z
	// order.
	for (Button b : indexButtons) {
	    if (m == 26) {
		// Slot 26, the extra button, gets whatever row the letter walk left at the head.
		indexMap.put(b, gItems.get(0));
		bindIndexButton(b, (GameItemView) gItems.get(0));
		break;
	    }

	    final String cap = capLetters[m];
	    final String lower = lowerLetters[m];
	    m++;

	    Log.v("映射索引按钮", cap);

	    // gItems.get(0) throws when there are no game rows.
	    GameItemView firstInTrunk = (GameItemView) gItems.get(0);
	    if (!indexMap.containsKey(b)) {
		indexMap.put(b, firstInTrunk);
		bindIndexButton(b, firstInTrunk);
	    }
	    while ((firstInTrunk.getLabelPinyin().startsWith(cap) || firstInTrunk.getLabelPinyin().startsWith(
		    lower))
		    && gItems.size() > 1) {
		gItems.remove(0);
		firstInTrunk = (GameItemView) gItems.get(0);
	    }
	}
    }

    private void bindListeners() {
	titlebar.setOnClickBackListener(new TitleBackListener(this));

	searchWatcher = new SearchTextWatcher(this);
	searchEdit.addTextChangedListener(searchWatcher);
    }

    /**
     * Set to true in onCreate before the data thread starts. exit() finishes the activity only
     * while this is false.
     */
    boolean created = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(LayoutRes.aipaipublisher_com_gamelist);

	loadGameGroups();
	// bindViews must run before bindListeners, which uses titlebar and searchEdit.
	bindViews();
	bindListeners();

	created = true;
	Thread dataThread = new DataLoadThread(this);
	dataThread.start();
    }

    Handler uiHandler = new UiHandler(this);

    @Override
    protected void onDestroy() {
	super.onDestroy();
	// A pick is sent with exist false, so GameSeleter shows the row's label as given. The game is
	// then saved as recent under its second id and label.
	if (selected != null) {
	    GameSeleter.getInstance().setSelection(selected.getDataFirst(), selected.getDataSecond(),
		    selected.getLabel(), false);
	    RecentSortManager.addRecentSort(new CategoryItem(selected.getDataSecond(), selected.getLabel()));
	}

	// clearExpanded lets openWheel() open this list again. toggleMoreLabel restores the button's
	// prompt text.
	GameSeleter.getInstance().clearExpanded();
	GameSeleter.getInstance().toggleMoreLabel();
	GameSeleter.getInstance().setBackgroundResource(DrawableRes.aipaipublisher_sort_btn_down);
	// Restores the down background and the 65dp/45dp padding that openWheel had changed to the up
	// background and 65dp/55dp.
	GameSeleter.getInstance().setPadding(DensityUtil.dip2px(65, this), 0, DensityUtil.dip2px(45, this), 0);
    }

    final void exit() {
	if (!created) {
	    finish();
	}
    }

    protected void loadGameGroups() {
	gameGroups = PublisherData.getGameGroups();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	boolean result;
	// Back is always consumed here and finishes the activity only
	// while created is false.
	if (keyCode == KeyEvent.KEYCODE_BACK) {
	    exit();
	    result = true;
	} else {
	    result = super.onKeyDown(keyCode, event);
	}
	return result;
    }

}
