/*
 * Lays out a work's clips as a row of thumbnails, each sized by its duration and the shared pixel
 * scale. updateData replaces the whole list and redraws every row.
 */
package androidapp.paidashi.com.workmodel.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jallevo.androidapp.timeline.scale.PxScaleManager
import com.jallevo.mediaoperation.db.MaterialNode

/**
 * 时间轴上的片段：每个片段的宽度是它的展示时长按当前缩放换算的像素
 */
class MaterialAdapter(private val context: Context) : RecyclerView.Adapter<MaterialAdapter.ViewHolder>() {

    private val data = ArrayList<MaterialNode>()

    class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    fun updateData(list: List<MaterialNode>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val imageView = ImageView(context).apply {
            // Each row is a bare ImageView, and its grey background shows until the image loads.
            scaleType = ImageView.ScaleType.CENTER_CROP
            setBackgroundColor(Color.DKGRAY)
        }
        return ViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val material = data[position]
        // Width is showDuration times PxScaleManager.pxScale over 1000, rounded, so 2500 with a
        // scale of 120 gives 300 pixels. It is computed at bind time, so a scale change shows only
        // after rows are bound again.
        val width = Math.round(material.showDuration * PxScaleManager.pxScale / 1000).toInt()
        holder.imageView.layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
        Glide.with(context).load(material.materialTarget.path).into(holder.imageView) // a photo, or a frame of a video
    }

    override fun getItemCount() = data.size
}
