/*
 * Subtitle page. An injected SubtitleItemDecoration is attached to the timeline list, and the add
 * button navigates to the subtitle editing screen. The decoration starts observing in
 * onActivityCreated and stops in onDestroyView, so each view lifetime pairs one initObserver call
 * with one removeObserver call.
 */
package androidapp.paidashi.com.workmodel.fragment.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.modle.SubtitleViewModel
import androidapp.jallevo.com.workmodel.weight.SubtitleItemDecoration
import androidapp.jallevo.com.workmodel.fragment.function.SubtitleFragmentDirections
import com.jallevo.mediaoperation.utils.Navigation
import com.jallevo.androidapp.utils.weight.material.MaterialRecyclerView
import com.jallevo.mediaoperation.dagger.work.WorkBaseFragment
import javax.inject.Inject

/**
 * 字幕：字幕轨道，添加字幕
 */
class SubtitleFragment : WorkBaseFragment<SubtitleViewModel>() {

    /**
     * Set by SubtitleFragmentMembersInjector. It must be injected before onActivityCreated reads
     * it, or the lateinit access throws.
     */
    @Inject
    lateinit var subtitleItemDecoration: SubtitleItemDecoration

    override fun getViewModelClass(): Class<SubtitleViewModel> = SubtitleViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_timeline, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Attached to the material_recycler_view from fragment_timeline before observing starts.
        subtitleItemDecoration.attachRecyclerView(requireView().findViewById<MaterialRecyclerView>(R.id.material_recycler_view))
        subtitleItemDecoration.initObserver()
        requireView().findViewById<View>(R.id.tv_add).setOnClickListener {
            // The action passes no arguments to the editing screen.
            Navigation.navigation(this).navigate(SubtitleFragmentDirections.actionSubtitleFragmentToEditSubtitleFragment())
        }
    }

    override fun onDestroyView() {
        // Stops the observing started in onActivityCreated before the base class tears the view
        // down.
        subtitleItemDecoration.removeObserver()
        super.onDestroyView()
    }
}
