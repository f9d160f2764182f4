/*
 * Lets the rotate page turn the current clip and follow the work. It exposes the work's clip list
 * and playhead time as LiveData, and it forwards clip lookups, seeks and total time to WorkEditor.
 */
package androidapp.jallevo.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.jallevo.mediaoperation.db.MaterialNode
import com.jallevo.mediaoperation.repository.work.MaterialRepository
import com.jallevo.mediaoperation.repository.work.WorkEditor

/**
 * 旋转：把当前片段顺时针转 90 度
 */
class RotateViewModel @Inject constructor(
    application: Application,
    private val editRepository: WorkEditor,
    private val transformRepository: MaterialRepository
) : AndroidViewModel(application) {

    val timeChangeObserver: LiveData<Long> = editRepository.workObservers.timeObserver

    /**
     * Maps each work update to its material list; a null update or a null work gives a null list.
     */
    val materialsObserver: LiveData<List<MaterialNode>>? =
        Transformations.map(editRepository.workObservers.workObserver) { it?.work?.materials }

    /**
     * The clip shown now gets a quarter turn more; the engine shows it at once and it is stored.
     */
    fun rotateMaterial() {
        val material = editRepository.getCurrentMaterial() ?: return
        material.rotation += 90
        // The canvas is redrawn with the orientation at the current playhead before the node is
        // saved and the work updated, so the preview turns first. With no current clip, the call
        // returns before anything changes.
        editRepository.updateMaterialCanvas(material, material.getCurrentOrientation(editRepository.currentTime))
        editRepository.box.store.boxFor(MaterialNode::class.java).put(material)
        editRepository.updateWork()
    }

    fun calTimeOffsetByPosition(position: Int) = editRepository.calTimeOffsetByPosition(position)

    fun getCurrentMaterial(time: Long) = editRepository.getCurrentMaterial(time)

    /**
     * Seeks to offset (engine units) inside the clip at position.
     */
    fun seek(position: Int, offset: Long) {
        // Position 0 or below starts at 0. Otherwise the start is the value
        // calTimeOffsetByPosition gives for the previous position, times 1000 and truncated. If
        // that value is 2.5, seek(2, 400) goes to 2900.
        val start = if (position <= 0) 0L else (editRepository.calTimeOffsetByPosition(position - 1) * 1000).toLong()
        editRepository.seek(start + offset)
    }

    fun getTotalTime() = editRepository.getTotalTime()
}
