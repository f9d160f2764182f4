/*
 * A clip-speed editing screen: the user picks a clip, sets its speed (or every clip's speed) on a
 * calibrated seek bar, and drags clips to reorder them. The adapter shows the material list pushed
 * by the view model's observer. Item clicks and playback-time updates move the selection and
 * reload the bar from the view model. A touch interceptor starts a drag only on the
 * already-selected item. The ItemTouchHelper callback swaps adapter rows while dragging and tells
 * the view model the final move once the drop ends.
 */
package androidapp.paidashi.com.workmodel.fragment.function

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.activity.AddMaterialActivity
import androidapp.paidashi.com.workmodel.adapter.VideoMergeAdapter
import androidapp.paidashi.com.workmodel.modle.SpeedViewModel
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.jallevo.androidapp.utils.weight.CalibrationSeekBar
import com.jallevo.mediaoperation.dagger.work.WorkBaseFragment
import com.jallevo.mediaoperation.db.MaterialNode
import kotlinx.android.synthetic.main.fragment_speed.*

class SpeedFragment : WorkBaseFragment<SpeedViewModel>() {
    // Created lazily on first access because it needs a context; the !! throws if this happens
    // while the fragment is detached. A click stores the position, seeks playback to that clip and
    // loads that clip's speed into the seek bar.
    private val mAdapterDelegate: Lazy<VideoMergeAdapter> = lazy {
        context?.run {
            VideoMergeAdapter(
                this,
                onItemClick = {
                    materialPosition = it
                    viewModel.seekToPosition(it)
                    requireView().findViewById<CalibrationSeekBar>(R.id.cali_seekbar).progress = viewModel.getCurrentSpeed()
                }
            )
        }!!
    }

    // -1 means no clip chosen yet. updateMaterial and timeChange move the selection only after a
    // click or drag has set this.
    private var materialPosition = -1
    // Last level read from the bar when tracking stops. onResume writes it back to the bar, and
    // checking "apply to all" reuses it.
    private var speedLevel = 2

    // MATERIAL_DURATION and IS_ADD_MATERIAL are Intent extra keys; ADD_MATERIAL is the request
    // code used to open the picker.
    companion object {
        const val MATERIAL_DURATION = "materialDuration"
        const val ADD_MATERIAL = 2
        const val IS_ADD_MATERIAL = "isAddMaterial"
    }

