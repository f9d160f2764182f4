package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.repository.work.MaterialRepository
import com.jallevo.mediaoperation.repository.work.WorkEditor
import com.jallevo.mediaoperation.repository.work.WorkObservers
import com.jallevo.mediaoperation.repository.work.WorkRepository
import io.objectbox.Box

/**
 * 倒放：持有本编辑页共用的编辑器和仓库
 */
class ReverseViewModel @Inject constructor(
    application: Application,
    private val workRepository: WorkRepository,
    private val editRepository: WorkEditor,
    private val transformRepository: MaterialRepository,
    private val observers: WorkObservers,
    private val appExecutors: AppExecutors,
    private val materialBox: Box<MaterialTable>
) : AndroidViewModel(application)
