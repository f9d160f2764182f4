/*
 * Shows the project's materials on a time-based recycler view and keeps its scroll position in
 * step with the view model's playback time. onActivityCreated first sets the adapter and the
 * view's callbacks, then registers the LiveData observers. A new material list reloads the
 * adapter, resets the view's total length and calls refreshTime. Each time value is mapped to a
 * material and a local offset to position the view. The user's scrolling flows the other way,
 * through the seek callback into viewModel.seek.
 */
package androidapp.paidashi.com.workmodel.fragment.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.adapter.MaterialAdapter
import androidapp.paidashi.com.workmodel.modle.CompressViewModel
import androidx.lifecycle.Observer
import com.jallevo.mediaoperation.dagger.work.WorkBaseFragment
import com.jallevo.mediaoperation.db.MaterialNode
import kotlinx.android.synthetic.main.fragment_compress.*

class CompressFragment : WorkBaseFragment<CompressViewModel>() {

    // Built on first use with context!!, so it must first be read while the fragment is attached,
    // which initView in onActivityCreated ensures.
    private val mAdapter: MaterialAdapter by lazy { MaterialAdapter(context!!) }

    override fun getViewModelClass(): Class<CompressViewModel> {
        return CompressViewModel::class.java
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_compress, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter and callbacks are set before the observers are registered, so updates always
        // reach a configured view.
        initView()
        initModel()
    }

    private fun initModel() {
        viewModel.materialObserver.observe(viewLifecycleOwner, Observer {
            updateAdapter(it)
        })

        viewModel.timeObserver.observe(viewLifecycleOwner, Observer {
            updateTimeLine(it)
        })
    }

    // The global time is split into a material index and a time inside that material: at 7000 in
    // material 1 with timeOffset 5000, this calls scrollByTime(1, 2000). A null time resets the
    // view to its start. Decorations are redrawn even when no material matches.
    private fun updateTimeLine(it: Long?) {
        if (it != null) {
            val material = viewModel.getCurrentMaterial(it)

            if (material != null) {
                material_recycler_view.scrollByTime(
                        material.materialIndex,
                        it - material.timeOffset
                )
                material_recycler_view.updateCurrentTime(it)
            }
            material_recycler_view.invalidateItemDecorations()
        } else {
            material_recycler_view.scrollByTime(0)
        }
    }

    private fun updateAdapter(it: List<MaterialNode>?) {
        if (it != null) {
            mAdapter.updateData(it)
            // The total length is set after the new data, so the view's length matches the current
            // list.
            material_recycler_view.setTotalTime(viewModel.totalTime.toLong())
            viewModel.refreshTime()
        }
    }

    private fun initView() {
        // The view also asks calTimeOffset for each position's offset and reports user scrolling
        // through seekTime.
        material_recycler_view.setAdapter(mAdapter)
        //获取每个材料的时间偏移量
        material_recycler_view.setGetTimeOffsetDistance { pos -> calTimeOffset(pos) }
        //前后是否有过度区域
        material_recycler_view.setShowTransition(false)
        //滑动到某个时间
        material_recycler_view.setSeekTimeOffset { pos, time -> seekTime(pos, time) }
    }

    private fun seekTime(pos: Int, time: Long) {
        viewModel.seek(pos, time)
    }

    // Called by the recycler view for each position; the offset comes entirely from the view
    // model.
    private fun calTimeOffset(position: Int): Double {
        return viewModel.calTimeOffsetByPosition(position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
