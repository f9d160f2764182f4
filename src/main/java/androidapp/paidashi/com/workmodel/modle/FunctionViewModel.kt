package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.repository.work.CanvasSize
import com.jallevo.mediaoperation.repository.work.WorkEditor
import com.jallevo.mediaoperation.repository.work.WorkRepository
import io.objectbox.Box

/**
 * 编辑页：打开（或用选中的素材新建）作品，预览播放，保存
 */
class FunctionViewModel @Inject constructor(
    application: Application,
    private val workRepository: WorkRepository,
    private val editRepository: WorkEditor,
    private val appExecutors: AppExecutors,
    private val materialBox: Box<MaterialTable>
) : AndroidViewModel(application) {

    private val observers = editRepository.workObservers

    val playStateObserver: LiveData<Boolean> = observers.playStateObserver

    val showPlayIconObserver: LiveData<Boolean> = observers.showPlayIconObserver

    val showEditIconObserver: LiveData<Boolean> = observers.showEditIconObserver

    /** True once the work is in the engine, false when it could not be loaded. */
    val uiInitObserver: LiveData<Boolean> = observers.uiInitObserver

    /** The work's canvas, in the preview's pixels, each time it changes. */
    val canvasSizeObserver = workRepository.canvasSizeObserver

    fun getWork() = workRepository.getWork()

    /**
     * Opens the work with this id (0: a new one) and appends the stored materials with these ids
     * as its clips; photos last photoDuration milliseconds.
     */
    fun openWork(workId: Long, materialIds: List<Long>, photoDuration: Long) {
        workRepository.createWork(workId)
        if (materialIds.isEmpty()) return
        val work = workRepository.getWork() ?: return
        val tables = materialBox.get(materialIds).filterNotNull()
        workRepository.addMaterialList(work.materials.size, tables, photoDuration) {
            it.forEach { node -> node.material.target = tables.first { table -> table.id == node.material.targetId } }
        }
        workRepository.saveWork()
    }

    /**
     * Builds the preview of this size and loads the work into it; the preview shows the work's
     * canvas.
     */
    fun initCanvas(width: Int, height: Int) {
        workRepository.initCanvas(width, height) {
            workRepository.loadWork { loaded ->
                getWork()?.let { observers.canvasChangeObserver.postValue(CanvasSize(it.canvasWidth, it.canvasHeight)) }
                observers.uiInitObserver.postValue(loaded)
            }
        }
    }

    fun play() {
        editRepository.play()
    }

    fun pause() {
        editRepository.pause()
    }

    /**
     * Stores the work now and gives its id.
     */
    fun storeWork(): Long {
        workRepository.saveWork()
        return getWork()?.id ?: 0L
    }

    fun saveWork() {
        appExecutors.diskIO().execute { workRepository.saveWork() }
    }

    override fun onCleared() {
        workRepository.release()
    }
}
