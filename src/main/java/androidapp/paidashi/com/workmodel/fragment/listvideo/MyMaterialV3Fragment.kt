/*
 * My-materials page. The grid lists MediaSelectionManager.allObserver, and each load asks
 * MaterialModle to read the materials again.
 */
package androidapp.paidashi.com.workmodel.fragment.listvideo

import com.jallevo.mediaoperation.manager.MediaSelectionManager
import com.jallevo.mediaoperation.model.MaterialModle

/**
 * 我的素材
 */
class MyMaterialV3Fragment : MaterialGridFragment<MaterialModle>() {

    /**
     * Exposes the base class's protected adapter to code outside the class.
     */
    val materialAdapter get() = listAdapter

    override fun getViewModelClass(): Class<MaterialModle> = MaterialModle::class.java

    override fun materials() = MediaSelectionManager.allObserver

    override fun load() = viewModel.loadMaterials()
}
