/*
 * Compresses the first material of a stored Work into an MP4 with AVConvert, scaling the source
 * bitrates by a chosen level. setWork must be called first to load the Work from ObjectBox;
 * otherwise startCompress only clears compressPath and the converter. Results go out through
 * LiveData: compressObserver gets true or false when the command ends or probing fails, and
 * progressObserver gets progress updates. stopCompress cancels the converter kept from the last
 * started compression.
 */
package com.jallevo.mediaoperation.repository.work

import android.app.Application
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.privetix.jallevo.media.AVConvert
import com.jallevo.mediaoperation.db.Work
import com.jallevo.mediaoperation.di2.FeatureScope
import io.objectbox.Box
import java.io.File
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.roundToInt

@FeatureScope
class VideoCompressor @Inject constructor(
        private val application: Application,
        private val workBox: Box<Work>
) {

    /**
     * Stays null until setWork, and also when the id is not in the box, because ObjectBox get
     * returns null for it.
     */
    private var work: Work? = null

    fun setWork(workId: Long) {
        work = workBox.get(workId)
    }

    companion object {
        private const val MIN_AUDIO_BITRATE = 32
        private const val MIN_VIDEO_BITRATE = 128
    }

    /**
     * scale multiplies the source bitrates: HEIGHT keeps 90 percent, and LOW halves them.
     */
    enum class CompressLevel(val scale: Float) {
        LOW(0.5f),
        MIDDLE(0.7f),
        HEIGHT(0.9f);
    }

    private var convert: AVConvert? = null
    var avConvert: AVConvert?
        get() = convert
        set(value) {
            convert = value
        }

    /**
     * postValue lets these update from any thread.
     */
    val compressObserver: MutableLiveData<Boolean> = MutableLiveData()
    val progressObserver: MutableLiveData<Int> = MutableLiveData<Int>()

    /**
     * Empty unless the last startCompress found a material; it then holds that output path even if
     * probing failed.
     */
    var compressPath: String = ""

    private fun probeStreamInfo(convert: AVConvert, path: String): AVConvert.StreamInfo? {
        try {
            return convert.getVideoStreamInfo(path)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun startCompress(
            outPath: String = File(
                    Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_MOVIES
                    ), System.currentTimeMillis().toString() + ".mp4"
            ).absolutePath,
            level: CompressLevel
    ) {
        // Reset first, so a call with no material leaves no stale path.
        compressPath = ""
        // The running converter is only kept once compression has actually been started
        convert = work?.materials?.firstOrNull()?.let {
            compressPath = outPath
            val convert = AVConvert()
            // This return exits startCompress itself, since let is inline, so convert keeps its
            // previous value while compressPath stays set.
            val streamInfo = probeStreamInfo(convert, it.materialPath) ?: return compressObserver.postValue(false)
            // With MIDDLE, a source video bitrate of 1000 gives 700, while 100 gives 70 and is
            // raised to the floor of 128; audio uses a floor of 32.
            val videoBitrate = max(128, (level.scale * streamInfo.videoBitRate).roundToInt())
            val audioBitrate = max(32, (level.scale * streamInfo.audioBitRate).roundToInt())

            convert.setOnCommandOverListener(object : AVConvert.OnCommandOverListener {
                override fun onInfo(avConvert: AVConvert?, p1: Any?) {
                    if (avConvert?.isSuccess == true) {
                        compressObserver.postValue(true)
                    } else {
                        compressObserver.postValue(false)
                    }
                }

                override fun onProgress(progress: Int) {
                    progressObserver.postValue(progress)
                }
            })
            // startTime and realDuration are divided by 1000 as floats, so 2500 becomes 2.5;
            // bitrates are passed as strings such as "700k".
            convert.compressVideo(
                    it.materialPath,
                    outPath,
                    it.startTime.toFloat() / 1000,
                    it.realDuration.toFloat() / 1000,
                    videoBitrate.toString() + "k",
                    audioBitrate.toString() + "k"
            )
            convert
        }
    }

    fun stopCompress() {
        // Does nothing when no converter has been kept.
        convert?.cancel()
    }
}
