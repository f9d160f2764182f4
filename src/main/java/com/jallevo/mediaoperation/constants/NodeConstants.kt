/*
 * String keys that name node attributes. They cover source path and type, timing and speed,
 * dubbing and audio mixing, orientation, position, clipping, source and destination ids, duration,
 * offset and resolution.
 */
package com.jallevo.mediaoperation.constants

object NodeConstants {
    const val NODE_ATTRIBUTE_PATH = "path"
    const val NODE_ATTRIBUTE_TYPE = "type"
    const val NODE_ATTRIBUTE_START = "start"
    /**
     * Stored separately from start; the name suggests a start offset within the video itself.
     */
    const val NODE_ATTRIBUTE_VIDEO_START_OFF = "video_start_off"
    const val NODE_ATTRIBUTE_END = "end"
    const val NODE_ATTRIBUTE_SPEED = "speed"
    const val NODE_ATTRIBUTE_REFRESH = "refresh"
    const val NODE_ATTRIBUTE_IS_PIP = "is_pip"
    const val NODE_ATTRIBUTE_BLEND = "blend"
    const val NODE_ATTRIBUTE_ROTATION = "rotation"
    const val NODE_ATTRIBUTE_HIDE = "hide"

    /**
     * These two keys are plain words, so code must use the constants rather than build a key from
     * their names.
     */
    const val NODE_USE_COLOR = "color"
    /**
     * The stored key is "degree", not "blur".
     */
    const val NODE_BLUR = "degree"


    //声音
    const val NODE_ATTRIBUTE_DUB_NAME = "dub_name"
    const val NODE_ATTRIBUTE_DUB_START = "dub_start"
    const val NODE_ATTRIBUTE_DUB_END = "dub_end"
    /**
     * Unlike its neighbours, this key has no dub_ prefix and is just "loop".
     */
    const val NODE_ATTRIBUTE_DUB_LOOP = "loop"
    const val NODE_ATTRIBUTE_DUB_PITCH = "dub_pitch"
    const val NODE_ATTRIBUTE_DUB_WEIGHT = "dub_weight"

    //音轨节点
    const val NODE_ATTRIBUTE_AUDIO_WEIGHT = "audio_weight"
    /**
     * This key sits with the audio keys but is written without the attribute-style weight suffix.
     */
    const val NODE_ATTRIBUTE_OUTPUT_AUDIO = "output_audio"

    const val NODE_ATTRIBUTE_ORIENTATION = "orientation"
    const val NODE_ATTRIBUTE_SRC_START = "src_start"
    const val NODE_ATTRIBUTE_SRC_DURATION = "src_duration"

    //位置节点
    const val NODE_ATTRIBUTE_POSITION = "position"

    const val NODE_ATTRIBUTE_CLIP = "clip"

    /**
     * src_id and dest_id form a pair, naming the two ends of a link between nodes.
     */
    const val NODE_ATTRIBUTE_SRC_ID = "src_id"
    const val NODE_ATTRIBUTE_DEST_ID = "dest_id"

    //时长
    const val NODE_ATTRIBUTE_DURATION = "duration"

    //时间偏移
    const val NODE_ATTRIBUTE_TIME_OFFSET = "time_offset"

    //分辨率
    const val NODE_RESOLUTION = "resolution"
    const val NODE_COLOR_ONLY = "color_only"
    const val NODE_STATIC = "static"



}
