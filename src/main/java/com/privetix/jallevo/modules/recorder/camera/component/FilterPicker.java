/*
 * Effect chooser bar. It inflates a layout holding a scroll view of effect items and an unfold
 * container, and builds one item view per entry of the list passed to setData, marking the entry
 * whose id matches the current effect. A separate toggle button, supplied once through setButton,
 * expands or collapses the unfold container and swaps the button's own background. setEffect
 * updates the selection across all item views and reports changes to the registered listener. The
 * orientation must be set before setLayout runs, because it decides which scroll view is looked up
 * and which touch listener is bound.
 */
package com.privetix.jallevo.modules.recorder.camera.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.privetix.baselib.utils.ScrollUtil;
import com.privetix.jallevo.R;
import com.privetix.jallevo.StyleableAttrs;

import java.util.ArrayList;
import java.util.Iterator;

public class FilterPicker extends RelativeLayout {
    private int effect = 0;

    private ScrollView verticalScrollView;
    private HorizontalScrollView horizontalScrollView;
    private LinearLayout effectsContainer;
    private FrameLayout unfoldContainer;
    ImageButton toggleButton;

    /**
     * Raw list whose elements are cast to FilterItem in populateEffects, so any other element type
     * fails there with a ClassCastException.
     */
    private ArrayList effectList;

    private EffectSelectedListener selectedListener;

    private boolean firstShow = true;
    private boolean horizontal = false;
    /**
     * Copied into hideTimeout each time the bar expands.
     */
    private final long autoHideDelay = 5000;
    /**
     * Reset to autoHideDelay on expand and to 0 on collapse.
     */
    long hideTimeout = 0;
    boolean collapsed = true;
    boolean autoHideActive = false;

    Handler handler = new FilterHandler(this);
    private AutoHideRunnable autoHideThread;

    public FilterPicker(Context context) {
        this(context, null, -1);
    }

    public FilterPicker(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FilterPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.CSeekbar);
        // Reads the orientation flag first so that setLayout below, which depends on it, sees the
        // configured value. It is index 0 of the CSeekbar attribute set and defaults to vertical.
        setHorizontal(a.getBoolean(0, false));

        TypedArray layoutAttrs = context.obtainStyledAttributes(attrs, StyleableAttrs.User);
        setLayout(layoutAttrs.getResourceId(0, R.layout.com_recorder_camera_effectbar));
        layoutAttrs.recycle();

        a.recycle();
    }

    private void bindTouchListeners() {
        unfoldContainer.setOnClickListener(new UnfoldClickListener(this));
        if (horizontal) horizontalScrollView.setOnTouchListener(new HorizontalTouchListener(this));
        else verticalScrollView.setOnTouchListener(new VerticalTouchListener(this));
    }

    final void startAutoHide() {
        autoHideActive = true;
        // Reuses a running auto-hide worker. A new one is created and started only when none
        // exists or the previous one is no longer alive.
        if (autoHideThread == null || !autoHideThread.isAlive()) {
            autoHideThread = new AutoHideRunnable(this);
            autoHideThread.start();
        }
    }

    private void populateEffects() {
        effectsContainer.removeAllViews();

        Iterator iter = effectList.iterator();
        while (iter.hasNext()) {
            FilterItem fi = (FilterItem) iter.next();

            EffectItemView eiv = new EffectItemView(getContext(), horizontal);
            eiv.setLable(fi.label);
            // In horizontal mode thumbnails are drawn rotated by 90 degrees.
            if (horizontal) eiv.setRotatedThumb(fi.thumb, 90);
            else eiv.setThumb(fi.thumb);

            eiv.effectId = fi.effectId;

            eiv.setOnTumbClickedListener(new ItemClickListener(this));
            effectsContainer.addView(eiv);

            // The item whose id equals the current effect (0 unless set) starts out selected.
            if (eiv.effectId == effect) eiv.setSelected(true);
        }

    }

    public void expand() {
        if (collapsed) {
            collapsed = false;
            hideTimeout = autoHideDelay;

            unfoldContainer.setVisibility(View.VISIBLE);
            toggleButton.setBackgroundResource(R.drawable.effect_btn_down);

            // Only the first vertical expand scrolls effectsContainer into view, because firstShow
            // then stays false.
            if (!horizontal && firstShow) {
                ScrollUtil.scrollToChild(verticalScrollView, effectsContainer);
                firstShow = false;
            }
        }
    }

    public void collapse() {
        // The auto-hide flag is cleared even when the bar is already collapsed.
        autoHideActive = false;
        if (!collapsed) {
            collapsed = true;
            hideTimeout = 0;

            toggleButton.setBackgroundResource(R.drawable.button_effect);
            unfoldContainer.setVisibility(View.GONE);
        }
    }

    public void cancelAutoHide() {
        // Removes pending posts of the auto-hide runnable from the handler and detaches the
        // toggle's click listener, so the button no longer opens or closes the bar.
        if (autoHideThread != null) handler.removeCallbacks(autoHideThread);
        if (toggleButton != null) toggleButton.setOnClickListener(null);
    }

    public int getEffect() {
        return effect;
    }

    public void setButton(ImageButton button) {
        // Only the first button is accepted and later calls are ignored. Accepting it also hides
        // the unfold container to match the collapsed state.
        if (toggleButton == null) {
            toggleButton = button;
            toggleButton.setVisibility(View.VISIBLE);
            unfoldContainer.setVisibility(View.GONE);

            toggleButton.setOnClickListener(new ToggleButtonClickListener(this));
        }
    }

    public void setData(ArrayList list) {
        effectList = list;
        populateEffects();
    }

    public void setEffect(int effect) {
        // Passing the current id again does nothing and does not notify the listener.
        if (effect != this.effect) {
            this.effect = effect;
            // Every child is cast to EffectItemView, which matches how populateEffects builds the
            // container.
            for (int i = 0, count = effectsContainer.getChildCount(); i < count; i++) {
                EffectItemView eiv = (EffectItemView) effectsContainer.getChildAt(i);
                eiv.setSelected(eiv.effectId == this.effect);
            }
            if (selectedListener != null) selectedListener.onEffectSelected(this.effect);
        }
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void setLayout(int layoutID) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layoutID, this, true);

        unfoldContainer = (FrameLayout) findViewById(R.id.container_unfold);

        effectsContainer = (LinearLayout) findViewById(R.id.container_effects);
        // Both orientations look up R.id.scrollview but cast it to different scroll view types, so
        // the inflated layout must match the horizontal flag.
        if (horizontal) horizontalScrollView = (HorizontalScrollView) findViewById(R.id.scrollview);
        else verticalScrollView = (ScrollView) findViewById(R.id.scrollview);

        bindTouchListeners();
    }

    public void setOnSelectedListener(EffectSelectedListener esl) {
        this.selectedListener = esl;
    }
}
