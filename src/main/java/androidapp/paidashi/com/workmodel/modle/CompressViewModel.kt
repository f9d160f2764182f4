package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.jallevo.mediaoperation.db.MaterialNode
import com.jallevo.mediaoperation.repository.work.MaterialRepository
import com.jallevo.mediaoperation.repository.work.WorkObservers

/**
 * 压缩：预览作品的片段时间轴
 */
class CompressViewModel @Inject constructor(
    application: Application,
    private val transformRepository: MaterialRepository,
    private val observers: WorkObservers
) : AndroidViewModel(application) {

    private val editor get() = transformRepository.editor

    val materialObserver: LiveData<List<MaterialNode>> =
        Transformations.map(observers.workObserver) { it?.work?.materials }

    val timeObserver: LiveData<Long> = observers.timeObserver

    /** Length of the work in milliseconds. */
    val totalTime: Double
        get() = editor.getTotalTime()

    fun getCurrentMaterial(time: Long) = editor.getCurrentMaterial(time)

    fun calTimeOffsetByPosition(position: Int) = editor.calTimeOffsetByPosition(position)

    /**
     * Seeks to time (engine units) inside the clip at position.
     */
    fun seek(position: Int, time: Long) {
        val start = if (position <= 0) 0L else (editor.calTimeOffsetByPosition(position - 1) * 1000).toLong()
        editor.seek(start + time)
    }

    /**
     * Hands the current time out again, so the time line is laid out anew.
     */
    fun refreshTime() {
        observers.timeObserver.postValue(editor.currentTime)
    }
}
