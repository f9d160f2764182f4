package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallevo.mediaoperation.repository.SubtitleHelper
import com.jallevo.mediaoperation.repository.work.SubtitleRepository
import com.jallevo.mediaoperation.repository.work.WorkEditor
import com.jallevo.mediaoperation.repository.work.WorkObservers

/**
 * 编辑字幕：持有本编辑页共用的编辑器和仓库
 */
class EditSubtitleViewModel @Inject constructor(
    application: Application,
    private val subtitleRepository: SubtitleRepository,
    private val subtitleHelper: SubtitleHelper,
    private val observers: WorkObservers,
    private val editRepository: WorkEditor
) : AndroidViewModel(application)
