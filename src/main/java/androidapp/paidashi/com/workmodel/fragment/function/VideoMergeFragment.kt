/*
 * Shows the clips to be merged as a strip that can be reordered, and lets the user select, drag,
 * rotate, delete and add clips. The view model pushes the clip list and the playback time through
 * observed LiveData. updateAdapter rebuilds the adapter and restores the selection, and timeChange
 * moves the highlight as playback crosses from one clip into the next. A touch listener starts a
 * drag only on the selected item; the ItemTouchHelper callback swaps items while the drag runs and
 * reports the move to the view model when the item is dropped. materialPosition holds the selected
 * index and stays -1 until the first list arrives.
 */
package androidapp.paidashi.com.workmodel.fragment.function

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.activity.AddMaterialActivity
import androidapp.paidashi.com.workmodel.adapter.VideoMergeAdapter
import androidapp.paidashi.com.workmodel.modle.VideoMergeViewModel
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.jallevo.androidapp.utils.weight.ConfirmDialog
import com.jallevo.androidapp.utils.weight.MessageDialog
import com.jallevo.mediaoperation.dagger.work.WorkBaseFragment
import com.jallevo.mediaoperation.db.MaterialNode
import kotlinx.android.synthetic.main.fragment_video_merge.*

/**
 * 视频合成
 */
class VideoMergeFragment : WorkBaseFragment<VideoMergeViewModel>() {
    override fun getViewModelClass(): Class<VideoMergeViewModel> = VideoMergeViewModel::class.java

    //视频编辑的adapter
    private val mAdapter by lazy {
        // Receives the tapped index, pauses playback, stores the index as the selection and asks
        // the view model to refresh the preview for that clip.
        VideoMergeAdapter(context!!) {
            viewModel.pause()
            materialPosition = it
            viewModel.refreshVideoWork(it)
        }
    }

    // While this is -1, timeChange ignores playback time, and updateAdapter skips restoring the
    // selection.
    private var materialPosition = -1

    // Set to false by the first non-null list, which selects index 0.
    private var firstLoad = true

    /**
     * 旋转图像
     */
    private val rotateClick = View.OnClickListener { v ->
        viewModel.rotateMaterial()
    }

