package com.jallevo.mediaoperation.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.manager.MediaSelectionManager
import io.objectbox.Box
import javax.inject.Inject

/**
 * 我的素材
 */
class MaterialModle @Inject constructor(
    application: Application,
    private val materialBox: Box<MaterialTable>
) : AndroidViewModel(application) {

    /** Posts every stored material to MediaSelectionManager.allObserver. */
    fun loadMaterials() = MediaSelectionManager.load(materialBox, MediaSelectionManager.allObserver) { true }
}
