/*
 * Shows a material list and a rotate button, and keeps the list in sync with RotateViewModel in
 * both directions. The list asks the view model for each position's time offset and passes user
 * seeks back to it, and the button asks the view model to rotate the material. Playback time and
 * material changes arrive as LiveData observed against the view lifecycle. initView runs before
 * initModel so that the adapter is attached before any data arrives.
 */
package androidapp.jallevo.com.workmodel.fragment.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidapp.jallevo.com.workmodel.R
import androidapp.paidashi.com.workmodel.adapter.MaterialAdapter
import androidapp.jallevo.com.workmodel.modle.RotateViewModel
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.jallevo.androidapp.utils.weight.material.MaterialRecyclerView
import com.jallevo.mediaoperation.dagger.work.WorkBaseFragment
import com.jallevo.mediaoperation.db.MaterialNode

/**
 * 旋转片段
 *
 */
class RotateFragment : WorkBaseFragment<RotateViewModel>() {

    /**
     * Created lazily on first use in initView; context!! throws if the fragment is not attached at
     * that moment.
     */
    private val mAdapter: MaterialAdapter by lazy { MaterialAdapter(context!!) }

    override fun getViewModelClass() = RotateViewModel::class.java
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_rotate, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initModel()
    }

    private fun initModel() {
        viewModel.timeChangeObserver.observe(viewLifecycleOwner, Observer {
            timeChange(it)
        })
        // materialsObserver may be null, and then the safe call skips observing, so the list is
        // never filled.
        viewModel.materialsObserver?.observe(viewLifecycleOwner, Observer {
            updateAdapter(it)
        })
    }

    private fun initView() {
        // The same id is fetched both as RecyclerView and as MaterialRecyclerView, so the layout's
        // view must be a MaterialRecyclerView for the later casts to succeed.
        requireView().findViewById<RecyclerView>(R.id.material_recycler_view).adapter = mAdapter
        requireView().findViewById<MaterialRecyclerView>(R.id.material_recycler_view).setShowTransition(false)
        requireView().findViewById<MaterialRecyclerView>(R.id.material_recycler_view).setGetTimeOffsetDistance {
            calTimeOffset(it)
        }

        requireView().findViewById<MaterialRecyclerView>(R.id.material_recycler_view).setSeekTimeOffset { position, newOffset ->
            seekTime(position, newOffset)
        }

        requireView().findViewById<TextView>(R.id.iv_rotate).setOnClickListener {
            viewModel.rotateMaterial()
        }
    }

    private fun calTimeOffset(position: Int): Double {
        return viewModel.calTimeOffsetByPosition(position)
    }

    /**
     * A null time resets the list to the start.
     */
    private fun timeChange(time: Long?) {
        if (time != null) {
            val materialNode = viewModel.getCurrentMaterial(time)
            if (materialNode != null) {
                // The global time is made local to the current material, e.g. time 5000 in
                // material index 2 starting at offset 3000 scrolls to index 2 at 2000.
                requireView().findViewById<MaterialRecyclerView>(R.id.material_recycler_view).scrollByTime(materialNode.materialIndex, time - materialNode.timeOffset)
                requireView().findViewById<MaterialRecyclerView>(R.id.material_recycler_view).updateCurrentTime(time)
            }
        } else {
            requireView().findViewById<MaterialRecyclerView>(R.id.material_recycler_view).scrollByTime(0L)
        }
    }

    private fun seekTime(position: Int, offset: Long) {
        viewModel.seek(position, offset)
    }

    /**
     * A null list is ignored, so the previous data stays shown.
     */
    private fun updateAdapter(list: List<MaterialNode>?) {
        if (list != null) {
            mAdapter.updateData(list)
            requireView().findViewById<MaterialRecyclerView>(R.id.material_recycler_view).setTotalTime(viewModel.getTotalTime().toLong())

        }
    }

}
