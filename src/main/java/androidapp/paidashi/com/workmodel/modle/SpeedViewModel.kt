/*
 * Changes the playback speed of one clip or of all clips, and relays clip adding and reordering to
 * MaterialEdits. The position set by seekToPosition chooses the clip changeSpeed acts on. Without
 * a valid pick it falls back to the clip the editor shows. Every speed change sets the level on
 * each clip and pushes the recomputed attribute to its engine node. It then stores the clips'
 * indices and recomputes the offsets.
 */
package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.db.MaterialNode
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.repository.work.MaterialRepository
import com.jallevo.mediaoperation.repository.work.WorkEditor
import io.objectbox.Box

/**
 * 变速：单个片段或全部片段的播放速度（档位 0..4 即 0.25、0.5、1、1.5、2 倍）
 */
class SpeedViewModel @Inject constructor(
    application: Application,
    private val editRepository: WorkEditor,
    transformRepository: MaterialRepository,
    appExecutors: AppExecutors,
    materialBox: Box<MaterialTable>
) : AndroidViewModel(application), LifecycleObserver {

    /**
     * Shares clip order, starts and storage logic with the other clip-list screens that build
     * their own MaterialEdits over the same editor.
     */
    private val edits = MaterialEdits(editRepository, transformRepository, appExecutors, materialBox)

    private val observers = editRepository.workObservers

    /**
     * Maps to null when the observed value or its work is null.
     */
    val materialObserver: LiveData<List<MaterialNode>>? =
        Transformations.map(observers.workObserver) { it?.work?.materials }

    val timeChangeTime: LiveData<Long> = observers.timeObserver

    /** Set while the user moves the speed bar. */
    var fromUser = false

    /** The clip picked in the list, -1 before any. */
    private var position = -1

    fun isShowPlayIcon(show: Boolean) {
        observers.showPlayIconObserver.postValue(show)
    }

    fun seekToPosition(position: Int) {
        this.position = position
        // Seeks in engine units, 1000 per millisecond. Position 0 or below seeks to 0.
        editRepository.seek(edits.startOf(position))
    }

    /** Speed level of the picked clip, or of the clip shown now when none is picked. */
    fun getCurrentSpeed(): Int =
        (edits.materialAt(position) ?: editRepository.getCurrentMaterial())?.speedToInt ?: 2

    /**
     * Finds the clip by timeline time instead of by the pick. With no clips this gives level 2,
     * the 1x speed.
     */
    fun getCurrentSpeed(time: Long): Int =
        edits.positionAt(time)?.let { edits.materialAt(it) }?.speedToInt ?: 2

    /**
     * Null when the work has no clips.
     */
    fun getCurrentMaterialPosition(time: Long): Int? = edits.positionAt(time)

    fun pause() {
        editRepository.pause()
    }

    /**
     * Gives the picked clip (or the one shown) the speed of this level.
     */
    fun changeSpeed(level: Int) {
        fromUser = false
        // A pick of -1 or past the list end falls back to the current clip. With neither
        // available, nothing changes.
        val material = edits.materialAt(position) ?: editRepository.getCurrentMaterial() ?: return
        applySpeed(listOf(material), level)
    }

    fun changeSpeedForAllClips(level: Int) {
        fromUser = false
        // Acts on the current list. An empty work makes this only save and refresh.
        applySpeed(edits.materials, level)
    }

    private fun applySpeed(materials: List<MaterialNode>, level: Int) {
        materials.forEach {
            it.setCurrentSpeed(level)
            // The string form of updateTimeAndWeight's result becomes the engine node's attribute.
            // When node is null, only the stored clip changes.
            it.node?.setAttribute(it.updateTimeAndWeight().toString())
        }
        // Saving comes before refresh so that indices and new values are stored. Refresh then
        // recomputes offsets, since a new speed changes clip lengths.
        edits.save()
        edits.refresh()
    }

    /**
     * Appends the materials chosen in the album; photos last duration milliseconds.
     */
    fun setMaterials(ids: List<Long>, duration: Long) {
        edits.add(ids, duration)
    }

    fun updateSwap(from: Int, to: Int) {
        edits.move(from, to)
    }

    /**
     * Runs only if the host adds this view model to a Lifecycle as an observer; then playback
     * pauses when the host pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        editRepository.pause()
    }
}
