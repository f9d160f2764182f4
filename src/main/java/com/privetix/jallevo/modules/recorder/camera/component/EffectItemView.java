package com.privetix.jallevo.modules.recorder.camera.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.jallevo.R;

/**
 * One effect in the FilterPicker: its picture and name; the picked one is marked.
 */
class EffectItemView extends LinearLayout {
    int effectId;
    private final ImageView thumbView;
    private final TextView labelView;

    EffectItemView(Context context, boolean horizontal) {
        super(context);
        setOrientation(horizontal ? HORIZONTAL : VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.com_recorder_camera_effectitem, this, true);
        thumbView = (ImageView) findViewById(R.id.effect_thumb);
        labelView = (TextView) findViewById(R.id.effect_label);
    }

    void setLable(int resId) {
        labelView.setText(resId);
    }

    void setThumb(int resId) {
        thumbView.setImageResource(resId);
    }

    /**
     * A picture that loads as a bitmap is turned by degrees; any other drawable is shown as it is.
     */
    void setRotatedThumb(int resId, int degrees) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        if (bitmap == null) {
            setThumb(resId);
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        thumbView.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    void setOnTumbClickedListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
