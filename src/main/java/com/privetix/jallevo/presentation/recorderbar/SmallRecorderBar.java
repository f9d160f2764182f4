/*
 * Shows the folded recorder bar as a floating window: a vertical panel holding the app logo and a
 * time label, placed against the left or right screen edge. BaseRecorderBar supplies viewPosition
 * and calls the positioning hooks. setPanelPosition and setPanelSide set the panel's margins, then
 * move the whole window through PopupWindowManager. A tap posts HIDE_SMALL on EventBus2.
 * screenRecorderCallBack, called by the recorder controller, shows and updates the time on the UI
 * thread. allowBar and getInited together decide between VISIBLE and INVISIBLE.
 */
package com.privetix.jallevo.presentation.recorderbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallevo.androidapp.utils.utils.DensityUtils;
import com.privetix.common.event.EventBus2;
import com.privetix.common.helper.AsyncRunner;
import com.privetix.framework.utils.TimeUtils;
import com.privetix.jallevo.R;
import com.privetix.paidashicore.capture.RecorderController;
import com.privetix.protocol.jallevo.data.RecorderStatus;

/**
 * The folded recorder bar: the app's icon at the screen's edge, with the recording time while a
 * recording runs. A tap opens the big bar.
 */
public class SmallRecorderBar extends BaseRecorderBar {

    private final LinearLayout panel;
    private final TextView timeWatch;
    /**
     * Can be set before the bar is inited; onShow applies it later.
     */
    private boolean allowBar = true;

    public SmallRecorderBar(Context context) {
        super(context);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.logo);
        // DensityUtils turns 44 dp into pixels for a square icon.
        int size = DensityUtils.INSTANCE.dp(44, context);
        panel.addView(icon, new LinearLayout.LayoutParams(size, size));
        timeWatch = new TextView(context);
        timeWatch.setTextColor(Color.WHITE);
        // 0x99000000 is black at alpha 0x99 (153 of 255, about 60%), so the screen shows through
        // behind the time.
        timeWatch.setBackgroundColor(0x99000000);
        // Hidden until a status of recording or paused arrives.
        timeWatch.setVisibility(View.GONE);
        panel.addView(timeWatch, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The tap only posts HIDE_SMALL; whatever receives it on the bus decides what shows next.
        panel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_SMALL));
            }
        });
    }

    public void setAllowBar(boolean flag) {
        allowBar = flag;
        // Before init the flag is only stored. INVISIBLE, unlike GONE, keeps the view laid out, so
        // the panel's size can still be measured.
        if (getInited()) {
            setVisibility(allowBar ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public void onShow() {
        // Not inited yet: the bar stays invisible and is not placed.
        if (!getInited()) {
            setVisibility(INVISIBLE);
            return;
        }
        // A y of 0 is taken as "no saved position" and replaced with the default height, so a bar
        // saved at exactly y 0 is moved as well.
        if (viewPosition.y == 0) {
            viewPosition.y = getDefaultY();
        }
        // In this class updatePanelSide only reports whether the side is LEFT; it changes nothing.
        updatePanelSide();
        setPanelSide(viewPosition.y, viewPosition.side.equals(RecorderBarViewPosition.Side.LEFT));
        setVisibility(allowBar ? VISIBLE : INVISIBLE);
    }

    @Override
    protected int getPanelHeight() {
        return panel.getHeight();
    }

    @Override
    protected int getPanelWidth() {
        return panel.getWidth();
    }

    @Override
    protected int[] getPosition() {
        // Screen coordinates of the panel's top-left corner: x first, then y.
        int[] position = new int[2];
        panel.getLocationOnScreen(position);
        return position;
    }

    @Override
    protected boolean updatePanelSide() {
        return viewPosition.side.equals(RecorderBarViewPosition.Side.LEFT);
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void setPanelPosition(int x, int y) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) panel.getLayoutParams();
        // Negative coordinates clamp to 0; for example, x = -12 gives leftMargin 0, which keeps
        // the panel inside the window.
        params.leftMargin = Math.max(0, x);
        params.topMargin = Math.max(0, y);
        // x counts from the left, so both the panel and the window anchor to the left.
        params.gravity = Gravity.LEFT;
        updateViewLayout(panel, params);
        placeWindow(Gravity.LEFT);
    }

    @Override
    protected void setPanelSide(int y, boolean isLeft) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) panel.getLayoutParams();
        // Docked to an edge: the left margin is cleared so the panel sits flush against the chosen
        // side.
        params.leftMargin = 0;
        params.topMargin = Math.max(0, y);
        params.gravity = isLeft ? Gravity.LEFT : Gravity.RIGHT;
        updateViewLayout(panel, params);
        placeWindow(params.gravity);
    }

    /**
     * The bar's window wraps the panel, so the side is the window's: it goes to that screen edge.
     */
    private void placeWindow(int side) {
        // Requires that the bar has already been added as a window with
        // WindowManager.LayoutParams.
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) getLayoutParams();
        // The window takes only the horizontal side from here; its height on screen comes from the
        // panel's topMargin.
        window.gravity = Gravity.TOP | side;
        PopupWindowManager.getInstance(getContext()).getWindowManager().updateViewLayout(this, window);
    }

    /**
     * The time shows while a recording runs or is paused.
     */
    public RecorderController.ScreenRecorderCallback screenRecorderCallBack = new RecorderController.ScreenRecorderCallback() {
        @Override
        public void onStatusChange(final int time, final RecorderStatus status, int sourceFrom) {
            // The callback may arrive off the UI thread, so the view changes are posted to it.
            AsyncRunner.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Paused counts as recording here, so the time stays on screen during a pause.
                    boolean recording = status == RecorderStatus.RECORDING || status == RecorderStatus.PAUSED;
                    timeWatch.setVisibility(recording ? View.VISIBLE : View.GONE);
                    // The text is set even when the label is hidden, so it is current the next
                    // time it shows.
                    timeWatch.setText(TimeUtils.fromDuration(time));
                }
            });
        }

        @Override
        public void onTimeChange(final int time, int sourceFrom) {
            AsyncRunner.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Changes only the text; visibility stays as onStatusChange last set it.
                    timeWatch.setText(TimeUtils.fromDuration(time));
                }
            });
        }

        @Override
        public void onVideoSaveFail(int sourceFrom) {
        }

        @Override
        public void onVideoSaveSuccess(String videoPath, String thumbPath, int sourceFrom, int duration) {
        }

        @Override
        public void onVideoShowSuccess(String videoPath, int startGravity, int sourceFrom) {
        }
    };
}
