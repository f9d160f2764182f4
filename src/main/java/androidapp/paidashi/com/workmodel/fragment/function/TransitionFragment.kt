/*
 * Transition page. A TransitionRecyclerView shows the work's clips through a VideoMergeAdapter,
 * and tapping a clip calls seekToPosition with its position. A row of labels, one per
 * TransitionType.TRANSITION_TYPES entry, applies the tapped type through setTransition. When the
 * clips change, the adapter is refilled and updateTransitions is called; the transitions come back
 * through transitionsObserver and are handed to the list.
 */
package androidapp.paidashi.com.workmodel.fragment.function

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidapp.jallevo.com.workmodel.view.TransitionRecyclerView
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.adapter.VideoMergeAdapter
import androidapp.paidashi.com.workmodel.modle.TransitionViewModel
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.jallevo.mediaoperation.constants.TransitionType
import com.jallevo.mediaoperation.dagger.work.WorkBaseFragment

/**
 * 转场
 */
class TransitionFragment : WorkBaseFragment<TransitionViewModel>() {

    /**
     * Built on first use in onActivityCreated, when context is attached. The lazy value belongs to
     * the fragment, so a recreated view reuses the same adapter.
     */
    private val mAdapter by lazy {
        VideoMergeAdapter(context!!) { viewModel.seekToPosition(it) }
    }

    override fun getViewModelClass(): Class<TransitionViewModel> = TransitionViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_transition, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val clips = requireView().findViewById<TransitionRecyclerView>(R.id.rv_transition_material)
        clips.adapter = mAdapter
        // A tap on the mark between two clips picks that place for a transition.
        clips.transitionClickListener = { viewModel.selectTransition(it) }
        // The labels are added to ll_transition_type in TRANSITION_TYPES order each time this
        // method runs.
        TransitionType.TRANSITION_TYPES.forEach { type ->
            requireView().findViewById<LinearLayout>(R.id.ll_transition_type).addView(TextView(context).apply {
                text = type.title
                gravity = Gravity.CENTER
                // These padding values are raw pixels, not dp.
                setPadding(16, 8, 16, 8)
                setTextColor(ContextCompat.getColor(context, R.color.editor_ui_text))
                // The type's drawable resource is placed above its title, and zero leaves the
                // other three sides empty.
                setCompoundDrawablesWithIntrinsicBounds(0, type.resource, 0, 0)
                setOnClickListener { viewModel.setTransition(type) }
            })
        }
        viewModel.materialsObserver.observe(viewLifecycleOwner, Observer {
            // A null list empties the adapter. totalItem is then set to the same count.
            mAdapter.data = it.orEmpty()
            mAdapter.totalItem = mAdapter.data.size
            // Runs after the adapter holds the new clips, and its result arrives through
            // transitionsObserver below.
            viewModel.updateTransitions()
        })
        // Each emission replaces the transition marks shown between the clips.
        viewModel.transitionsObserver.observe(viewLifecycleOwner, Observer { clips.setTransition(it) })
    }
}
