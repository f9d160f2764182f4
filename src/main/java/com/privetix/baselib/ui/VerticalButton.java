/*
 * A Button that shows its text turned a quarter turn. onMeasure swaps the measured width and
 * height. On the first pass it moves the text into verticalText and clears the button's own text,
 * so super.onDraw draws only the background. onDraw then rotates the canvas and draws each
 * newline-separated line of verticalText itself. setTextV clears converted so that the next
 * measure takes up the new text.
 */
package com.privetix.baselib.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.Button;

public class VerticalButton extends Button {
    private boolean converted;
    private String verticalText;

    public VerticalButton(Context context) {
        super(context);
        converted = false;
        verticalText = "";
    }

    public VerticalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        converted = false;
        verticalText = "";
    }

    public VerticalButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        converted = false;
        verticalText = "";
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The rotation and the shift by the measured height map the canvas so that text drawn
        // along x runs up the view within the swapped box.
        canvas.rotate(-90F);
        canvas.translate(-getMeasuredHeight(), 0.0F);

        super.onDraw(canvas);

        if (converted) {
            TextPaint paint = getPaint();
            paint.setColor(getTextColors().getDefaultColor());
            Paint.FontMetrics fm = paint.getFontMetrics();

            String text[] = verticalText.split("\n");

            float yoffset = 0F;
            float lineSpacing = 0F;
            // The gaps are spread evenly. For example, a width of 100, fm.bottom 5, a text size of
            // 20 and two lines give a gap of (100 - 5 - 40) / 3, about 18.3 pixels.
            if (text.length > 1) {
                yoffset = ((float) getMeasuredWidth() - fm.bottom - getTextSize() *
                        (float) text.length) / (float) (1 + text.length);
                lineSpacing = yoffset;
            } else {
                yoffset = ((float) getMeasuredWidth() - fm.bottom - getTextSize()) /
                        2.0F;
            }

            // Subtracting the negative fm.top moves the first baseline below the gap. Each later
            // line is moved by the gap plus the ascent.
            yoffset = yoffset - fm.top;
            lineSpacing = lineSpacing - fm.ascent;

            for (int i = 0; i < text.length; i++) {
                // The line is centred along the rotated length on the assumption that each
                // character is one text size wide. For example, a height of 200, a text size of 20
                // and 4 characters give an offset of 60.
                float xoffset = (getMeasuredHeight() - text[i].length() *
                        getTextSize()) / 2.0F;
                canvas.drawText(text[i], xoffset, yoffset + lineSpacing * (float) i, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before measuring, the stored text is put back, so the size follows the text. Because of
        // this, calling setText directly after the first measure is overwritten by verticalText;
        // setTextV is the way to change the text.
        if (converted) {
            setText(verticalText);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
        // The first measure moves the text into verticalText; each measure sizes with the text
        // and then clears the real text.
        // super.onDraw then draws only the background, and the text is drawn by onDraw itself.
        if (!converted) {
            converted = true;
            verticalText = getText().toString();
        }
        setText("");
    }

    /**
     * Resetting converted makes the next onMeasure capture this text into verticalText.
     */
    public void setTextV(int resid) {
        converted = false;
        setText(resid);
    }
}
