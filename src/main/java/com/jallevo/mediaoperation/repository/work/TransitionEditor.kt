package com.jallevo.mediaoperation.repository.work

import com.jallevo.mediaoperation.db.MaterialNode
import com.jallevo.mediaoperation.db.Work
import com.jallevo.mediaoperation.di2.FeatureScope
import javax.inject.Inject

/**
 * 转场
 * @property timelineHolder WorkEditor
 * @property currentWork Work
 */
@FeatureScope
class TransitionEditor @Inject constructor(private val timelineHolder: WorkEditor) {
    private val currentWork: Work
        get() = timelineHolder.work!!

    /**
     * 设置转场
     * @param node MaterialNode
     * @param type Int
     * @param transDuration Long
     */
    fun setTransition(
        node: MaterialNode?,
        type: Int,
        transDuration: Long = 1000L,
        function: () -> Unit
    ) {
        // A null node skips both fields, but offsets are still updated and function still runs.
        node?.transType = type
        node?.transDuration = transDuration
        // Offsets are recomputed before function runs, so the callback sees the new timing.
        timelineHolder.updateTimeOffset()
        function()
    }


}
