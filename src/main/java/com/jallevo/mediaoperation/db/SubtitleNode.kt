/*
 * An ObjectBox entity for one timed subtitle, linked to its parent Work through a ToOne relation.
 * Its stored info string is parsed lazily into a SubtitleInfo on first access. That info is scaled
 * to the Work's canvas height, and a SubtitleDrawer is built for this node. Bounds and font size
 * are worked out on each read from the Work's canvas size and the info's centre fractions and
 * pixel extents. Every geometry getter therefore needs the work relation set before it is read,
 * and the Work's canvas size set beforehand too.
 */
package com.jallevo.mediaoperation.db

import com.jallevo.mediaoperation.repository.work.SubtitleDrawer

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import io.objectbox.relation.ToOne

@Entity
class SubtitleNode constructor(
    @Id var id: Long = 0,
    var info: String = "",
    var startTime: Long = 0, //开始时间
    var endTime: Long = startTime + 5 * 1000, //结束时间
) {
    @JvmField
    var work: ToOne<Work> = ToOne(this, SubtitleNodeInfo.work)

    /**
     * Set by the cursor on put and by the store on read, so that the work relation can be
     * resolved; the ObjectBox plugin adds this field when it transforms the entity.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * Parsed and scaled once, so later edits to info or a later canvas height change are not seen
     * here.
     */
    @delegate:Transient
    val subtitleInfo by lazy {
        SubtitleInfo().apply {
            parse(this@SubtitleNode.info)
            resetScale(this@SubtitleNode.canvasHeight)
        }
    }
    @Transient
    var isSelected: Boolean = false //是否选中

    @delegate:Transient
    val subtitleDrawer by lazy {
        SubtitleDrawer(this)
    }

    @Transient
    var isShow: Boolean = false //是否正在显示

    /**
     * Runs after the property initialisers, so every new or loaded node starts shown despite the
     * false default.
     */
    init {
        isShow = true
    }

    /**
     * Access to subtitleDrawer here creates the drawer if it was never used, then releases it.
     */
    fun clear(){
        subtitleDrawer.release()

    }
    /**
     * Centre given as a canvas fraction, half extent from the info in pixels: canvasWidth 1080,
     * centerX 0.5, info sceneWidth 200 gives 540 - 100 = 440.
     */
    val left: Double
        get() = (canvasWidth * subtitleInfo.centerX) - (subtitleInfo.sceneWidth / 2)
    val top: Double
        get() = (canvasHeight * subtitleInfo.centerY) - (subtitleInfo.sceneHeight / 2)
    val right: Double
        get() = (canvasWidth * subtitleInfo.centerX) + (subtitleInfo.sceneWidth / 2)
    val bottom: Double
        get() = (canvasHeight * subtitleInfo.centerY) + (subtitleInfo.sceneHeight / 2)
    //字体大小
    val fontSize: Double
        get() = canvasHeight * subtitleInfo.fontScale
    val sceneWidth: Int
        get() = workTarget.sceneWidth
    val sceneHeight: Int
        get() = workTarget.sceneHeight

    val canvasHeight: Int
        get() = workTarget.canvasHeight
    val canvasWidth: Int
        get() = workTarget.canvasWidth
    /**
     * The non-null return type makes this throw when no Work is attached to the relation.
     */
    val workTarget: Work
        get() = work.target
}
