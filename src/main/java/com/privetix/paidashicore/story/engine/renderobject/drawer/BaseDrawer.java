/*
 * Base for subtitle text drawers. When the addon carries SubtitleAddonInfo, the constructor loads
 * the item template by code and builds a TextProperty holding the paint, the picture box
 * (viewPosition), the text box (textBound), the text position and a StaticLayout. draw() checks
 * the addon's time window and visibility, scales and rotates the canvas, and delegates to the
 * subclass's onDraw(). The canvas state is restored afterwards. Subclasses change textProperty
 * during onDraw(), and updateTextProperty() rebuilds it from the addon info.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.Log;
import android.util.TypedValue;

import com.privetix.paidashicore.bean.SubtitleItemData;
import com.privetix.paidashicore.resource.subtitle.SubtitleItemManager;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.TextProperty;

public abstract class BaseDrawer {

    public BaseDrawer(Addon addon, EditRenderObject editRenderObject, boolean needClip) {
        this.needClip = needClip;
        this.addon = addon;
        this.editRenderObject = editRenderObject;
        // When the info is not subtitle info, textProperty and info stay null. draw() then returns
        // early because of its info check, but update() would dereference them.
        if (addon.getAddOnInfo() != null && addon.getAddOnInfo() instanceof SubtitleAddonInfo) {
            info = (SubtitleAddonInfo) addon.getAddOnInfo();
            textItemData = SubtitleItemManager.getInstance().getTextItemByCode(info.getCode());
            textProperty = new TextProperty();
            updateTextProperty();
        }
    }

    public BaseDrawer(Addon addon, EditRenderObject editRenderObject) {
        this(addon, editRenderObject, true);
    }

    public void draw(Canvas canvas, long time) {
        startTime = addon.getBeginTime();
        endTime = addon.getEndTime();

        // Drawing needs addon type 1, a time within [begin, end] inclusive, a visible addon and
        // subtitle info.
        if (addon.getType() != 1 || startTime > time || endTime < time || !addon.isVisible() || info == null) {
            return;
        }
            int saveCount = canvas.save();
            // Scaling is skipped when the info's recorded scene size has a zero side, which also
            // avoids dividing by zero.
            if (info.getSceneHeight() != 0 && info.getSceneWidth() != 0) {
                // The target size is the render object's max size, or its scene size when the max
                // is 0. For a scene width of 720 recorded in info and a target of 1080, scaleX is
                // 1.5, applied around the scene centre.
                float scaleX = (float) (editRenderObject.getMaxWidth() == 0 ? editRenderObject.getSceneWidth() : editRenderObject.getMaxWidth()) / info.getSceneWidth();//视频原始宽度大于最大宽度时，缩放比例
                float scaleY = (float) (editRenderObject.getMaxHeight() == 0 ? editRenderObject.getSceneHeight() : editRenderObject.getMaxHeight()) / info.getSceneHeight();
                canvas.scale(scaleX, scaleY, editRenderObject.getSceneWidth() / 2, editRenderObject.getSceneHeight() / 2);
                Log.d("BaseDrawer", "scaleX:" + scaleX + "，scaleY:" + scaleY);
            }

            // The scale and rotation here are undone before draw() returns, so they do not stay
            // on the canvas.
            canvas.rotate(info.getRotation(), textProperty.viewPosition.centerX(), textProperty
                    .viewPosition.centerY());
            onDraw(canvas, time);
            canvas.restoreToCount(saveCount);

    }

    protected abstract void onDraw(Canvas canvas, long time);

    public void update() {
        updateTextProperty();
    }

    protected void updatePaint() {
        // Text size is taken in sp and converted with the system display metrics.
        textProperty.paint.setColor(info.getColor());
        textProperty.paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, info
                .getSize(), Resources.getSystem().getDisplayMetrics()));
        // The shadow has a fixed radius of 5 and an offset of 2,2. Turning it off sets everything
        // to zero.
        if (info.isShadorable()) {
            textProperty.paint.setShadowLayer(5.0f, 2.0f, 2.0f, info.getShadorColor());
        } else {
            textProperty.paint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        }
        // Falls back to the default typeface when no font file matches the name.
        Typeface typeface = DrawerHelper.getTypeface(info.getTtfName());
        if (typeface != null) {
            textProperty.paint.setTypeface(typeface);
        } else {
            textProperty.paint.setTypeface(Typeface.DEFAULT);
        }
    }

    protected void updatePosition() {
        // positionX and positionY are offsets from the scene centre. The picture box starts there
        // and has the info's picture width and height.
        textProperty.viewPosition.left = (int) (info.getPositionX() + editRenderObject
                .getSceneWidth() / 2);
        textProperty.viewPosition.top = (int) (info.getPositionY() + editRenderObject
                .getSceneHeight() / 2);
        textProperty.viewPosition.right = textProperty.viewPosition.left + (int) info.getPicWidth();
        textProperty.viewPosition.bottom = textProperty.viewPosition.top + (int) info
                .getPicHeight();

        // Offsets and size come from the item template and are scaled by info.getScale(). With a
        // scale of 2 and an x offset of 10, the text box starts 20 px right of the picture box.
        double newX = textItemData.textPositionX * info.getScale() + textProperty.viewPosition.left;
        double newY = textItemData.textPositionY * info.getScale() + textProperty.viewPosition.top;
        double textWidth = textItemData.textViewWidth * info.getScale();
        double textHeight = textItemData.textViewHeight * info.getScale();
        textProperty.textBound.left = (int) newX;
        textProperty.textBound.top = (int) newY;
        textProperty.textBound.right = (int) (newX + textWidth);
        textProperty.textBound.bottom = (int) (newY + textHeight);

        int width = Double.valueOf(textWidth).intValue();
        // StaticLayout needs a positive width, so a text box narrower than 1 px is drawn 1 px
        // wide.
        width = Math.max(width, 1);
        Log.i("BaseDrawer", "update(): input text = " +info.getText());
        // updatePaint() must run first, because the layout measures text with the current size and
        // typeface.
        textProperty.layout = new StaticLayout(info.getText(), textProperty.paint, width, Layout.Alignment
           .ALIGN_CENTER, 1.0f, 0.0f,
          false);

        // 文字在文本框内垂直居中
        textProperty.textPosition.x = (int) newX;
        // With a text box 100 px high and a layout 40 px high, the text starts 30 px below the top
        // of the box.
        textProperty.textPosition.y = (int) (newY + (textHeight - textProperty.layout
                .getHeight()) / 2);

        textProperty.rotation = info.getRotation();

    }

    protected void updateTextProperty(){
        // Paint before position, because the layout built in updatePosition() uses the paint.
        updatePaint();
        updatePosition();
        textProperty.needUpdate = false;
        // Resets the values animations change. The rotation is cleared because draw() already
        // rotates the canvas by the info rotation, even though updatePosition() had set it.
        textProperty.factorX = 1f;
        textProperty.factorY = 1f;
        textProperty.rotation = 0f;
    }

    protected EditRenderObject editRenderObject;
    protected Addon addon;
    protected TextProperty textProperty;
    protected int startTime, endTime;
    protected boolean needClip;
    protected SubtitleAddonInfo info;
    protected boolean isVisible;
    protected SubtitleItemData textItemData;
}
