/*
 * Applies background-filter, filter and mirror changes to a MaterialNode, which defaults to the
 * WorkEditor's current material. Each update is posted to the GL thread through
 * LibraryPathProvider. There the node's fields are set before its matching update method runs, so
 * the effect is rebuilt from the new values.
 */
package com.jallevo.mediaoperation.repository.work

import android.app.Application
import com.privetix.meditor.LibraryPathProvider
import com.jallevo.mediaoperation.db.MaterialNode
import com.jallevo.mediaoperation.di2.FeatureScope
import javax.inject.Inject

@FeatureScope
class MaterialEffectUpdater @Inject constructor(
    private val materialStore: WorkEditor,
    private val application: Application
) {
    /**
     * 更新背景滤镜
     */
    fun updateBgFilter(
        material: MaterialNode? = materialStore.getCurrentMaterial(),
        blurLevel: Int,
        colorInt: Int
    ) {
        // The default material is read on the calling thread when the method is called, but the
        // null check runs later on the GL thread, where a null material makes the task do nothing.
        LibraryPathProvider.getInstance().runOnGLThread {
            material?.apply {
                bgBlur = blurLevel
                bgColor = colorInt
                updateBgFilterEffect(application)
            }
        }
    }

    /**
     * 更新滤镜
     */
    fun updateFilter(material: MaterialNode? = materialStore.getCurrentMaterial(), id: Int) {
        LibraryPathProvider.getInstance().runOnGLThread {
            material?.filter = id
            material?.updateFilterEffect(application)
        }
    }

    /**
     * 更新镜像
     */
    fun updateMirror(materialNode: MaterialNode? = materialStore.getCurrentMaterial(), mirror: Int) {
        LibraryPathProvider.getInstance().runOnGLThread {
            materialNode?.mirror = mirror
            materialNode?.updateMirrorEffect()
        }
    }
}
