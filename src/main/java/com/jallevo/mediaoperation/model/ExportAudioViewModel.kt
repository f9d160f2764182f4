package com.jallevo.mediaoperation.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.repository.work.AudioConcatenator
import javax.inject.Inject

/**
 * 导出音频
 */
class ExportAudioViewModel @Inject constructor(
    application: Application,
    private val audioConcatenator: AudioConcatenator,
    private val appExecutors: AppExecutors
) : AndroidViewModel(application)
