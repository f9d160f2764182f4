/*
 * Describes a subtitle's box size, text area position and size, colors, font and resource
 * references, with Gson field names fixed by SerializedName. The two color strings are parsed into
 * Int colors.
 */
package com.jallevo.mediaoperation.db

import android.graphics.Color
import com.google.gson.annotations.SerializedName

data class SubtitleData(
    @SerializedName("name") var name: String = "",
    @SerializedName("code") var code: Int = 0,
    @SerializedName("width") var width: Int = 350,
    @SerializedName("height") var height: Int = 100,
    @SerializedName("textPositionX") var textPositionX: Int = 10,
    @SerializedName("textPositionY") var textPositionY: Int = 10,
    @SerializedName("textViewWidth") var textViewWidth: Int = 330,
    @SerializedName("textViewHeight") var textViewHeight: Int = 80,
    @SerializedName("color") var colorForString: String = "#ffffffff",
    @SerializedName("picResId") var picResId: Int = 0,
    @SerializedName("strokeColor") var strokeColorForString: String = "#ffffffff",
    @SerializedName("fontSize") var fontSize: Int = 12,
    @SerializedName("hasStroke") var hasStroke: Boolean = false,
    @SerializedName("animatorResId") var animatorResId: Int = 0,
    @SerializedName("resName") var resName: String = "",
    @SerializedName("aniName") var aniName: String = "",
    var textColor: Int = Color.parseColor(colorForString),
    var shadowColor: Int = Color.parseColor(strokeColorForString)
) {
    /**
     * Re-parses both strings even when textColor or shadowColor were passed in, so explicit color
     * arguments are overwritten. A string that Color.parseColor cannot read throws
     * IllegalArgumentException and fails construction.
     */
    init {
        // the parsed colors always follow the color strings on construction
        textColor = Color.parseColor(colorForString)
        shadowColor = Color.parseColor(strokeColorForString)
    }
}
