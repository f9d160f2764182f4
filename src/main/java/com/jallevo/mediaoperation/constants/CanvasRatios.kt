/*
 * String labels for the canvas aspect ratios. Most are width:height pairs; the first is the
 * Chinese label for "original ratio" and the last is a label ending in an escaped inch mark.
 */
package com.jallevo.mediaoperation.constants

/**
 * Every value is a const, so it is inlined where it is used, and callers must be recompiled if a
 * label changes.
 */
object CanvasRatios {
    /**
     * 原比例
     */
    const val CANVAS_ORIGINAL = "原比例"
    /**
     * 1:1
     * */
    const val CANVAS_1x1 = "1:1"

    /**
     * 9:16
     * */
    const val CANVAS_9x16 = "9:16"

    /**
     * 16:9
     * */
    const val CANVAS_16x9 = "16:9"

    /**
     * 4:3
     * */
    const val CANVAS_4x3 = "4:3"

    /**
     * 3:4
     * */
    const val CANVAS_3x4 = "3:4"

    /**
     * 3:2
     * */
    const val CANVAS_3x2 = "3:2"

    /**
     * 2:3
     * */
    const val CANVAS_2x3 = "2:3"

    /**
     * 4:5
     * */
    const val CANVAS_4x5 = "4:5"

    /**
     * 2:1
     * */
    const val CANVAS_2x1 = "2:1"

    /**
     * 1:2
     * */
    const val CANVAS_1x2 = "1:2"

    /**
     * 5.8"
     * */
    const val CANVAS_5_8 = "5.8\""


}
