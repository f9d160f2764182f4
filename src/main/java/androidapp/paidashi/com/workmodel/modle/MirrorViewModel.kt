/*
 * Toggles mirroring on the clip the editor shows now. The new flag goes through a
 * MaterialEffectUpdater built once over the shared WorkEditor.
 */
package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallevo.mediaoperation.repository.work.MaterialEffectUpdater
import com.jallevo.mediaoperation.repository.work.MaterialRepository
import com.jallevo.mediaoperation.repository.work.WorkEditor

/**
 * 镜像：翻转当前片段
 */
class MirrorViewModel @Inject constructor(
    application: Application,
    private val transformRepository: MaterialRepository,
    private val editRepository: WorkEditor
) : AndroidViewModel(application) {

    private val effectUpdater = MaterialEffectUpdater(editRepository, application)

    /**
     * Mirrors the clip shown now, or turns it back.
     */
    fun mirror() {
        // With no current clip, mirror() does nothing.
        val material = editRepository.getCurrentMaterial() ?: return
        // 0 becomes 1, and any other value becomes 0.
        effectUpdater.updateMirror(material, if (material.mirror == 0) 1 else 0)
    }
}
