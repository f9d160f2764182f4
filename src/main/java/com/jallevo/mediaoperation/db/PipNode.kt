/*
 * Stores one picture-in-picture item of a Work as an ObjectBox entity, with its time range and a
 * serialized info string that is parsed lazily into PipSceneData. Canvas and scene sizes come
 * through the work relation, so its target must be resolved before those defaults are read. The
 * node is attached at runtime; updateAttribute and isShowPip edit that node's attribute in place.
 * buildAttribute produces a new one, including the path. clearNode releases the texture from the
 * shared Director.
 */
package com.jallevo.mediaoperation.db

import com.privetix.meditor.Director
import com.privetix.meditor.filter.Attribute
import com.privetix.meditor.model.IntRect
import com.privetix.meditor.nodes.Node
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import io.objectbox.relation.ToOne

/**
 * 子画面节点
 */
@Entity
class PipNode constructor(
    @Id var id: Long = 0,
    var info: String = "",
    var startTime: Long = 0,
    var endTime: Long = 0,
) {
    // 所属作品
    @JvmField
    var work: ToOne<Work> = ToOne(this, PipNodeInfo.work)

    /**
     * Set by the cursor on put and by the store on read, so that the work relation can be
     * resolved; the ObjectBox plugin adds this field when it transforms the entity.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * The attribute methods scale this and startTime by 1000.0, so a start of 2 becomes a
     * time_offset of 2000.0.
     */
    val duration: Long
        get() = endTime - startTime

    /**
     * Reads work.target on every call, so these size accessors need the relation to have a target.
     */
    private val workTarget get() = work.target
    val canvasWidth get() = workTarget.canvasWidth
    val canvasHeight get() = workTarget.canvasHeight
    private val sceneWidth2 get() = workTarget.sceneWidth
    private val sceneHeight2 get() = workTarget.sceneHeight

    //  子画面节点 对应的核心node
    @Transient
    var node: Node? = null

    /**
     * Parsed once on first access; later edits to info are not picked up.
     */
    @delegate:Transient
    val pipInfo: PipSceneData by lazy {
        PipSceneData().apply {
            parse(info)
        }
    }

    //  是否隐藏 默认显示
    @Transient
    var isHide: Boolean = false

    //  是否选中
    @Transient
    var isSelected: Boolean = false

    /**
     * Null until a node is attached, which makes updateAttribute and isShowPip return null.
     */
    val attribute: Attribute? get() = node?.attribute

    /**
     * 获取当前属性，方便过增修改
     */
    fun updateAttribute(
        sceneWidth: Int = this.sceneWidth2,
        sceneHeight: Int = this.sceneHeight2,
        canvasWidth: Int = this.canvasWidth,
        canvasHeight: Int = this.canvasHeight
    ): Attribute? {
        val pipInfo = pipInfo
        // Mutates the node's existing attribute rather than a copy and, unlike buildAttribute,
        // leaves path unset.
        return attribute?.apply {
            putDouble("time_offset", startTime * 1000.0)
            putDouble("duration", duration * 1000.0)
            putBoolean("hide", isHide)
            putBoolean("loop", true)
            putDouble("rotation", pipInfo.rotation.toDouble())
            putBoolean("is_pip", true)
            putRect(
                "position", computePosition(
                    sceneWidth, sceneHeight, canvasWidth, canvasHeight
                )
            )
        }
    }

    /**
     * Creates a fresh Attribute, so it works before any node exists, and adds the material path.
     */
    fun buildAttribute(
        sceneWidth: Int = this.sceneWidth2,
        sceneHeight: Int = this.sceneHeight2,
        canvasWidth: Int = this.canvasWidth,
        canvasHeight: Int = this.canvasHeight
    ): Attribute {
        val pipInfo = pipInfo
        return Attribute().apply {
            putDouble("time_offset", startTime * 1000.0)
            putDouble("duration", duration * 1000.0)
            putBoolean("hide", isHide)
            putDouble("rotation", pipInfo.rotation.toDouble())
            putBoolean("is_pip", true)
            putBoolean("loop", true)
            putRect(
                "position", computePosition(
                    sceneWidth, sceneHeight, canvasWidth, canvasHeight
                )
            )
            putString("path", pipInfo.path)
        }
    }

    private fun computePosition(
        sceneWidth: Int = this.sceneWidth2,
        sceneHeight: Int = this.sceneHeight2,
        canvasWidth: Int = this.canvasWidth,
        canvasHeight: Int = this.canvasHeight,
    ): IntRect {
        val pipInfo = pipInfo
        // Places the item's centre at a canvas fraction (centerY measured from the bottom), then
        // shifts by the margin that centres the canvas inside the scene, e.g. canvas 1080x1920,
        // scene 1200x2000, centre 0.5/0.5, item 400x300 gives x0 540-200+60=400 and y0
        // 960-150+40=850.
        val x0 = canvasWidth * pipInfo.centerX - pipInfo.sceneWidth / 2 + (sceneWidth - canvasWidth) / 2
        val y0 = canvasHeight * (1 - pipInfo.centerY) - pipInfo.sceneHeight / 2 + (sceneHeight - canvasHeight) / 2
        // Fractional coordinates are truncated toward zero by toInt.
        return IntRect(
            x0.toInt(),
            y0.toInt(), pipInfo.sceneWidth, pipInfo.sceneHeight
        )
    }

    /**
     * 隐藏 恢复
     */
    fun isShowPip(isShow: Boolean): Attribute? {
        // Only the hide flag changes; timing and position stay as last set.
        return attribute?.apply {
            putBoolean("hide", !isShow)
        }
    }

    fun clearNode() {
        node?.let {
            // Removes the texture by node id before the reference is dropped; without a node this
            // does nothing.
            Director.shareDirector().removeTextureItem(it.id)
        }
        node = null
    }
}
