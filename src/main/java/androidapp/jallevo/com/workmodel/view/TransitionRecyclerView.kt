/*
 * RecyclerView that overlays transition icons on the boundaries between adjacent items and turns
 * taps on those icons into transition clicks. An item decoration adds trailing space and draws the
 * icons in onDrawOver, with transitionList entry i belonging to the boundary after item i. Touch
 * events go to a GestureDetector; an idle single tap is tested against icon areas first and
 * otherwise reported as an item click. Drawing and tap handling cast the layout manager to
 * LinearLayoutManager.
 */
package androidapp.jallevo.com.workmodel.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallevo.androidapp.R
import com.jallevo.androidapp.utils.utils.DensityUtils
import com.privetix.baselib.util.ScreenUtil
import kotlin.math.absoluteValue

class TransitionRecyclerView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RecyclerView(context, attrs, defStyleAttr) {

    private val screenWidth: Int = ScreenUtil.getScreenWidth(context)

    // Vertical icon offset, computed on the first draw from the first visible item's height and
    // reused while nonzero.
    private var transitionTop = 0
    private val endMargin: Int = DensityUtils.dip2px(END_MARGIN, context)
    private val itemTransitionMargin = DensityUtils.dip2px(ITEM_TRANSITION_MARGIN, context)
    private val translationWidth = DensityUtils.dip2px(TRANSLATION_WIDTH, context)

    private val transitionList = ArrayList<Int>()

    private var showTransition = true
    private val paint = Paint().apply {
        color = context.resources.getColor(R.color.material_time_line)
        style = Paint.Style.FILL
    }


    var onItemClickListener: ((View, Int) -> Unit)? = null
    var transitionClickListener: ((transitionIndex: Int) -> Unit)? = null

    var isShowTransition: Boolean
        get() = showTransition
        set(value) {
            showTransition = value
            // Triggers a redraw of the decorations so the icons appear or disappear.
            invalidateItemDecorations()
        }

