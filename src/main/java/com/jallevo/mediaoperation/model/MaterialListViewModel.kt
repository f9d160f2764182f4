package com.jallevo.mediaoperation.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.manager.MediaSelectionManager
import io.objectbox.Box
import javax.inject.Inject

/**
 * 素材列表
 */
class MaterialListViewModel @Inject constructor(
    application: Application,
    private val materialBox: Box<MaterialTable>
) : AndroidViewModel(application) {

    /** Posts the stored videos (all but photos, type 18) to MediaSelectionManager.videoObserver. */
    fun loadVideos() = MediaSelectionManager.load(materialBox, MediaSelectionManager.videoObserver) { it.type != 18 }
}
