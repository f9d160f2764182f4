/*
 * Horizontal colour slider: a thin bar painted with a
 * black-red-magenta-blue-cyan-green-yellow-white gradient, with a bitmap thumb whose left edge
 * sits at offset. Touches go through a GestureDetector that moves offset, keeps it within [0,
 * measuredWidth - thumb.width], redraws, and reports the colour under the thumb to the listener.
 * getColorAtPosition and getPositionForColor convert between that pixel offset and an RGB colour
 * by splitting the thumb's travel into seven equal segments, one per step of the gradient. Both
 * conversions read measuredWidth, so they give meaningful results only after measurement, which is
 * why setColor defers its work with post.
 */
package com.jallevo.androidapp.utils.weight

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.jallevo.androidapp.R
import com.jallevo.androidapp.utils.utils.DensityUtils
import kotlin.math.max
import kotlin.math.min

/**
 * 颜色选择自定义View
 */
class ColorSimplerView : View {
    /**
     * The thumb's width is subtracted from the track length everywhere so the thumb stays inside
     * the view, and its height becomes the view's wrap_content height.
     */
    private val thumb = BitmapFactory.decodeResource(resources, R.drawable.icon_seek_bar)
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFilterBitmap = true
        isDither = true
    }

    /**
     * Created on first access, which happens through mPaint in the first onDraw, so the gradient
     * spans the width measured at that moment and is not rebuilt afterwards.
     */
    private val linearGradient by lazy(GradientProvider())
    /**
     * Left edge of the thumb in pixels, kept in [0, measuredWidth - thumb.width] by the gesture
     * handlers and onLayout.
     */
    private var offset = 0F
    /**
     * Called with isClick = true for a tap and false while dragging.
     */
    private var colorSelectListener: ((color: Int, isClick: Boolean) -> Unit)? = null

    private val mPaint by lazy(MPaintProvider())

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context,attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    )

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The bar is 4 dp tall (2 dp each side of the vertical centre) and runs from the thumb's
        // centre at its leftmost position to its centre at its rightmost position.
        canvas?.drawRect(
            thumb.width / 2f,
            (measuredHeight / 2 - DensityUtils.dip2px(2f, context)).toFloat(), measuredWidth - thumb.width / 2f,
            (measuredHeight / 2 + DensityUtils.dip2px(2f, context)).toFloat(), mPaint
        )
        canvas?.drawBitmap(thumb, offset, (measuredHeight - thumb.height) / 2f, paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Clamps again after layout; this also pulls the Int.MAX_VALUE that getPositionForColor
        // returns for white before measurement back to the right end.
        if (offset > measuredWidth - thumb.width) {
            offset = (measuredWidth - thumb.width).toFloat()
        }
        if (offset < 0) {
            offset = 0f
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var hSpec = 0
        when (MeasureSpec.getMode(heightMeasureSpec)) {
            // For wrap_content the height spec becomes the thumb's height, and View's default
            // sizing uses the spec size in AT_MOST mode.
            MeasureSpec.AT_MOST -> hSpec = MeasureSpec.makeMeasureSpec(
                thumb.height,
                MeasureSpec.AT_MOST
            )//wrap－content, 大小为View的实际尺寸
            else -> hSpec = heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, hSpec)
    }

    private val gestureDetector = GestureDetector(context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent?): Boolean {
                // A press jumps the thumb's left edge to the touch point without notifying the
                // listener; the listener hears about it on drag or tap-up.
                offset = e?.x ?: offset
                offset = max(0f, offset)
                offset = min((measuredWidth - thumb.width).toFloat(), offset)
                invalidate()
                return super.onDown(e)
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent?,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // distanceX is the previous x minus the current x, so subtracting it moves the
                // thumb with the finger.
                offset -= distanceX
                offset = max(0f, offset)
                offset = min((measuredWidth - thumb.width).toFloat(), offset)
                val position = offset
                colorSelectListener?.invoke(getColorAtPosition(position.toInt()), false)
                invalidate()
                return true
            }

            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                // Reports the colour at the current offset, which onDown has already moved to the
                // tap point.
                colorSelectListener?.invoke(getColorAtPosition(offset.toInt()), true)
                return super.onSingleTapUp(e)
            }
        })

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        gestureDetector.onTouchEvent(event)
        // Always consuming the event keeps the move and up events flowing to the gesture detector.
        return true
    }

    fun setColor(color: Int) {
        // Deferred so that measuredWidth is set when the position is computed.
        post {
            offset = getPositionForColor(color).toFloat()
            invalidate()
        }
    }

    fun setColorSelectListener(listener: (color: Int, isClick: Boolean) -> Unit) {
        this.colorSelectListener = listener
    }

    fun getCurrentColor(): Int {
        return getColorAtPosition(offset.toInt())
    }

    private fun getColorAtPosition(position: Int): Int {
        // width is one seventh of the travel range, and ramp is how far position lies into its
        // segment, scaled to 0..255. Example: with 700 px of travel, width = 100, and position 250
        // falls in the third segment with ramp 50 * 255 / 100 = 127, giving red 128, green 0, blue
        // 255.
        val width = (measuredWidth - thumb.width) / 7
        val ramp = position % width * 255 / width
        var red = 0
        var green = 0
        var blue = 0
        when {
            position < width -> {
                red = ramp
                green = 0
                blue = 0
            }
            position < width * 2 -> {
                red = 255
                green = 0
                blue = ramp
            }
            position < width * 3 -> {
                red = 255 - ramp
                blue = 255
                green = 0
            }
            position < width * 4 -> {
                red = 0
                blue = 255
                green = ramp
            }
            position < width * 5 -> {
                blue = 255 - ramp
                red = 0
                green = 255
            }
            position < width * 6 -> {
                red = ramp
                blue = 0
                green = 255
            }
            position < width * 7 -> {
                red = 255
                blue = ramp
                green = 255
            }
            else -> {
                red = 255
                blue = 255
                green = 255
            }
        }
        return Color.argb(255, red, green, blue)
    }

    private fun getPositionForColor(color: Int): Int {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        // Each channel is classed as 0, 255 or in between, and each class lists the codes it fits.
        // Even codes 0..14 are the eight gradient stops from black to white, and odd codes 1..13
        // are the runs between neighbouring stops.
        val rs = when (r) {
            0 -> {
                intArrayOf(0, 6, 7, 8, 9, 10)
            }
            255 -> {
                intArrayOf(2, 3, 4, 12, 13, 14)
            }
            else -> {
                intArrayOf(1, 5, 11)
            }
        }
        val gs = when (g) {
            0 -> {
                intArrayOf(0, 1, 2, 3, 4, 5, 6)
            }
            255 -> {
                intArrayOf(8, 9, 10, 11, 12, 13, 14)
            }
            else -> {
                intArrayOf(7)
            }
        }
        val bs = when (b) {
            0 -> {
                intArrayOf(0, 1, 2, 10, 11, 12)
            }
            255 -> {
                intArrayOf(4, 5, 6, 7, 8, 14)
            }
            else -> {
                intArrayOf(3, 9, 13)
            }
        }
        // 找到符合条件的公共数字
        val commonNumber: Int = findCommonColor(rs, gs, bs)
        val width = (measuredWidth - thumb.width) / 7
        // Stops map to segment boundaries, and runs add the varying channel's share of one
        // segment. Example: (128, 0, 255) gives r {1,5,11}, g {0..6} and b {4,5,6,7,8,14}, so the
        // common code is 5; with width 100 the result is 200 + 127 * 100 / 255 = 249. Black gives
        // 0, and so does any colour that matches no code, such as one with two in-between
        // channels.
        when (commonNumber) {
            // White maps to the right end; before measurement Int.MAX_VALUE is returned so that
            // onLayout's clamp puts the thumb at the end once the size is known.
            14 -> return if (measuredWidth == 0) Int.MAX_VALUE else measuredWidth - thumb.width
            13 -> return width * 6 + b * width / 255
            12 -> return width * 6
            11 -> return width * 5 + r * width / 255
            10 -> return width * 5
            9 -> return width * 4 + (255 - b) * width / 255
            8 -> return width * 4
            7 -> return width * 3 + g * width / 255
            6 -> return width * 3
            5 -> return width * 2 + (255 - r) * width / 255
            4 -> return width * 2
            3 -> return width * 1 + b * width / 255
            2 -> return width * 1
            1 -> return r * width / 255
        }
        return 0
    }

    /**
     * Returns the first value, in rs order, that appears in all three arrays, or 0 if there is
     * none.
     */
    private fun findCommonColor(rs: IntArray, gs: IntArray, bs: IntArray): Int {
        for (r in rs.indices) {
            for (g in gs.indices) {
                for (b in bs.indices) {
                    if (rs[r] == gs[g] && rs[r] == bs[b]) {
                        return rs[r]
                    }
                }
            }
        }
        return 0
    }

    /**
     * Implements the function type so an instance can serve as the lazy initializer; the eight
     * stops are spaced evenly because positions is null.
     */
    private inner class GradientProvider : () -> LinearGradient {
        override fun invoke(): LinearGradient {
            return LinearGradient(
                0f,
                0f,
                measuredWidth.toFloat(),
                0f,
                intArrayOf(
                    Color.parseColor("#000000"),
                    Color.parseColor("#FF0000"),
                    Color.parseColor("#FF00FF"),
                    Color.parseColor("#0000FF"),
                    Color.parseColor("#00FFFF"),
                    Color.parseColor("#00FF00"),
                    Color.parseColor("#FFFF00"),
                    Color.parseColor("#FFFFFF")
                ),
                null,
                Shader.TileMode.CLAMP
            )
        }
    }

    /**
     * Reading linearGradient here is what triggers the gradient's creation.
     */
    private inner class MPaintProvider : () -> Paint {
        override fun invoke(): Paint {
            return Paint().apply {
                shader = linearGradient
            }
        }
    }
}
