/*
 * Shows a picture-in-picture editing page on the plain function layout, with EditPipViewModel as
 * its view model through getViewModelClass. isAdd is read again from the fragment's arguments on
 * every access, so requireArguments throws if no arguments were set.
 */
package androidapp.jallevo.com.workmodel.fragment.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.modle.EditPipViewModel
import com.jallevo.mediaoperation.dagger.work.WorkBaseFragment

/**
 * 编辑画中画：新加（isAdd）或改当前选中的画中画
 */
class EditPipFragment : WorkBaseFragment<EditPipViewModel>() {

    /** Whether a new one is added rather than the selected one edited. */
    val isAdd: Boolean
        get() = EditPipFragmentArgs.fromBundle(requireArguments()).isAdd

    override fun getViewModelClass(): Class<EditPipViewModel> = EditPipViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_function_plain, container, false)
    }
}
