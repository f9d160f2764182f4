package com.jallevo.mediaoperation.repository.work

/**
 * 导出清晰度；level 是 AVParameters 清晰度表的级别（从 1 开始）
 */
enum class RenderQuality(val level: Int) {
    SD360P(1),
    SD480P(2),
    HD720P(3),
    HD1080P(4)
}
