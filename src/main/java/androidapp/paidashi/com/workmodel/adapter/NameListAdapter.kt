/*
 * Turns a list of names into rows whose only content is the text, and tells callers which row was
 * tapped by its index. The show helper wires the whole thing onto a list page in one call.
 */
package androidapp.paidashi.com.workmodel.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidapp.paidashi.com.workmodel.R
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 名字列表（在线音效、音乐，画布的选项）：一行一个名字（itemLayout 是一个 TextView），点一行把它的位置交给 onClick
 */
class NameListAdapter(
    private val names: List<String>,
    private val itemLayout: Int = android.R.layout.simple_list_item_1,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<NameListAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(itemLayout, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = names[position]
        /**
         * The text color is set on each bind, replacing whatever color itemLayout gives.
         */
        holder.text.setTextColor(ContextCompat.getColor(holder.text.context, R.color.editor_ui_text))
        /**
         * adapterPosition is read at tap time, so the index is the row's current place rather than
         * the one it was bound at.
         */
        holder.text.setOnClickListener { onClick(holder.adapterPosition) }
    }

    override fun getItemCount() = names.size

    companion object {
        /**
         * Shows the names on a list page (fragment_material_list), or its empty text when there
         * are none; a row tapped gives its position to onClick.
         */
        @JvmStatic
        fun show(page: View, names: List<String>, onClick: (Int) -> Unit) {
            page.findViewById<RecyclerView>(R.id.rc_video).apply {
                layoutManager = LinearLayoutManager(context)
                // show always uses the default one-line item layout.
                adapter = NameListAdapter(names, onClick = onClick)
            }
            page.findViewById<TextView>(R.id.tv_empty).apply {
                setText(R.string.editmod_nothing_listed)
                // The list is still attached when empty; only the message's visibility depends on
                // the count.
                visibility = if (names.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
