/*
 * Pairs a possibly null work with its refresh type, which defaults to a full refresh.
 */
package com.jallevo.mediaoperation.repository.work

import com.jallevo.mediaoperation.db.Work

data class WorkWithType(
    val work: Work?,
    val type: RefreshType = RefreshType.REFRESH_ALL
)
