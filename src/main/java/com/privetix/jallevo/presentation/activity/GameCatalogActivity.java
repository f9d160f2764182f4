/*
 * Shows a floating game-category list placed by the launching Bundle. initView builds a bordered
 * column at the given offsets and width, then fills it from DataManager. If the data is already
 * loaded it fills at once; otherwise it waits for a listener callback while a progress dialog
 * shows. setAllData adds one row per category, sorted by data, plus a leading "手机游戏" row when
 * there are several categories, and highlights the row that matches catalogMask. selectedView is
 * the one highlighted row shared by every click handler. A click moves the highlight and starts a
 * selection activity with request code 101, while release detaches the listener and hides the
 * dialog.
 */
package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privetix.common.helper.AsyncRunner;
import com.privetix.common.scope.ActivityScope;
import com.privetix.ui.widget.popup.AlertController;
import com.privetix.base.view.dialog.ProgressDialog2;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.R;
import com.privetix.jallevo.download.DataManager;
import com.privetix.jallevo.di.component.ApplicationComponent;
import com.privetix.jallevo.injection.module.ScreenModule;
import com.privetix.jallevo.domain.GameCategory;
import com.privetix.jallevo.infrastructure.helper.PopupHelper;

import dagger.Component;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class GameCatalogActivity extends AlertController {

  private static final float ITEM_TEXT_SIZE = 16.0f;// 一级标题和游戏标题的字体大小
  private RelativeLayout rootLayout;
  private Activity activity;
  private GameCategory[] categories; // 游戏列表
  private LinearLayout listLayout; // 动态添加一二级的布局
  private int itemHeight; // ListItem 高度

  /**
   * These defaults stand when the Bundle lacks the extras. The masks stay non-null because
   * initView only overwrites them with non-null strings, so the equals calls in setAllData are
   * always safe to make.
   */
  private int leftMargin = 0;
  private int topMargin = 0;
  private int width = 0;
  private String catalogMask = "";
  private String gameMask = "";
  private ProgressDialog2 progressDialog; // 加载游戏数据时显示
  private TextView selectedView; // 选择后的

  @Inject DataManager dataManager;

  /**
   * The flag argument is not read; the callback hands setAllData to AsyncRunner.runOnUiThread
   * because that method hides a dialog and adds views.
   */
  private DataManager.OnGameDataListener dataListener = new DataManager.OnGameDataListener() {
    @Override public void handler(int flag) {
      AsyncRunner.runOnUiThread(new Runnable() {
        @Override public void run() {
          setAllData(dataManager.getData());
        }
      });
    }
  };

  /**
   * Any notification closes this screen, whatever the bundle holds.
   */
  @Override public void notify(Bundle data) {
    finish();
  }

  /**
   * Builds DataManagerComponent on the application's addon component to fill dataManager, and must
   * run before initView touches dataManager. The instance argument is not read, and afterInject
   * runs last.
   */
  public void onInject(Object instance) {
    DataManagerComponent.builder()
        .jallevoAddonComponent(JallevoApplication.getInstance().getJallevoAddonComponent())
        .build().inject(this);
    afterInject();
  }

  /**
   * Hides and clears the progress dialog first, so it goes away even when the map is null. A null
   * map leaves the list empty, and only the map's keys become rows; the value lists are not read
   * here.
   */
  public void setAllData(final HashMap<GameCategory, ArrayList<GameCategory>> all) {
    if (progressDialog != null) {
      progressDialog.hide();
      progressDialog = null;
    }

    if (all != null) {
      //游戏列表循环加载
      Set<GameCategory> keys = all.keySet();
      // The array is sized to the key set and filled in HashMap order, which is unspecified until
      // the sort below.
      categories = new GameCategory[keys.size()];
      keys.toArray(categories);

      int colorID = activity.getResources().getColor(R.color.white);

      // The extra row appears only with two or more categories; for example, three keys give four
      // rows, and a single key gives one row.
      if (categories.length > 1) {
        final TextView textView = new TextView(activity);
        textView.setText("手机游戏");
        if (catalogMask.equals("手机游戏")) {
          textView.setTextColor(Color.parseColor("#ffc413"));
          selectedView = textView;
        } else {
          textView.setTextColor(colorID);
        }
        textView.setTextSize(ITEM_TEXT_SIZE);

        // Every row is full width with the fixed itemHeight read in initView, so initView must run
        // before any rows are built.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
        params.setMargins(0, 0, 0, 0);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setBackgroundResource(R.drawable.aipaipublisher_item_wheel);
        listLayout.addView(textView, params);
        textView.setPadding(13, 0, 13, 0);
        textView.setOnClickListener(new OnClickListener() {
          @Override public void onClick(View v) {
            Intent intent = new Intent();
            if (selectedView != null) {   // 在选择之前有可能选择过，所以要重置原来的颜色
              selectedView.setTextColor(Color.parseColor("#FFFFFF"));
            }
            // The stored game mask is forwarded only when the current selection was this row.
            if (catalogMask.equals("手机游戏")) {
              intent.putExtra("game_mask", gameMask);// ID
            }
            textView.setTextColor(Color.parseColor("#ffc413"));
            selectedView = textView;
            intent.setClassName(activity, GameIDSelectActivity.class.getName());
            // Both row kinds start their selection screens with the same request code 101.
            activity.startActivityForResult(intent, 101);
          }
        });
      }

      // Sorts ascending by data, so categories with data 3, 1 and 2 list as 1, 2, 3. The "手机游戏"
      // row was added before the sort and so always stays on top.
      Arrays.sort(categories, new Comparator<GameCategory>() {
        @Override public int compare(GameCategory g1, GameCategory g2) {
          return g1.data - g2.data;
        }
      });

      for (int i = 0; i < categories.length; i++) {
        final GameCategory category = categories[i];

        final TextView textView = new TextView(activity);
        textView.setText(category.lable);
        // A category whose lable equals catalogMask starts highlighted and becomes selectedView.
        if (catalogMask.equals(category.lable)) {
          textView.setTextColor(Color.parseColor("#ffc413"));
          selectedView = textView;
        } else {
          textView.setTextColor(colorID);
        }
        textView.setTextSize(ITEM_TEXT_SIZE);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
        params.setMargins(0, 0, 0, 0);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setBackgroundResource(R.drawable.aipaipublisher_item_wheel);
        listLayout.addView(textView, params);
        textView.setPadding(10, 0, 10, 0);
        textView.setOnClickListener(new OnClickListener() {
          @Override public void onClick(View v) {
            // With at most one category there is no sub-selection, so a tap just closes this
            // screen.
            if (categories.length <= 1) {
              finish();
            } else {
              Bundle args = new Bundle();
              // The selected category reaches NonGameIDSelectActivity as its data under "first"
              // and its lable under "firstLable".
              args.putInt("first", category.data);
              args.putString("firstLable", category.lable);
              if (catalogMask.equals(category.lable)) {
                args.putString("game_mask", gameMask);
              }
              if (selectedView != null) {   // 在选择之前有可能选择过，所以要重置原来的颜色
                selectedView.setTextColor(Color.parseColor("#FFFFFF"));
              }
              textView.setTextColor(Color.parseColor("#ffc413"));
              selectedView = textView;
              Intent intent = new Intent();
              intent.setClassName(activity, NonGameIDSelectActivity.class.getName());
              intent.putExtras(args);
              activity.startActivityForResult(intent, 101);
            }
          }
        });
      }
    }
  }

  /**
   * Supplies a single ScreenModule.
   */
  protected List<Object> getModules() {
    List<Object> modules = new ArrayList<>();
    modules.add(new ScreenModule());
    return modules;
  }

  /**
   * Returns an empty RelativeLayout that initView fills, so createView must run before initView.
   */
  @Override protected View createView(Context context) {
    rootLayout = new RelativeLayout(context);
    return rootLayout;
  }

  /**
   * Reads "xy", "w", "catalog_mask" and "game_mask" from the Bundle, and then runs onInject so
   * dataManager is set before it is used below. When "xy" is present it must hold at least two
   * entries, left margin first and then top margin.
   */
  @Override protected void initView(Bundle data, Activity host) {
    activity = host;
    onInject(this);
    if (data != null) {
      int[] xy = data.getIntArray("xy");
      if (xy != null) {
        leftMargin = xy[0];
        topMargin = xy[1];
      }
      width = data.getInt("w");
      if (data.getString("catalog_mask") != null) {
        catalogMask = data.getString("catalog_mask");
      }
      if (data.getString("game_mask") != null) {
        gameMask = data.getString("game_mask");
      }
    }

    itemHeight = activity.getResources().getDimensionPixelSize(R.dimen.aipaipublisher_height_inputtxet); // 标题高度

    LinearLayout contentLayout = new LinearLayout(activity);        //内容布局
    contentLayout.setOrientation(LinearLayout.VERTICAL);
    contentLayout.setGravity(Gravity.CENTER);
    // The column is "w" pixels wide and its children are w - 4 wide, so w = 300 gives 296-pixel
    // rows inside the border.
    rootLayout.addView(contentLayout, width, ViewGroup.LayoutParams.WRAP_CONTENT);
    RelativeLayout.LayoutParams params =
        (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
    params.topMargin = topMargin;
    params.leftMargin = leftMargin;
    contentLayout.setLayoutParams(params);
    contentLayout.setBackgroundResource(R.drawable.aipaipublisher_sort_border);

    // 上面空出来的白边位
    View topView = new View(activity);
    // A blank view one row tall sits above the scrolling list.
    contentLayout.addView(topView, width - 4, itemHeight);

    final ScrollView scrollView = new ScrollView(activity);
    contentLayout.addView(scrollView, width - 4, ViewGroup.LayoutParams.WRAP_CONTENT);

    listLayout = new LinearLayout(activity);
    listLayout.setOrientation(LinearLayout.VERTICAL);
    listLayout.setGravity(Gravity.LEFT);
    int bgColor = activity.getResources().getColor(R.color.edit_video_label_color);
    listLayout.setBackgroundColor(bgColor);
    scrollView.addView(listLayout, width - 4, ViewGroup.LayoutParams.WRAP_CONTENT);

    // The listener is registered before requestGameData, so a callback fired by that request
    // reaches dataListener.
    if (dataManager.hasGotGameDataFlag) {
      setAllData(dataManager.getData());
    } else {
      dataManager.setOnGotGameDataListener(dataListener);
      dataManager.requestGameData();
      progressDialog = PopupHelper.popupProgress(activity, "正在加载中...", true, Gravity.CENTER, true, false, null);
    }
  }

  /**
   * Clearing the listener stops later DataManager callbacks from rebuilding rows on this closed
   * screen.
   */
  @Override protected void release() {
    if (dataManager != null) {
      dataManager.setOnGotGameDataListener(null);
    }
    if (progressDialog != null) {
      progressDialog.hide();
      progressDialog = null;
    }
  }

  /**
   * An empty hook that onInject calls after injection.
   */
  public void afterInject() {

  }

  /**
   * Declares an activity-scoped injection of this activity that depends on ApplicationComponent;
   * onInject uses DataManagerComponent instead.
   */
  @ActivityScope
  @Component(dependencies = {
      ApplicationComponent.class
  }) public interface GameCatalogComponent {
    void inject(GameCatalogActivity activity);
  }
}
