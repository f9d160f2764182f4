/*
 * Supplies the base grid fragment with PhotoListViewModel as its view model class, the
 * MediaSelectionManager.allObserver stream as its materials and loadMaterials as its load call.
 * Its shown override filters that stream down to the materials whose type equals 18.
 */
package androidapp.paidashi.com.workmodel.fragment.listvideo

import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.manager.MediaSelectionManager
import com.jallevo.mediaoperation.model.PhotoListViewModel

/**
 * 图片素材
 */
class PhotoListFragment : MaterialGridFragment<PhotoListViewModel>() {

    val photoListAdapter get() = listAdapter

    override fun getViewModelClass(): Class<PhotoListViewModel> = PhotoListViewModel::class.java

    override fun materials() = MediaSelectionManager.allObserver

    override fun load() = viewModel.loadMaterials()

    override fun shown(materials: List<MaterialTable>) = materials.filter { it.type == 18 }
}
