/*
 * Draws the work's sounds as a TrackItemDecoration track. If the work or its sound list is null,
 * the track is empty.
 */
package androidapp.paidashi.com.workmodel.weight

import android.app.Application
import androidx.lifecycle.Transformations
import com.jallevo.mediaoperation.db.audio.SoundNode
import com.jallevo.mediaoperation.repository.work.AudioRepository
import com.jallevo.mediaoperation.repository.work.WorkObservers
import javax.inject.Inject

/**
 * 音效轨道（时间以秒计）
 */
class AudioItemDecoration @Inject constructor(
    application: Application,
    private val audioRepository: AudioRepository,
    workObservers: WorkObservers
) : TrackItemDecoration<SoundNode>(
    application,
    workObservers,
    Transformations.map(workObservers.workObserver) { it?.work?.sounds?.toList() },
    "#FFA210"
) {

    // start and end are in seconds; for example 2.5 becomes 2500 ms, and any fraction of a
    // millisecond is dropped.
    override fun startOf(node: SoundNode) = (node.start * 1000).toLong()

    override fun endOf(node: SoundNode) = (node.end * 1000).toLong()

    override fun isSelected(node: SoundNode) = false // no page selects a sound effect
}
