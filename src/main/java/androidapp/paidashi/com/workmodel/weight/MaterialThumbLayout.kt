/*
 * Custom view for choosing a time span across a row of clips. setData adds up each clip's
 * rightTime - leftTime into total, and 0..total is spread across the view's width. It draws a
 * divider at each clip's offset, an outlined window from left to right, and a cursor line set by
 * seek. After setCanSlide(true), dragging near either window edge moves that edge within the
 * limits from setMinOrMaxTime. Each step is reported to onSlide and the final span to onFinish.
 */
package androidapp.paidashi.com.workmodel.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.jallevo.androidapp.utils.weight.material.MaterialItem

/**
 * 片段裁剪条：整条是所有片段（按 offset 排开），两侧的把手框出选中的时间段，竖线是播放位置。
 * Times are milliseconds of the whole strip.
 */
class MaterialThumbLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val items = ArrayList<MaterialItem>()
    private var total = 0L
    private var left = 0L
    private var right = 0L
    private var cursor = 0L
    private var minTime = 0L
    private var maxTime = Long.MAX_VALUE
    private var canSlide = false

    private var onSlide: ((Long) -> Unit)? = null
    private var onFinish: ((Long, Long, Boolean) -> Unit)? = null

    /** 0 none, -1 the start handle, 1 the end handle */
    private var dragging = 0

    private val handleWidth = context.resources.displayMetrics.density * 16

    private val clipPaint = Paint().apply { color = Color.DKGRAY }
    private val gapPaint = Paint().apply { color = Color.BLACK; strokeWidth = 2f }
    private val windowPaint = Paint().apply {
        color = Color.parseColor("#486BFF")
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }
    private val cursorPaint = Paint().apply { color = Color.WHITE; strokeWidth = 4f }

    /**
     * Lays the clips out and selects left..right.
     */
    fun setData(list: List<MaterialItem>, left: Long, right: Long) {
        items.clear()
        items.addAll(list)
        // For example, clips 0..4000 and 1000..3000 give a total of 6000.
        total = list.fold(0L) { sum, item -> sum + (item.rightTime - item.leftTime) }
        this.left = left.coerceIn(0, total)
        // Keeps 0 <= left <= right <= total. A right below left becomes left, and an empty list
        // gives all zeros.
        this.right = right.coerceIn(this.left, total)
        invalidate()
    }

    fun slideListener(onSlide: (Long) -> Unit, onFinish: (Long, Long, Boolean) -> Unit) {
        this.onSlide = onSlide
        this.onFinish = onFinish
    }

    /** The span selected now. */
    fun getCurrentTotal(): Long = right - left

    fun seek(time: Long) {
        // The time is not clamped, so a time past total draws the cursor beyond the strip's right
        // edge.
        cursor = time
        invalidate()
    }

    /**
     * These limits are read only while dragging and are not applied to the span from setData. min
     * must not exceed max, or the coerceIn calls below throw.
     */
    fun setMinOrMaxTime(min: Long, max: Long) {
        minTime = min
        maxTime = max
    }

    fun setCanSlide(can: Boolean) {
        canSlide = can
    }

    private fun timeToX(time: Long): Float =
        if (total <= 0) 0f else time.toFloat() / total * width

    private fun xToTime(x: Float): Long =
        if (width <= 0) 0 else (x / width * total).toLong().coerceIn(0, total)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), clipPaint)
        items.forEach {
            val x = timeToX(it.offset)
            canvas.drawLine(x, 0f, x, height.toFloat(), gapPaint)
        }
        canvas.drawRect(timeToX(left), 0f, timeToX(right), height.toFloat(), windowPaint)
        val c = timeToX(cursor)
        canvas.drawLine(c, 0f, c, height.toFloat(), cursorPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!canSlide) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragging = when {
                    Math.abs(event.x - timeToX(left)) <= handleWidth -> -1
                    Math.abs(event.x - timeToX(right)) <= handleWidth -> 1
                    else -> 0
                }
                return dragging != 0
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging == 0) return false
                val time = xToTime(event.x)
                // The span stays within the minimum and maximum length.
                if (dragging < 0) {
                    // Example: with right 8000, min 1000 and max 5000, left stays in 3000..7000.
                    // With the default max, right - maxTime is negative, so the lower bound is 0.
                    left = time.coerceIn(Math.max(0, right - maxTime), Math.max(0, right - minTime))
                    onSlide?.invoke(left)
                } else {
                    // Example: with left 2000, total 10000, min 1000 and max 5000, right stays in
                    // 3000..7000. With the default max, the upper bound is total.
                    right = time.coerceIn(Math.min(total, left + minTime), left + Math.min(total - left, maxTime))
                    onSlide?.invoke(right)
                }
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging == 0) return false
                // The flag is true when the end handle moved and false when the start handle
                // moved.
                onFinish?.invoke(left, right, dragging > 0)
                dragging = 0
                return true
            }
        }
        return false
    }
}
