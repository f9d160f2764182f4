package androidapp.paidashi.com.workmodel.activity

import android.os.Bundle
import androidapp.paidashi.com.workmodel.R
import com.jallevo.mediaoperation.model.ExportAudioViewModel
import com.jallevo.mediaoperation.dagger.NormalActivity

/**
 * 导出音频
 */
class ExportAudioActivity : NormalActivity<ExportAudioViewModel>() {

    override fun getViewModelClass(): Class<ExportAudioViewModel> = ExportAudioViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor_plain)
    }
}
