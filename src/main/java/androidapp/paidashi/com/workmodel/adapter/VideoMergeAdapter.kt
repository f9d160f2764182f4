/*
 * Keeps an ordered list of clips for a reorderable row. Setting data replaces it and redraws, and
 * swap exchanges two clips during a drag. A tap highlights one row through updateSelected, then
 * passes its index to onItemClick. The row count is totalItem, not data.size, and rows at or past
 * data.size become the footer when isAddFoot is set.
 */
package androidapp.paidashi.com.workmodel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidapp.paidashi.com.workmodel.R
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.privetix.baselib.util.TimeFormatter
import com.jallevo.mediaoperation.db.MaterialNode
import java.util.Collections

/**
 * 片段列表：可选中、可拖动排序，片段多时末尾加一个空白尾项
 */
class VideoMergeAdapter(
    private val context: Context,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_FOOT = 1
    }

    /**
     * swap replaces this list rather than mutating it, so a list handed in through data is not
     * changed.
     */
    private var items: List<MaterialNode> = emptyList()

    var data: List<MaterialNode>
        get() = items
        set(value) {
            items = value
            notifyDataSetChanged()
        }

    /** Rows shown: the clips plus the footer when there is one. */
    var totalItem = 0

    /**
     * Makes the rows from data.size up to totalItem render as the footer.
     */
    var isAddFoot = false

    /** Set while a dragged row settles, so no second drag starts. */
    var onBind = false

    /**
     * Index of the highlighted row, or -1 for none.
     */
    var selectedPosition = -1

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById(R.id.iv_material_thumb)
        val duration: TextView = view.findViewById(R.id.tv_material_duration)
        val selected: View = view.findViewById(R.id.view_selected_shape)
    }

    class FootHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Moves the clip at from to to (one step of a drag).
     */
    fun swap(from: Int, to: Int) {
        /**
         * Indices outside the clips, including the footer row, are ignored.
         */
        if (from !in data.indices || to !in data.indices) return
        val list = items.toMutableList()
        Collections.swap(list, from, to)
        items = list
        notifyItemMoved(from, to)
    }

    fun updateSelected(position: Int) {
        // The old row is refreshed to clear its mark unless none was set; picking the same row
        // again just redraws it.
        val old = selectedPosition
        selectedPosition = position
        if (old != -1) notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun getItemViewType(position: Int) =
        if (isAddFoot && position >= data.size) TYPE_FOOT else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == TYPE_FOOT) {
            FootHolder(inflater.inflate(R.layout.item_video_merge_foot, parent, false))
        } else {
            ItemHolder(inflater.inflate(R.layout.item_video_merge, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer has nothing to bind.
        if (holder !is ItemHolder) return
        // Assumes totalItem, minus any footer, does not exceed data.size; otherwise this index
        // falls outside the list.
        val material = data[position]
        Glide.with(context).load(material.materialTarget.path).into(holder.thumb) // a photo, or a frame of a video
        holder.duration.text = TimeFormatter.format(material.showDuration)
        holder.selected.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            val index = holder.adapterPosition
            // A row being removed or moved reports NO_POSITION, and the tap is dropped.
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            updateSelected(index)
            onItemClick(index)
        }
    }

    /**
     * Neither the data setter nor swap updates totalItem, so it must be set to match data plus the
     * footer.
     */
    override fun getItemCount() = totalItem
}
