/*
 * Exposes subtitle state to the UI, draws every subtitle on a canvas and forwards edits to
 * SubtitleRepository. currentSubtitleObserver re-emits WorkObservers.currentSubtitleNode whenever
 * subtitleObserver fires, and timeObserver is shared as is. Touch hit testing works like the
 * picture-in-picture one, limited to subtitles whose span covers the current time.
 */
package androidapp.jallevo.com.workmodel.view

import android.app.Application
import android.graphics.Canvas
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.jallevo.mediaoperation.db.SubtitleNode
import com.jallevo.mediaoperation.repository.work.SubtitleRepository
import com.jallevo.mediaoperation.repository.work.WorkObservers
import javax.inject.Inject
import kotlin.math.absoluteValue

/***
 * 字幕
 *
 */
class SubtitleRender @Inject constructor(
    val application: Application,
    private val workRepository: SubtitleRepository,
    private val workObservers: WorkObservers

) {
    val currentSubtitleObserver: LiveData<SubtitleNode?> = Transformations.map(workObservers.subtitleObserver) {
        workObservers.currentSubtitleNode
    }

    val timeObserver: MutableLiveData<Long> = workObservers.timeObserver


    /**
     * Checks later list entries first and matches only when the point is strictly within half the
     * scene width and half the scene height of the scaled centre; returns null if nothing matches.
     */
    fun getSelectPlugInByPoint(x: Float, y: Float): SubtitleNode? {
        return workRepository.getSubtitles()?.toList()?.filter {
            it.startTime <= workRepository.currentTime / 1000 && it.endTime >= workRepository.currentTime / 1000
        }?.run {
            asReversed().firstOrNull { mvNode ->
                val width = mvNode.subtitleInfo.centerX * mvNode.canvasWidth
                val height = mvNode.subtitleInfo.centerY * mvNode.canvasHeight
                val area = mvNode.subtitleInfo.sceneWidth / 2
                val diff = (x - width).absoluteValue.toInt()
                val isX = diff in 0 until area
                val height1 = mvNode.subtitleInfo.sceneHeight / 2
                val diff1 = (y - height).absoluteValue.toInt()
                val isY = diff1 in 0 until height1
                return@firstOrNull (isX && isY)
            }
        }
    }


    fun onDraw(canvas: Canvas?, curTS: Long) {
        if (canvas == null) {
            return
        }
        // The timestamp is divided by 1000 before use, and each drawer receives time relative to
        // its own start, which is negative before the subtitle begins; curTS 5000 with startTime 2
        // gives 3.
        val ts = curTS / 1000
        workRepository.getSubtitles()?.forEach {
            it.subtitleDrawer.isCanDraw(canvas, ts - it.startTime)
        }
    }

    fun refreshSubtitle(subtitleNode: SubtitleNode) {
        // The repository receives the node together with its info serialized to JSON.
        workRepository.resetSubtitle(subtitleNode, subtitleNode.subtitleInfo.toJson())
    }

    fun refreshTime() {
        workRepository.baseRepository.seek(workRepository.currentTime)
    }


    fun removeSubtitle(subtitleNode: SubtitleNode) {
        workRepository.removeSubtitle(subtitleNode)
    }

    fun selectSubtitle(subtitleNode: SubtitleNode?) {
        workRepository.selectSubtitleNode(subtitleNode)
    }

}
