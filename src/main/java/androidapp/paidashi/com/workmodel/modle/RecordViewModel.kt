package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallevo.mediaoperation.repository.work.WorkEditor

/**
 * 录音：持有本编辑页共用的编辑器和仓库
 */
class RecordViewModel @Inject constructor(
    application: Application,
    private val editRepository: WorkEditor
) : AndroidViewModel(application)
