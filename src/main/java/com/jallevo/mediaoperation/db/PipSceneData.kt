/*
 * Holds a scene's size, center, rotation, scale, source and media type, and converts them to and
 * from a JSON object keyed by the companion constants. parse overwrites the fields from a JSON
 * string, and toJson writes them back under the same keys.
 */
package com.jallevo.mediaoperation.db

import org.json.JSONException
import org.json.JSONObject

class PipSceneData(
    var sceneWidth: Int = 0,
    var sceneHeight: Int = 0,
    var centerX: Double = 0.5,
    var centerY: Double = 0.5,
    var rotation: Float = 0.0F,
    var sceneScale: Double = 1.0,
    var source: String = "",
    @MediaType2 var type: Int = MediaType2.PIC,
) : JsonParsable {
    /**
     * Not read by parse or written by toJson, so it does not survive a JSON round trip.
     */
    var path: String = ""

    companion object {
        const val SCENE_WIDTH: String = "sceneWidth"
        const val SCENE_HEIGHT: String = "sceneHeight"
        const val CENTER_X: String = "centerX"
        const val CENTER_Y: String = "centerY"
        const val ROTATION: String = "rotation"
        const val SCENE_SCALE: String = "sceneScale"
        const val SOURCE: String = "source"
        const val PIP_TYPE: String = "pipType"
    }

    /**
     * Assigns fields in key order; a missing or mistyped key throws a JSONException that skips the
     * remaining assignments, so earlier fields keep their new values and later ones keep their old
     * values.
     */
    override fun parse(json: String) {
        try {
            val jsonObject = JSONObject(json)
            sceneWidth = jsonObject.getInt(SCENE_WIDTH)
            sceneHeight = jsonObject.getInt(SCENE_HEIGHT)
            centerX = jsonObject.getDouble(CENTER_X)
            centerY = jsonObject.getDouble(CENTER_Y)
            // JSON holds rotation as a double, which is narrowed here to the Float field.
            rotation = jsonObject.getDouble(ROTATION).toFloat()
            sceneScale = jsonObject.getDouble(SCENE_SCALE)
            source = jsonObject.getString(SOURCE)
            type = jsonObject.getInt(PIP_TYPE)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun toJson(): String? {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(SCENE_WIDTH, sceneWidth)
            jsonObject.put(SCENE_HEIGHT, sceneHeight)
            jsonObject.put(CENTER_X, centerX)
            jsonObject.put(CENTER_Y, centerY)
            jsonObject.put(ROTATION, rotation)
            jsonObject.put(SCENE_SCALE, sceneScale)
            jsonObject.put(PIP_TYPE, type)
            jsonObject.put(SOURCE, source)
            return jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }


}
