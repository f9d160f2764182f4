/*
 * Offers two choices that both end by calling mCallBack.close. The general choice first posts a
 * UmengFeedbackEvent on EventBus2, while the QQ choice only closes. The owner assigns mCallBack
 * directly because the field is public; while it is null, closing does nothing.
 */
package com.privetix.jallevo.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.privetix.common.event.EventBus2;
import com.privetix.jallevo.databinding.ViewCommunicationViewBinding;
import com.privetix.protocol.jallevo.event.UmengFeedbackEvent;

/**
 * The feedback choice (view_communication_view): the feedback page (over the bus, to whoever
 * shows it) or the QQ group; either closes the panel.
 */
public class CommunicationView extends FrameLayout {

    public interface CallBack {
        void close();
    }

    /**
     * Public and assigned by the owner; null is allowed, and close then does nothing.
     */
    public CallBack mCallBack;

    public CommunicationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCommunicationViewBinding binding =
                ViewCommunicationViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.llNormal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted first and the panel is closed after it.
                EventBus2.post(new UmengFeedbackEvent());
                close();
            }
        });
        binding.llQq.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    private void close() {
        if (mCallBack != null) {
            mCallBack.close();
        }
    }
}
