/*
 * Picture-in-picture page. An injected PipItemDecoration is attached to the timeline list, and the
 * add button navigates to the picture-in-picture editing screen. The decoration starts observing
 * in onActivityCreated and stops in onDestroyView, so each view lifetime pairs one initObserver
 * call with one removeObserver call.
 */
package androidapp.paidashi.com.workmodel.fragment.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.modle.PipViewModel
import androidapp.paidashi.com.workmodel.weight.PipItemDecoration
import androidapp.jallevo.com.workmodel.fragment.function.PipFragmentDirections
import com.jallevo.mediaoperation.utils.Navigation
import com.jallevo.androidapp.utils.weight.material.MaterialRecyclerView
import com.jallevo.mediaoperation.dagger.work.WorkBaseFragment
import javax.inject.Inject

/**
 * 画中画：画中画轨道，添加画中画
 */
class PipFragment : WorkBaseFragment<PipViewModel>() {

    /**
     * Set by PipFragmentMembersInjector. It must be injected before onActivityCreated reads it, or
     * the lateinit access throws.
     */
    @Inject
    lateinit var pipItemDecoration: PipItemDecoration

    override fun getViewModelClass(): Class<PipViewModel> = PipViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_timeline, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Attached to the material_recycler_view from fragment_timeline before observing starts.
        pipItemDecoration.attachRecyclerView(requireView().findViewById<MaterialRecyclerView>(R.id.material_recycler_view))
        pipItemDecoration.initObserver()
        requireView().findViewById<View>(R.id.tv_add).setOnClickListener {
            // The action passes no arguments to the editing screen.
            Navigation.navigation(this).navigate(PipFragmentDirections.actionPipFragmentToEditPipFragment())
        }
    }

    override fun onDestroyView() {
        // Stops the observing started in onActivityCreated before the base class tears the view
        // down.
        pipItemDecoration.removeObserver()
        super.onDestroyView()
    }
}
