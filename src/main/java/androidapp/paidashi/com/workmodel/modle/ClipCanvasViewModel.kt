package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.repository.work.MaterialRepository
import com.jallevo.mediaoperation.repository.work.WorkEditor
import com.jallevo.mediaoperation.repository.work.WorkRepository
import io.objectbox.Box

/**
 * 画布：持有本编辑页共用的编辑器和仓库
 */
class ClipCanvasViewModel @Inject constructor(
    application: Application,
    private val editRepository: WorkEditor,
    private val transformRepository: MaterialRepository,
    private val workRepository: WorkRepository,
    private val appExecutors: AppExecutors,
    private val materialBox: Box<MaterialTable>
) : AndroidViewModel(application)
