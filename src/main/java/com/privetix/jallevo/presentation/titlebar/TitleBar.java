/*
 * The constructor first calls inflateBar, which a subclass overrides to use another layout, then
 * attaches click listeners to the bound back, right text and right image buttons. Each listener
 * reads its callback field at click time, so the setters may be called in any order after
 * construction. With no callback a click does nothing, except back, which then finishes the
 * hosting Activity. onFinishInflate later moves children declared in XML into the right box, and
 * setRightView swaps the custom right view, sending its clicks to the same image callback as
 * rightButton.
 */
package com.privetix.jallevo.presentation.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.jallevo.databinding.TitleBarBinding;

/**
 * Screen title bar built from R.layout.title_bar: a back button on the left, the title in the
 * middle, and on the right a text button and an optional custom view. Views placed inside the
 * bar in a layout file become its right view.
 */
public class TitleBar extends FrameLayout {

    /**
     * Once set, this replaces the default back action, so the bar no longer finishes the Activity.
     */
    public interface OnBackCall {
        void onBack();
    }

    public interface OnRightTextClickCallBack {
        void onRightTextClick(View view);
    }

    public interface OnRightImageClickCallBack {
        void onRightImageClick(View rightImageView);
    }

    protected ImageButton leftButton;
    protected ImageButton rightButton;
    protected ImageButton cancelButton;
    protected TextView titleLabel;
    protected LinearLayout leftBox;
    protected LinearLayout rightBox;
    protected TextView leftLabel;
    protected TextView rightLabel;

    private View rightView;
    private OnBackCall onBackCall;
    private OnRightTextClickCallBack onRightTextClickCallBack;
    private OnRightImageClickCallBack onRightImageClickCallBack;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must come before the listener setup: the fields are null until it runs, and an override
        // that leaves one unset makes the following lines throw NullPointerException.
        inflateBar(LayoutInflater.from(context));
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, back finishes the context only when it is itself an
                // Activity; if the context is a wrapper around one, the click does nothing.
                if (onBackCall != null) {
                    onBackCall.onBack();
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        rightLabel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightTextClickCallBack != null) {
                    onRightTextClickCallBack.onRightTextClick(v);
                }
            }
        });
        OnClickListener rightImageClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightImageClickCallBack != null) {
                    onRightImageClickCallBack.onRightImageClick(v);
                }
            }
        };
        rightButton.setOnClickListener(rightImageClick);
    }

    /** Inflates the bar's own layout as the first child and keeps its views. */
    protected void inflateBar(LayoutInflater inflater) {
        TitleBarBinding binding = TitleBarBinding.inflate(inflater, this, true);
        leftButton = binding.btnLeft;
        rightButton = binding.btnRight;
        cancelButton = binding.btncancel;
        titleLabel = binding.titleLabel;
        leftBox = binding.topLeftBox;
        rightBox = binding.topRightBox;
        leftLabel = binding.tvLeftLabel;
        rightLabel = binding.tvRightLabel;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children written inside the bar in a layout file follow the bar's own layout (child 0);
        // they are moved into the right box, the first as the right view.
        while (getChildCount() > 1) {
            // Index 1 always holds the next child, because each removal shifts the rest down.
            View child = getChildAt(1);
            removeViewAt(1);
            rightBox.addView(child);
            // Only the first moved child becomes rightView; the later ones stay in the box without
            // a click listener, and setRightView and hideRightView never touch them.
            if (rightView == null) {
                rightView = child;
            }
        }
    }

    public void setTitle(CharSequence title) {
        titleLabel.setText(title);
    }

    public void setTitleColor(int color) {
        titleLabel.setTextColor(color);
    }

    public void setTitleColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        setTitleColor(Color.parseColor(color));
    }

    public void changeBackIcon(int resId) {
        leftButton.setImageResource(resId);
    }

    public void setLeftBtnVisibility(int visibility) {
        leftButton.setVisibility(visibility);
    }

    public void setOnBackCall(OnBackCall onBackCall) {
        this.onBackCall = onBackCall;
    }

    /** An empty text hides the right text button. */
    public void setRightText(String text) {
        rightLabel.setText(text);
        // TextUtils.isEmpty treats null and "" alike, so both hide the label.
        rightLabel.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public String getRightText() {
        // Returns the label's current text even while it is hidden, so after setRightText("") this
        // gives "".
        return rightLabel.getText().toString();
    }

    public void setOnRightTextClickCallBack(OnRightTextClickCallBack callBack) {
        this.onRightTextClickCallBack = callBack;
    }

    public void setOnRightImageClickCallBack(OnRightImageClickCallBack callBack) {
        this.onRightImageClickCallBack = callBack;
    }

    /** Replaces the custom right view; a click on it goes to the right image callback. */
    public void setRightView(View view, ViewGroup.LayoutParams params) {
        // Only the previously tracked view is removed, so repeated calls leave one custom view in
        // the box; other children of the box stay.
        if (rightView != null) {
            rightBox.removeView(rightView);
        }
        rightView = view;
        rightBox.addView(view, params);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightImageClickCallBack != null) {
                    onRightImageClickCallBack.onRightImageClick(v);
                }
            }
        });
        // Shows the box itself in case the layout starts it hidden.
        rightBox.setVisibility(View.VISIBLE);
    }

    public void hideRightView() {
        if (rightView != null) {
            // Only hides it: the view stays in the box, setRightView will still remove it, and no
            // method here shows it again.
            rightView.setVisibility(View.GONE);
        }
    }
}
