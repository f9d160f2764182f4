package com.privetix.jallevo.presentation.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * An ImageView that shows a picture from a URL, loaded through the app's ImageLoader.
 */
public class NetImageView extends ImageView {

    private String url;

    public NetImageView(Context context) {
        super(context);
    }

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads the picture at url unless it is the one already shown. */
    public void setUrl(String url) {
        if (TextUtils.isEmpty(url) || url.equals(this.url)) {
            return;
        }
        this.url = url;
        ImageLoader.getInstance().displayImage(url, this);
    }
}
