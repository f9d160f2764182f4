package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privetix.meditor.LibraryPathProvider
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.db.audio.SoundNode
import com.jallevo.mediaoperation.repository.work.AudioRepository
import com.jallevo.mediaoperation.repository.work.WorkEditor
import com.jallevo.mediaoperation.utils.net.Audio

/**
 * 音效：把音效库选中的音效加入作品
 */
class SoundEffectViewModel @Inject constructor(
    application: Application,
    private val soundEffectRepository: AudioRepository,
    private val editRepository: WorkEditor,
    private val appExecutors: AppExecutors
) : AndroidViewModel(application) {

    /**
     * Adds the downloaded sound effect (its file at path) whole to the work, from the time shown
     * (engine time is 1000 per millisecond); the server gives its length as minutes:seconds.
     */
    fun addSound(path: String, audio: Audio) {
        val duration = audio.duration.split(":").fold(0L) { total, part -> total * 60 + (part.toLongOrNull() ?: 0L) } * 1000
        val node = SoundNode(
            startTime = 0.0,
            endTime = duration / 1000.0,
            timeOffset = editRepository.currentTime / 1000,
            duration = duration,
            filePath = path,
            maxDuration = duration / 1000.0
        )
        soundEffectRepository.addAudio(node)
        LibraryPathProvider.getInstance().runOnGLThread { soundEffectRepository.updateWork() }
    }
}
