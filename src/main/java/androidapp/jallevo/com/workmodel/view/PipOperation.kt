/*
 * Bridges the picture-in-picture editing UI and PipRepository: currentPipObserver re-emits
 * WorkObservers.currentPipNode whenever pipObserver fires, timeObserver is shared as is, and touch
 * and edit calls are forwarded to the repository. Hit testing considers only nodes whose time span
 * covers the repository's current time.
 */
package androidapp.jallevo.com.workmodel.view

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.jallevo.mediaoperation.db.PipNode
import com.jallevo.mediaoperation.repository.work.PipRepository
import com.jallevo.mediaoperation.repository.work.WorkObservers
import javax.inject.Inject
import kotlin.math.absoluteValue

/***
 * 画中视频
 *
 */
class PipOperation @Inject constructor(
    val application: Application,
    private val workRepository: PipRepository,
    private val workObservers: WorkObservers

) {
    val currentPipObserver: LiveData<PipNode?> = Transformations.map(workObservers.pipObserver) {
        workObservers.currentPipNode
    }

    val timeObserver: MutableLiveData<Long> = workObservers.timeObserver


    /**
     * Returns the node whose scene box contains the point, checking later list entries first, or
     * null when there are no pips or none is hit. Example: centerX 0.5 on a canvas 1000 wide gives
     * centre 500 and sceneWidth 200 gives half-width 100, so x = 590 hits (diff 90) and x = 600
     * misses.
     */
    fun getSelectPlugInByPoint(x: Float, y: Float): PipNode? {
        return workRepository.getPips()?.toList()?.filter {
            it.startTime <= workRepository.currentTime / 1000 && it.endTime >= workRepository.currentTime / 1000
        }?.run {
            asReversed().firstOrNull { mvNode ->
                val width = mvNode.pipInfo.centerX * mvNode.canvasWidth
                val height = mvNode.pipInfo.centerY * mvNode.canvasHeight
                val area = mvNode.pipInfo.sceneWidth / 2
                val diff = (x - width).absoluteValue.toInt()
                val isX = diff in 0 until area
                val height1 = mvNode.pipInfo.sceneHeight / 2
                val diff1 = (y - height).absoluteValue.toInt()
                val isY = diff1 in 0 until height1
                return@firstOrNull (isX && isY)
            }
        }
    }

    fun hidePipNode(pipNode: PipNode) {
        workRepository.isShowPip(pipNode, false)
    }

    fun refreshPip(pipNode: PipNode) {
        workRepository.resetPip(pipNode)
    }

    fun refreshTime() {
        workRepository.baseRepository.seek(workRepository.currentTime)
    }


    fun removePip(pipNode: PipNode) {
        // Once removal completes, the work is rebuilt and playback re-seeks to the current time.
        workRepository.removePip(pipNode) {
            workRepository.updateWork()
            refreshTime()
        }
    }

    fun selectPip(pipNode: PipNode) {
        hidePipNode(pipNode)
        pipNode.isSelected = true
        workObservers.currentPipNode?.let {
            workRepository.savePipNode(it)
        } ?: workRepository.updateWork()

    }


}
