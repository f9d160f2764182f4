package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallevo.mediaoperation.bean.http.material.MaterialBean
import com.jallevo.mediaoperation.dagger.AppExecutors
import com.jallevo.mediaoperation.repository.work.PipRepository
import com.jallevo.mediaoperation.repository.work.WorkEditor
import io.objectbox.Box

/**
 * 编辑画中画：持有本编辑页共用的编辑器和仓库
 */
class EditPipViewModel @Inject constructor(
    application: Application,
    private val appExecutors: AppExecutors,
    private val pipRepository: PipRepository,
    private val editRepository: WorkEditor,
    private val httpRepository: com.jallevo.mediaoperation.repository.MaterialRepository,
    private val materialBeanBox: Box<MaterialBean>
) : AndroidViewModel(application)
