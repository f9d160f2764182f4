package androidapp.paidashi.com.workmodel.fragment.listvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.adapter.VideoListAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallevo.mediaoperation.model.PhotoListViewModel
import com.jallevo.mediaoperation.dagger.BaseFragment
import com.jallevo.mediaoperation.manager.MediaSelectionManager

/**
 * 图片素材
 */
class PhotoListFragment : BaseFragment<PhotoListViewModel>() {

    /** Whether this page's list can be selected from. */
    var flag = true

    val photoListAdapter by lazy {
        VideoListAdapter(requireContext()).apply { flag = this@PhotoListFragment.flag }
    }

    override fun getViewModelClass(): Class<PhotoListViewModel> = PhotoListViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_material_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rc_video).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = photoListAdapter
        }
        MediaSelectionManager.allObserver.observe(viewLifecycleOwner, Observer { list ->
            val items = list.orEmpty().filter { it.type == 18 }
            view.findViewById<View>(R.id.tv_empty).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            photoListAdapter.notifyData(items, true)
        })
    }

    /**
     * Tells the selection listener the number selected now.
     */
    fun showMenu() {
        photoListAdapter.onSelectListener?.invoke(MediaSelectionManager.selectList.size)
    }
}
