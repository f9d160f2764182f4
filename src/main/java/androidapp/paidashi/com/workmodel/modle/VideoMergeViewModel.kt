/*
 * Drives the merge screen. refreshVideoWork picks a clip and seeks to its start, and
 * rotateMaterial turns that picked clip. Deleting, reordering and appending go through
 * MaterialEdits, which stores the clip order and recomputes offsets. position starts at 0, so
 * before any pick a rotation acts on the first clip.
 */
package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.db.MaterialNode
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.repository.work.MaterialRepository
import com.jallevo.mediaoperation.repository.work.WorkEditor
import com.jallevo.mediaoperation.repository.work.WorkRepository
import io.objectbox.Box

/**
 * 视频合成：片段排序、旋转、删除、追加
 */
class VideoMergeViewModel @Inject constructor(
    application: Application,
    transformRepository: MaterialRepository,
    private val editRepository: WorkEditor,
    private val workRepository: WorkRepository,
    appExecutors: AppExecutors,
    materialBox: Box<MaterialTable>
) : AndroidViewModel(application) {

    private val edits = MaterialEdits(editRepository, transformRepository, appExecutors, materialBox)

    /**
     * Engine time from the shared editor, reported as it plays.
     */
    val timeChangeObserver: LiveData<Long> = editRepository.workObservers.timeObserver

    val materialsObserver: LiveData<List<MaterialNode>> =
        Transformations.map(editRepository.workObservers.workObserver) { it?.work?.materials }

    /** The clip picked in the list. */
    private var position = 0

    fun pause() {
        editRepository.pause()
    }

    /**
     * Picks the clip at position and shows its first frame.
     */
    fun refreshVideoWork(position: Int) {
        this.position = position
        // Engine units, 1000 per millisecond; the first clip starts at 0.
        editRepository.seek(edits.startOf(position))
    }

    /**
     * Turns the picked clip a quarter turn clockwise.
     */
    fun rotateMaterial() {
        val material = edits.materialAt(position) ?: return
        // Adds 90 on each call with no wrap: four calls from 0 leave 360.
        material.rotation += 90
        // The canvas is recomputed from the orientation at the current play time.
        editRepository.updateMaterialCanvas(material, material.getCurrentOrientation(editRepository.currentTime))
        // Clip fields are stored first, then the whole work, and last the screens are told.
        edits.save()
        workRepository.saveWork()
        editRepository.updateWork()
    }

    fun deleteMaterial(position: Int) {
        // Uses its own argument, not the picked clip. The stored pick is left unchanged even if it
        // now points past the list.
        edits.remove(position)
    }

    /**
     * Null when the work has no clips.
     */
    fun getCurrentMaterialPosition(time: Long): Int? = edits.positionAt(time)

    fun updateSwap(from: Int, to: Int) {
        edits.move(from, to)
    }

    fun setMaterials(ids: List<Long>, duration: Long) {
        // Loading runs on the disk executor, so the new clips appear only after the later refresh.
        edits.add(ids, duration)
    }
}
