/*
 * Downloads a chosen sound effect through a SoundEffectUtil owned by this ViewModel. On success it
 * posts the effect paired with its local file path.
 */
package com.jallevo.mediaoperation.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jallevo.mediaoperation.bean.http.material.MaterialBean
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.repository.MaterialRepository
import com.jallevo.mediaoperation.utils.net.Audio
import com.jallevo.mediaoperation.utils.net.SoundEffectUtil
import io.objectbox.Box
import java.io.File
import javax.inject.Inject

/**
 * 音效列表：下载选中的音效
 */
class SoundEffectItemViewModel @Inject constructor(
    application: Application,
    private val appExecutors: AppExecutors,
    private val materialBeanBox: Box<MaterialBean>,
    private val musicRepository: MaterialRepository
) : AndroidViewModel(application) {

    private val soundEffectUtil = SoundEffectUtil(application)

    /** The sound effect chosen and its file, once it is downloaded. */
    val downloadedObserver = MutableLiveData<Pair<Audio, String>>()

    /**
     * Downloads the sound effect into the audio directory, under its address's file name.
     */
    fun download(audio: Audio) {
        // Everything after the last slash of the URL becomes the file name, so a URL ending in
        // /rain.mp3 gives rain.mp3; a URL with no slash is used whole.
        val fileName = audio.url.substringAfterLast("/")
        // A failed download posts nothing, so observers see only successes. The posted path joins
        // audioDirector, the separator and the same file name passed to the download.
        soundEffectUtil.downloadAudio(fileName, audio.url) { success ->
            if (success) downloadedObserver.postValue(audio to SoundEffectUtil.audioDirector + File.separator + fileName)
        }
    }
}
