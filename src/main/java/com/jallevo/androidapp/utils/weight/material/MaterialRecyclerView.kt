package com.jallevo.androidapp.utils.weight.material

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallevo.androidapp.timeline.scale.PxScaleManager

/**
 * 素材时间轴：横向排列的片段缩略图，中线为当前播放时间。
 *
 * Positions are in pixels of PxScaleManager.pxScale per second; times handed in and out are
 * engine times (1000 per millisecond), except the material distances and the total time, which are
 * milliseconds. The user's scrolling seeks through seekTimeOffset(position, offset in that
 * material); scrolling asked for by code seeks nothing.
 */
class MaterialRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var getTimeOffsetDistance: ((Int) -> Double)? = null

    private var seekTimeOffset: ((Int, Long) -> Unit)? = null

    /** Whether a gap is left between clips for their transitions. */
    private var showTransition = true

    /** Set while code (a drag of a decoration) moves the list, so the moves don't seek. */
    private var isScrollByCode = false

    private var isUserScroll = false

    /** Pixels scrolled from the start of the timeline. */
    private var scrolledX = 0

    /** Total length in milliseconds. */
    private var totalTime = 0L

    /** Current time, engine units. */
    var currentTime = 0L
        private set

    private val centerPaint = Paint().apply {
        color = Color.WHITE
        strokeWidth = 4f
    }

    private val transitionGap = (context.resources.displayMetrics.density * 4).toInt()

    private val pxScaleListener = { _: Double -> scrollToMs(currentTime / 1000.0) }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        clipToPadding = false
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                outRect.right = if (showTransition) transitionGap else 0
            }
        })
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolledX += dx
                if (isUserScroll && !isScrollByCode) {
                    seekByScroll()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) {
                    isUserScroll = false
                }
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        PxScaleManager.observerPxScale(pxScaleListener)
    }

    override fun onDetachedFromWindow() {
        PxScaleManager.removePxScaleObserver(pxScaleListener)
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The first clip starts, and the last one ends, at the center line.
        setPadding(w / 2, paddingTop, w / 2, paddingBottom)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            isUserScroll = true
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        val center = width / 2f
        canvas.drawLine(center, 0f, center, height.toFloat(), centerPaint)
    }

    fun setGetTimeOffsetDistance(listener: (Int) -> Double) {
        getTimeOffsetDistance = listener
    }

    fun setSeekTimeOffset(listener: (Int, Long) -> Unit) {
        seekTimeOffset = listener
    }

    fun setShowTransition(show: Boolean) {
        showTransition = show
        invalidateItemDecorations()
    }

    fun setScroll(byCode: Boolean) {
        isScrollByCode = byCode
    }

    fun setTotalTime(time: Long) {
        totalTime = time
    }

    fun getTotalTime() = totalTime

    fun updateCurrentTime(time: Long) {
        currentTime = time
        invalidate()
    }

    /**
     * Scrolls to offset (engine units) inside the clip at index.
     */
    fun scrollByTime(index: Int, offset: Long) {
        scrollToMs(startOf(index) + offset / 1000.0)
    }

    /**
     * Scrolls to a time (engine units) of the whole timeline.
     */
    fun scrollByTime(time: Long) {
        scrollToMs(time / 1000.0)
    }

    private fun startOf(index: Int): Double =
        if (index <= 0) 0.0 else getTimeOffsetDistance?.invoke(index - 1) ?: 0.0

    private fun scrollToMs(ms: Double) {
        val target = Math.round(ms * PxScaleManager.pxScale / 1000).toInt()
        val dx = target - scrolledX
        if (dx != 0) {
            val byCode = isScrollByCode
            isScrollByCode = true
            scrollBy(dx, 0)
            isScrollByCode = byCode
        }
    }

    /**
     * The clip under the center line is the first whose end (its distance) lies past the time; a
     * time past the last clip's end stays in the last clip.
     */
    private fun seekByScroll() {
        val distance = getTimeOffsetDistance ?: return
        val count = adapter?.itemCount ?: 0
        if (count == 0) return
        val ms = Math.max(0.0, scrolledX * 1000 / PxScaleManager.pxScale)
        var position = 0
        while (position < count - 1 && distance(position) <= ms) {
            position++
        }
        val offsetMs = ms - startOf(position)
        seekTimeOffset?.invoke(position, (offsetMs * 1000).toLong())
    }
}
