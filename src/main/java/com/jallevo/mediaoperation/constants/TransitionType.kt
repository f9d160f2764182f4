/*
 * Describes the transitions a user can pick. Each entry pairs a Chinese title and an integer type
 * code with a preview drawable, a normal icon and a selected icon. A mutable isSelected flag holds
 * the current selection. The companion keeps fixed instances, and TRANSITION_TYPES lists them in
 * array order, starting with NONE. These instances are shared singletons, so isSelected set
 * through one reference is seen by every holder of that array, and callers must clear the old
 * selection themselves.
 */
package com.jallevo.mediaoperation.constants

import android.content.Context
import android.util.Log
import com.jallevo.mediaoperation.R

/**
 * type is a numeric code, not an array index: the codes here are not consecutive, and NONE uses
 * -1.
 */
class TransitionType(
    val title: String,
    val type: Int,
    val resource: Int,
    val normalIcon: Int,
    val selectedIcon: Int,
    var isSelected: Boolean = false
) {
    /**
     * Looks up a resource by name, passing className as the resource type, in the app's own
     * package. Resources.getIdentifier returns 0 when nothing matches, and that 0 is passed back
     * unchanged.
     */
    private fun resolveResourceId(context: Context, resourceName: String, className: String): Int {
        //获取res对应的id
        val drawableResId =
            context.resources.getIdentifier(resourceName, className, context.packageName)

        Log.e(
            "SubtitleHelpersss",
            "className => " + className + ", application : " + context.applicationContext.packageName
        )
        return drawableResId
    }

    companion object {

        /**
         * NONE carries the type code -1, the only negative code in the set.
         */
        val NONE = TransitionType(
            "无",
            -1,
            R.drawable.icon_none,
            R.drawable.icon_path_none_normal,
            R.drawable.icon_path_none_selected
        )

        val LEFT_RIGHT = TransitionType(
            "从左往右",
            4,
            R.drawable.icon_left_right,
            R.drawable.icon_path_left_right_normal,
            R.drawable.icon_path_left_right_selected
        )

        val WINDMILL = TransitionType(
            "旋转风车",
            11,
            R.drawable.icon_windmill,
            R.drawable.icon_path_windmill_normal,
            R.drawable.icon_path_windmill_selected
        )

        val IRIS = TransitionType(
            "圈出",
            10,
            R.drawable.icon_lightning,
            R.drawable.icon_path_lightning_normal,
            R.drawable.icon_path_lightning_selected
        )


        val CIRCULAR = TransitionType(
            "圆点水波",
            0,
            R.drawable.icon_circular,
            R.drawable.icon_path_circular_normal,
            R.drawable.icon_path_circular_selected
        )

        val DOORS = TransitionType(
            "左右展开",
            9,
            R.drawable.icon_barn_doors,
            R.drawable.icon_path_barn_doors_normal,
            R.drawable.icon_path_barn_doors_selected
        )

        val MOSAIC = TransitionType(
            "马赛克",
            17,
            R.drawable.icon_mosaic,
            R.drawable.icon_path_mosaic_normal,
            R.drawable.icon_path_mosaic_selected
        )

        val BLACK = TransitionType(
            "闪黑",
            5,
            R.drawable.icon_flash_black,
            R.drawable.icon_path_flash_black_normal,
            R.drawable.icon_path_flash_black_selected
        )

        val WHITE = TransitionType(
            "闪白",
            8,
            R.drawable.icon_flash_white,
            R.drawable.icon_path_flash_white_normal,
            R.drawable.icon_path_flash_white_selected
        )

        val CROSS_FADE = TransitionType(
            "交叉淡化",
            13,
            R.drawable.icon_crossfade,
            R.drawable.icon_path_crossfade_normal,
            R.drawable.icon_path_crossfade_selected
        )

        /**
         * The entries here are the same objects as the fields above, so setting isSelected on one
         * affects both views of it. Its length is 10, one per instance.
         */
        val TRANSITION_TYPES = arrayOf(
            NONE,
            LEFT_RIGHT,
            WINDMILL,
            IRIS,
            CIRCULAR,
            DOORS,
            MOSAIC,
            BLACK,
            WHITE,
            CROSS_FADE
        )
    }
}
