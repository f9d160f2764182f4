/*
 * Constants for material display types and media sources, plus two maps from orientation codes to
 * rotation degrees.
 */
package com.jallevo.mediaoperation.db

/**
 * 显示类型
 */
const val MATERIAL_VIDEO = 17
const val MATERIAL_PHOTO = 18
const val MATERIAL_GUIDE_VIP = 19

const val SOURCE_SCREEN = 273
const val SOURCE_IMPORT = 274
const val SOURCE_CAMERA = 275

/**
 * Codes not listed in either map, including unknown ones, give 0 degrees.
 */
fun getScreenOrientation(orientation: Int): Int {
    return when (orientation) {
        3 -> 270
        5 -> 90
        48 -> 180
        else -> 0
    }
}

fun getImportOrientation(orientation: Int): Int {
    return when (orientation) {
        5 -> 180
        48 -> 90
        80 -> 270
        else -> 0
    }
}
