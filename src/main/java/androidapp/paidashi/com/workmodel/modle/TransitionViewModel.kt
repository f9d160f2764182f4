/*
 * Lets the user pick the gap after a clip and set or clear its transition. The pick lives in the
 * editor's shared tranIndexObserver, and each pick rebuilds the gap marks from the editor.
 * setTransition does the engine change on the GL thread. Once the TransitionEditor calls back, it
 * stores the clips and refreshes the screens on the main thread.
 */
package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.privetix.meditor.LibraryPathProvider
import com.jallevo.mediaoperation.constants.TransitionType
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.db.MaterialNode
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.repository.work.MaterialRepository
import com.jallevo.mediaoperation.repository.work.RefreshType
import com.jallevo.mediaoperation.repository.work.TransitionEditor
import com.jallevo.mediaoperation.repository.work.WorkEditor
import io.objectbox.Box

/**
 * 转场：持有本编辑页共用的编辑器和仓库
 */
class TransitionViewModel @Inject constructor(
    application: Application,
    private val transformRepository: MaterialRepository,
    private val transitionRepository: TransitionEditor,
    private val editRepository: WorkEditor,
    private val appExecutors: AppExecutors,
    private val materialBox: Box<MaterialTable>
) : AndroidViewModel(application) {

    /**
     * Used here for clip lookup, seeking and storing. Clips are not added or removed here.
     */
    private val edits = MaterialEdits(editRepository, transformRepository, appExecutors, materialBox)

    /**
     * Gives null when the work is missing.
     */
    val materialsObserver: LiveData<List<MaterialNode>> =
        Transformations.map(editRepository.workObservers.workObserver) { it?.work?.materials }

    /** The marks between the clips (WorkEditor.createTransitionIcons), the picked one selected. */
    val transitionsObserver = MutableLiveData<ArrayList<Int>>()

    fun seekToPosition(position: Int) {
        // Seeks to the clip's start in engine units; position 0 or below seeks to 0.
        editRepository.seek(edits.startOf(position))
    }

    fun updateTransitions() {
        // Uses setValue, so this must run on the main thread.
        transitionsObserver.value = editRepository.createTransitionIcons()
    }

    /**
     * Picks the place between clip index and the next one.
     */
    fun selectTransition(index: Int) {
        // Main thread only, as for setValue. The index stays shared on the editor after this
        // screen goes away.
        editRepository.workObservers.tranIndexObserver.value = index
        updateTransitions()
    }

    /**
     * Gives the picked place this type (NONE takes its transition away) and stores it.
     */
    fun setTransition(type: TransitionType) {
        // Returns with no change when no gap is picked yet, or the index is past the clip list.
        // The transition belongs to the clip at that index.
        val node = edits.materialAt(editRepository.workObservers.tranIndexObserver.value ?: return) ?: return
        LibraryPathProvider.getInstance().runOnGLThread {
            transitionRepository.setTransition(node, type.type) {
                // The callback's thread is up to TransitionEditor, so storing and refreshing are
                // posted to the main thread.
                appExecutors.mainThread().execute {
                    edits.save()
                    editRepository.updateWork(RefreshType.REFRESH_MATERIAL)
                }
            }
        }
    }
}
