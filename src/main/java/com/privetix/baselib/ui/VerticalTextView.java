/*
 * A TextView that draws its text turned a quarter turn. onMeasure swaps the measured width and
 * height, and onDraw draws everything itself, because super.onDraw is not called. The text is
 * split on newlines, and each part is wrapped into lines by an estimated width per character
 * against the rotated length. The lines are spread evenly across the width and drawn either
 * centred or at the start, depending on gravity.
 */
package com.privetix.baselib.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;

public class VerticalTextView extends TextView {
    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The same quarter-turn mapping as VerticalButton: text drawn along x runs up the view.
        canvas.rotate(-90F);
        canvas.translate(-getMeasuredHeight(), 0.0F);
        float space = 0.0F;
        TextPaint paint = getPaint();
        paint.setColor(getTextColors().getDefaultColor());
        Paint.FontMetrics fm = paint.getFontMetrics();
        ArrayList<String> lines = new ArrayList<String>();
        // width.get(i) holds the estimated length of lines.get(i); the two lists are filled in
        // step.
        ArrayList<Float> width = new ArrayList<Float>();
        String text[] = getText().toString().split("\n");
        int k = 0;
        float curlen = 0.0F;
        int start = 0;
        char ch = '\0';
        for (int i = 0; i < text.length; i++) {
            CharSequence cc = text[i];
            curlen = 0.0F;
            start = 0;
            for (int j = 0; j < cc.length(); j++) {
                ch = cc.charAt(j);
                // estimated glyph width: half for ASCII other than capitals, 15/21 for capitals, full otherwise
                space = getTextSize();
                // For example, with a text size of 21, a lowercase letter takes 10.5 and a capital
                // letter takes 15.
                if (ch > 0 && ch < 'A' || ch > 'Z' && ch < '\177')
                    space = getTextSize() / 2.0F;
                else if (ch >= 'A' && ch <= 'Z')
                    space = (15F * getTextSize()) / 21F;

                curlen += space;

                // wrap when the line no longer fits the rotated height
                if ((float) getMeasuredHeight() <= curlen) {
                    lines.add(k, text[i].substring(start, j));
                    width.add(k, curlen - space);
                    k++;
                    start = j;
                    curlen = space;
                }
                // The last character adds the remaining part. An empty part from a blank line
                // never enters the inner loop, so blank lines are dropped.
                if (j + 1 == cc.length() && curlen > 0) {
                    lines.add(k, text[i].substring(start, j + 1));
                    width.add(k, curlen);
                    k++;
                }
            }
        }

        String text2[] = new String[lines.size()];
        lines.toArray(text2);

        float yoffset = 0.0F;
        float lineSpacing = 0.0F;
        // The lines are spread with equal gaps, as in VerticalButton. With zero lines the else
        // branch runs, and the loop below draws nothing.
        if (text2.length > 1) {
            yoffset = ((float) getMeasuredWidth() - fm.bottom - getTextSize() *
                    (float) text2.length) / (float) (1 + text2.length);
            lineSpacing = yoffset;
        } else {
            yoffset = ((float) getMeasuredWidth() - fm.bottom - getTextSize()) /
                    2.0F;
            lineSpacing = yoffset;
        }

        yoffset = yoffset - fm.top;
        lineSpacing = lineSpacing - fm.ascent;
        int gravity = getGravity();
        for (int i = 0; i < text2.length; i++) {
            // Only gravity exactly CENTER centres lines by estimated width. Any other value,
            // including combined flags, draws at the start.
            if (gravity == Gravity.CENTER) {
                float xoffset = (getMeasuredHeight() - width.get(i)) / 2.0F;
                canvas.drawText(text2[i], xoffset, yoffset + lineSpacing *
                        (float) i, paint);
            } else {
                canvas.drawText(text2[i], 0.0F, yoffset + lineSpacing *
                        (float) i, paint);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured width and height are swapped so that the parent lays the view out in its
        // rotated shape.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
}
