/*
 * Shows popup_window_option's content wrapped to its own size. The import and create text views
 * are exposed so that the caller can attach click handlers after construction.
 */
package com.privetix.jallevo.presentation.component;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privetix.jallevo.databinding.PopupWindowOptionBinding;

/**
 * The drop-down of the "my video" pages (popup_window_option): import materials, create a video.
 */
public class OptionPopupWindow extends PopupWindow {
    public final TextView tvImport;
    public final TextView tvCreate;

    public OptionPopupWindow(Context context) {
        super(context);
        PopupWindowOptionBinding binding = PopupWindowOptionBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with outside touches enabled lets a tap outside or the back key dismiss the
        // popup. The non-null transparent background is what lets PopupWindow handle outside
        // touches on older Android releases.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // These are final and assigned once from the binding; they are the only way callers reach
        // the popup's rows.
        tvImport = binding.tvImport;
        tvCreate = binding.tvCreateVideo;
    }
}
