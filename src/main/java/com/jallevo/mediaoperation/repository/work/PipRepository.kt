package com.jallevo.mediaoperation.repository.work

import com.privetix.meditor.Director
import com.privetix.meditor.LibraryPathProvider
import com.privetix.meditor.model.ProcessException
import com.privetix.meditor.nodes.Node
import com.jallevo.androidapp.utils.utils.DiskCacheManager
import com.jallevo.mediaoperation.db.MediaType2
import com.jallevo.mediaoperation.db.PipNode
import com.jallevo.mediaoperation.di2.FeatureScope
import io.objectbox.relation.ToMany
import javax.inject.Inject

/**
 * 画中画
 */
@FeatureScope
class PipRepository @Inject constructor(
    private val repository: WorkEditor,
    val workObservers: WorkObservers,
    private val diskCacheManager: DiskCacheManager
) {
    val baseRepository get() = repository

    val currentTime get() = repository.currentTime

    fun getPips(): ToMany<PipNode>? = repository.work?.pips

    /**
     * The pip's file is the cached copy of its source when there is one, else the source itself.
     * Call it on the GL thread; callback runs once the node is in the editor.
     */
    fun addPipToEditor(pipNode: PipNode, callback: () -> Unit) {
        val pipInfo = pipNode.pipInfo
        pipInfo.path = diskCacheManager.getCacheFileByName(name = pipInfo.source)?.absolutePath ?: pipInfo.source
        try {
            val node = Node.makeNode(
                if (pipInfo.type == MediaType2.GIF) Node.kGIFNode else Node.kPICNode,
                pipNode.buildAttribute()
            )
            pipNode.node = node
            Director.shareDirector().addTextureItem(node.id, 1)
        } catch (e: ProcessException) {
            e.printStackTrace()
        }
        callback()
    }

    fun isShowPip(pipNode: PipNode, isShow: Boolean) {
        LibraryPathProvider.getInstance().runOnGLThread {
            pipNode.isHide = !isShow
            pipNode.isShowPip(isShow)?.let { pipNode.node?.setAttribute(it.toString()) }
        }
    }

    /**
     * Pushes the pip's current position, time and rotation to its node.
     */
    fun resetPip(pipNode: PipNode) {
        LibraryPathProvider.getInstance().runOnGLThread {
            pipNode.updateAttribute()?.let { pipNode.node?.setAttribute(it.toString()) }
        }
    }

    fun removePip(pipNode: PipNode, callback: () -> Unit) {
        LibraryPathProvider.getInstance().runOnGLThread {
            pipNode.clearNode()
            repository.work?.pips?.remove(pipNode)
            repository.box.store.boxFor(PipNode::class.java).remove(pipNode)
            callback()
        }
    }

    /**
     * Stores the pip with its edited scene data, shows it again and refreshes the pip area.
     */
    fun savePipNode(pipNode: PipNode) {
        pipNode.pipInfo.toJson()?.let { pipNode.info = it }
        repository.box.store.boxFor(PipNode::class.java).put(pipNode)
        isShowPip(pipNode, true)
        updateWork()
    }

    fun updateWork() {
        repository.updateWork(RefreshType.REFRESH_PIP)
    }
}
