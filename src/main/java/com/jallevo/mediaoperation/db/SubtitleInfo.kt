/*
 * Holds one subtitle's text, font, placement and rotation, plus a SubtitleData with its layout
 * sizes, and stores the whole object as JSON through parse and toJson. The layout getters multiply
 * SubtitleData's measurements by scale and truncate them to pixels. resetScale has to run for the
 * current preview height before those getters are read; until then they use the default scale of
 * 1.0 or whatever scale was set last. Font size is kept in SubtitleData in px and is read and
 * written here in sp.
 */
package com.jallevo.mediaoperation.db

import android.content.Context
import com.google.gson.Gson
import com.jallevo.androidapp.utils.utils.DensityUtils
import io.objectbox.annotation.Transient

data class SubtitleInfo(
    var subtitleData: SubtitleData = SubtitleData(),
    /**
     * 字幕内容
     */
    var text:String = "",
    /**
     * 字幕字体类型
     */
    var typeface:String = "",
    /**
     * 草稿缩放比例
     */
    var sceneScale: Double = 0.0,
    /**
     * 字幕文本缩放比例
     */
    var fontScale: Double = 1.0,
    /**
     * 字幕文本中心点 x 坐标
     */
    var centerX: Double = 0.5,
    /**
     * 字幕文本中心点 y 坐标
     */
    var centerY: Double = 0.5,
    /**
     * 字幕文本 旋转的角度
     */
    var rotation: Float = 0f,
    /**
     * 字幕文本 描边宽度
     */
    var strokeWidth:Float = 2f

) : JsonParsable {

    /**
     * Runtime multiplier for the layout getters. It is not stored by ObjectBox, but parse still
     * reads it back from JSON.
     */
    @Transient
    var scale:Double = 1.0

    fun getTextColor(): Int {
        return subtitleData.textColor
    }

    /**
     * 设置字体大小
     */

    fun setFontSize(context: Context, fontSize:Float){
        // The size is stored in px, so getFontSize has to convert it back to sp for the same
        // context.
        subtitleData.fontSize = DensityUtils.sp2px(fontSize,context)
    }
    fun getFontSize(context: Context):Float {
        return DensityUtils.px2sp(subtitleData.fontSize.toFloat(),context)
    }

    /**
     * 根据预览窗口高度计算缩放比例
     */
    fun resetScale(keepH: Int) {
        // A sceneScale of 0.0 means no draft scale is known, so scale keeps its previous value
        // instead of becoming zero.
        if(sceneScale == 0.0) return
        // For example, sceneScale 1.0, keepH 720 and subtitleData.height 1440 give scale 0.5,
        // which halves every size getter below.
        scale = sceneScale * keepH / subtitleData.height
    }


    fun getTextWidth():Int {
        // Truncates toward zero, so a textViewWidth of 101 at scale 0.5 gives 50.
        return (subtitleData.textViewWidth * scale).toInt()
    }

    fun getTextHeight():Int {
        return (subtitleData.textViewHeight * scale).toInt()
    }

    fun getTextPaddingTop():Int {
        return  (subtitleData.textPositionY * scale).toInt()
    }

    fun getTextPaddingStart():Int {
        return (subtitleData.textPositionX * scale).toInt()
    }

    val sceneWidth: Int
        get() = (subtitleData.width * scale).toInt()

    val sceneHeight: Int
        get() = (subtitleData.height * scale).toInt()

    fun getShadowColor():Int {
        return subtitleData.shadowColor
    }

    /**
     * Gson builds a separate instance and its fields are copied in one by one. If the JSON is
     * malformed, the stack trace is printed and this object is left unchanged.
     */
    override fun parse(data: String) {
        try {
            val content =
                Gson().fromJson(data, SubtitleInfo::class.java)
            subtitleData = content.subtitleData
            scale = content.scale
            centerX = content.centerX
            centerY = content.centerY
            text = content.text
            typeface = content.typeface
            sceneScale = content.sceneScale
            fontScale = content.fontScale
            rotation = content.rotation
            strokeWidth = content.strokeWidth
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns an empty string if serialization throws.
     */
    override fun toJson(): String {
        return try {
            val gson = Gson()
            gson.toJson(this)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
