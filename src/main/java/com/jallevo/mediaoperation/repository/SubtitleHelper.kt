package com.jallevo.mediaoperation.repository

import android.app.Application
import javax.inject.Inject

/**
 * 字幕动画
 */
class SubtitleHelper @Inject constructor(private val application: Application)
