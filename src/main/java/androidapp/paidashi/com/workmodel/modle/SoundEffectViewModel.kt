package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.repository.work.AudioRepository
import com.jallevo.mediaoperation.repository.work.WorkEditor

/**
 * 音效：持有本编辑页共用的编辑器和仓库
 */
class SoundEffectViewModel @Inject constructor(
    application: Application,
    private val soundEffectRepository: AudioRepository,
    private val editRepository: WorkEditor,
    private val appExecutors: AppExecutors
) : AndroidViewModel(application)
