/*
 * Exports a stored work's audio through ExportAudioViewModel and shows progress and result in the
 * plain title view, without leaving the screen.
 */
package androidapp.paidashi.com.workmodel.activity

import android.os.Bundle
import android.widget.TextView
import androidapp.paidashi.com.workmodel.R
import androidx.lifecycle.Observer
import com.jallevo.mediaoperation.model.ExportAudioViewModel
import com.jallevo.mediaoperation.dagger.NormalActivity

/**
 * 导出音频：写出作品的声音，显示存到哪里
 */
class ExportAudioActivity : NormalActivity<ExportAudioViewModel>() {

    override fun getViewModelClass(): Class<ExportAudioViewModel> = ExportAudioViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor_plain)
        val title = findViewById<TextView>(R.id.tv_editor_title)
        title.setText(R.string.editmod_working)
        // An empty path is shown as a failure; any other path is formatted into the saved message.
        viewModel.resultObserver.observe(this, Observer { path ->
            if (path.isEmpty()) title.setText(R.string.editmod_failed) else title.text = getString(R.string.editmod_saved, path)
        })
        // The export starts only on first creation, so recreation does not repeat it; a missing
        // work id becomes 0.
        if (savedInstanceState == null) {
            viewModel.exportAudio(intent.getLongExtra(FunctionActivity.WORK_ID, 0L))
        }
    }
}
