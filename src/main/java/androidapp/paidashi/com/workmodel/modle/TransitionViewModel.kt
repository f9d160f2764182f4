package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.repository.work.MaterialRepository
import com.jallevo.mediaoperation.repository.work.TransitionEditor
import com.jallevo.mediaoperation.repository.work.WorkEditor
import io.objectbox.Box

/**
 * 转场：持有本编辑页共用的编辑器和仓库
 */
class TransitionViewModel @Inject constructor(
    application: Application,
    private val transformRepository: MaterialRepository,
    private val transitionRepository: TransitionEditor,
    private val editRepository: WorkEditor,
    private val appExecutors: AppExecutors,
    private val materialBox: Box<MaterialTable>
) : AndroidViewModel(application)
