package androidapp.paidashi.com.workmodel.activity

import android.os.Bundle
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.modle.ExportViewModel
import com.jallevo.mediaoperation.dagger.work.WorkBaseActivity

/**
 * 导出作品
 */
class ExportActivity : WorkBaseActivity<ExportViewModel>() {

    override fun getViewModelClass(): Class<ExportViewModel> = ExportViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor_plain)
    }
}
