/*
 * Shows a subtitle editing page on the same plain function layout, with EditSubtitleViewModel as
 * its view model. isAdd comes from EditSubtitleFragmentArgs, parsed out of the arguments on each
 * read, and requireArguments throws when the fragment has none.
 */
package androidapp.jallevo.com.workmodel.fragment.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.modle.EditSubtitleViewModel
import com.jallevo.mediaoperation.dagger.work.WorkBaseFragment

/**
 * 编辑字幕：新加（isAdd）或改当前选中的字幕
 */
class EditSubtitleFragment : WorkBaseFragment<EditSubtitleViewModel>() {

    /** Whether a new one is added rather than the selected one edited. */
    val isAdd: Boolean
        get() = EditSubtitleFragmentArgs.fromBundle(requireArguments()).isAdd

    override fun getViewModelClass(): Class<EditSubtitleViewModel> = EditSubtitleViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without attaching; the fragment manager places it in container.
        return inflater.inflate(R.layout.fragment_function_plain, container, false)
    }
}
