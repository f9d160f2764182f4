package com.privetix.jallevo.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.jallevo.databinding.ComponentClarityBinding;

/**
 * The recording quality picker (component_clarity): the levels 1 (smooth), 2 (high), 3 (super)
 * and 4 (1080P), the current one ticked and the device's suggested one marked. A tap on a level
 * hands it to the callback, which decides whether it may be used.
 */
public class ClarityView extends FrameLayout {

    public interface CallBack {
        void close(int level);
    }

    /**
     * The screen's alert builder, for the callers' alerts about this picker.
     */
    public AlertBuilder alertBuilder;

    private final ComponentClarityBinding binding;
    private final View[] items;
    private final ImageView[] checks;
    private final TextView[] suggestions;
    private CallBack callBack;

    public ClarityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ComponentClarityBinding.inflate(LayoutInflater.from(context), this, true);
        items = new View[]{binding.itemLd, binding.itemHd, binding.itemSd, binding.itemUd};
        checks = new ImageView[]{binding.checkLd, binding.checkHd, binding.checkSd, binding.checkUd};
        suggestions = new TextView[]{binding.txtLdSug, binding.txtHdSug, binding.txtSdSug, binding.txtUdSug};
        binding.item2k.setVisibility(GONE);
        binding.item4k.setVisibility(GONE);
        binding.itemCustom.setVisibility(GONE);
        for (int i = 0; i < items.length; i++) {
            final int level = i + 1;
            items[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.close(level);
                    }
                }
            });
        }
        initSuggestLevel(0);
        initLevel(0);
    }

    public void initSuggestLevel(int level) {
        for (int i = 0; i < suggestions.length; i++) {
            suggestions[i].setVisibility(i + 1 == level ? VISIBLE : GONE);
        }
    }

    public void initLevel(int level) {
        for (int i = 0; i < checks.length; i++) {
            checks[i].setVisibility(i + 1 == level ? VISIBLE : INVISIBLE);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
