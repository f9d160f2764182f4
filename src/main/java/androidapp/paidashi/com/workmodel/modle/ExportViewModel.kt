package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.repository.work.ExportRepository
import com.jallevo.mediaoperation.repository.work.VideoCompressor
import com.jallevo.mediaoperation.repository.work.WorkEditor

/**
 * 导出：持有本编辑页共用的编辑器和仓库
 */
class ExportViewModel @Inject constructor(
    application: Application,
    private val exportRepository: ExportRepository,
    private val editRepository: WorkEditor,
    private val appExecutors: AppExecutors,
    private val videoCompressor: VideoCompressor
) : AndroidViewModel(application)