    private val paddingItemDecoration = object : ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: State
        ) {
            // Only lists with more than three items give the last item endMargin of extra space on
            // its right.
            if (parent.adapter != null && parent.adapter!!.itemCount > 3) {
                val position = parent.getChildAdapterPosition(view)
                if (position == parent.adapter!!.itemCount - 1) {
                    outRect.right = endMargin
                }
            }
        }

        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: State) {
            super.onDrawOver(canvas, parent, state)
            if (isShowTransition) {
                drawTransitions(canvas)
            }

        }
    }
    private val touchListener = OnTouchListener { _, event ->
        gestureDetector.onTouchEvent(event)
        // Returning false leaves the event to the RecyclerView, so scrolling still works.
        return@OnTouchListener false
    }

    private val gestureDetector by lazy {
        GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent?): Boolean {
                    // Taps while the list is scrolling or settling are not treated as clicks.
                    if (scrollState != SCROLL_STATE_IDLE || e == null) {
                        return super.onSingleTapUp(e)
                    }
                    if (handleTap(e.x, e.y)) {
                        return true
                    }
                    findChildViewUnder(e.x, e.y)?.let {
                        val position = getChildAdapterPosition(it)
                        onItemClickListener?.invoke(it, position)
                        return true
                    }
                    return super.onSingleTapUp(e)
                }
            }
        )
    }


    private fun drawTransitions(canvas: Canvas) {
        val layoutManager = layoutManager as LinearLayoutManager

        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()

        // Drawing stops if the first or last visible view is not laid out.
        val firstView = layoutManager.findViewByPosition(first) ?: return

        if (transitionTop == 0) {
            // Centres the icon vertically: item height 120 px, icon 48 px and paddingTop 8 give 8
            // + 36 = 44.
            transitionTop = paddingTop + (firstView.height - translationWidth) / 2
        }
        val lastView = layoutManager.findViewByPosition(last) ?: return

        // 绘制第一个
        val translationSize = translationWidth / 2
        val diff = firstView.left.absoluteValue
        // The boundary before the first visible item is drawn only when an item precedes it and
        // its left edge is within half an icon of zero; each icon is centred on a view's left edge
        // using the entry for the boundary before that view.
        if (diff in 0 until translationSize && first > 0) {
            canvas.drawBitmap(
                    BitmapFactory.decodeResource(
                            context.resources,
                            transitionList.getOrNull(first - 1) ?: R.drawable.icon_path_none_normal
                    ),
                    (firstView.left - translationWidth / 2).toFloat(),
                    transitionTop.toFloat(),
                    paint
            )
        }

        // 绘制中间部分
        (first + 1..last).forEach { index ->
            layoutManager.findViewByPosition(index)?.let { view ->
                canvas.drawBitmap(
                        BitmapFactory.decodeResource(
                                context.resources,
                                transitionList.getOrNull(index - 1) ?: R.drawable.icon_path_none_normal
                        ),
                        (view.left - translationWidth / 2).toFloat(),
                        transitionTop.toFloat(),
                        paint
                )
            }
        }

        // 绘制最后部分
        val diffLast = (lastView.right - screenWidth).absoluteValue
        // The boundary after the last visible item is drawn only if more items follow and its
        // right edge lies within half an icon of screenWidth; with a 48 px icon, right 1060 and
        // screenWidth 1080 give diff 20, so it is drawn.
        if (diffLast in 0 until translationSize && last < layoutManager.itemCount - 1) {
            canvas.drawBitmap(
                    BitmapFactory.decodeResource(
                            context.resources,
                            transitionList.getOrNull(last)
                                    ?: R.drawable.icon_path_none_normal
                    ),
                    (lastView.right - translationWidth / 2).toFloat(),
                    transitionTop.toFloat(),
                    paint
            )
        }
    }

    // Returns true after notifying transitionClickListener with the boundary index when the tap is
    // near an icon; false when icons are hidden, y lies outside the view, or no boundary is close
    // enough.
    private fun handleTap(x: Float, y: Float): Boolean {
        if (!showTransition || y < 0 || y > height - 1) {
            return false
        }
        val layoutManager = layoutManager as LinearLayoutManager

        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()

        val lastView = layoutManager.findViewByPosition(last) ?: return false

        // 最后一个，x坐标超过最后一项右边缘。
        if (x > lastView.right) {
            val translationSize = translationWidth / 2
            val diff = (lastView.right - screenWidth).absoluteValue
            // A tap past the last item counts only when the trailing icon is drawn and the tap
            // lies within icon width plus two margins of screenWidth; otherwise it is rejected
            // without testing other items.
            if (diff in 0 until translationSize && last < layoutManager.itemCount - 1) {
                if ((screenWidth - x) in 0f..(translationWidth + itemTransitionMargin * 2 - 1).toFloat()) {
                    transitionClickListener?.invoke(last)
                    return true
                }
                return false
            }
        }

        // 其他item， x坐标靠近item左边缘
        (last downTo first).forEach { index ->
            layoutManager.findViewByPosition(index)?.let {
                // Left edges are tested from right to left; with a 48 px icon and 20 px margin,
                // taps up to 43 px either side hit. Item 0 has no boundary before it, so a hit
                // there returns false.
                if ((x - it.left).absoluteValue in 0f..(itemTransitionMargin + translationWidth / 2 - 1).toFloat()) {
                    if (index <= 0) return false
                    transitionClickListener?.invoke(index - 1)
                    return true
                }
            }
        }
        return false
    }

    // Copies the elements so later changes to the caller's list are not seen, then redraws the
    // decorations.
    fun setTransition(list: ArrayList<Int>) {
        transitionList.clear()
        transitionList.addAll(list)
        invalidateItemDecorations()
    }

    companion object {
        const val END_MARGIN = 50f
        const val ITEM_TRANSITION_MARGIN = 10F
        const val TRANSLATION_WIDTH = 24F

    }

    // Placed after the property initializers so the decoration and touch listener already exist
    // when registered.
    init {
        addItemDecoration(paddingItemDecoration)
        setOnTouchListener(touchListener)
    }
}
