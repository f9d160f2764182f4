package androidapp.paidashi.com.workmodel.modle

import javax.inject.Inject
import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * 分享：持有本编辑页共用的编辑器和仓库
 */
class FunctionShareViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application)
