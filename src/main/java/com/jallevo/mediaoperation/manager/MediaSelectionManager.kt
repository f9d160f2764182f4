package com.jallevo.mediaoperation.manager

import androidx.lifecycle.MutableLiveData
import com.jallevo.mediaoperation.db.MaterialTable
import io.objectbox.Box
import java.util.concurrent.Executors

/**
 * 素材选择：相册各页共用的素材列表和已选素材
 */
object MediaSelectionManager {

    /** 视频素材 */
    @JvmStatic
    val videoObserver = MutableLiveData<List<MaterialTable>>()

    /** 全部素材 */
    @JvmStatic
    val allObserver = MutableLiveData<List<MaterialTable>>()

    /** 素材有增删，需要重新读取 */
    @JvmStatic
    val materialChangeObserver = MutableLiveData<Boolean>()

    /** 已选素材，按选择顺序 */
    @JvmStatic
    val selectList = ArrayList<MaterialTable>()

    private val loader = Executors.newSingleThreadExecutor()

    /**
     * Reads the stored materials that keep accepts, newest first, off the main thread and posts
     * them to observer.
     */
    @JvmStatic
    fun load(box: Box<MaterialTable>, observer: MutableLiveData<List<MaterialTable>>, keep: (MaterialTable) -> Boolean) {
        loader.execute { observer.postValue(box.all.filter(keep).sortedByDescending { it.date }) }
    }

    /**
     * Ends a selection: the chosen items are shown unselected again.
     */
    @JvmStatic
    fun selectConfirm() {
        selectList.forEach { it.isSelected = false }
    }
}
