/*
 * Extracts each clip's audio from a stored work into a temporary directory, then joins those files
 * into one audio file, reporting through two LiveData values. concatAudio reloads and trims the
 * work's clips and builds one deferred Observable per clip, each running an AVConvert extraction.
 * mergeVoices runs these Observables one after another on the io scheduler and records each clip's
 * progress in videoMap. When all of them finish, concatVoices joins the files in index order into
 * outputPath. setWork must come before concatAudio, and stopConcat only sets a flag that the
 * running conversion reads on its next progress callback.
 */
package com.jallevo.mediaoperation.repository.work

import android.app.Application
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.privetix.jallevo.media.AVConvert
import com.privetix.jallevo.media.AVConvert.OnCommandOverListener
import com.jallevo.mediaoperation.db.MaterialNode
import com.jallevo.mediaoperation.db.Work
import io.objectbox.Box
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Comparator
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class AudioConcatenator @Inject constructor(
    private val application: Application,
    private val workBox: Box<Work>
) {
    /**
     * Each format pairs the codec name passed to AVConvert with the extension used for both the
     * per-clip files and the output.
     */
    enum class AudioFormat(val acodec: String, val suffix: String) {
        MP3("libmp3lame", ".mp3"),
        WAV("pcm_s16le", ".wav")
    }

    private var work: Work? = null
    private var mergeDisposable: Disposable? = null
    /**
     * Posts true when the final join succeeds, and false when a clip extraction or the join fails.
     */
    val audioMergeObserver: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Percent from 0 to 100 over both stages: the summed clip progress plus the join's progress,
     * divided by totalProgress.
     */
    val progressObserver: MutableLiveData<Int> = MutableLiveData()
    private var progressSum = 0
    /**
     * Maps each clip file path to its latest progress, from 0 to 100; its keys are also the list
     * of files that concatVoices joins.
     */
    private val videoMap = HashMap<String, Int>()

    private var cancelled = AtomicBoolean(false)

    /**
     * 100 units per clip plus 100 for the join; with 3 clips this is 400, so all clips done reads
     * 300*100/400 = 75.
     */
    private var totalProgress: Int = 100
    /**
     * Sum of the trimmed clips' showDuration; it is passed to the join in whole units of a
     * thousand.
     */
    private var totalDuration: Long = 0

    fun setWork(workId: Long) {
        // If no work is stored under workId, work becomes null and concatAudio then does nothing.
        work = workBox[workId]
    }

    fun stopConcat() {
        cancelled.set(true)
    }

    /**
     * 合并音频，并输出音频地址。
     *
     * @param outputDir 中间文件输出路径
     * @param format 音频格式
     * @param outputPath 输出合并后的音频地址
     */
    fun concatAudio(
        outputDir: String = application.getExternalFilesDir("Audio_${System.currentTimeMillis()}").absolutePath,
        format: AudioFormat = AudioFormat.WAV,
        outputPath: String = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
            "${System.currentTimeMillis()}${format.suffix}"
        ).absolutePath
    ) {
        val destPath = File(outputPath)
        val dir = File(destPath.parent)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // Clears paths left by an earlier run, which concatVoices would otherwise join again.
        videoMap.clear()
        // Resets the flag so that a stop from an earlier run does not cancel this one.
        cancelled.set(false)
        // With no work set (or none stored under its id), nothing runs and neither observer is posted.
        // trimMaterials rewrites start and end times on the nodes it is given, so each run reads the
        // work again from the box rather than trimming the nodes an earlier run trimmed.
        mergeDisposable = work?.let { workBox[it.id] }?.run {
            // An untrimmed work (endTime 0) gives all of its clips, as ExportRepository reads it.
            val materials = trimMaterials(materials, startTime, if (endTime == 0L) Long.MAX_VALUE else endTime)
            totalProgress = (materials.size + 1) * 100
            totalDuration = materials.sumOf { it.showDuration.toDouble() }.toLong()
            val observables = createVoiceObservables(materials, outputDir, format)
            mergeVoices(outputDir, outputPath, format, *observables)
        }
    }

    /**
     * 创建合成视频的Observables  一个材料一个Observables
     * @param materials List<MaterialNode>
     * @return Array<Observable<ConcatResult>>
     */
    private fun createVoiceObservables(
        materials: List<MaterialNode>,
        outputDir: String,
        format: AudioFormat
    ): Array<Observable<ConcatResult>> {
        return Array(materials.size) {
            // Observable.create is lazy, so a clip's conversion starts only when the concat
            // operator subscribes to it, after the previous clip has completed.
            Observable.create(
                MaterialVoiceSubscriber(
                    it,
                    this@AudioConcatenator,
                    materials,
                    outputDir,
                    format
                )
            )
        }
    }

    /** 一个材料一个Observables */
    private class MaterialVoiceSubscriber(
        private val index: Int,
        private val owner: AudioConcatenator,
        private val materials: List<MaterialNode>,
        private val outputDir: String,
        private val format: AudioFormat
    ) : ObservableOnSubscribe<ConcatResult> {

        override fun subscribe(emitter: ObservableEmitter<ConcatResult>) {
            // The file is named by the clip's index so that PathComparator can restore clip order;
            // an index outside the list completes without output.
            materials.getOrNull(index)?.let { materialNode ->
                val path = outputDir + File.separator + index + format.suffix
                val aVConvert = AVConvert()
                aVConvert.setOnCommandOverListener(
                    VoiceConvertListener(
                        path,
                        materialNode,
                        this,
                        emitter,
                        aVConvert
                    )
                )
                // Times are converted by dividing by 1000: a startTime of 1500 becomes 1.5.
                aVConvert.generateVoiceByVideo(
                    materialNode.materialPath,
                    path,
                    materialNode.startTime.toFloat() / 1000,
                    materialNode.showDuration.toFloat() / 1000,
                    format.acodec
                )
            } ?: emitter.onComplete()
        }

        private class VoiceConvertListener(
            private val path: String,
            private val node: MaterialNode,
            private val subscriber: MaterialVoiceSubscriber,
            private val emitter: ObservableEmitter<ConcatResult>,
            private var runningConvert: AVConvert?,
        ) : OnCommandOverListener {

            /**
             * On success it emits 100 and completes, so the next clip starts. On failure it emits
             * an error.
             */
            override fun onInfo(convert: AVConvert?, extra: Any?) {
                runningConvert = convert
                if (convert != null && convert.isSuccess) {
                    emitter.onNext(ConcatResult(path, 100))
                    emitter.onComplete()
                } else {
                    emitter.onError(Throwable("it is cannot generateVoice!!"))
                }
            }

            /**
             * When cancelled, it stops the conversion, deletes the temporary directory and
             * disposes the whole merge, so no progress is emitted.
             */
            override fun onProgress(progress: Int) {
                if (subscriber.owner.cancelled.get()) {
                    if (runningConvert != null) {
                        runningConvert!!.cancel()
                    }
                    File(subscriber.outputDir).deleteRecursively()
                    subscriber.owner.mergeDisposable?.dispose()
                    return
                }
                emitter.onNext(ConcatResult(path, progress))
            }
        }
    }


    private fun mergeVoices(
        outputDir: String,
        outputPath: String,
        format: AudioFormat,
        vararg observables: Observable<ConcatResult>
    ): Disposable {
        // The error is delayed until every source has run, so later clips are still extracted
        // before onError posts false.
        return Observable.concatArrayDelayError(*observables)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Replacing the entry instead of adding to it means repeated reports for one clip
                // are counted once.
                videoMap[it.path] =
                    it.progress  /*保存每一个音频地址的Progress  key为地址 value为progress*/
                progressSum = videoMap.values.sum() // 根据 videoMap计算出了相加后的Progress
                progressObserver.postValue((progressSum * 100) / totalProgress)
            }, {
                // Deletes the whole temporary directory, including the clips that succeeded.
                it.printStackTrace()
                //删除零时目录文件
                File(outputDir).deleteRecursively()
                audioMergeObserver.postValue(false)
            }, {
                // This runs on the io thread, after every clip has emitted and completed.
                concatVoices(outputDir, outputPath, format)
            })
    }

    data class ConcatResult(val path: String, val progress: Int) {
        override fun toString(): String = "ConcatResult(path='$path', progress=$progress)"
    }

    /** The clips' files are outputDir/index.suffix: a shorter name is a lower index (9 before 10). */
    private class PathComparator : Comparator<String> {

        /**
         * When two lengths are equal, the digit counts match and plain string order decides.
         */
        override fun compare(first: String, second: String) = compareValuesBy(first, second, { it.length }, { it })
    }


    private fun concatVoices(outputDir: String, outputPath: String, format: AudioFormat): Boolean {
        val convert = AVConvert()
        convert.setOnCommandOverListener(object : OnCommandOverListener {
            // Starts as convert itself, so a cancel can reach it before onInfo first fires.
            private var runningConvert: AVConvert? = convert

            override fun onInfo(result: AVConvert?, extra: Any?) {
                runningConvert = result
                if (result != null && result.isSuccess) {
                    //删除零时目录文件
                    File(outputDir).deleteRecursively()
                    audioMergeObserver.postValue(true)
                } else {
                    // On failure, the partial output is deleted and voicePath is cleared, but the
                    // temporary clips are kept.
                    File(voicePath).delete()
                    voicePath = ""
                    audioMergeObserver.postValue(false)
                }
            }

            override fun onProgress(progress: Int) {
                // A cancel during the join stops the join and deletes its output.
                if (cancelled.get() && runningConvert != null && !runningConvert!!.isSuccess) {
                    runningConvert?.cancel()
                    File(voicePath).delete()
                    return
                }
                // By now progressSum holds every clip at 100, so with 2 clips, totalProgress 300
                // and a join at 50, this posts 250*100/300 = 83.
                progressObserver.postValue(((progressSum + progress) * 100) / totalProgress)
            }
        })
        // This is assigned before the join starts, because the listener reads voicePath in its
        // callbacks.
        voicePath = outputPath

        // Concat order comes from sorting the paths by the clips' index, not from emission order.
        val sortedPaths =
            videoMap.keys.sortedWith(PathComparator()).toTypedArray()
        return convert.concatVoiceFromVoices(
            sortedPaths,
            voicePath,
            (totalDuration / 1000).toInt()
        )
    }

    var voicePath: String = ""


    /**
     * 按时间分割素材列表
     * @param materials List<MaterialNode>
     * @param startTime Long
     * @param endTime Long
     * @return List<MaterialNode>
     */
    private fun trimMaterials(
        materials: List<MaterialNode>,
        startTime: Long,
        endTime: Long
    ): MutableList<MaterialNode> {
        // Walks the clips while tracking each one's timeline position in start. It keeps the clips
        // that overlap the range and shifts their source start and end times in place.
        val trimIndexList = mutableListOf<MaterialNode>()
        var start = 0L
        materials.forEach {
            var startn = it.startTime
            var endn = it.endTime
            // For the clip that contains startTime, the source start moves forward. For example,
            // with A (3000) then B (4000) and startTime 4000, B's startTime grows by 1000.
            if (start <= startTime && start + it.showDuration > startTime) {
                startn += startTime - start
                if (!trimIndexList.contains(it)) {
                    trimIndexList.add(it)
                }
            }
            // For the clip that contains endTime, the end is measured from the clip's unshifted
            // startTime. In the same example, endTime 6000 gives B an endTime of B.startTime +
            // 3000.
            if (start <= endTime && start + it.showDuration > endTime) {
                endn = it.startTime + endTime - start
                if (!trimIndexList.contains(it)) {
                    trimIndexList.add(it)
                }
            }
            if (start >= startTime && start + it.showDuration <= endTime && !trimIndexList.contains(
                    it
                )
            ) {
                trimIndexList.add(it)
            }
            // The position advances for excluded clips as well, so that later clips keep their
            // timeline positions.
            start += it.showDuration
            // Both times are written only after all three tests, so every test sees the node's
            // original values.
            it.startTime = startn
            it.endTime = endn
        }
        return trimIndexList
    }
}
