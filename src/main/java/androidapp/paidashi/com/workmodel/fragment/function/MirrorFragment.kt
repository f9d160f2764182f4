/*
 * Mirror page. It reuses the plain function layout and turns the name label into its only control,
 * which calls MirrorViewModel.mirror on each tap.
 */
package androidapp.paidashi.com.workmodel.fragment.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.modle.MirrorViewModel
import com.jallevo.mediaoperation.dagger.work.WorkBaseFragment

/**
 * 镜像
 */
class MirrorFragment : WorkBaseFragment<MirrorViewModel>() {

    override fun getViewModelClass(): Class<MirrorViewModel> = MirrorViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_function_plain, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_function_name).apply {
            // The label text is set here, because the shared layout is used by several pages.
            setText(R.string.editmod_mirror)
            // Nothing here tracks state or filters taps, so each tap reaches mirror() separately.
            setOnClickListener { viewModel.mirror() }
        }
    }
}
