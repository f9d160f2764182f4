/*
 * Clip-editing page that declares only ClipViewModel and the plain function layout. It adds no
 * listeners or observers, so its behaviour lies in WorkBaseFragment and the view model.
 */
package androidapp.paidashi.com.workmodel.fragment.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.modle.ClipViewModel
import com.jallevo.mediaoperation.dagger.work.WorkBaseFragment

/**
 * 剪辑片段
 */
class ClipFragment : WorkBaseFragment<ClipViewModel>() {

    override fun getViewModelClass(): Class<ClipViewModel> = ClipViewModel::class.java

    /**
     * This is the same fragment_function_plain layout used by the export, record and reverse
     * pages.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_function_plain, container, false)
    }
}
