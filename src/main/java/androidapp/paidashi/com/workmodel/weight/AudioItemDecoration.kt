package androidapp.paidashi.com.workmodel.weight

import android.app.Application
import androidx.lifecycle.Transformations
import com.jallevo.mediaoperation.db.audio.MusicNode
import com.jallevo.mediaoperation.repository.work.AudioRepository
import com.jallevo.mediaoperation.repository.work.WorkObservers
import javax.inject.Inject

/**
 * 音乐轨道（时间以秒计）
 */
class AudioItemDecoration @Inject constructor(
    application: Application,
    private val audioRepository: AudioRepository,
    workObservers: WorkObservers
) : TrackItemDecoration<MusicNode>(
    application,
    workObservers,
    Transformations.map(workObservers.workObserver) { it?.work?.musics?.toList() },
    "#FFA210"
) {

    override fun startOf(node: MusicNode) = (node.start * 1000).toLong()

    override fun endOf(node: MusicNode) = (node.end * 1000).toLong()

    override fun isSelected(node: MusicNode) = node.isSelected
}
