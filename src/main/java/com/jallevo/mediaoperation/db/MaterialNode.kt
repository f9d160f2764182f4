/*
 * An ObjectBox entity for one clip on a timeline. It links to a Work and a MaterialTable and
 * stores the clip's trim range, speed, transition, filter, mirror, background and foreground
 * placement settings. The transient fields hold Director render nodes and effects that exist only
 * in memory. The build methods create fresh Attribute objects from the stored fields and the
 * Work's scene and canvas sizes. Once nodes are assigned, the update methods write into those
 * nodes' attributes or reuse cached effects, and clearNode or clearTransitionNode removes them
 * from the shared Director.
 */
package com.jallevo.mediaoperation.db

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import com.privetix.meditor.Director
import com.privetix.meditor.effect.Effect
import com.privetix.meditor.filter.Attribute
import com.privetix.meditor.filter.FilterAttrsFactory
import com.privetix.meditor.model.ExportException
import com.privetix.meditor.model.IntRect
import com.privetix.meditor.model.RgbaColor
import com.privetix.meditor.nodes.Node
import com.jallevo.androidapp.utils.weight.material.MaterialItem
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import io.objectbox.relation.ToOne

/**
 * Constructor fields are persisted columns. A transType of -1 with a transDuration of 0 is the
 * no-transition state that clearTransitionNode restores. A bgBlur in 0..100 selects a blurred
 * background, and any other value selects the solid bgColor. lOffsetX, lOffsetY and scaling are
 * read only by computeFgRect.
 */
