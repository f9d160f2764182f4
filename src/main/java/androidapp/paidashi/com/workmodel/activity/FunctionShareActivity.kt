package androidapp.paidashi.com.workmodel.activity

import android.os.Bundle
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.modle.FunctionShareViewModel
import com.jallevo.mediaoperation.dagger.work.WorkBaseActivity

/**
 * 分享作品
 */
class FunctionShareActivity : WorkBaseActivity<FunctionShareViewModel>() {

    override fun getViewModelClass(): Class<FunctionShareViewModel> = FunctionShareViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor_plain)
    }
}