    /**
     * 删除按钮点击事件
     */
    private class DeleteClickListener(private val fragment: VideoMergeFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            // A size of 0 or 1 shows a notice instead of deleting, so this button can never remove
            // the last clip.
            if (fragment.mAdapter.data.size <= 1) {
                val activity = fragment.context as? Activity
                // The dialog is shown only when the context is an Activity that has not been
                // destroyed.
                if (activity != null && !activity.isDestroyed) {
                    MessageDialog.Builder(fragment.context!!).setMessage(
                            R.string.remain_one_video
                    )
                            .setNegativeButton("确定") { dlg, i ->
                                dlg.dismiss()
                            }
                            .build().show()
                }
            } else {
                ConfirmDialog.Builder(fragment.context!!).setNegativeButton("取消") { dlg, i -> dlg.dismiss() }
                        .setPositiveButton("删除") { dlg, i ->
                            fragment.viewModel.deleteMaterial(fragment.mAdapter.selectedPosition)
                            dlg.dismiss()
                        }.build().show()
            }
        }
    }

    /**
     * 拖动监听
     */
    private val itemTouchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // onBind stays true while a drag is in progress, so a second drag cannot start;
            // returning false at the end leaves the event to the items, so taps still select.
            if (e.action == MotionEvent.ACTION_DOWN && !mAdapter.onBind) {
                val childView = rv.findChildViewUnder(e.x, e.y)
                if (childView != null) {
                    val position = rv.getChildAdapterPosition(childView)
                    if (position == mAdapter.selectedPosition) {
                        // Only the already-selected item starts a drag here; any other item has to
                        // be tapped first.
                        rv.findContainingViewHolder(childView)?.let { itemTouchHelper.startDrag(it) }
                    }
                }
            }
            return false
        }
    }
    /**
     * 触摸事件
     */
    private val itemTouchCallback: ItemTouchHelper.Callback = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.START or ItemTouchHelper.END,
            0) {
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            mAdapter.onBind = true
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                // A drag can also begin on an unselected item through the helper's default
                // long-press drag, so the highlight and the clip tools move to that item first.
                if (mAdapter.selectedPosition != viewHolder.adapterPosition) {
                    rv_edit_material.findViewHolderForAdapterPosition(mAdapter.selectedPosition)?.itemView?.findViewById<View>(R.id.view_selected_shape)?.visibility = View.GONE
                    mAdapter.selectedPosition = viewHolder.adapterPosition
                    viewHolder.itemView.findViewById<View>(R.id.view_selected_shape).visibility = View.VISIBLE
                    if (rl_clip_tool.visibility == View.INVISIBLE) {
                        rl_clip_tool.visibility = View.VISIBLE
                    }
                }
            }
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val beginPosition = viewHolder.adapterPosition
            val endPosition = target.adapterPosition
            // Called once for each step past a neighbour; dragging item 0 past two items calls
            // swap(0,1) and then swap(1,2).
            mAdapter.swap(beginPosition, endPosition)
            return true
        }

        // The swipe directions were passed as 0, so this is never triggered.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // The drop index becomes the selection, and the view model gets the adapter's selected
            // index together with the final index.
            materialPosition = viewHolder.adapterPosition
            viewModel.updateSwap(mAdapter.selectedPosition, viewHolder.adapterPosition)
            mAdapter.onBind = false
            mAdapter.updateSelected(viewHolder.adapterPosition)
        }
    }
    // Property initializers run in order, so itemTouchCallback already exists here;
    // itemTouchListener reads this property only when a touch arrives.
    val itemTouchHelper = ItemTouchHelper(itemTouchCallback)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_merge, container, false)
    }

    private fun initModel() {
        viewModel.timeChangeObserver.observe(viewLifecycleOwner, Observer {
            timeChange(it)
        })
        viewModel.materialsObserver.observe(viewLifecycleOwner, Observer {
            updateAdapter(it)
        })
    }

    /**
     * 更新数据
     */
    private fun updateAdapter(data: List<MaterialNode>?) {
        if (data == null) return
        mAdapter.data = data
        mAdapter.totalItem = data.size
        // Five or more clips add a footer item, so the item count is one above the clip count, for
        // example 5 clips give 6 items.
        if (data.size >= 5) {
            mAdapter.isAddFoot = true
            mAdapter.totalItem = mAdapter.totalItem + 1
        }
        if (materialPosition != -1) {
            // Clamps a selection that is now past the end, for example after a deletion: 3 clips
            // with materialPosition 3 select index 2.
            val position = if (materialPosition < mAdapter.data.size) materialPosition else mAdapter.data.size - 1
            mAdapter.updateSelected(position)
            rv_edit_material.scrollToPosition(position)
            viewModel.refreshVideoWork(position)
        }
        // On the first list materialPosition is still -1, so the block above is skipped and index
        // 0 is selected here without refreshing the preview.
        if (!firstLoad) return
        firstLoad = false
        materialPosition = 0
        mAdapter.updateSelected(materialPosition)
    }

    private fun initView() {
        btn_add_material.setOnClickListener {
            viewModel.pause()
            // Request code 5; onActivityResult checks neither this code nor the result code and
            // acts on any non-null data.
            startActivityForResult(Intent(
                    activity,
                    AddMaterialActivity::class.java
            ).apply {
                putExtra("edit_activity", "single_merge")
                putExtra("isAddMaterial", true)
            }, 5)
        }
        rv_edit_material.adapter = mAdapter
        iv_rotate.setOnClickListener(rotateClick)
        iv_delete.setOnClickListener(DeleteClickListener(this))
        itemTouchHelper.attachToRecyclerView(rv_edit_material)
        rv_edit_material.addOnItemTouchListener(itemTouchListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun timeChange(time: Long?) {
        if (time == null) return
        // A null position leaves the selection unchanged, and the highlight is updated only when
        // playback enters a different clip.
        viewModel.getCurrentMaterialPosition(time)?.let { position ->
            if (materialPosition != -1) {
                if (materialPosition != position) {
                    materialPosition = position
                    mAdapter.updateSelected(position)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter and listeners are attached before the observers are registered.
        initView()
        initModel()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            val materialIdArray = data.getLongArrayExtra("materialIdArrays").toList()
            // The duration arrives as a double and is cut to a long, so 1234.9 becomes 1234.
            val seekTime = data.getDoubleExtra(
                    "materialDuration",
                    0.0
            ).toLong()
            viewModel.setMaterials(materialIdArray, seekTime)
        }
    }
}