@Entity
class MaterialNode(
    @Id var id: Long = 0,
    var startTime: Long = 0,
    var endTime: Long = 0,
    var backWeight:Float=1f,
    var transDuration: Long = 0,
    var transType: Int = -1,
    var filter: Int = 1,
    var mirror: Int = 0,
    var speed: Double = 1.0,
    var bgBlur: Int = 100,
    var bgColor: Int = Color.BLACK,
    // 竖屏合成可选参数：左右偏移，缩放值
    var lOffsetX: Int = 0,
    var lOffsetY: Int = 0,
    var scaling: Float = 1.0f,
    var isNeedBgNode: Boolean = false
) : MaterialItem {

    /**
     * Reads the relation target directly, not through materialTarget, so an unresolved material
     * does not get the "material is null" message.
     */
    override val materialPath: String
        get() = material.target.path


    /**
     * ToOne relations persisted as target ids and resolved lazily through __boxStore;
     * getWorkTarget and materialTarget read these.
     */
    @JvmField
    var work: ToOne<Work> = ToOne(this, MaterialNodeInfo.work)
    @JvmField
    var material: ToOne<MaterialTable> = ToOne(this, MaterialNodeInfo.material)

    /**
     * Set by the cursor on put and by the store on read, so that the relations above can be
     * resolved; the ObjectBox plugin adds this field when it transforms the entity.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null


    /**
     * Written as a side effect of computeBgRect and computeFgRect, so they hold the height from
     * the latest rect computation; fgHeight is taken before scaling is applied.
     */
    @Transient
    var bgHeight: Int = 0
    @Transient
    var fgHeight: Int = 0


    /**
     * Render nodes owned by the shared Director; their ids are what clearNode and
     * clearTransitionNode pass to removeTextureItem.
     */
    @Transient
    var node: Node? = null
    @Transient
    var bgNode: Node? = null
    @Transient
    var fgNode: Node? = null
    /**
     * Cached effects: the filter effects are created once and then updated in place, while
     * mirrorEffect is replaced on every updateMirrorEffect call.
     */
    @Transient
    var bgEffectFilter: Effect? = null
    @Transient
    var effectFilter: Effect? = null
    @Transient
    var mirrorEffect: Effect? = null

    @Transient
    var transitionNode: Node? = null


    @Transient
    var tempMirror: Int = 0


    @Transient
    var thumbBitmap: Drawable? = null

    /**
     * 是否是APP自带主题,需要特殊处理
     * */
    @Transient
    var isThemeClip: Boolean = false





    /**
     * Each non-null node is removed from the Director by id before the references are nulled,
     * since the id is only reachable through the node. Calling it twice is harmless because the
     * null checks skip already-cleared nodes.
     */
    fun clearNode() {
        if (transitionNode != null) {
            Director.shareDirector().removeTextureItem(transitionNode!!.id)
        }
        if (node != null) {
            Director.shareDirector().removeTextureItem(node!!.id)
        }

        if (bgNode != null) {
            Director.shareDirector().removeTextureItem(bgNode!!.id)
        }

        if (fgNode != null) {
            Director.shareDirector().removeTextureItem(fgNode!!.id)
        }

        node = null
        bgNode = null
        fgNode = null
        transitionNode = null
    }

    /**
     * Resets the transition fields to their defaults as well as releasing the node, so
     * showDuration falls back to realDuration.
     */
    fun clearTransitionNode() {
        transType = -1
        transDuration = 0
        if (transitionNode != null) {
            Director.shareDirector().removeTextureItem(transitionNode!!.id)
        }
        transitionNode = null
    }


    /**
     *
     * 片段开始时间
     * */
    @Transient
    override var offset: Long = 0


    val width: Int
        get() = materialTarget.width

    val height: Int
        get() = materialTarget.height


    /**
     * The setter logs the value held before the assignment.
     */
    var materialIndex: Int = 0
        set(value) {
            Log.d("MaterialNode", "index:${field}")
            field = value
        }

    /**
     * Maps a UI index 0..4 to 0.25, 0.5, 1.0, 1.5 or 2.0; any other index gives 1.0. speedToInt
     * performs the reverse mapping.
     */
    fun setCurrentSpeed(curSpeed: Int) {
        this.speed = speedForIndex(curSpeed)
    }

    private fun speedForIndex(index: Int): Double {
        return when (index) {
            0 -> 0.25
            1 -> 0.5
            2 -> 1.0
            3 -> 1.5
            4 -> 2.0
            else -> 1.0
        }
    }

    /**
     * Trimmed length divided by speed; for example, startTime 2000 and endTime 10000 at speed 2.0
     * give 8000 / 2.0 = 4000.
     */
    val realDuration: Long
        get() {
            return ((this.endTime - this.startTime) / this.speed).toLong()
        }


    /**
     * Subtracts the overlap taken by the transition; continuing the example, a transDuration of
     * 500 leaves 3500.
     */
    val showDuration: Long
        get() {
            return this.realDuration - this.transDuration
        }

    /**
     * A theme clip spans the whole material, from 0 to its duration, regardless of the stored
     * trim, while a normal clip uses startTime and endTime.
     */
    override val rightTime: Long
        get() {
            return if (isThemeClip) {
                material.target.duration
            } else {
                endTime
            }
        }

    override val leftTime: Long
        get() {
            return if (isThemeClip) {
                0
            } else {
                startTime
            }
        }



    /**
     * Kotlin's % keeps the sign, so 450 becomes 90 but -90 stays -90.
     */
    var rotation: Int = 0
        set(value) {
            field = value % 360
        }


    val type: Int
        get() = materialTarget.type

    /**
     * Converts a timeline time into a material time by removing the node's time_offset, dividing
     * by 1000 to undo the scaling used in the attributes, and adding startTime. The result adds
     * rotation without wrapping it into 0..359.
     */
    fun getCurrentOrientation(time: Long): Int {
        return materialTarget.getOrientation((time - this.timeOffset) / 1000 + this.startTime) + this.rotation
    }


    /**
     * Exact Double comparisons succeed because speed is normally set from the same literals in
     * speedForIndex; any other value maps to index 2.
     */
    val speedToInt: Int
        get() {
            return when {
                this.speed == 0.25 -> 0
                this.speed == 0.5 -> 1
                this.speed == 2.0 -> 4
                this.speed == 1.5 -> 3
                else -> 2
        }
    }


    override val isPhoto: Boolean
    get() {
        return this.type == 18
    }

    /**
     * Only a material with at most one orientation entry is tested, at startTime, for 0 or 180
     * degrees; any material with several entries counts as landscape.
     */
    val isLandscape: Boolean
        get() {
            if (materialTarget.orientationList.size <= 1) {
                val orientation = materialTarget.getOrientation(this.startTime)
                return orientation == 0 || orientation == 180
            }
            return true
        }





    /**
     * Throws instead of returning null, so width, height, type, isLandscape and the rect
     * computations all require the material relation to be set.
     */
    val materialTarget: MaterialTable
        get() {
            return material.target ?: throw NullPointerException("material is null")
        }

    fun getWorkTarget() = work.target


    val attribute: Attribute?
        get() {
            return this.node?.attribute
        }


    private val bgAttribute: Attribute?
        get() {
            return this.bgNode?.attribute
        }

    /**
     * Returns -1 when there is no node, 0 when the key is missing or unparsable, and otherwise the
     * stored double truncated to a Long.
     */
    val timeOffset: Long
        get() {
            val attribute = this.attribute ?: return -1
            if (attribute.hasValue("time_offset")) {
                return attribute.getValue("time_offset").toString().toDoubleOrNull()?.toLong() ?: 0L
            }
            return 0L
        }


    // region 用于生成属性
    fun buildAttribute(
        sceneWidth: Int = this.getWorkTarget().sceneWidth,
        sceneHeight: Int = this.getWorkTarget().sceneHeight
    ): Attribute {
        val attribute = Attribute()
        attribute.putDouble("time_offset", 0.0)
        attribute.putRect("position", IntRect(0, 0, sceneWidth, sceneHeight))
        attribute.putString("path", this.materialTarget.path)
        if (this.type == 17) {
            attribute.putDouble("start", this.startTime.toDouble() * 1000)
            attribute.putDouble("end", this.endTime.toDouble() * 1000)
            attribute.putDouble("speed", this.speed)
            attribute.putFloat("audio_weight", this.backWeight)
            attribute.putBoolean("output_audio", true)
        } else {
            attribute.putDouble("duration", (this.endTime - this.startTime) * 1000.0)
            attribute.putBoolean("output_audio", false)
            attribute.putBoolean("is_pip", false)
        }
        return attribute
    }

    /**
     * Writes into the live node's attribute object and returns that same object, or null when no
     * node exists yet.
     */
    fun updateOrientation(orientation: Int): Attribute? {
        return if (attribute != null) {
            attribute!!.putInt("orientation", orientation)
            attribute
        } else null
    }

    /**
     * Repeats the type-dependent branch of buildAttribute on the live attribute without touching
     * position, path or time_offset, so the two branches must stay in step.
     */
    fun updateTimeAndWeight(): Attribute? {
        return if (attribute != null) {
            if (this.type == 17) {
                attribute!!.putDouble("start", this.startTime.toDouble() * 1000)
                attribute!!.putDouble("end", this.endTime.toDouble() * 1000)
                attribute!!.putDouble("speed", this.speed)
                attribute!!.putFloat("audio_weight", this.backWeight)
                attribute!!.putBoolean("output_audio", true)
            } else {
                attribute!!.putDouble("duration", (this.endTime - this.startTime) * 1000.0)
                attribute!!.putBoolean("output_audio", false)
                attribute!!.putBoolean("is_pip", false)
            }
            attribute
        } else null
    }

    /**
     * On ExportException the stack trace is printed, null is returned, and the previous
     * mirrorEffect is kept.
     */
    fun updateMirrorEffect(): Effect? {
        try {
            val attribute = FilterAttrsFactory.makeMirrorAttributeByType(this.mirror)

            val attr = attribute.toString()

            mirrorEffect = Effect.makeEffect(10, attr)

            return mirrorEffect
        } catch (e: ExportException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The first call creates the effect; later calls push the new attributes into the same
     * instance, so the Effect object stays the same across filter changes.
     */
    fun updateFilterEffect(context: Context): Effect? {
        try {
            val attribute = FilterAttrsFactory.makeFilterAttrsByType(context, this.filter)

            val attr = attribute.toString()

            if (effectFilter == null) {
                effectFilter = Effect.makeEffect(8, attr)

            } else {
                effectFilter?.setAttribute(attr)
            }

            return effectFilter
        } catch (e: ExportException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The filter attribute type is chosen by the same range check as below: within 0..100 the
     * degree is set to bgBlur, and otherwise color_only is set with bgColor converted to RGBA.
     */
    fun updateBgFilterEffect(context: Context): Effect? {
        try {
            // 0..100 为模糊程度，否则使用纯色背景
            val attribute: Attribute =
                FilterAttrsFactory.makeFilterAttrsByType(context, if (this.bgBlur in 0..100) 70 else 6)

            if (this.bgBlur in 0..100) {
                attribute.putInt("degree", this.bgBlur)
            } else {
                attribute.putBoolean("color_only", true)
                attribute.putColor4F("color", RgbaColor.parseColor(this.bgColor))
            }

            val attr = attribute.toString()

            if (bgEffectFilter == null) {
                bgEffectFilter = Effect.makeEffect(8, attr)
            } else {
                bgEffectFilter?.setAttribute(attr)
            }
            return bgEffectFilter
        } catch (e: ExportException) {
            e.printStackTrace()
        }

        return null
    }




    /**
     * Updates the live foreground node's position using the Work's scene and canvas sizes and the
     * given orientation; returns null when fgNode is absent.
     */
    fun updateFgAttribute(
        canvasWidth: Int = this.getWorkTarget().canvasWidth,
        canvasHeight: Int = this.getWorkTarget().canvasHeight,
        screenOrientation: Int
    ): Attribute? {
        return this.fgAttribute?.apply {
            this.putRect(
                "position",
                this@MaterialNode.computeFgRect(
                    this@MaterialNode.getWorkTarget().sceneWidth,
                    this@MaterialNode.getWorkTarget().sceneHeight,
                    this@MaterialNode.getWorkTarget().canvasWidth,
                    this@MaterialNode.getWorkTarget().canvasHeight,
                    screenOrientation
                )
            )
        }
    }

    /**
     * Same as updateFgAttribute but computes the cover-style background rect for bgNode.
     */
    fun updateBgAttribute(
        canvasWidth: Int = this.getWorkTarget().canvasWidth,
        canvasHeight: Int = this.getWorkTarget().canvasHeight,
        screenOrientation: Int
    ): Attribute? {
        val attribute =
            this.bgAttribute?.apply {
                // 注意这里必须使用CanvasWidth 和 CanvasHeight
                this.putRect(
                    "position",
                    this@MaterialNode.computeBgRect(
                        this@MaterialNode.getWorkTarget().sceneWidth,
                        this@MaterialNode.getWorkTarget().sceneHeight,
                        this@MaterialNode.getWorkTarget().canvasWidth,
                        this@MaterialNode.getWorkTarget().canvasHeight,
                        screenOrientation
                    )
                )
            }
        return attribute
    }




    /**
     * Fresh attributes contain only position, computed with the material's orientation at
     * startTime.
     */
    fun buildFgAttribute(
        sceneWidth: Int = this.getWorkTarget().sceneWidth,
        sceneHeight: Int = this.getWorkTarget().sceneHeight,
        canvasWidth: Int = this.getWorkTarget().canvasWidth,
        canvasHeight: Int = this.getWorkTarget().canvasHeight
    ): Attribute {
        val attribute = Attribute()
        val temp = computeFgRect(
            sceneWidth, sceneHeight,
            canvasWidth, canvasHeight,
            materialTarget.getOrientation(this.startTime)
        )
        attribute.putRect("position", temp)
        return attribute
    }


    fun buildBgAttribute(
        sceneWidth: Int = this.getWorkTarget().sceneWidth,
        sceneHeight: Int = this.getWorkTarget().sceneHeight,
        canvasWidth: Int = this.getWorkTarget().canvasWidth,
        canvasHeight: Int = this.getWorkTarget().canvasHeight
    ): Attribute {
        val attribute = Attribute()
        attribute.putRect(
            "position", computeBgRect(
                sceneWidth,
                sceneHeight,
                canvasWidth,
                canvasHeight,
                materialTarget.getOrientation(this.startTime)
            )
        )
        return attribute
    }

    private val fgAttribute: Attribute?
        get() {
            return this.fgNode?.attribute
        }




    /**
     * 背景位置计算
     * @sceneWidth               场景宽度
     * @sceneHeight              场景高度
     * @inputWidth               输入宽度
     * @inputHeight              输入高度
     */

    private fun computeBgRect(
        sceneWidth: Int,
        sceneHeight: Int,
        inputWidth: Int,
        inputHeight: Int,
        // 当前所处画面的角度
        curOrientation: Int
    ): IntRect {


        // 根据背景矫正比例来判断
        val materialWidth: Int
        val materialHeight: Int

        // At 90 or 270 degrees the material's width and height are swapped so the aspect ratio
        // matches what is displayed.
        if ((curOrientation == 90 || curOrientation == 270)) {
            materialWidth = materialTarget.height
            materialHeight = materialTarget.width
        } else {
            materialWidth = materialTarget.width
            materialHeight = materialTarget.height
        }

        var newWidth = inputWidth
        var newHeight = inputHeight
        // Cover fit: the side that would fall short is enlarged. For a 1080x1920 input and
        // 1920x1080 material, newWidth becomes round(1920*1920/1080) = 3413, which is bumped to
        // 3414 and centred at left = -1167 when the scene is 1080 wide.
        if (inputHeight.toDouble() / inputWidth > materialHeight.toDouble() / materialWidth) {
            newWidth = Math.round(inputHeight.toFloat() * materialWidth / materialHeight)
        } else {
            newHeight = Math.round(inputWidth.toFloat() * materialHeight / materialWidth)
        }

        // An odd size is bumped by one so both dimensions end up even.
        if (newWidth % 2 > 0) {
            newWidth += 1
        }

        if (newHeight % 2 > 0) {
            newHeight += 1
        }

        bgHeight = newHeight
        val left = Math.round((sceneWidth - newWidth) / 2f)

        val top = Math.round((sceneHeight - newHeight) / 2f)
        return IntRect(
            left,
            top,
            newWidth,
            newHeight
        )
    }

    /**
     * 前景位置计算
     * @sceneWidth               场景宽度
     * @sceneHeight              场景高度
     * @inputWidth               输入宽度
     * @inputHeight              输入高度
     */
    private fun computeFgRect(
        sceneWidth: Int,
        sceneHeight: Int,
        inputWidth: Int,
        inputHeight: Int,
        // 当前所处画面的角度
        curOrientation: Int
    ): IntRect {
        // 根据前景矫正比例来判断
        val materialWidth: Int
        val materialHeight: Int

        if ((curOrientation == 270 || curOrientation == 90)) {
            materialWidth = materialTarget.height
            materialHeight = materialTarget.width
        } else {
            materialWidth = materialTarget.width
            materialHeight = materialTarget.height
        }

        var newWidth = inputWidth
        var newHeight = inputHeight
        // Contain fit, with the branches opposite to computeBgRect. For a 1080x1920 input and
        // 1920x1080 material, newHeight becomes round(1080*1080/1920) = 608, giving top = 656 in a
        // 1920-high scene.
        if (inputHeight.toDouble() / inputWidth > materialHeight.toDouble() / materialWidth) {
            newHeight = Math.round(inputWidth.toFloat() * materialHeight / materialWidth)
        } else {
            newWidth = Math.round(inputHeight.toFloat() * materialWidth / materialHeight)
        }
        fgHeight = newHeight

        // scaling is applied after fgHeight is recorded and before the even rounding and centring,
        // so the rect stays centred before the lOffsetX and lOffsetY shift is added.
        newWidth = Math.round(newWidth * this.scaling)
        if (newWidth % 2 > 0) {
            newWidth += 1
        }

        newHeight = Math.round(newHeight * this.scaling)
        if (newHeight % 2 > 0) {
            newHeight += 1
        }

        val left = Math.round((sceneWidth - newWidth) / 2f)

        val top: Int = Math.round((sceneHeight - newHeight) / 2f)

        return IntRect(
            (left + this.lOffsetX),
            top + this.lOffsetY,
            newWidth,
            newHeight
        )

    }

    // endregion

}
