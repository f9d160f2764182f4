package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.repository.work.ExportRepository
import com.jallevo.mediaoperation.repository.work.VideoCompressor
import com.jallevo.mediaoperation.repository.work.WorkEditor
import java.io.File

/**
 * 导出：把作品渲染成视频（ExportRepository），或压缩它的片段（VideoCompressor）
 */
class ExportViewModel @Inject constructor(
    application: Application,
    private val exportRepository: ExportRepository,
    private val editRepository: WorkEditor,
    private val appExecutors: AppExecutors,
    private val videoCompressor: VideoCompressor
) : AndroidViewModel(application) {

    private val result = MediatorLiveData<String>()

    /** The written file's path once the job ends; an empty path when it failed. */
    val resultObserver: LiveData<String> = result

    /**
     * Compresses the work's clip into the movies directory.
     */
    fun compress(workId: Long) {
        result.removeSource(videoCompressor.compressObserver)
        result.addSource(videoCompressor.compressObserver) { result.value = if (it == true) videoCompressor.compressPath else "" }
        appExecutors.diskIO().execute {
            videoCompressor.setWork(workId)
            videoCompressor.startCompress(level = VideoCompressor.CompressLevel.MIDDLE)
            // No clip to compress (a file that could not be read is no clip): nothing is written.
            if (videoCompressor.compressPath.isEmpty()) result.postValue("")
        }
    }

    /**
     * Renders the work into the movies directory through the engine.
     */
    fun export(workId: Long) {
        val path = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
            "${System.currentTimeMillis()}.mp4"
        ).absolutePath
        result.removeSource(exportRepository.completedListener)
        result.addSource(exportRepository.completedListener) { result.value = if (it == true) path else "" }
        exportRepository.setWorkById(workId)
        exportRepository.startRender(path = path)
    }

    override fun onCleared() {
        videoCompressor.stopCompress()
        exportRepository.release()
    }
}
