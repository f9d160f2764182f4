/*
 * Holds a RecyclerView decoration that spaces grid items.
 */
package androidapp.paidashi.com.workmodel.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 相册列表的排版
 */
object MediaManager {

    /**
     * Spacing of a grid: intra between neighbours, outer along the list's edges.
     */
    class SpaceItemDecoration(private val intra: Int, private val outer: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
            val column = position % spanCount
            // Example with 3 columns, 7 items, intra 10 and outer 20. Item 4 gets 5 left and 5
            // right, 10 top and 0 bottom. Item 6 is in the first column and the last row, so it
            // gets 20 left and 20 bottom. A layout manager that is not a grid counts as one
            // column.
            outRect.left = if (column == 0) outer else intra / 2
            outRect.right = if (column == spanCount - 1) outer else intra / 2
            outRect.top = if (position < spanCount) outer else intra
            outRect.bottom = if (position / spanCount == (state.itemCount - 1) / spanCount) outer else 0
        }
    }
}
