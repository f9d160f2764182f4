/*
 * Turns drag moves near the left or right edge of scrollParent into a repeating scroll step.
 * onTouchEvent picks a direction from the finger's x and posts scrollTick on scrollParent. The
 * tick calls scrollCallback with direction times mDragResponseOffset and reposts itself every
 * SCROLL_DELAY ms until stopScroll clears direction and removes it. Moves do nothing until
 * scrollParent is set and isNeedScroll is true.
 */
package com.jallevo.androidapp.utils.utils

import android.content.Context
import android.view.MotionEvent
import android.view.View

/**
 * 拖拽到列表边缘时自动滚动：手指停在左右边缘区域内，每隔 SCROLL_DELAY 毫秒回调一次滚动量
 * （左侧为负、右侧为正），离开边缘或抬起时回调 0
 */
class DragScrollHelper(context: Context) {

    companion object {
        private const val EDGE_DP = 40f
        private const val OFFSET_DP = 6f
        private const val SCROLL_DELAY = 16
    }

    var scrollParent: View? = null

    /** (state, delay): state 0 stops, otherwise the pixel step of this tick. */
    var scrollCallback: ((Int, Int) -> Unit)? = null

    /** Pixels scrolled per tick. */
    val mDragResponseOffset: Int = DensityUtils.dip2px(OFFSET_DP, context)

    private val edgeWidth: Int = DensityUtils.dip2px(EDGE_DP, context)

    /** Set while a drag may scroll the parent. */
    var isNeedScroll: Boolean = false
        set(value) {
            field = value
            if (!value) {
                stopScroll()
            }
        }

    private var direction = 0

    private val scrollTick = object : Runnable {
        override fun run() {
            if (direction == 0) return
            scrollCallback?.invoke(direction * mDragResponseOffset, SCROLL_DELAY)
            // A null scrollParent ends the loop after this step.
            scrollParent?.postDelayed(this, SCROLL_DELAY.toLong())
        }
    }

    fun onTouchEvent(e: MotionEvent) {
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                val parent = scrollParent ?: return
                if (!isNeedScroll) return
                val newDirection = when {
                    e.x < edgeWidth -> -1
                    // With edgeWidth 80 px and a 1080 px parent, x below 80 gives -1 and x above
                    // 1000 gives 1.
                    e.x > parent.width - edgeWidth -> 1
                    else -> 0
                }
                if (newDirection == 0) {
                    stopScroll()
                } else if (newDirection != direction) {
                    parent.removeCallbacks(scrollTick)
                    direction = newDirection
                    parent.post(scrollTick)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stopScroll()
        }
    }

    private fun stopScroll() {
        // The callback gets 0 once per stop, not on every move outside the edges.
        if (direction != 0) {
            direction = 0
            scrollParent?.removeCallbacks(scrollTick)
            scrollCallback?.invoke(0, SCROLL_DELAY)
        }
    }
}
