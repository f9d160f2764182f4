/*
 * Fills the hint and up to three option rows from the array and wires each option's tap to the
 * matching OptionsCallback method. The array must hold at least the hint, because an empty array
 * throws at options[0]. An entry that is missing or null hides its option, so {hint, "A", null}
 * shows the first option and hides the second and third. Taps made before setOptionsCallBack do
 * nothing.
 */
package com.privetix.jallevo.presentation.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.privetix.jallevo.databinding.ViewOptionsBinding;

/**
 * A hint with up to three options under it (view_options): options[0] is the hint, options[1..3]
 * the options' texts; a null text hides its option.
 */
public class OptionsView extends FrameLayout {

    public interface OptionsCallback {
        void firstOption();

        void secondOption();

        void thirdOption();
    }

    private final ViewOptionsBinding binding;
    private OptionsCallback callback;

    public OptionsView(Context context, CharSequence[] options) {
        super(context);
        binding = ViewOptionsBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvTitle.setText(options[0]);
        setOption(binding.tvFirstOption, binding.llFirstOption, options.length > 1 ? options[1] : null);
        setOption(binding.tvSecondOption, binding.llSecondOption, options.length > 2 ? options[2] : null);
        // The third option passes its text view as both the text and the view to hide, while the
        // first two hide their whole row layout.
        setOption(binding.tvThirdOption, binding.tvThirdOption, options.length > 3 ? options[3] : null);
        binding.llFirstOption.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.firstOption();
                }
            }
        });
        binding.llSecondOption.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.secondOption();
                }
            }
        });
        // The third option's listener sits on the text view, the same view that is hidden when its
        // text is null.
        binding.tvThirdOption.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.thirdOption();
                }
            }
        });
    }

    /**
     * A non-null value only sets the text and leaves visibility as the layout had it. A null value
     * hides the item, and a view that is GONE receives no taps, so its listener never fires.
     */
    private static void setOption(TextView text, View item, CharSequence value) {
        if (value == null) {
            item.setVisibility(GONE);
        } else {
            text.setText(value);
        }
    }

    /**
     * Replaces any earlier callback; passing null makes all three option taps do nothing.
     */
    public void setOptionsCallBack(OptionsCallback callback) {
        this.callback = callback;
    }
}
