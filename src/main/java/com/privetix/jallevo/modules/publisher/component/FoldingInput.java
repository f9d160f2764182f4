/*
 * A collapsible text field: a container shows either two title views or an expanded panel holding
 * the input, and clicks on either title go to one shared listener. Construction inflates the
 * layout named by a styleable attribute, then expands or collapses according to a boolean
 * attribute. expand and collapse swap the container's children and record the state in expanded.
 * Content access and input filters go straight to the inner EditText.
 */
package com.privetix.jallevo.modules.publisher.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.jallevo.R;
import com.privetix.jallevo.StyleableAttrs;

public class FoldingInput extends LinearLayout {
    private LinearLayout container;
    private TextView titleView, titleView2;
    private LinearLayout extendView;
    private EditText contentInput;

    /**
     * Still false while the constructor runs, so the setLayout call there takes the collapsed
     * branch and removes the extended panel.
     */
    boolean expanded = false;

    public FoldingInput(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.User);
        setLayout(a.getResourceId(0, R.layout.com_publisher_foldinginput_intro));
        a.recycle();

        a = context.obtainStyledAttributes(attrs, StyleableAttrs.FoldingInput);
        boolean b = a.getBoolean(0, false);
        // When the attribute is false, collapse() does nothing because expanded is already false,
        // so the layout stays as setLayout trimmed it.
        if (b) expand();
        else collapse();
        a.recycle();
    }

    private void findViews() {
        container = (LinearLayout) findViewById(R.id.folidinginput_container);
        titleView = (TextView) findViewById(R.id.folidinginput_title);
        titleView2 = (TextView) findViewById(R.id.folidinginput_title2);
        extendView = (LinearLayout) findViewById(R.id.folidinginput_extend);
        contentInput = (EditText) findViewById(R.id.folidinginput_input);
    }

    private void bindClickListeners() {
        OnClickListener l = new TitleClickListener(this);
        titleView.setOnClickListener(l);
        titleView2.setOnClickListener(l);
    }

    public void expand() {
        if (!expanded) {
            expanded = true;

            container.removeAllViews();
            container.addView(extendView);

            // Moves keyboard focus into the input as soon as the input becomes visible.
            contentInput.requestFocus();
        }
    }

    public void collapse() {
        if (expanded) {
            // Afterwards titleView and titleView2 are the container's only children.
            container.removeAllViews();
            container.addView(titleView);
            container.addView(titleView2);

            expanded = false;
        }
    }

    public String getContent() {
        return contentInput.getText().toString();
    }

    public void setContent(CharSequence s) {
        contentInput.setText(s);
        // Puts the cursor after the new text; s must be non-null because its length is read.
        contentInput.setSelection(s.length());
    }

    public void setFilters(InputFilter[] filters) {
        contentInput.setFilters(filters);
    }

    public void setLayout(int layoutID) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(layoutID, this, true);
        // findViews has to run after inflation because the ids exist only once the layout is
        // attached to this view, and the click listeners then need the title views it found.
        findViews();
        bindClickListeners();

        if (expanded) container.removeView(titleView);
        else {
            container.removeView(extendView);
        }
    }

}
