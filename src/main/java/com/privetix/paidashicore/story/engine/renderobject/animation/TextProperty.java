package com.privetix.paidashicore.story.engine.renderobject.animation;

import android.graphics.Point;
import android.graphics.Rect;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * How a subtitle is drawn at a moment: the laid-out text, its paint, where the subtitle box
 * (viewPosition) and the text inside it (textBound, textPosition) lie, and the scale and rotation
 * an animation applies. needUpdate marks values an animation changed.
 */
public class TextProperty {

    public TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

    public StaticLayout layout;

    public Rect viewPosition = new Rect();

    public Rect textBound = new Rect();

    public Point textPosition = new Point();

    public float factorX = 1f;

    public float factorY = 1f;

    public float rotation = 0f;

    public boolean needUpdate = false;
}
