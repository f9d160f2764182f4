/*
 * Error panel that fills in a title, an optional subtitle and a retry label, and forwards retry
 * clicks to a listener set from outside. It needs its child views from inflation, LinearLayout
 * layout params from its parent, and shows or hides its parent rather than itself.
 */
package com.privetix.webviewlibrary.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.webview.R;

public class ErrorLayout extends LinearLayout implements View.OnClickListener {

    private static final String DEFAULT_ERROR_TITLE = "网络发生异常啦";
    private static final String DEFAULT_RETRY_LABEL = "点击重试";

    private TextView titleText, subtitleText, retryButton;
    private View.OnClickListener errorClickListener;
    /**
     * Height used for the last margin update; -1 forces the first one.
     */
    private int lastMeasuredHeight = -1;

    public ErrorLayout(Context context) {
        super(context);
    }

    public ErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public void onClick(View v) {
        if (errorClickListener != null)
            errorClickListener.onClick(v);
    }

    /**
     * The children exist only after inflation, so setErrorMessage must not be called before this
     * runs.
     */
    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        titleText = (TextView) findViewById(R.id.tv_error_title);
        subtitleText = (TextView) findViewById(R.id.tv_error_title_sub);
        retryButton = (TextView) findViewById(R.id.tv_retry_btn);
        retryButton.setOnClickListener(this);
    }

    /**
     * Centres the panel at 40% of the parent's height through its top margin. Example: parent
     * 1000, own 200 gives 400 - 100 = 300. It reapplies only when its own height changes, which
     * stops setLayoutParams from relaying out endlessly, and skips an unmeasured parent of height
     * 0.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentHeight = ((ViewGroup)getParent()).getMeasuredHeight();
        int ownHeight = getMeasuredHeight();
        if (parentHeight != 0 && ownHeight != lastMeasuredHeight) {
            lastMeasuredHeight = ownHeight;
            LayoutParams params = (LayoutParams)getLayoutParams();
            params.topMargin = (int)(parentHeight * 0.4f - (ownHeight >> 1));
            setLayoutParams(params);
        }
    }

    /**
     * Status 0 shows the parent, defaulting an empty title or button text and hiding an empty
     * subtitle; any other status hides the whole parent.
     */
    public void setErrorMessage(int status, String title, String content, String btnText) {
        ViewGroup parent = (ViewGroup)getParent();
        if (status == 0) {
            titleText.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(title))
                titleText.setText(DEFAULT_ERROR_TITLE);
            else
                titleText.setText(title);

            if (TextUtils.isEmpty(content))
                subtitleText.setVisibility(GONE);
            else {
                subtitleText.setVisibility(VISIBLE);
                subtitleText.setText(content);
            }

            if (TextUtils.isEmpty(btnText))
                retryButton.setText(DEFAULT_RETRY_LABEL);
            else
                retryButton.setText(btnText);

            parent.setVisibility(VISIBLE);
        } else {
            parent.setVisibility(GONE);
        }
    }

    public void setOnErrorBtnClickListener(OnClickListener errorClickListener) {
        this.errorClickListener = errorClickListener;
    }
}
