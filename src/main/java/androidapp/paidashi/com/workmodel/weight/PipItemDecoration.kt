/*
 * Draws the nodes from pipObserver as a TrackItemDecoration track.
 */
package androidapp.paidashi.com.workmodel.weight

import android.app.Application
import com.jallevo.mediaoperation.db.PipNode
import com.jallevo.mediaoperation.repository.work.PipRepository
import com.jallevo.mediaoperation.repository.work.WorkObservers
import javax.inject.Inject

/**
 * 画中画轨道
 */
class PipItemDecoration @Inject constructor(
    application: Application,
    private val pipRepository: PipRepository,
    workObservers: WorkObservers
) : TrackItemDecoration<PipNode>(application, workObservers, workObservers.pipObserver, "#2BC48A") {

    /**
     * startTime and endTime are used unchanged as milliseconds, unlike the sound track's seconds.
     */
    override fun startOf(node: PipNode) = node.startTime

    override fun endOf(node: PipNode) = node.endTime

    /**
     * A selected node is painted last, with the opaque paint.
     */
    override fun isSelected(node: PipNode) = node.isSelected
}
