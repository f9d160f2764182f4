/*
 * Draws a motionless item. The bitmap from DrawerHelper, if there is one, is scaled into the view
 * rectangle. The text layout is then drawn at its text position, clipped to the text bounds when
 * clipping is on.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;

public class StaticDrawer extends BaseDrawer {
    public StaticDrawer(Addon addon, EditRenderObject editRenderObject) {
        super(addon, editRenderObject);
    }

    @Override protected void onDraw(Canvas canvas, long absTime) {
        Bitmap bitmap = DrawerHelper.getBitmap(textItemData);
        if (bitmap != null) {
            // The source rectangle covers the whole bitmap, so the bitmap is stretched to fill
            // viewPosition regardless of its aspect ratio.
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawBitmap(bitmap, rect, textProperty.viewPosition, textProperty.paint);
        }
        // Saving and restoring undoes the clip and translation, so later drawing on the canvas is
        // unaffected.
        canvas.save();
        if (needClip) {
            canvas.clipRect(textProperty.textBound);
        }
        canvas.translate(textProperty.textPosition.x, textProperty.textPosition.y);
        if (textProperty.layout != null) {
            textProperty.layout.draw(canvas);
        }
        canvas.restore();
    }
}
