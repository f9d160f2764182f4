/*
 * A three-row chooser in which each row's click listener carries one of the three type constants.
 * A click ticks that row and then passes its type to the callback. initVideoSourceType also sets
 * the ticks from a stored value, without calling back.
 */
package com.privetix.jallevo.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.privetix.jallevo.databinding.ComponentVideoSourceBinding;

/**
 * What happens to a recording once it is made into a work (component_video_source): always
 * ask (1), delete the recording (2) or keep it (0). The current choice is ticked; a tap hands the
 * new one to the callback.
 */
public class VideoSourceView extends FrameLayout {
    /**
     * The values are compared as plain ints, so a stored choice must use exactly these numbers.
     */
    public static final int ALWAYS_ASK = 1;
    public static final int KEEP = 0;
    public static final int DELETE = 2;

    public interface CallBack {
        void close(int type);
    }

    private final ComponentVideoSourceBinding binding;
    private CallBack callBack;

    public VideoSourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ComponentVideoSourceBinding.inflate(LayoutInflater.from(context), this, true);
        binding.llAlwaysAsk.setOnClickListener(new Choice(ALWAYS_ASK));
        binding.llKeep.setOnClickListener(new Choice(KEEP));
        binding.llDelete.setOnClickListener(new Choice(DELETE));
    }

    /**
     * For a known type, exactly one tick shows; any other value hides all three. INVISIBLE keeps
     * each tick's space so the rows do not shift.
     */
    public void initVideoSourceType(int type) {
        tick(binding.ivAlwaysAsk, type == ALWAYS_ASK);
        tick(binding.ivKeep, type == KEEP);
        tick(binding.ivDelete, type == DELETE);
    }

    private static void tick(ImageView check, boolean on) {
        check.setVisibility(on ? VISIBLE : INVISIBLE);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * One instance per row, each holding the constant for its row.
     */
    private class Choice implements OnClickListener {
        private final int type;

        Choice(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // The tick moves before the callback, so the view already shows the new choice when
            // close runs, even if no callback is set.
            initVideoSourceType(type);
            if (callBack != null) {
                callBack.close(type);
            }
        }
    }
}
