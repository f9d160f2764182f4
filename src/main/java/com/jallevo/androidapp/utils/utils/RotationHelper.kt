package com.jallevo.androidapp.utils.utils

object RotationHelper {
    /**
     * Turns a video's rotation in degrees into the orientation code that a material's
     * orientationData stores for imported files; getImportOrientation turns it back. Other
     * angles give 0.
     */
    fun changeRotationByLocal(rotation: Int): Int {
        return when (rotation) {
            90 -> 48
            180 -> 5
            270 -> 80
            else -> 0
        }
    }
}
