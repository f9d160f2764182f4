/*
 * Exports a work's audio to one file. exportAudio builds a timestamp-named path in the public
 * music directory, then, on the disk IO executor, points the concatenator at the work and
 * concatenates into that path. resultObserver turns the concatenator's merge flag into that path
 * on success or an empty string otherwise.
 */
package com.jallevo.mediaoperation.model

import android.app.Application
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.repository.work.AudioConcatenator
import java.io.File
import javax.inject.Inject

/**
 * 导出音频：把作品各片段的声音接成一个文件（AudioConcatenator）
 */
class ExportAudioViewModel @Inject constructor(
    application: Application,
    private val audioConcatenator: AudioConcatenator,
    private val appExecutors: AppExecutors
) : AndroidViewModel(application) {

    /**
     * Set before the job is queued, so the map in resultObserver reads the path of the most recent
     * exportAudio call.
     */
    private var outputPath = ""

    /** The written file's path once the job ends; an empty path when it failed. */
    val resultObserver: LiveData<String> =
        Transformations.map(audioConcatenator.audioMergeObserver) { if (it == true) outputPath else "" }

    /**
     * Writes the work's audio as a WAV file into the music directory.
     */
    fun exportAudio(workId: Long) {
        // The file name is the current time in milliseconds followed by the WAV suffix.
        outputPath = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
            "${System.currentTimeMillis()}${AudioConcatenator.AudioFormat.WAV.suffix}"
        ).absolutePath
        appExecutors.diskIO().execute {
            // setWork runs before concatAudio on the same thread, so the concatenation reads this
            // work.
            audioConcatenator.setWork(workId)
            audioConcatenator.concatAudio(outputPath = outputPath)
        }
    }

    override fun onCleared() {
        // Stops any running concatenation when the ViewModel is cleared.
        audioConcatenator.stopConcat()
    }
}
