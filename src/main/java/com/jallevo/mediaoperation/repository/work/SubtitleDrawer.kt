/*
 * Draws one subtitle onto a canvas. resetSubtitle loads colour, size, typeface, box and animator
 * from the node, and the overridden getters hand these to the base renderer. drawSubtitle lays the
 * text out centered within the text width, with an optional stroke pass drawn under the fill.
 * isCanDraw limits drawing to the subtitle's span, and release cancels the animator.
 */
package com.jallevo.mediaoperation.repository.work

import android.animation.Animator
import android.animation.AnimatorInflater
import android.app.Application
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.jallevo.mediaoperation.db.SubtitleNode
import java.io.File

/**
 * 字幕绘制：按字幕的位置、字体、颜色和动画把文字画到画布上
 */
class SubtitleDrawer(val subtitleNode: SubtitleNode) : SubtitleAnimationRenderer() {

    /**
     * One paint is reused for every frame; its fields change only in resetSubtitle, and the stroke
     * pass works on a copy.
     */
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    private val rectF = RectF()

    private var animator: Animator? = null

    /**
     * Reads the subtitle's style and box again; call it after the subtitle's info changed.
     */
    fun resetSubtitle(application: Application) {
        val subtitleInfo = subtitleNode.subtitleInfo
        paint.color = subtitleInfo.getTextColor()
        paint.textSize = subtitleNode.fontSize.toFloat()
        // An empty or nonexistent font path falls back to the default typeface instead of being
        // passed to createFromFile.
        paint.typeface = if (subtitleInfo.typeface.isNotEmpty() && File(subtitleInfo.typeface).exists()) {
            Typeface.createFromFile(subtitleInfo.typeface)
        } else {
            Typeface.DEFAULT
        }
        rectF.set(
            subtitleNode.left.toFloat(),
            subtitleNode.top.toFloat(),
            subtitleNode.right.toFloat(),
            subtitleNode.bottom.toFloat()
        )
        // The old animator is cancelled before it is replaced, so it does not keep running. A
        // resource id of 0 means no animation.
        animator?.cancel()
        val animatorResId = subtitleInfo.subtitleData.animatorResId
        animator = if (animatorResId != 0) AnimatorInflater.loadAnimator(application, animatorResId) else null
    }

    /**
     * time is relative to the subtitle's start; nothing is drawn outside its span or while it is
     * hidden.
     */
    fun isCanDraw(canvas: Canvas, time: Long) {
        // Both ends of the span are inclusive. With start 2000 and end 5000, times 0 through 3000
        // draw and 3001 does not.
        if (subtitleNode.isShow && time >= 0 && time <= subtitleNode.endTime - subtitleNode.startTime) {
            draw(canvas, time)
        }
    }

    fun release() {
        animator?.cancel()
        animator = null
    }

    override fun getPaint(): Paint = paint

    override fun getRectF(): RectF = rectF

    override fun getAnimator(): Animator? = animator

    override fun getRotation(): Float = subtitleNode.subtitleInfo.rotation

    override fun getTextWidth(): Int = subtitleNode.subtitleInfo.getTextWidth()

    override fun getTextHeight(): Int = subtitleNode.subtitleInfo.getTextHeight()

    override fun drawSubtitle(canvas: Canvas) {
        val subtitleInfo = subtitleNode.subtitleInfo
        // The width passed to the layout is at least 1, so a text width of 0 or -5 both become 1.
        val width = getTextWidth().coerceAtLeast(1)
        canvas.save()
        canvas.translate(subtitleInfo.getTextPaddingStart().toFloat(), subtitleInfo.getTextPaddingTop().toFloat())
        if (subtitleInfo.subtitleData.hasStroke) {
            // The stroke copy is drawn first in the shadow colour, so the fill drawn next sits on
            // top of it.
            val strokePaint = TextPaint(paint)
            strokePaint.style = Paint.Style.STROKE
            strokePaint.strokeWidth = subtitleInfo.strokeWidth
            strokePaint.color = subtitleInfo.getShadowColor()
            buildLayout(subtitleInfo.text, strokePaint, width).draw(canvas)
        }
        buildLayout(subtitleInfo.text, paint, width).draw(canvas)
        // Undoes the padding translation, so later drawing on the canvas is not shifted.
        canvas.restore()
    }

    /**
     * A new layout is built on every call, with the text centered inside width.
     */
    private fun buildLayout(text: String, textPaint: TextPaint, width: Int): StaticLayout =
        StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width)
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .build()
}
