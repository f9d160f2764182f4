package com.jallevo.mediaoperation.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallevo.mediaoperation.db.MaterialTable
import io.objectbox.Box
import javax.inject.Inject

/**
 * 添加素材
 */
class AddMaterialViewModel @Inject constructor(
    application: Application,
    private val materialBox: Box<MaterialTable>
) : AndroidViewModel(application)
