/*
 * Waits on an ExportViewModel job for a stored work and reports the result. It shows a working
 * title, then either a failed title or a jump to FunctionShareActivity with the written path.
 */
package androidapp.paidashi.com.workmodel.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.modle.ExportViewModel
import androidx.lifecycle.Observer
import com.jallevo.mediaoperation.dagger.work.WorkBaseActivity

/**
 * 导出作品：渲染作品（compress 时压缩它的片段），写好后去分享页
 */
class ExportActivity : WorkBaseActivity<ExportViewModel>() {

    companion object {
        /** Extra: compress the work's clip instead of rendering the work. */
        const val COMPRESS = "compress"
    }

    override fun getViewModelClass(): Class<ExportViewModel> = ExportViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor_plain)
        val title = findViewById<TextView>(R.id.tv_editor_title)
        title.setText(R.string.editmod_working)
        // An empty path means the job failed. On success this screen finishes after starting the
        // share page, so back does not return to it.
        viewModel.resultObserver.observe(this, Observer { path ->
            if (path.isEmpty()) {
                title.setText(R.string.editmod_failed)
            } else {
                startActivity(Intent(this, FunctionShareActivity::class.java).putExtra(FunctionShareActivity.PATH, path))
                finish()
            }
        })
        // The job starts only on first creation, so a recreated activity does not start a second
        // one; workId defaults to 0 when the extra is absent.
        if (savedInstanceState == null) {
            val workId = intent.getLongExtra(FunctionActivity.WORK_ID, 0L)
            if (intent.getBooleanExtra(COMPRESS, false)) viewModel.compress(workId) else viewModel.export(workId)
        }
    }
}
