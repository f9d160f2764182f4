package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallevo.mediaoperation.repository.work.PipRepository
import com.jallevo.mediaoperation.repository.work.WorkEditor
import com.jallevo.mediaoperation.repository.work.WorkObservers

/**
 * 画中画：持有本编辑页共用的编辑器和仓库
 */
class PipViewModel @Inject constructor(
    application: Application,
    private val editRepository: WorkEditor,
    private val pipRepository: PipRepository,
    private val observers: WorkObservers
) : AndroidViewModel(application)
