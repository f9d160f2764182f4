/*
 * Loads, edits, saves and releases one work by coordinating the material, pip and audio
 * repositories with the editor held by baseRepository. observerInit attaches InitObserver to the
 * editor init LiveData, and a zero code from it leads to loadWork, which runs on the GL thread and
 * pushes the stored nodes into the editor. loadWork reports false when baseRepository holds no
 * work. saveWork writes each node list and then the work itself through baseRepository.box, and
 * release tears down the GL side before freeing the library on the disk executor.
 */
package com.jallevo.mediaoperation.repository.work

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.privetix.meditor.Director
import com.privetix.meditor.LibraryPathProvider
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.db.MaterialNode
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.db.PipNode
import com.jallevo.mediaoperation.db.SubtitleNode
import com.jallevo.mediaoperation.db.audio.MusicNode
import com.jallevo.mediaoperation.db.audio.SoundNode
import com.jallevo.mediaoperation.di2.FeatureScope
import javax.inject.Inject

@FeatureScope
class WorkRepository @Inject constructor(
    val materialRepository: MaterialRepository,
    val pipRepository: PipRepository,
    val audioRepository: AudioRepository,
    val baseRepository: WorkEditor,
    val appExecutors: AppExecutors,
    val workObservers: WorkObservers
) {
    /**
     * Last canvas size posted; canvasSizeObserver hands this same LiveData back, so observers only
     * see the sizes posted here.
     */
    val isNeedChangeSize = MutableLiveData<CanvasSize>()

    // 画布尺寸变化时，仅在尺寸不同时才通知
    val canvasSizeObserver: LiveData<CanvasSize>? = Transformations.switchMap(workObservers.canvasChangeObserver) {
        if (it != null) {
            when {
                // With a stored 1080x1920, an incoming 1080x1920 posts nothing, while 720x1280
                // posts a new size.
                isNeedChangeSize.value != null -> {
                    with(isNeedChangeSize.value!!) {
                        if (width != it.width || height != it.height) {
                            isNeedChangeSize.postValue(CanvasSize(it.width, it.height))
                        }
                    }
                }
                else -> isNeedChangeSize.postValue(CanvasSize(it.width, it.height))
            }

            isNeedChangeSize
        } else {
            // Returning null leaves switchMap with no source, so nothing is forwarded for a null
            // size.
            null
        }
    }

    val initListener = workObservers.editorInitObserver

    /**
     * Kept as one instance so that removeObserverInit removes the exact observer that observerInit
     * added.
     */
    private val initObserver = InitObserver(this)

    fun getWork() = baseRepository.work

    /**
     * Copied onto every material during loadWork, so it must be set before loading to take effect.
     */
    var isNeedBgBlur: Boolean = false

    fun createWork(id: Long = 0) {
        baseRepository.setWork(id)
    }

    internal fun loadWork(callback: (Boolean) -> Unit) {
        // The callback runs on the GL thread, not on the caller's thread.
        LibraryPathProvider.getInstance().runOnGLThread {
            val work = getWork()
            if (work != null) {
                work.resetScale()
                // Sorting first makes materials enter the editor in materialIndex order.
                work.materials.sortBy { it.materialIndex }

                work.materials.forEach {
                    // Each node gets its back-reference to the work before it is handed to the
                    // editor.
                    it.work.target = work
                    it.isNeedBgNode = isNeedBgBlur
                    materialRepository.addMaterialToEditor(it)
                }

                baseRepository.updateTimeOffset()

                work.musics.forEach {
                    audioRepository.addAudioWithoutSave(it)
                }
                work.sounds.forEach {
                    audioRepository.addAudioWithoutSave(it)
                }

                work.pips.forEach {
                    it.work.target = work
                    // The pip callback is ignored, so loading does not wait on it.
                    pipRepository.addPipToEditor(it) {}
                }

                // Subtitles are only linked to the work here and are not added to the editor.
                work.subtitles.forEach {
                    it.work.target = work
                }
                baseRepository.updateWork()
                callback(true)
            } else {
                callback(false)
            }
        }
    }

    fun initCanvas(width: Int, height: Int, callback: () -> Unit) {
        baseRepository.initCanvas(width, height, callback)
    }

    /**
     * 释放
     */
    fun release() {
        // The UI state is reset to null and the nodes are cleared on the GL thread before the
        // library release is queued on the disk executor.
        LibraryPathProvider.getInstance().runOnGLThread {
            workObservers.uiInitObserver.postValue(null)
            Director.shareDirector().stop()
            baseRepository.clearNode()
            appExecutors.diskIO().execute {
                LibraryPathProvider.getInstance().release()
            }
        }
    }

    /**
     * 加入ui层agent
     */
    fun addMaterialList(
        index: Int,
        fileTables: List<MaterialTable>,
        duration: Long,
        callback: (List<MaterialNode>) -> Unit
    ) {
        // Tables with a zero or negative width or height are dropped silently, and the callback
        // only receives the kept nodes, which may be an empty list.
        fileTables.filter { x -> x.width > 0 && x.height > 0 }.apply {
            val materials = this.map {
                MaterialNode(
                    0L,
                    0L,
                    if (it.type == 18) duration else it.duration
                ).apply {
                    material.targetId = it.id
                }
            }
            materialRepository.addMaterialToDb(index, materials)
            callback(materials)
        }
    }

    // 需观察是否初始化成功，否则不能进行loadWork
    fun observerInit() {
        // observeForever has no lifecycle, so the observer stays attached until removeObserverInit
        // is called.
        initListener.observeForever(initObserver)
    }

    fun removeObserverInit() {
        initListener.removeObserver(initObserver)
    }

    // 保存作品，包括物料，音乐
    fun saveWork() {
        // Nothing is written when there is no work, and the child nodes are put before the work
        // itself.
        getWork()?.let { work ->
            with(baseRepository.box) {
                store.boxFor(MaterialNode::class.java).put(work.materials)
                store.boxFor(MusicNode::class.java).put(work.musics)
                store.boxFor(SoundNode::class.java).put(work.sounds)
                store.boxFor(PipNode::class.java).put(work.pips)
                store.boxFor(SubtitleNode::class.java).put(work.subtitles)
                put(work)
            }
        }
    }
}
