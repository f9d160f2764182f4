package com.jallevo.mediaoperation.repository.work

/**
 * Tells observers which editor area must redraw after a work change.
 */
enum class RefreshType {
    REFRESH_ALL,               // 刷新全部
    REFRESH_CANVAS,            // 刷新画布大小
    REFRESH_MATERIAL,          // 刷新素材
    REFRESH_SUBTITLE,          // 刷新文字区域
    REFRESH_PIP,               // 刷新画中画区域
    REFRESH_AUDIO,             //刷新音乐区域
}
