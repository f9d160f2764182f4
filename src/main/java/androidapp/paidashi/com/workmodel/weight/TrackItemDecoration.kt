/*
 * Base class for a track of timed nodes in a RecyclerView. Subclasses supply the LiveData of nodes
 * and a colour, and say how to read each node's start, end and selected state. Between
 * initObserver and removeObserver, each emitted list replaces items, and every emission or zoom
 * change redraws the list.
 */
package androidapp.paidashi.com.workmodel.weight

import android.app.Application
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.jallevo.androidapp.timeline.scale.PxScaleManager
import com.jallevo.androidapp.utils.utils.DensityUtils
import com.jallevo.androidapp.utils.weight.material.MaterialRecyclerView
import com.jallevo.mediaoperation.repository.work.WorkObservers

/**
 * A track drawn below the clips of a MaterialRecyclerView: one bar per node from its start to its
 * end (milliseconds), placed like the clips, so the center line is the current time. The selected
 * node is drawn last, in the stronger colour.
 */
abstract class TrackItemDecoration<T>(
    application: Application,
    private val workObservers: WorkObservers,
    private val nodes: LiveData<out List<T>?>,
    color: String
) : RecyclerView.ItemDecoration() {

    private var recyclerView: MaterialRecyclerView? = null

    private val items = ArrayList<T>()

    private val topPadding = DensityUtils.dip2px(15f, application)
    private val trackHeight = DensityUtils.dip2px(25f, application)
    private val radius = DensityUtils.dip2px(4f, application).toFloat()

    private val paint = Paint().apply {
        this.color = Color.parseColor(color)
        alpha = 160
        isAntiAlias = true
    }
    private val selectedPaint = Paint().apply {
        this.color = Color.parseColor(color)
        isAntiAlias = true
    }

    private val nodesObserver = Observer<List<T>?> { list ->
        items.clear()
        // A null emission leaves the track empty.
        list?.let { items.addAll(it) }
        recyclerView?.invalidate()
    }

    /**
     * Kept as one instance so that removeObserver passes the same object that was registered.
     */
    private val pxScaleListener = { _: Double -> recyclerView?.invalidate() }

    protected abstract fun startOf(node: T): Long

    protected abstract fun endOf(node: T): Long

    protected abstract fun isSelected(node: T): Boolean

    fun attachRecyclerView(recyclerView: MaterialRecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.addItemDecoration(this)
    }

    /**
     * observeForever is not tied to a lifecycle, so every initObserver needs a matching
     * removeObserver. The cast only widens the out-projected type so the observer can be added.
     */
    fun initObserver() {
        (nodes as LiveData<List<T>?>).observeForever(nodesObserver)
        PxScaleManager.observerPxScale(pxScaleListener)
    }

    fun removeObserver() {
        (nodes as LiveData<List<T>?>).removeObserver(nodesObserver)
        PxScaleManager.removePxScaleObserver(pxScaleListener)
    }

    private fun timeToX(timeMs: Long, parent: RecyclerView): Float {
        // The time value is divided by 1000 to get milliseconds. For example, 5,000,000 becomes
        // 5000 ms, and a node at 7000 ms with pxScale 100 and width 1080 lands at 200 + 540 = 740.
        val current = (workObservers.timeObserver.value ?: 0L) / 1000
        return ((timeMs - current) * PxScaleManager.pxScale / 1000).toFloat() + parent.width / 2f
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The track sits 15 dp below the first child, or just below the top padding when there is
        // no child.
        val top = parent.paddingTop + (parent.getChildAt(0)?.measuredHeight ?: 0) + topPadding
        val bottom = top + trackHeight
        // sortedBy puts false before true, so the selected node is painted last and ends up on
        // top.
        items.sortedBy { isSelected(it) }.forEach {
            canvas.drawRoundRect(
                timeToX(startOf(it), parent), top.toFloat(),
                timeToX(endOf(it), parent), bottom.toFloat(),
                radius, radius, if (isSelected(it)) selectedPaint else paint
            )
        }
        super.onDraw(canvas, parent, state)
    }
}
