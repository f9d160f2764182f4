/*
 * Supplies the base grid fragment with MaterialListViewModel as its view model class, the
 * MediaSelectionManager.videoObserver stream as its materials and loadVideos as its load call.
 * Unlike the photo list, it does not override shown.
 */
package androidapp.paidashi.com.workmodel.fragment.listvideo

import com.jallevo.mediaoperation.manager.MediaSelectionManager
import com.jallevo.mediaoperation.model.MaterialListViewModel

/**
 * 视频素材
 */
class VideoListFragment : MaterialGridFragment<MaterialListViewModel>() {

    val videoListAdapter get() = listAdapter

    override fun getViewModelClass(): Class<MaterialListViewModel> = MaterialListViewModel::class.java

    override fun materials() = MediaSelectionManager.videoObserver

    override fun load() = viewModel.loadVideos()
}
