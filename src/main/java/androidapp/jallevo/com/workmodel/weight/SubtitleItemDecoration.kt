/*
 * Draws subtitles as coloured bars on a timeline RecyclerView, where the horizontal centre of the
 * view is the current playback time. It lets a tap select the subtitle under the finger, and lets
 * a drag on the selected subtitle's side handles move its start or end time. Subtitle lists arrive
 * through the subtitleObserver LiveData, and list or pixel-scale changes invalidate the view.
 * Touches go from the RecyclerView into a GestureDetector and DragScrollHelper: onDown picks
 * dragState, then onScroll and the edge auto-scroll callback feed pixel deltas to applyDrag, and
 * ACTION_UP seeks the player to the edited edge. Call attachRecyclerView and initObserver before
 * use, and call removeObserver to undo initObserver.
 */
package androidapp.jallevo.com.workmodel.weight

import android.app.Application
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.TextPaint
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidapp.jallevo.com.workmodel.R
import com.jallevo.androidapp.timeline.scale.PxScaleManager
import com.jallevo.androidapp.utils.utils.DensityUtils
import com.jallevo.androidapp.utils.utils.DragScrollHelper
import com.jallevo.androidapp.utils.weight.material.MaterialRecyclerView
import com.jallevo.mediaoperation.db.SubtitleNode
import com.jallevo.mediaoperation.repository.work.SubtitleRepository
import com.jallevo.mediaoperation.repository.work.WorkObservers
import javax.inject.Inject

/**
 * Injected with the application context and the subtitle repository and observers; it acts as both
 * the item decoration that draws the track and the touch listener that edits it.
 */