    // 自定义触摸事件拦截器
    private val touchInterceptor = object : RecyclerView.SimpleOnItemTouchListener() {

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Reacts only to a press and only when onBind is false; onSelectedChanged sets onBind
            // and clearView clears it.
            if (e.action == MotionEvent.ACTION_DOWN && !mAdapter.onBind) {
                val child = rv.findChildViewUnder(e.x, e.y)
                if (child != null) {
                    val adapterPosition = rv.getChildAdapterPosition(child)
                    if (adapterPosition == mAdapter.selectedPosition) {
                        // 仅在用户触摸选中的条目时，允许拖动
                        itemTouchHelper.startDrag(rv.findContainingViewHolder(child) ?: return false)
                    }
                }
            }
            // Returns false even when a drag starts, so the RecyclerView still handles the touch
            // itself.
            return false
        }
    }

    // Drag flags are START and END; swipe flags are 0, so swiping never happens and onSwiped is
    // left empty.
    private val swapCallback = object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.START or ItemTouchHelper.END,
        0
    ) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            // Returning true tells ItemTouchHelper the rows really moved, so it keeps tracking the
            // dragged holder at its new slot.
            mAdapter.swap(fromPosition, toPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // Set for every state change, including the return to idle; clearView sets it back to
            // false.
            mAdapter.onBind = true

            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {

                if (viewHolder != null) {
                    val selectedPosition = mAdapter.selectedPosition
                    // When the drag starts on an unselected item, the highlight moves there. It is
                    // hidden on the old holder if that holder is on screen, the adapter's
                    // selection is updated, and it is shown on the dragged row.
                    if (selectedPosition != viewHolder.adapterPosition) {
                        val oldSelected = requireView().findViewById<RecyclerView>(R.id.rv_edit_material)
                            .findViewHolderForAdapterPosition(selectedPosition)
                        oldSelected?.itemView?.findViewById<View>(R.id.view_selected_shape)?.visibility = View.GONE
                        mAdapter.selectedPosition = viewHolder.adapterPosition
                        viewHolder.itemView.findViewById<View>(R.id.view_selected_shape).visibility =
                            View.VISIBLE
                    }
                }

            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Runs when the drop finishes. The holder's adapterPosition is now its final slot, and
            // it is sent to the view model together with the adapter's selected position.
            materialPosition = viewHolder.adapterPosition
            viewModel.updateSwap(mAdapter.selectedPosition, viewHolder.adapterPosition)
            mAdapter.onBind = false
            mAdapter.updateSelected(viewHolder.adapterPosition)
        }
    }

    // Declared after swapCallback because property initializers run in order. touchInterceptor
    // reads it only at touch time.
    val itemTouchHelper = ItemTouchHelper(swapCallback)

    // A null list is ignored. With 5 or more clips a footer row is counted, so 5 clips give
    // totalItem 6. A stored selection beyond the new list is clamped to the last clip: position 4
    // with 3 clips selects 2.
    private fun updateMaterial(list: List<MaterialNode>?) {
        list?.let {
            mAdapter.data = it
            mAdapter.totalItem = it.size
            if (it.size >= 5) {
                mAdapter.isAddFoot = true
                mAdapter.totalItem += 1
            }

            if (materialPosition != -1) {
                val index = if (materialPosition < mAdapter.data.size) {
                    materialPosition
                } else {
                    mAdapter.data.size - 1
                }

                mAdapter.updateSelected(index)
                requireView().findViewById<RecyclerView>(R.id.rv_edit_material).scrollToPosition(index)
                viewModel.seekToPosition(index)
            }
        }
    }

    private fun initModel() {
        viewModel.isShowPlayIcon(true)
        // The material observer is nullable and is observed only if present. The view model also
        // follows this fragment's lifecycle until onDestroy removes it.
        viewModel.materialObserver?.observe(viewLifecycleOwner, Observer(::updateMaterial))
        viewModel.timeChangeTime.observe(viewLifecycleOwner, Observer(::timeChange))
        lifecycle.addObserver(viewModel)
    }

    // Skipped while the view model's fromUser flag is set. Lookups use the time plus 100, so a
    // tick at 2000 queries 2100. The selection moves only if one exists and the clip index
    // changed.
    private fun timeChange(l: Long?) {
        if (l != null && !viewModel.fromUser) {
            requireView().findViewById<CalibrationSeekBar>(R.id.cali_seekbar).progress =
                    viewModel.getCurrentSpeed(l + 100)
            val index = viewModel.getCurrentMaterialPosition(l + 100)
            if (index != null && materialPosition != -1 && materialPosition != index) {
                materialPosition = index
                requireView().findViewById<RecyclerView>(R.id.rv_edit_material)
                    .scrollToPosition(index)
                mAdapter.updateSelected(materialPosition)
            }
        }
    }

    private fun initView() {
        // Pauses playback, then opens the picker; its result arrives in onActivityResult.
        btn_add_material.setOnClickListener {
            viewModel.pause()
            val intent = Intent(activity, AddMaterialActivity::class.java)
            intent.putExtra("edit_activity", "single_speed")
            intent.putExtra(IS_ADD_MATERIAL, true)
            startActivityForResult(intent,
                ADD_MATERIAL
            )
        }

        rv_edit_material.adapter = mAdapter

        // The drag helper and the press interceptor are attached to the same list.
        itemTouchHelper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_edit_material))
        requireView().findViewById<RecyclerView>(R.id.rv_edit_material).addOnItemTouchListener(touchInterceptor)

        // Checking the box applies the stored level to every clip at once; unchecking changes
        // nothing.
        requireView().findViewById<CheckBox>(R.id.speed_to_all).setOnCheckedChangeListener { _, isChecked ->
            applySpeedToAll(isChecked)
        }

        requireView().findViewById<CalibrationSeekBar>(R.id.cali_seekbar).progress = viewModel.getCurrentSpeed()

        requireView().findViewById<CalibrationSeekBar>(R.id.cali_seekbar).setOnSeekBarChangeListener(object :
            CalibrationSeekBar.OnSeekBarChangeListener {
            // Left empty: speed is committed only in onStopTrackingTouch.
            override fun onProgressChanged(
                seekBar: CalibrationSeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: CalibrationSeekBar?) {
                viewModel.fromUser = true
            }

            // Reads the bar's level, not its progress. It applies that level to all clips or only
            // the current one, based on the checkbox, then redraws every row.
            override fun onStopTrackingTouch(seekBar: CalibrationSeekBar?) {
                seekBar?.let {
                    speedLevel = requireView().findViewById<CalibrationSeekBar>(R.id.cali_seekbar).level
                    if (requireView().findViewById<CheckBox>(R.id.speed_to_all).isChecked) {
                        viewModel.changeSpeedForAllClips(speedLevel)
                    } else {
                        viewModel.changeSpeed(speedLevel)
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }

        })
    }
    private fun applySpeedToAll(applyToAll: Boolean) {
        if (applyToAll) {
            viewModel.changeSpeedForAllClips(speedLevel)
        }
    }

    override fun getViewModelClass(): Class<SpeedViewModel> = SpeedViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_speed, container, false)
    }

    // Views and listeners are wired before the observers are registered.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data ?: return
        // A missing duration defaults to 0.0. toLong truncates, so 12.9 becomes 12. The id array
        // extra is required; the !! throws without it.
        val duration = data.getDoubleExtra(MATERIAL_DURATION, 0.0)
        val materialIdList = data.getLongArrayExtra("materialIdArrays")!!.toList()
        viewModel.setMaterials(materialIdList, duration.toLong())
    }

    override fun onResume() {
        super.onResume()
        // Puts the last committed level back onto the bar when the screen returns.
        requireView().findViewById<CalibrationSeekBar>(R.id.cali_seekbar).progress = speedLevel
    }

    // Reading this forces the lazy adapter to be created.
    private val mAdapter: VideoMergeAdapter
        get() = mAdapterDelegate.value

}
