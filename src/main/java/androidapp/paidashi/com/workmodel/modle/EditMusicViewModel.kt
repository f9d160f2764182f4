package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privetix.meditor.Director
import com.privetix.meditor.LibraryPathProvider
import com.privetix.meditor.dub.Dub
import com.privetix.meditor.model.ConfigException
import com.jallevo.androidapp.utils.utils.MusicScanner
import com.jallevo.androidapp.utils.weight.MusicRange
import com.jallevo.mediaoperation.bean.http.material.MaterialBean
import com.jallevo.mediaoperation.db.audio.MusicNode
import com.jallevo.mediaoperation.repository.work.RefreshType
import com.jallevo.mediaoperation.repository.work.WorkEditor
import com.jallevo.mediaoperation.repository.work.WorkObservers
import java.io.File

/**
 * 配乐编辑：展示作品的背景音乐，换一首，裁剪后保存
 */
class EditMusicViewModel @Inject constructor(
    application: Application,
    private val editRepository: WorkEditor,
    private val observers: WorkObservers
) : AndroidViewModel(application) {

    private val music = MutableLiveData<List<MusicNode?>>().apply {
        editRepository.work?.musics?.map { it.clone() as MusicNode }?.takeIf { it.isNotEmpty() }?.let { value = it }
    }

    /** The music shown (a copy, so that a cancelled cut leaves the work's music as it was). */
    val musicObserver: LiveData<List<MusicNode?>>? = music

    fun isShowEditIcon(show: Boolean) {
        observers.showEditIconObserver.postValue(show)
    }

    /**
     * A downloaded online music: the file unpacked into its folder (saveData), as long as the
     * file says.
     */
    fun addMusic(materialBean: MaterialBean) {
        val file = File(materialBean.saveData).listFiles()?.firstOrNull() ?: return
        val retriever = MediaMetadataRetriever()
        val duration = try {
            retriever.setDataSource(file.path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: RuntimeException) {
            0L
        } finally {
            retriever.release()
        }
        show(file.path, duration)
    }

    fun addMusic(musicDetail: MusicScanner.MusicDetail) {
        show(musicDetail.path, musicDetail.duration)
    }

    /**
     * A new music starts chosen whole; its times are seconds.
     */
    private fun show(path: String, duration: Long) {
        val node = MusicNode(
            startTime = 0.0,
            endTime = duration / 1000.0,
            duration = duration,
            filePath = path,
            maxDuration = duration / 1000.0
        )
        music.postValue(listOf(node))
    }

    /**
     * Makes the music the work's only background music: the old one leaves the engine and the
     * work, the new one is stored and played in the range chosen.
     */
    fun updateBGM(musicData: MusicRange) {
        val work = editRepository.work ?: return
        val node = musicData as? MusicNode ?: return
        val old = work.musics.filter { it !== node }
        work.musics.removeAll(old)
        if (!work.musics.contains(node)) {
            work.musics.add(node)
        }
        work.musics.applyChangesToDb()
        LibraryPathProvider.getInstance().runOnGLThread {
            val dub = try {
                Dub.makeDub(node.buildAttribute())
            } catch (e: ConfigException) {
                e.printStackTrace()
                // The engine can't play the new music: the work gets its old music back, which
                // was left in the engine.
                Handler(Looper.getMainLooper()).post {
                    work.musics.remove(node)
                    work.musics.addAll(old)
                    work.musics.applyChangesToDb()
                    editRepository.updateWork(RefreshType.REFRESH_AUDIO)
                }
                return@runOnGLThread
            }
            old.forEach { it.clearNode() }
            node.clearNode()
            node.dub = dub
            node.dub?.id?.let { Director.shareDirector().addDub(it) }
        }
        editRepository.updateWork(RefreshType.REFRESH_AUDIO)
    }
}
