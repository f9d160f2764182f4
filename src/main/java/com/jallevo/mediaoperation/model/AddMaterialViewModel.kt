package com.jallevo.mediaoperation.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.material.VideoScannerManager
import io.objectbox.Box
import javax.inject.Inject

/**
 * 添加素材
 */
class AddMaterialViewModel @Inject constructor(
    application: Application,
    private val materialBox: Box<MaterialTable>
) : AndroidViewModel(application) {

    /**
     * Starts the scan of the device's videos into the material store (once a run).
     */
    fun scanMaterials() {
        VideoScannerManager.initBoxStore(getApplication(), materialBox.store)
        VideoScannerManager.doStart()
    }
}
