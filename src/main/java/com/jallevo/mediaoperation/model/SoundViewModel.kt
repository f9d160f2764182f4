/*
 * Fetches the sound effect groups through its own SoundEffectUtil and republishes them on
 * soundsObserver.
 */
package com.jallevo.mediaoperation.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.utils.net.SoundEffect
import com.jallevo.mediaoperation.utils.net.SoundEffectUtil
import javax.inject.Inject

/**
 * 音效：音效库的分组，从服务器取（SoundEffectUtil）
 */
class SoundViewModel @Inject constructor(
    application: Application,
    private val appExecutors: AppExecutors
) : AndroidViewModel(application) {

    private val soundEffectUtil = SoundEffectUtil(application)

    /** The sound effects' groups, as the server lists them. */
    val soundsObserver = MutableLiveData<List<SoundEffect>>()

    /**
     * postValue can be called from any thread, and each result replaces the previously posted
     * list.
     */
    fun loadSounds() = soundEffectUtil.getListDetail { soundsObserver.postValue(it) }
}
