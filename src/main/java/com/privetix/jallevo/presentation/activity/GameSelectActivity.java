/*
 * Shows a popup-style game list placed at screen offsets passed in the launching intent, filled
 * from GameDataManager either at once or when its load callback fires. onCreate reads the "xy" and
 * "w" extras and builds a bordered column holding a blank spacer row and a scrolling list, all
 * inside a full-screen root that closes the screen on taps no row consumes. setAllData turns the
 * data map's keys into rows sorted by their data field, and adds a leading "手机游戏" row when there
 * is more than one key. Tapping a row opens a further selection screen, and an OK result from it
 * is passed back unchanged as this screen closes.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privetix.framework.tools.dialog.ProgressPopup;
import com.privetix.jallevo.R;
import com.privetix.jallevo.domain.GameItem;
import com.privetix.jallevo.infrastructure.helper.PopupHelper;
import com.privetix.jallevo.infrastructure.manager.GameDataManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Set;

import javax.inject.Inject;

public class GameSelectActivity extends InjectingActivity {
    /**
     * Request code shared by both follow-up screens; onActivityResult2 forwards only results that
     * carry it.
     */
    private final static int REQUEST_GAME_ID = 100;
    private final static float TEXT_SIZE = 16;
    /**
     * The offsets stay 0 when the intent has no "xy" extra, so the column then sits at the root's
     * top-left corner.
     */
    private int offsetX = 0;
    private int offsetY = 0;
    private int layoutWidth = 0;
    private RelativeLayout rootLayout;
    private LinearLayout listLayout;
    private Context context;
    private int itemHeight;
    private ProgressPopup progressDialog;
    /**
     * Keys of the data map, sorted by data; row click handlers read its length to decide whether
     * to open a further screen.
     */
    private GameItem[] games;

    @Inject
    GameDataManager gameDataSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 用于确定 Popup 的位置

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int[] xy = bundle.getIntArray("xy");
            // Only the first two entries are read, as x then y.
            if (xy != null) {
                offsetX = xy[0];
                offsetY = xy[1];
            }
            // getInt gives 0 when "w" is missing.
            layoutWidth = bundle.getInt("w");
        }

        rootLayout = new RelativeLayout(getApplicationContext());
        android.widget.RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        setContentView(rootLayout, rootLayoutParams);
        // 拦截用户点击事件，防止穿透
        rootLayout.setClickable(true);
        context = this;
        Resources resources = context.getResources();
        // One height serves the spacer and every list row.
        itemHeight = resources.getDimensionPixelSize(R.dimen.aipaipublisher_height_inputtxet);
        // LinearLayout 作为 ScrollView 的容器，实际内容在这个容器中
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        // The column is layoutWidth wide and its inner views are layoutWidth - 4, centred; for
        // example, w = 300 gives a 300-pixel column and 296-pixel rows with 2 pixels on each side.
        rootLayout.addView(linearLayout, layoutWidth,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 确定 LinearLayout 的位置
        android.widget.RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearLayout
                .getLayoutParams();
        // The margins put the column's top-left at the passed point; for example, xy = {40, 120}
        // places it 40 px from the left and 120 px from the top of the root.
        params.topMargin = offsetY;
        params.leftMargin = offsetX;
        linearLayout.setLayoutParams(params);

        linearLayout.setBackgroundResource(R.drawable.aipaipublisher_sort_border);
        // 放个占位用的空白 view
        linearLayout.addView(new View(context), layoutWidth - 4, itemHeight);
        // ScrollView 放置游戏列表数据
        ScrollView scrollView = new ScrollView(context);
        linearLayout.addView(scrollView, layoutWidth - 4, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // ScrollView 的容器，实际的列表也放这里
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setGravity(Gravity.LEFT);
        int bgColor = getResources().getColor(R.color.game_select_item_bg);
        listLayout.setBackgroundColor(bgColor);
        scrollView.addView(listLayout, layoutWidth - 4,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Rows are clickable and consume their own taps, so only taps elsewhere reach the root and
        // close the screen.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // If the data is already loaded, rows are built now; otherwise the listener is registered
        // before the request so the callback can reach it, and the progress popup stays until
        // setAllData hides it.
        if (gameDataSource.hasGotGameDataFlag == true) {
            setAllData(gameDataSource.getData());
        } else {
            gameDataSource.setOnGotGameDataListener(gameDataListener);
            gameDataSource.requestGameData();
            progressDialog = PopupHelper.popupProgress(this, "正在加载中...", true, Gravity.CENTER, true, false,
                    null);
        }
    }

    /**
     * Hides any progress popup first, then appends rows to listLayout; null data leaves the list
     * empty.
     */
    public void setAllData(HashMap<GameItem, ArrayList<GameItem>> data) {
        if (progressDialog != null) {
            progressDialog.hide();
            progressDialog = null;
        }
        if (data != null) {
            // 获取游戏数据
            Set<GameItem> keySet = data.keySet();
            // The array is sized to the key set, so toArray fills it exactly.
            games = new GameItem[keySet.size()];
            keySet.toArray(games);
            int color = getResources().getColor(R.color.text_color);
            // The header row appears only with more than one game; for example, 3 keys give 4
            // rows, the header first.
            if (games.length > 1) {
                // 先添加一项 手机游戏
                TextView textShouJi = new TextView(context);
                textShouJi.setText("手机游戏");
                textShouJi.setTextColor(color);
                textShouJi.setTextSize(TEXT_SIZE);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
                lp.setMargins(0, 0, 0, 0);
                textShouJi.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                textShouJi.setBackgroundResource(R.drawable.aipaipublisher_item_wheel);
                listLayout.addView(textShouJi, lp);
                textShouJi.setPadding(10, 0, 10, 0);

                textShouJi.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Opens GameIDSelectActivity with no extras; its OK result is forwarded by
                        // onActivityResult2.
                        intent.setClassName(context.getPackageName(),
                                GameIDSelectActivity.class.getName());
                        startActivityForResult(intent, REQUEST_GAME_ID);
                    }
                });
            }

            // Ascending by data: keys with data 5, 2 and 9 are listed as 2, 5, 9.
            Arrays.sort(games, new Comparator<GameItem>() {
                @Override
                public int compare(GameItem lhs, GameItem rhs) {
                    return lhs.data - rhs.data;
                }
            });
            for (int i = 0; i < games.length; i++) {
                // A final copy is kept so each click listener refers to its own row's game.
                final GameItem game = games[i];
                TextView textView = new TextView(context);
                textView.setText(game.lable);
                textView.setTextColor(color);
                textView.setTextSize(TEXT_SIZE);
                LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
                textLayoutParams.setMargins(0, 0, 0, 0);
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                textView.setBackgroundResource(R.drawable.aipaipublisher_item_wheel);
                listLayout.addView(textView, textLayoutParams);
                textView.setPadding(10, 0, 10, 0);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a single game, a tap only closes the screen and sets no result
                        // here.
                        if (games.length <= 1) {
                            // 只有一项时不用再弹框了，直接返回
                            finish();
                        } else {
                            // Otherwise the tapped game's data and label go to
                            // NonGameIDSelectActivity as "first" and "firstLable".
                            Bundle bundle = new Bundle();
                            bundle.putInt("first", game.data);
                            bundle.putString("firstLable", game.lable);

                            Intent intent = new Intent();
                            intent.setClassName(context.getPackageName(),
                                    NonGameIDSelectActivity.class.getName());
                            intent.putExtras(bundle);
                            startActivityForResult(intent, REQUEST_GAME_ID);
                        }
                    }
                });
            }
        }
    }

    /**
     * Created with the instance, so it is already set when onCreate registers it; the result code
     * is ignored and the data is read again from the manager.
     */
    private GameDataManager.OnGotGameDataListener gameDataListener = new GameDataManager.OnGotGameDataListener() {
        @Override
        public void handler(int code) {
            setAllData(gameDataSource.getData());
        }
    };

    @Override
    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        // A cancelled or other result leaves this list open for another choice.
        if (requestCode == REQUEST_GAME_ID && resultCode == RESULT_OK) {
            setResult2(RESULT_OK, data);
            finish();
        }
    }
    private void finishWithResult(int first, int second, String secondLable, boolean refrshLable) {
        Intent data = new Intent();
        data.putExtra("first", first);
        data.putExtra("second", second);
        data.putExtra("secondLable", secondLable);
        data.putExtra("refrshLable", refrshLable);
        setResult2(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The listener is cleared so that a load finishing after destruction is not delivered to
        // this screen.
        gameDataSource.setOnGotGameDataListener(null);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // The fade applies to every close, whether from an outside tap, a single-game tap or a
        // forwarded result.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onInject(Object builderObject) {
        // Fields are injected before the parent's own injection step runs.
        injector.inject(this);
        super.onInject(builderObject);
    }
}
