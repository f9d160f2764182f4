/*
 * A compound list item for one folder in the material gallery. The constructor inflates a layout
 * with a thumbnail, name and count labels, delete and edit buttons and a checkbox container, then
 * attaches click handlers. Each handler is given this view, so it can reach the delete, edit and
 * enter listeners and the folder path held in package-visible fields. The owner fills the item
 * through the setters, and getNum returns the last count passed to setNum.
 */
package com.privetix.jallevo.modules.material.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.jallevo.R;
import com.privetix.jallevo.modules.material.MaterialActivity;

/**
 * 素材图库文件夹列表项
 */
public class PhotoFolder extends FrameLayout {
    private Button delButton;
    private Button editButton;
    private LinearLayout checkboxContainer;
    private ImageView thumbImage;
    private TextView nameText;
    private TextView numText;
    private MaterialActivity activity;

    private int num = 0;

    String pathString;
    OnDeleteListener onDeleteListener;
    OnEditListener onEditListener;
    OnEnterListener onEnterListener;

    public PhotoFolder(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Inflates into this frame, then looks up the child views, so every view field is set before
     * initListeners runs. Outside the layout editor the context is cast to MaterialActivity, so a
     * runtime context of any other type throws ClassCastException here.
     */
    public PhotoFolder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        layoutInflater.inflate(R.layout.com_photofolder, this, true);
        thumbImage = (ImageView) findViewById(R.id.thumb);
        nameText = (TextView) findViewById(R.id.txt_name);
        numText = (TextView) findViewById(R.id.txt_num);
        delButton = (Button) findViewById(R.id.btn_del);
        editButton = (Button) findViewById(R.id.btn_edit);
        checkboxContainer = (LinearLayout) findViewById(R.id.checkbox_container);

        if(!isInEditMode()) {
            activity = (MaterialActivity) context;
        }

        initListeners();
    }


    /**
     * Builds the item from code with no attributes, then stores the folder path after the layout
     * and handlers are in place.
     */
    public PhotoFolder(MaterialActivity oActivity, String pathS) {
        this(oActivity, null, -1);

        pathString = pathS;
    }

    private void initListeners() {
        // One handler object serves both the thumbnail and the name label, so tapping either one
        // takes the same path.
        ThumbClickListener thumbClickListener = new ThumbClickListener(this);
        thumbImage.setOnClickListener(thumbClickListener);
        nameText.setOnClickListener(thumbClickListener);

        delButton.setOnClickListener(new DelClickListener(this));
        editButton.setOnClickListener(new EditClickListener(this));
    }

    public void hideCheckbox() {
        // INVISIBLE rather than GONE, so the hidden checkbox still takes up its space and the row
        // keeps its layout.
        checkboxContainer.setVisibility(INVISIBLE);
    }

    public int getNum() {
        return num;
    }

    public String getPathString() {
        return pathString;
    }

    public void setDelBtnEnabled(boolean enabled) {
        delButton.setEnabled(enabled);

        // The colour change gives the disabled state a visible cue, because only the enabled flag
        // is set on the button.
        if(enabled)
            delButton.setTextColor(Color.BLACK);
        else
            delButton.setTextColor(Color.GRAY);
    }

    /**
     * TextView.setText(int) reads the argument as a string resource ID, not as a number to print,
     * so a count such as 5 must go through setNum instead.
     */
    public void setName(int num) {
        nameText.setText(num);
    }

    public void setName(CharSequence charSequence) {
        nameText.setText(charSequence);
    }

    /**
     * 设置数量
     * @param num 整个文件夹的图片数量
     */
    public void setNum(int num) {
        // The count is shown as text and also kept in the num field, which getNum returns, so the
        // label and the field stay in step.
        this.numText.setText(String.valueOf(num));
        this.num = num;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public void setOnEnterListener(OnEnterListener onEnterListener) {
        this.onEnterListener = onEnterListener;
    }

    public void setPathString(String pathString) {
        this.pathString = pathString;
    }

    public void setThumb(int resId) {
        thumbImage.setImageResource(resId);
    }

    public void setThumb(Bitmap bitmap) {
        thumbImage.setImageBitmap(bitmap);
    }
}
