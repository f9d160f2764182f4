/*
 * Base class for album pages. onCreateView inflates the shared fragment_album_base frame, puts the
 * subclass layout inside fl_album_content, and wires the delete and confirm buttons to onDelete
 * and onSelect. The view model comes from an AndroidViewModelFactory scoped to this fragment. The
 * helpers for showing the menu and the count call requireView, so they work only while the view
 * exists.
 */
package androidapp.paidashi.com.workmodel.fragment.listvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidapp.paidashi.com.workmodel.R
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 相册页的基类：页面内容（setContentView 给出的布局）下面是选中后出现的菜单（数量、删除、确定）。
 * Its view model is built from the application alone.
 */
abstract class AlbumBaseFragment<T : ViewModel> : Fragment() {

    companion object {
        /**
         * Number of columns in the grid that setCustomRecyclerView installs.
         */
        private const val SPAN_COUNT = 4
    }

    abstract val viewModelClass: Class<T>

    /**
     * Lazy, so viewModelClass and the activity are read on first access. Touching it before the
     * fragment is attached makes requireActivity throw.
     */
    val viewModel: T by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
            .get(viewModelClass)
    }

    /** Whether this page's list can be selected from. */
    var flag = true

    /**
     * Returns the layout resource id that onCreateView inflates into fl_album_content. It is
     * called once per view creation.
     */
    abstract fun setContentView(): Int

    /** 删除选中的素材 */
    abstract fun onDelete()

    /** 确认选中的素材 */
    abstract fun onSelect()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_album_base, container, false)
        // Passing true adds the subclass layout straight into the frame, so its views are found
        // under root.
        inflater.inflate(setContentView(), root.findViewById<FrameLayout>(R.id.fl_album_content), true)
        root.findViewById<View>(R.id.tv_delete).setOnClickListener { onDelete() }
        root.findViewById<View>(R.id.tv_select).setOnClickListener { onSelect() }
        return root
    }

    /**
     * Sets only a four-column GridLayoutManager and leaves the adapter to the caller.
     */
    fun setCustomRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = GridLayoutManager(context, SPAN_COUNT)
    }

    fun isShowDelete(show: Boolean) {
        // Hides the delete button with GONE, so it takes no space in the menu.
        requireView().findViewById<View>(R.id.tv_delete).visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setBottomMenu(show: Boolean) {
        requireView().findViewById<View>(R.id.ll_bottom_menu).visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setSelectNum(num: Int) {
        // Shows the number as plain digits; for example, 3 becomes "3".
        requireView().findViewById<TextView>(R.id.tv_select_num).text = num.toString()
    }
}
