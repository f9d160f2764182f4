package androidapp.paidashi.com.workmodel.fragment.function

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.modle.ClipCanvasViewModel
import androidx.recyclerview.widget.RecyclerView
import com.jallevo.mediaoperation.dagger.work.WorkBaseFragment

/**
 * 画布：选作品的画布比例，选当前片段的背景
 */
class ClipCanvasFragment : WorkBaseFragment<ClipCanvasViewModel>() {

    override fun getViewModelClass(): Class<ClipCanvasViewModel> = ClipCanvasViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_clip_canvas, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ratios = viewModel.ratios
        view.findViewById<RecyclerView>(R.id.rv_canvas_ratio).adapter =
            ChoiceAdapter(ratios) { viewModel.changeCanvas(ratios[it]) }
        // A blur level outside 0..100 gives a plain-colour background.
        val backgrounds = listOf(100 to Color.BLACK, -1 to Color.BLACK, -1 to Color.WHITE)
        view.findViewById<RecyclerView>(R.id.rv_canvas_bg).adapter = ChoiceAdapter(
            listOf(R.string.editmod_canvas_blur, R.string.editmod_canvas_black, R.string.editmod_canvas_white).map(::getString)
        ) { viewModel.changeBackground(backgrounds[it].first, backgrounds[it].second) }
    }

    private class ChoiceAdapter(
        private val names: List<String>,
        private val onClick: (Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_canvas_choice, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = names[position]
            holder.itemView.setOnClickListener { onClick(holder.adapterPosition) }
        }

        override fun getItemCount() = names.size
    }
}