class SubtitleItemDecoration @Inject constructor(
    private val application: Application,
    private val workController: SubtitleRepository,
    private val workObservers: WorkObservers
) : RecyclerView.ItemDecoration(), RecyclerView.OnItemTouchListener {

    /**
     * Null until attachRecyclerView runs; until then getViewWidth returns 0 and draw and scroll
     * calls through it do nothing.
     */
    private var recyclerView: MaterialRecyclerView? = null

    /**
     * Detects when a drag nears the list edge and reports auto-scroll steps to dragListener once
     * attachRecyclerView has wired it up.
     */
    private val dragScrollHelper = DragScrollHelper(application)

    // 字幕列表
    private var subtitleNodes: ArrayList<SubtitleNode> = ArrayList()

    // 当前是否正在拖拽，当开始拖拽时 拖拽事件会调用滑动时间
    private var isDragging: Boolean = false

    // 拖拽的时候需要缓存这个滑动值
    // 等拖拽状态回调的时候才会调用
    // 然后清空这个值
    private var pendingScrollOffset: Int = 0

    /**
     * 资源
     */
    companion object {
        // 控制div左侧的距离
        private const val ICON_WIDTH_DP = 18f
        /**
         * Handle icons are drawn at this height, while the track bar uses trackHeight.
         */
        private const val ICON_HEIGHT_DP = 25f

        //页面边缘到控制区域的过度区域
        private const val CORNER_RADIUS_DP = 4f

        // 字幕高度
        private const val TRACK_HEIGHT_DP = 25f

        //字幕距离顶部高度
        private const val PADDING_TOP_DP = 15f

        /**
         * Gap between the bar's left edge and the text, also kept free at the right where the text
         * is clipped.
         */
        private const val TEXT_PADDING_DP = 6f
        private const val TEXT_SIZE_SP = 10f

        private const val PAINT_COLOR = "#486BFF"
        private const val TEXT_COLOR = "#FFFFFF"
    }

    /**
     * Pixel sizes are converted once from the dp and sp constants using the application's display
     * density.
     */
    private val iconWidth = DensityUtils.dip2px(ICON_WIDTH_DP, application)
    private val iconHeight = DensityUtils.dip2px(ICON_HEIGHT_DP, application)
    private val shadeWidth = DensityUtils.dip2px(6f, application)
    private val topPadding = DensityUtils.dip2px(PADDING_TOP_DP, application)
    private val trackHeight = DensityUtils.dip2px(TRACK_HEIGHT_DP, application)
    private val cornerRadius = DensityUtils.dip2px(CORNER_RADIUS_DP, application)
    private val textColor = Color.parseColor(TEXT_COLOR)
    private val textSize = DensityUtils.sp2px(TEXT_SIZE_SP, application)
    private val textPadding = DensityUtils.dip2px(TEXT_PADDING_DP, application)

    // 轨道顶部距离
    private var trackTop = 0

    /**
     * Offset from the track's vertical centre down to the text baseline, so text is centred in the
     * bar; it is filled in by the textPaint initializer.
     */
    private var baseLine: Float = 0.0f

    /**
     * 拖拽模式
     */
    enum class DragState {
        /** 拖拽左侧 */
        DRAG_LEFT,

        /** 拖拽中间 */
        DRAG_CENTER,

        /** 拖拽右侧 */
        DRAG_RIGHT,

        /** 非拖拽状态 */
        DRAG_NONE,
    }

    /**
     * Set in onDown by updateDragState, read by applyDrag and seekToDragEdge, and reset to
     * DRAG_NONE on ACTION_UP.
     */
    private var dragState = DragState.DRAG_NONE

    private val paint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor(PAINT_COLOR)
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    /**
     * Bounds sit just left of the origin, so after onDraw translates to the bar's left edge the
     * icon lies left of the subtitle start.
     */
    private val leftIcon = application.resources.getDrawable(R.drawable.icon_scroll_left).apply {
        setBounds(0 - iconWidth, 0, 0, iconHeight)
    }

    private val leftShader by lazy {
        application.resources.getDrawable(R.drawable.icon_scroll_left_shade).apply {
            setBounds(0, 0, shadeWidth, iconHeight)
        }
    }

    /**
     * Bounds sit just right of the origin, so after the second translate in onDraw the icon lies
     * right of the subtitle end.
     */
    private val rightIcon = application.resources.getDrawable(R.drawable.icon_scroll_right).apply {
        setBounds(0, 0, 0 + iconWidth, iconHeight)
    }

    private val rightShader by lazy {
        application.resources.getDrawable(R.drawable.icon_scroll_right_shade).apply {
            setBounds(-shadeWidth, 0, 0, iconHeight)
        }
    }

    /**
     * Baseline offset is |ascent + descent| / 2; for example, ascent -22 and descent 6 give 8 px
     * below the track centre.
     */
    private val textPaint: TextPaint by lazy {
        TextPaint().apply {
            textAlign = Paint.Align.LEFT
            color = textColor
            textSize = this@SubtitleItemDecoration.textSize.toFloat()
            // 计算 获取基线开始的坐标点
            baseLine =
                Math.abs(ascent() + descent()) / 2
        }
    }

    // 获取当前字幕
    private fun getCurrentSubtitleNode(): SubtitleNode? {
        // The selected subtitle comes from the observers, not from subtitleNodes, which is why
        // onDraw draws it separately from the unselected ones.
        return workObservers.getCurrentSubtitleNode()
    }

    // 获取下一个字幕
    private fun getNextSubtitleNode(): SubtitleNode? {
        return workController.getNextSubtitleNode()
    }

    // 获取上一个字幕
    private fun getPreSubtitleNode(): SubtitleNode? {
        return workController.getPreSubtitleNode()
    }

    // 获取当前播放的时间
    private fun getCurrentTime(): Long {
        return workController.getCurrentTime()
    }

    // 获取当前 recyclerview 的 view宽度
    private fun getViewWidth(): Int {
        // Half of this width is the x position of the current playback time in every conversion
        // below.
        return recyclerView?.measuredWidth ?: 0;
    }

    /**
     * A non-null list replaces the cached list and invalidates the view when attached; a null list
     * only clears the cache.
     */
    private val subtitleObserver = Observer<List<SubtitleNode>?> { subtitleInfoList ->
        // 更新字幕信息
        if(subtitleInfoList != null){
            subtitleNodes.clear()
            subtitleNodes.addAll(subtitleInfoList)
            recyclerView?.let {
                it.invalidate()
                return@Observer
            }
            return@Observer
        }
        subtitleNodes.clear()
    }

    /**
     * Redraws when the timeline zoom changes, because every x position depends on
     * PxScaleManager.pxScale.
     */
    private val pxScaleListener = { pxScale: Double ->
        recyclerView?.invalidate()
    }

    /**
     * Registers as both touch listener and decoration, and gives the helper the view to scroll and
     * the callback to report to.
     */
    fun attachRecyclerView(recyclerView: MaterialRecyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnItemTouchListener(this)
        recyclerView.addItemDecoration(this)

        dragScrollHelper.scrollParent = recyclerView
        dragScrollHelper.scrollCallback = dragListener
    }

    /**
     * observeForever is not tied to a lifecycle, so removeObserver must be called to stop updates.
     */
    fun initObserver(){
        workObservers.subtitleObserver.observeForever(subtitleObserver)
        PxScaleManager.observerPxScale(pxScaleListener)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // 只需要计算一次就好的
        if (trackTop == 0) {
            val paddingTop = recyclerView?.paddingTop ?: 0
            trackTop = recyclerView?.getChildAt(0)?.let {
                paddingTop + it.measuredHeight + topPadding
            } ?: 0
        }
        val textBaseLine = trackTop + trackHeight / 2 + baseLine
        //绘制非当前选中的字幕轨道
        subtitleNodes.filter { !it.isSelected }.forEach {
            // Bars are clamped to just past each screen edge, so rounded corners off-screen do not
            // show at the border. For example, with pxScale 100 and width 1000, start 2000 and
            // current time 1000 give x = 100 + 500 = 600.
            val left = Math.max(timeToX(it.startTime - getCurrentTime() / 1000), -cornerRadius)
            val right = Math.min(timeToX(it.endTime - getCurrentTime() / 1000), getViewWidth() + cornerRadius)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(
                    left.toFloat(),
                    trackTop.toFloat(),
                    right.toFloat(),
                    (0 + trackTop + trackHeight).toFloat(),
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    paint
                )
                // The layer bounds clip the text to the bar minus the right padding, so long
                // subtitle text is cut at the bar edge; restoreToCount drops the layer after
                // drawing.
                val count = canvas.saveLayer(
                    left.toFloat(),
                    trackTop.toFloat(),
                    right - textPadding.toFloat(),
                    (0 + trackTop + trackHeight).toFloat(),
                    textPaint
                )
                canvas.drawText(
                    it.subtitleInfo.text,
                    left + textPadding.toFloat(),
                    textBaseLine,
                    textPaint
                )
                canvas.restoreToCount(count)
            } else {
                // Before Lollipop, the same bar is drawn as a plain rectangle, and the older
                // saveLayer overload takes explicit flags.
                canvas.drawRect(
                    left.toFloat(),
                    trackTop.toFloat(),
                    right.toFloat(),
                    0 + trackTop + trackHeight.toFloat(),
                    paint
                )
                val count = canvas.saveLayer(
                    left.toFloat(),
                    trackTop.toFloat(),
                    right - textPadding.toFloat(),
                    trackTop + trackHeight.toFloat(),
                    textPaint, Canvas.ALL_SAVE_FLAG
                )
                canvas.drawText(
                    it.subtitleInfo.text,
                    left + textPadding.toFloat(),
                    textBaseLine,
                    textPaint
                )
                canvas.restoreToCount(count)
            }
        }

        //绘制当前选中的字幕轨道
        getCurrentSubtitleNode()?.let {
            val left = Math.max(timeToX(it.startTime - getCurrentTime() / 1000), -cornerRadius)
            val right = Math.min(timeToX(it.endTime - getCurrentTime() / 1000), getViewWidth() + cornerRadius)
            // The canvas is translated to the bar's top-left, so everything below uses coordinates
            // relative to the subtitle start; savedCount undoes the translate at the end.
            val savedCount = canvas.save()
            canvas.translate(left.toFloat(), trackTop.toFloat())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The selected bar is widened by iconWidth on both sides, so the handle icons sit
                // on the filled background.
                canvas.drawRoundRect(
                    0 - iconWidth.toFloat(),
                    0.toFloat(),
                    (right - left + iconWidth).toFloat(),
                    (0 + trackHeight).toFloat(),
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    paint
                )
                val count = canvas.saveLayer(
                    0.toFloat(),
                    0.toFloat(),
                    (right - left - textPadding).toFloat(),
                    trackHeight.toFloat(),
                    textPaint
                )
                // The baseline is shifted by -trackTop because the canvas is already translated
                // down to the track top.
                canvas.drawText(
                    it.subtitleInfo.text,
                    textPadding.toFloat(),
                    textBaseLine - trackTop,
                    textPaint
                )
                canvas.restoreToCount(count)
            } else {
                canvas.drawRect(
                    0 - iconWidth.toFloat(),
                    0.toFloat(),
                    (right - left + iconWidth).toFloat(),
                    trackHeight.toFloat(),
                    paint
                )
                val count = canvas.saveLayer(
                    0.toFloat(),
                    0.toFloat(),
                    (right - left - textPadding).toFloat(),
                    trackHeight.toFloat(),
                    textPaint,
                    Canvas.ALL_SAVE_FLAG
                )
                canvas.drawText(
                    it.subtitleInfo.text,
                    textPadding.toFloat(),
                    textBaseLine - trackTop,
                    textPaint
                )
                canvas.restoreToCount(count)
            }

            // The left icon is drawn at the origin, then the canvas moves by the bar width, so the
            // right icon lands at the subtitle end.
            leftIcon.draw(canvas)
            canvas.translate((right - left).toFloat(), 0.toFloat())
            rightIcon.draw(canvas)

            canvas.restoreToCount(savedCount)
        }
        super.onDraw(canvas, parent, state)
    }

    /**
     * The callback receives a pixel step from DragScrollHelper; 0 means auto-scroll stopped. A
     * non-zero step resizes the subtitle and scrolls the list by the matching amount. The opposite
     * of the helper's response offset is also stored for onScroll to add once.
     */
    private val dragListener = { state: Int, delay: Int ->
        if (state == 0) {
            // 表示没有滑动，已经停止了
            isDragging = false;
        } else {
            pendingScrollOffset = if (state >= 0) {
                -dragScrollHelper.mDragResponseOffset
            } else {
                dragScrollHelper.mDragResponseOffset
            }
            // 标记正在滑动
            isDragging = true;
            applyDrag(state, true);
        }
    }

    private val gestureDetector = GestureDetector(
        application,
        object : GestureDetector.SimpleOnGestureListener() {
            // 当手指按下的时候
            override fun onDown(e: MotionEvent?): Boolean {
                // trackTop is recomputed here as in onDraw, because a touch can arrive before the
                // first draw has measured it.
                if (trackTop == 0) {
                    trackTop = recyclerView?.let {
                        it.paddingTop + (it.getChildAt(0)?.measuredHeight ?: 0) + topPadding
                    } ?: 0
                }
                // onDown returns true, and so claims the gesture, only inside the track's vertical
                // band and only on a left or right handle; a centre press returns false.
                return if (e == null) {
                    super.onDown(e)
                } else {
                    val height = trackHeight
                    val y = e.y.toInt() - trackTop
                    if (y in 0 until height) {
                        if (updateDragState(e.x)) {
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent?,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // Finger scrolls resize only while a handle is held and no auto-scroll step is
                // running. The pending auto-scroll offset is added to the first scroll after it
                // and then cleared.
                val isNeedScroll = dragScrollHelper.isNeedScroll
                if (!isDragging && isNeedScroll) {
                    // 取滑动距离的相反数，为滑过的距离。
                    applyDrag(Math.round(-distanceX) + pendingScrollOffset, false)

                    // 只有在处理过pendingScrollOffset才会清空。
                    if (pendingScrollOffset != 0) {
                        pendingScrollOffset = 0
                    }
                }
                return super.onScroll(e1, e2, distanceX, distanceY)
            }

            // A tap in the track band selects the first subtitle covering the tapped time, or
            // null, and seeks to its start. A tap elsewhere clears the selection and updates the
            // work.
            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                if (e != null) {
                    val height = trackHeight
                    val y = e.y.toInt() - trackTop
                    if (y in 0 until height) {
                        // The tap x is turned into a time relative to the centre, then the current
                        // time / 1000 is added to match the units of startTime and endTime.
                        val time = xToTime(e.x);
                        val currentTimeMillis = getCurrentTime() / 1000
                        val timeInSecond = time.toLong() + currentTimeMillis
                        val newSelectedSubtitle =
                            subtitleNodes.firstOrNull { it.startTime <= timeInSecond && it.endTime > timeInSecond }
                        workController.selectSubtitleNode(newSelectedSubtitle)

                        newSelectedSubtitle?.let {
                            workController.baseRepository.seek(it.startTime * 1000)
                        }
                    } else {
                        workController.clearSubtitleSelectedState()
                        workController.updateWork()
                    }
                }
                return super.onSingleTapUp(e)
            }
        })

    /**
     * Events are intercepted when the detector claims them or a handle drag is active, so the
     * RecyclerView does not scroll the list itself during a resize.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(e) || dragScrollHelper.isNeedScroll
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    /**
     * Every event goes to both the detector and the scroll helper. On ACTION_UP the seek runs
     * before dragState is reset, because seekToDragEdge reads dragState to choose the edge.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        gestureDetector.onTouchEvent(e)
        dragScrollHelper.onTouchEvent(e)

        if (e.action == MotionEvent.ACTION_UP) {
            recyclerView?.setScroll(false)
            dragScrollHelper.isNeedScroll = false
            seekToDragEdge(true)
            dragState = DragState.DRAG_NONE
        }
    }

    /**
     * Undoes both registrations from initObserver, which should be called first.
     */
    fun removeObserver() {
        workObservers.subtitleObserver.removeObserver(subtitleObserver)
        PxScaleManager.removePxScaleObserver(pxScaleListener)
    }

    // 拖拽修改
    private fun applyDrag(state: Int, needMove: Boolean) {
        // The pixel delta becomes a time delta through pxToTime and moves only the edge named by
        // dragState; DRAG_CENTER and DRAG_NONE return without change.
        recyclerView?.setScroll(true)
        getCurrentSubtitleNode()?.let {
            // 时长
            val duration = pxToTime(state.toDouble())
            // 改变的时长
            var differenceDuration = 0L
            val roundDuration = Math.round(duration)
            // 判断需要移动的距离
            when (dragState) {
                // The start time is kept between 10 after the previous subtitle's end (or 0 with
                // none) and the subtitle's own end. For example, a previous end of 1000, start
                // 2000, end 5000 and delta -1500 give a start of 1010 and a change of -990.
                DragState.DRAG_LEFT -> {
                    val preSubtitleNode = getPreSubtitleNode()
                    val preSubtitleEndTime = preSubtitleNode?.endTime?.plus(10) ?: 0L
                    val startTime =
                        Math.max(preSubtitleEndTime, Math.min(it.endTime, it.startTime + roundDuration))
                    differenceDuration = startTime - it.startTime
                    it.startTime = startTime
                }
                // The end time is kept between the subtitle's start and 10 before the next
                // subtitle's start, or the total time when there is no next subtitle.
                DragState.DRAG_RIGHT -> {
                    val nextSubtitleNode = getNextSubtitleNode()
                    val nextSubtitleEndTime =
                        nextSubtitleNode?.startTime?.minus(10) ?: workController.getTotalTime().toLong()
                    val endTime =
                        Math.min(nextSubtitleEndTime, Math.max(it.startTime, it.endTime + roundDuration))
                    differenceDuration = endTime - it.endTime
                    it.endTime = endTime
                }
                else -> {
                    return
                }
            }
            // The clamped time change, not the requested one, is turned back to pixels.
            // Auto-scroll moves the list by that much, so the edited edge stays under the finger.
            val difference = timeToPx(differenceDuration)
            val roundDifference = Math.round(difference).toInt()
            if (needMove) {
                recyclerView?.scrollBy(roundDifference, 0)
            }
            recyclerView?.invalidate()
        }
    }

    /**
     * 更新拖拽模式
     */
    private fun updateDragState(x: Float): Boolean {
        // 获取当前手指存放的时间
        val handlerTime = xToTime(x) + getCurrentTime() / 1000

        // 图标宽度对应的时长
        val oneTime = pxToTime(iconWidth.toDouble())

        // 获取当前的字幕节点
        val currentSubtitleNode = getCurrentSubtitleNode() ?: return false

        //  判断是拖拽还是拉伸
        val (mode, handle) = when {
            // 严格大于开始时间，并且小于结束时间表示拖拽
            // 超出范围不可拖拽
            handlerTime > currentSubtitleNode.startTime && handlerTime < currentSubtitleNode.endTime -> DragState.DRAG_CENTER to false
            // 在起点的左侧，并且间距小于图标宽度对应的时长
            handlerTime < currentSubtitleNode.startTime &&
                    (currentSubtitleNode.startTime - handlerTime < oneTime) -> DragState.DRAG_LEFT to true
            // 在结束点右侧，并且间距小于图标宽度对应的时长
            handlerTime > currentSubtitleNode.endTime &&
                    (handlerTime - currentSubtitleNode.endTime < oneTime) -> DragState.DRAG_RIGHT to true
            // 其他
            else -> DragState.DRAG_NONE to false
        }

        // 是否需要滑动屏幕。
        if (handle) {
            // Only handle hits turn on the helper's scrolling, which is also what makes
            // onInterceptTouchEvent and onScroll act.
            dragScrollHelper.isNeedScroll = true
        }

        // 是否需要处理滑动。
        return handle.apply {
            dragState = mode
        }
    }

    /**
     * The edge time is multiplied by 1000 for the player; a seek time of 0 is skipped, so a start
     * or end at 0 does not trigger a seek either.
     */
    private fun seekToDragEdge(needSeekToPlayer: Boolean) {
        val currentSelectedSubtitle = getCurrentSubtitleNode() ?: return

        val seekTime = when (dragState) {
            DragState.DRAG_LEFT -> currentSelectedSubtitle.startTime * 1000
            DragState.DRAG_RIGHT -> currentSelectedSubtitle.endTime * 1000
            DragState.DRAG_CENTER -> 0L
            DragState.DRAG_NONE -> 0L
        }
        if (seekTime != 0L) {
            if (needSeekToPlayer) {
                workController.baseRepository.seek(seekTime)
            } else {
                workController.baseRepository.seekWithoutObserver(seekTime)
            }
        }
    }

    // 时间换算 x轴坐标
    private fun timeToX(timeUs: Long): Int {
        // With pxScale 100 and a 1000 px view, a time of 2000 maps to 2000 * 100 / 1000 + 500 =
        // 700.
        return (timeUs * PxScaleManager.pxScale / 1000).toInt() + getViewWidth() / 2
    }

    // x轴坐标换算 时间
    private fun xToTime(x: Float): Double {
        // This is the inverse of timeToX: x 700 in the same view gives (700 - 500) * 1000 / 100 =
        // 2000.
        return ((x - getViewWidth() / 2) * 1000 / PxScaleManager.pxScale)
    }

    // 字幕长度 x轴长度
    private fun timeToPx(timeUs: Long): Double {
        // This is a length conversion with no centre offset, used for deltas such as the clamped
        // drag change.
        return (timeUs * PxScaleManager.pxScale / 1000)
    }

    // x轴长度 字幕长度
    private fun pxToTime(x: Double): Double {
        // This is the inverse of timeToPx, turning pixel deltas from gestures into time deltas.
        return (x * 1000 / PxScaleManager.pxScale)
    }
}
