package com.jallevo.mediaoperation.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallevo.mediaoperation.dagger.AppExecutors
import javax.inject.Inject

/**
 * 音效
 */
class SoundViewModel @Inject constructor(
    application: Application,
    private val appExecutors: AppExecutors
) : AndroidViewModel(application)
