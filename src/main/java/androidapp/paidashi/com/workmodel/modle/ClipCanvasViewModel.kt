package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privetix.meditor.LibraryPathProvider
import com.jallevo.mediaoperation.constants.CanvasRatios
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.repository.work.CanvasSize
import com.jallevo.mediaoperation.repository.work.MaterialEffectUpdater
import com.jallevo.mediaoperation.repository.work.MaterialRepository
import com.jallevo.mediaoperation.repository.work.WorkEditor
import com.jallevo.mediaoperation.repository.work.WorkRepository
import io.objectbox.Box

/**
 * 画布：作品的画布比例，片段的背景（模糊或纯色）
 */
class ClipCanvasViewModel @Inject constructor(
    application: Application,
    private val editRepository: WorkEditor,
    private val transformRepository: MaterialRepository,
    private val workRepository: WorkRepository,
    private val appExecutors: AppExecutors,
    private val materialBox: Box<MaterialTable>
) : AndroidViewModel(application) {

    private val effectUpdater = MaterialEffectUpdater(editRepository, application)

    init {
        // The clips are loaded with a background node (and a fitted foreground) to show it in.
        workRepository.isNeedBgBlur = true
    }

    val ratios = listOf(
        CanvasRatios.CANVAS_ORIGINAL, CanvasRatios.CANVAS_1x1, CanvasRatios.CANVAS_9x16, CanvasRatios.CANVAS_16x9,
        CanvasRatios.CANVAS_4x3, CanvasRatios.CANVAS_3x4, CanvasRatios.CANVAS_3x2, CanvasRatios.CANVAS_2x3,
        CanvasRatios.CANVAS_4x5, CanvasRatios.CANVAS_2x1, CanvasRatios.CANVAS_1x2, CanvasRatios.CANVAS_5_8
    )

    /**
     * Gives the work this canvas ratio (one of ratios): its clips are fitted into the new canvas
     * and the preview takes its size.
     */
    fun changeCanvas(ratio: String) {
        val work = workRepository.getWork() ?: return
        LibraryPathProvider.getInstance().runOnGLThread {
            work.scale = ratio
            work.resetScale()
            work.materials.forEach {
                editRepository.updateMaterialCanvas(it, it.materialTarget.getOrientation(it.startTime))
            }
            editRepository.workObservers.canvasChangeObserver.postValue(CanvasSize(work.canvasWidth, work.canvasHeight))
        }
    }

    /**
     * The background of the clip shown: blurred (blurLevel 0..100) or, for any other level, color.
     */
    fun changeBackground(blurLevel: Int, color: Int) {
        effectUpdater.updateBgFilter(blurLevel = blurLevel, colorInt = color)
    }
}
