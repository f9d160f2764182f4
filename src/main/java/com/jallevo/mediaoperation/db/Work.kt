/*
 * The ObjectBox entity for an edit project, holding subtitles, picture-in-picture items, sounds,
 * music and materials as relations. It also keeps two transient size pairs. The scene size is the
 * base area, always rounded to an even value by its setters. The canvas size is the shown area
 * derived from it. resetScale fits the canvas inside the existing scene size for the chosen scale
 * string. resetScaleByLimitSize instead sets both pairs from a shorter-side limit. Both fall back
 * to the first material's dimensions for the original ratio or an unknown string.
 */
package com.jallevo.mediaoperation.db

import android.graphics.Color

import com.jallevo.mediaoperation.db.audio.MusicNode
import com.jallevo.mediaoperation.db.audio.SoundNode

import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
class Work constructor(
    @Id
    var id: Long = 0,
    var scale: String = "原比例", //"原比例","1:1","4:3","3:4""5.8\""，"16:9","9:16","3:2","2:3","2:1","1:2","4:5","3:4"
    var bgColor: Int = Color.BLACK, //默认是黑色背景
    var bgBlur: Int = 100, //高斯模糊程度
    var data: Long = System.currentTimeMillis(),
    var title : String = "",
    var startTime: Long = 0,
    var endTime: Long = 0,
    var videoUrl : String = ""
) {
    /**
     * Backlinked lists are stored through each child's work field; sounds and musics below are
     * standalone relations.
     */
    @Backlink(to = "work")
    @JvmField
    var subtitles: ToMany<SubtitleNode> = ToMany(this, WorkEntityInfo.subtitles)

    @Backlink(to = "work")
    @JvmField
    var pips: ToMany<PipNode> = ToMany(this, WorkEntityInfo.pips)

    @JvmField
    var sounds: ToMany<SoundNode> = ToMany(this, WorkEntityInfo.sounds)

    @JvmField
    var musics: ToMany<MusicNode> = ToMany(this, WorkEntityInfo.musics)

    @Backlink(to = "work")
    @JvmField
    var materials: ToMany<MaterialNode> = ToMany(this, WorkEntityInfo.materials)

    /**
     * Set by the cursors on put and by the store on read, so that the relations above can be
     * resolved; the ObjectBox plugin adds this field when it transforms the entity.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * Odd values drop by one, so 1081 becomes 1080; -1 stays -1 because -1 % 2 is -1.
     */
    @Transient
    var sceneWidth: Int = -1  //蒙层原始宽
        set(value) {
            field = if (value % 2 > 0) {
                value - 1
            } else {
                value
            }
        }

    @Transient
    var sceneHeight: Int = -1 //蒙层原始高
        set(value) {
            field = if (value % 2 > 0) {
                value - 1
            } else {
                value
            }
        }

    /**
     * Canvas values are not rounded to even.
     */
    @Transient
    var canvasWidth: Int = -1  //画布展示宽
    @Transient
    var canvasHeight: Int = -1 //画布展示高

    /**
     * The shorter side takes the limit and the longer is scaled with integer division: 16, 9, 720
     * gives scene 1280x720. Equal sides take the portrait branch, and the canvas copies the
     * already-evened scene size.
     */
    private fun fitToLimit(x: Int, y: Int, limit: Int) {
        if (x > y) {//横屏
            sceneHeight = limit
            sceneWidth = sceneHeight * x / y
            canvasHeight = sceneHeight
            canvasWidth = sceneWidth
        } else {//竖屏
            sceneWidth = limit
            sceneHeight = sceneWidth * y / x
            canvasWidth = sceneWidth
            canvasHeight = sceneHeight
        }
    }

    /**
     * Inscribes the ratio inside the current scene size: scene 1080x1920 with 1:1 gives 1080/1920
     * = 0.5625 < 1, so canvas is 1080x1080. The result is only meaningful once resetSceneSize has
     * set the scene size.
     */
    private fun fitToRatio(x: Int, y: Int) {
        val originOW = sceneWidth
        val originOH = sceneHeight
        if (originOW.toDouble() / originOH < x.toDouble() / y) {
            canvasWidth = originOW
            canvasHeight = originOW * y / x
        } else {
            canvasHeight = originOH
            canvasWidth = originOH * x / y
        }
    }

    /**
     * Sums showDuration of every material, which loads the relation on access.
     */
    val duration: Double
        get() {
            var dur = 0.0
            materials.forEach {
                dur += it.showDuration
            }
            return dur
        }

    /**
     * With no materials, the fallback branch changes nothing and the canvas keeps its previous
     * values.
     */
    fun resetScale() {
        when (scale) {
            "1:1" -> fitToRatio(1, 1)
            "4:3" -> fitToRatio(4, 3)
            "3:4" -> fitToRatio(3, 4)
            "5.8\"" -> fitToRatio(1125, 2436)
            "16:9" -> fitToRatio(16, 9)
            "9:16" -> fitToRatio(9, 16)
            "3:2" -> fitToRatio(3, 2)
            "2:3" -> fitToRatio(2, 3)
            "2:1" -> fitToRatio(2, 1)
            "1:2" -> fitToRatio(1, 2)
            "4:5" -> fitToRatio(4, 5)
            else -> materials.firstOrNull()?.apply {
                // Landscape materials pass width then height; others pass them swapped.
                if (this.isLandscape) {
                    fitToRatio(width, height)
                } else {
                    fitToRatio(height, width)
                }
            }
        }
    }

    fun resetScaleByLimitSize(size: Int) {
        when (scale) {
            "1:1" -> fitToLimit(1, 1, size)
            "4:3" -> fitToLimit(4, 3, size)
            "3:4" -> fitToLimit(3, 4, size)
            "5.8\"" -> fitToLimit(1125, 2436, size)
            "16:9" -> fitToLimit(16, 9, size)
            "9:16" -> fitToLimit(9, 16, size)
            "3:2" -> fitToLimit(3, 2, size)
            "2:3" -> fitToLimit(2, 3, size)
            "2:1" -> fitToLimit(2, 1, size)
            "1:2" -> fitToLimit(1, 2, size)
            "4:5" -> fitToLimit(4, 5, size)
            else -> materials.firstOrNull()?.apply {
                if (this.isLandscape) {
                    fitToLimit(width, height, size)
                } else {
                    fitToLimit(height, width, size)
                }
            }
        }
    }

    /**
     * Goes through the setters, so odd sizes become even; the canvas is left untouched until a
     * resetScale call.
     */
    fun resetSceneSize(width: Int, height: Int) {
        this.sceneWidth = width
        this.sceneHeight = height
    }
}
