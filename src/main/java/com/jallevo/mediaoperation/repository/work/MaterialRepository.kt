package com.jallevo.mediaoperation.repository.work

import android.app.Application
import com.privetix.meditor.Director
import com.privetix.meditor.model.ProcessException
import com.privetix.meditor.nodes.Node
import com.jallevo.mediaoperation.constants.NodeConstants
import com.jallevo.mediaoperation.db.MaterialNode
import com.jallevo.mediaoperation.di2.FeatureScope
import javax.inject.Inject

/**
 * 素材片段：把片段加入编辑引擎和作品
 */
@FeatureScope
class MaterialRepository @Inject constructor(
    val editor: WorkEditor,
    private val application: Application
) {

    /**
     * Builds the clip's engine node with its filter and mirror effects and, when the clip needs a
     * background, the blurred background and the fitted foreground that show the same source.
     * Call it on the GL thread.
     */
    fun addMaterialToEditor(material: MaterialNode) {
        try {
            val node = Node.makeNode(
                if (material.isPhoto) Node.kPICNode else Node.kVideoNode,
                material.buildAttribute()
            )
            material.updateFilterEffect(application)?.let { node.addEffect(it) }
            material.updateMirrorEffect()?.let { node.addEffect(it) }
            material.node = node
            Director.shareDirector().addTextureItem(node.id, 0)
            if (material.isNeedBgNode) {
                val bgNode = Node.makeNode(Node.kTextureNode, material.buildBgAttribute().apply {
                    putInt(NodeConstants.NODE_ATTRIBUTE_SRC_ID, node.id)
                })
                material.updateBgFilterEffect(application)?.let { bgNode.addEffect(it) }
                material.bgNode = bgNode
                Director.shareDirector().addTextureItem(bgNode.id, 0)
                val fgNode = Node.makeNode(Node.kTextureNode, material.buildFgAttribute().apply {
                    putInt(NodeConstants.NODE_ATTRIBUTE_SRC_ID, node.id)
                })
                material.fgNode = fgNode
                Director.shareDirector().addTextureItem(fgNode.id, 0)
            }
        } catch (e: ProcessException) {
            e.printStackTrace()
        }
    }

    /**
     * Inserts the clips into the work at index (clamped to the list), renumbers every clip's
     * materialIndex in timeline order and stores them.
     */
    fun addMaterialToDb(index: Int, materials: List<MaterialNode>) {
        val work = editor.work ?: return
        materials.forEach { it.work.target = work }
        work.materials.addAll(index.coerceIn(0, work.materials.size), materials)
        work.materials.forEachIndexed { i, materialNode -> materialNode.materialIndex = i }
        editor.box.store.boxFor(MaterialNode::class.java).put(work.materials)
    }
}
