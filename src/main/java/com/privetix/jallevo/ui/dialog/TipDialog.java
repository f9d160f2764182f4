/*
 * Builds the dialog's whole view tree in code in the constructor, a padded white vertical panel
 * with the title, the message and a row of two buttons, and sets it as the content. Both buttons
 * share one listener that only dismisses, so the dialog never reports which button was pressed.
 * The setters afterwards change only texts and the negative button's visibility.
 */
package com.privetix.jallevo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tip: a title, a message and up to two buttons (the positive one closes the tip).
 */
public class TipDialog extends Dialog {
    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;

    public TipDialog(Context context, int themeResId) {
        super(context, themeResId);
        // 16 dp in whole pixels: at density 2.75 this is 44 px, and the message's vertical padding
        // is 22 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(0xFFFFFFFF);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(0xFF212121);
        messageView = new TextView(context);
        messageView.setTextColor(0xFF424242);
        messageView.setPadding(0, padding / 2, 0, padding / 2);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = new Button(context);
        negativeButton.setText("取消");
        positiveButton = new Button(context);
        positiveButton.setText("确定");
        // This same listener goes on both buttons; the button fields are private, so no caller can
        // attach its own action to either.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        negativeButton.setOnClickListener(close);
        positiveButton.setOnClickListener(close);
        // Negative is added first, so it sits to the left of positive.
        buttons.addView(negativeButton);
        buttons.addView(positiveButton);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);
        setContentView(root);
    }

    /**
     * Sets the title text view, not the window title that Dialog's own setTitle would change.
     */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setNegativeVisibility(int visibility) {
        // View.GONE leaves only the positive button in the row, while View.INVISIBLE keeps the
        // negative button's space.
        negativeButton.setVisibility(visibility);
    }

    public void setPositiveButton(CharSequence text) {
        positiveButton.setText(text);
    }
}
