/*
 * Routes three kinds of tap to one ExportCallback: the video row calls fistCallBack, the gif row
 * calls secCallBack, and a tap on the root calls cancleCallBack. The only constructor takes no
 * AttributeSet, so the view can be built only from code and not inflated from XML. Taps do nothing
 * until setClickCallBack has been called.
 */
package com.privetix.jallevo.presentation.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.privetix.jallevo.databinding.ViewExportPopupBinding;

/**
 * The export choice (view_export_popup): export as video (first), as gif (second); a tap beside
 * the choices cancels.
 */
public class ExportView extends FrameLayout {

    public interface ExportCallback {
        void cancleCallBack();

        void fistCallBack();

        void secCallBack();
    }

    private ExportCallback callback;

    public ExportView(Context context) {
        super(context);
        ViewExportPopupBinding binding = ViewExportPopupBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvExportVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.fistCallBack();
                }
            }
        });
        binding.tvExportGif.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.secCallBack();
                }
            }
        });
        // A tap on either row is consumed by that row's own listener, so only taps that miss both
        // rows reach this cancel listener.
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.cancleCallBack();
                }
            }
        });
    }

    /**
     * Replaces any earlier callback; passing null turns all three taps off.
     */
    public void setClickCallBack(ExportCallback callback) {
        this.callback = callback;
    }
}
