package androidapp.paidashi.com.workmodel.fragment.listvideo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.adapter.VideoListAdapter
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallevo.mediaoperation.dagger.BaseFragment
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.manager.MediaSelectionManager
import com.privetix.framework.ui.ToastUtils
import java.io.File

/**
 * A page of materials in a grid of four (fragment_material_list): it lists what the selection
 * manager keeps for it and says when there is nothing.
 */
abstract class MaterialGridFragment<T : ViewModel> : BaseFragment<T>() {

    /** Whether this page's list can be selected from. */
    var flag = true

    protected val listAdapter by lazy {
        VideoListAdapter(requireContext()).apply {
            flag = this@MaterialGridFragment.flag
            // A video's play button opens it in the device's player, as AllListFragment's list does.
            onVideoPlayerListener = { item ->
                val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", File(item!!.path))
                try {
                    startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
                } catch (e: ActivityNotFoundException) {
                    ToastUtils.error(activity, getString(R.string.cant_play_video))
                }
            }
        }
    }

    /** The materials of this page, as the selection manager keeps them. */
    protected abstract fun materials(): LiveData<List<MaterialTable>>

    /** Reads this page's materials from the store again. */
    protected open fun load() {}

    /** Which of the materials this page shows. */
    protected open fun shown(materials: List<MaterialTable>): List<MaterialTable> = materials

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_material_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rc_video).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = listAdapter
        }
        materials().observe(viewLifecycleOwner, Observer { list ->
            val items = shown(list.orEmpty())
            view.findViewById<View>(R.id.tv_empty).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            listAdapter.notifyData(items, true)
        })
        MediaSelectionManager.materialChangeObserver.observe(viewLifecycleOwner, Observer { load() })
        load()
    }

    /**
     * Tells the selection listener the number selected now.
     */
    fun showMenu() {
        listAdapter.onSelectListener?.invoke(MediaSelectionManager.selectList.size)
    }
}
