package com.jallevo.mediaoperation.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.manager.MediaSelectionManager
import com.jallevo.mediaoperation.material.VideoScannerManager
import java.util.concurrent.Executors

/**
 * 全部素材：从素材库读取视频扫描存下的素材
 */
class AllListViewModel(application: Application) : AndroidViewModel(application) {

    /** 扫描已结束，列表是完整的 */
    @Volatile
    var compliteLoadFlag = false

    private val executor = Executors.newSingleThreadExecutor()

    private val materialBox
        get() = VideoScannerManager.boxStore.boxFor(MaterialTable::class.java)

    /**
     * True when nothing is stored yet, so the first load has to wait for the scan.
     */
    fun checkDb(): Boolean = materialBox.isEmpty

    /**
     * Posts every stored material, newest first, to MediaSelectionManager.allObserver.
     */
    fun getVideoList_2() {
        executor.execute {
            val list = materialBox.all.sortedByDescending { it.date }
            compliteLoadFlag = !VideoScannerManager.isAppScanVideoIng
            MediaSelectionManager.allObserver.postValue(list)
        }
    }

    fun materialChange() {
        getVideoList_2()
    }

    override fun onCleared() {
        executor.shutdown()
    }
}
