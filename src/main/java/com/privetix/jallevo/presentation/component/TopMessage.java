package com.privetix.jallevo.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.privetix.jallevo.databinding.ComponentTopMessageBinding;

/**
 * A one-line message at the top of the screen (component_top_message): red for an error, green
 * for a tip.
 */
public class TopMessage extends FrameLayout {
    private final ComponentTopMessageBinding binding;

    public TopMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ComponentTopMessageBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setError(String text) {
        binding.container.setBackgroundColor(0xFFD9534F);
        binding.messageLabel.setText(text);
    }

    public void setTip(String text) {
        binding.container.setBackgroundColor(0xFF5CB85C);
        binding.messageLabel.setText(text);
    }
}
