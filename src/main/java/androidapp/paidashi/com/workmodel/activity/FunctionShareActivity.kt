/*
 * Displays where an exported file was saved: the path extra is formatted into the saved message on
 * the plain layout.
 */
package androidapp.paidashi.com.workmodel.activity

import android.os.Bundle
import android.widget.TextView
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.modle.FunctionShareViewModel
import com.jallevo.mediaoperation.dagger.work.WorkBaseActivity

/**
 * 分享作品：导出的文件（extra path）
 */
class FunctionShareActivity : WorkBaseActivity<FunctionShareViewModel>() {

    companion object {
        /**
         * Extra key for the exported file's path; ExportActivity sets it when it starts this
         * screen.
         */
        const val PATH = "path"
    }

    override fun getViewModelClass(): Class<FunctionShareViewModel> = FunctionShareViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor_plain)
        findViewById<TextView>(R.id.tv_editor_title).text = getString(R.string.editmod_saved, intent.getStringExtra(PATH))
    }
}
