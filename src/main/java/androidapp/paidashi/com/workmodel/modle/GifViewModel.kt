package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.jallevo.mediaoperation.db.MaterialNode
import com.jallevo.mediaoperation.repository.work.WorkEditor

/**
 * GIF：选出作品中要做成 GIF 的一段，时长上限看是否会员
 */
class GifViewModel @Inject constructor(
    application: Application,
    private val editRepository: WorkEditor
) : AndroidViewModel(application) {

    companion object {
        /** 非会员 GIF 最长时长（毫秒） */
        const val MAX_DURATION = 10_000L

        /** 会员 GIF 最长时长（毫秒） */
        const val VIP_MAX_DURATION = 60_000L
    }

    private val observers = editRepository.workObservers

    val materialObserver: LiveData<List<MaterialNode>>? =
        Transformations.map(observers.workObserver) { it?.work?.materials }

    val timeChangeObserver: LiveData<Long> = observers.timeObserver

    /** Start of the chosen span, milliseconds. */
    var leftTime: Long = editRepository.work?.startTime ?: 0L
        private set

    /** End of the chosen span, milliseconds; 0 until a span is chosen. */
    var rightTime: Long = editRepository.work?.endTime ?: 0L
        private set

    fun isShowPlayIcon(show: Boolean) {
        observers.showPlayIconObserver.postValue(show)
    }

    /**
     * Seeks to time in milliseconds.
     */
    fun seek(time: Long) {
        editRepository.seek(time * 1000)
    }

    /**
     * Shows the edge that was let go: the end when endOrStart, else the start.
     */
    fun finishSlide(left: Long, offset: Long, endOrStart: Boolean) {
        seek(if (endOrStart) offset else left)
    }

    fun saveVideoWorkTrimTime(left: Long, offset: Long) {
        leftTime = left
        rightTime = offset
        editRepository.resetStartTimeAndEndTime(left, offset)
        editRepository.work?.let { editRepository.box.put(it) }
    }

    fun getMaxDuration(isVip: Boolean): Long = if (isVip) VIP_MAX_DURATION else MAX_DURATION

    /**
     * Fits the chosen span to the account's limit: an unset span or one longer than the limit
     * ends the limit after its start (or at the work's end).
     */
    fun resetDuration(isVip: Boolean) {
        val total = editRepository.getTotalTime().toLong()
        val max = getMaxDuration(isVip)
        if (rightTime <= leftTime || rightTime - leftTime > max) {
            saveVideoWorkTrimTime(leftTime, Math.min(total, leftTime + max))
            editRepository.updateWork()
        }
    }

    fun onPause() {
        editRepository.pause()
    }
}
