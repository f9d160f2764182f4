/*
 * Shows scanned photos and videos as a selectable grid backed by the shared
 * MediaSelectionManager.selectList. notifyData swaps in a new list and marks again the items whose
 * id is already selected. A tap toggles an item in or out of that list, redraws its row and
 * reports the new size to onSelectListener. Taps do nothing while flag is false.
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
import com.jallevo.mediaoperation.db.MaterialTable
import com.jallevo.mediaoperation.manager.MediaSelectionManager

/**
 * 相册素材格子：点选加入 MediaSelectionManager.selectList，视频可点播放
 */
class VideoListAdapter(private val context: Context) : RecyclerView.Adapter<VideoListAdapter.ViewHolder>() {

    /** Called with the number of selected items after every change. */
    var onSelectListener: ((Int) -> Unit)? = null

    /** Called with the item whose play button was pressed. */
    var onVideoPlayerListener: ((MaterialTable?) -> Unit)? = null

    /** Whether items can be selected. */
    var flag = false

    /** Whether the list is complete (the scan has ended). */
    var isLoadComplete = false
        /**
         * Only notifyData sets this.
         */
        private set

    private val data = ArrayList<MaterialTable>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById(R.id.iv_video_thumb)
        val play: ImageView = view.findViewById(R.id.iv_video_play)
        val select: View = view.findViewById(R.id.view_video_select)
        val duration: TextView = view.findViewById(R.id.tv_video_duration)
    }

    fun notifyData(list: List<MaterialTable>, complete: Boolean) {
        data.clear()
        data.addAll(list)
        isLoadComplete = complete
        // Items read back from the store are new objects: keep the ones already chosen marked.
        val selectedIds = MediaSelectionManager.selectList.map { it.id }.toSet()
        data.forEach { it.isSelected = it.id in selectedIds }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        // Items of type 17 get the play button and the duration label; every other type hides
        // both.
        val isVideo = item.type == 17
        Glide.with(context).load(item.path).into(holder.thumb) // a photo, or a frame of a video
        holder.play.visibility = if (isVideo) View.VISIBLE else View.GONE
        holder.duration.visibility = if (isVideo) View.VISIBLE else View.GONE
        // The text is set even when hidden, so a recycled row never shows an old duration.
        holder.duration.text = TimeFormatter.format(item.duration)
        holder.select.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        holder.play.setOnClickListener { onVideoPlayerListener?.invoke(item) }
        holder.itemView.setOnClickListener {
            // Ignored while flag is false, leaving the selection untouched.
            if (!flag) return@setOnClickListener
            item.isSelected = !item.isSelected
            if (item.isSelected) {
                // Adding appends this object, but removal matches by id, so an entry with the same
                // id left from an older load is removed as well.
                MediaSelectionManager.selectList.add(item)
            } else {
                MediaSelectionManager.selectList.removeAll { it.id == item.id }
            }
            notifyItemChanged(holder.adapterPosition)
            // Called after the change with the shared list's size, not a count of the marks in
            // this grid.
            onSelectListener?.invoke(MediaSelectionManager.selectList.size)
        }
    }

    override fun getItemCount() = data.size
}
