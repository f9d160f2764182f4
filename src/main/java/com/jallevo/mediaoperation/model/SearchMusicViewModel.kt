package com.jallevo.mediaoperation.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privetix.common.ui.ToastUtil
import com.jallevo.mediaoperation.bean.http.material.MaterialBean
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.repository.MaterialRepository
import io.objectbox.Box
import javax.inject.Inject

/**
 * 音乐列表
 */
class SearchMusicViewModel @Inject constructor(
    application: Application,
    private val appExecutors: AppExecutors,
    private val materialBeanBox: Box<MaterialBean>,
    private val musicRepository: MaterialRepository
) : AndroidViewModel(application) {

    /** The online music, as the server lists it (empty when it can't be fetched). */
    val musicObserver: LiveData<List<MaterialBean>> = musicRepository.musicRefreshObserver

    fun loadMusic() = musicRepository.fetchMusicList()

    /** The music chosen, once it is downloaded (saveData its unpacked folder). */
    val downloadedObserver = MutableLiveData<MaterialBean>()

    /**
     * Downloads the music's package and unpacks it; a music already downloaded is not fetched
     * again.
     */
    fun download(music: MaterialBean) {
        if (music.downloadState == 2) {
            downloadedObserver.value = music
            return
        }
        musicRepository.downloadZip(music.downloadUrl) { _, _, isSuccess ->
            if (isSuccess) downloadedObserver.postValue(music) else ToastUtil.error(getApplication(), "下载失败")
        }
    }
}
