package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallevo.mediaoperation.repository.work.MaterialRepository
import com.jallevo.mediaoperation.repository.work.WorkEditor

/**
 * 镜像：持有本编辑页共用的编辑器和仓库
 */
class MirrorViewModel @Inject constructor(
    application: Application,
    private val transformRepository: MaterialRepository,
    private val editRepository: WorkEditor
) : AndroidViewModel(application)
