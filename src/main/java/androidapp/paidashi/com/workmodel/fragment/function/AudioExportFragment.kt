/*
 * Screen for exporting audio. It supplies only the ExportAudioViewModel class and the shared
 * fragment_function_plain layout, and adds no listeners or observers of its own.
 */
package androidapp.paidashi.com.workmodel.fragment.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.paidashi.com.workmodel.R
import com.jallevo.mediaoperation.model.ExportAudioViewModel
import com.jallevo.mediaoperation.dagger.work.WorkBaseFragment

/**
 * 导出音频
 */
class AudioExportFragment : WorkBaseFragment<ExportAudioViewModel>() {

    /**
     * Tells WorkBaseFragment which view model type to obtain for this page.
     */
    override fun getViewModelClass(): Class<ExportAudioViewModel> = ExportAudioViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_function_plain, container, false)
    }
}
