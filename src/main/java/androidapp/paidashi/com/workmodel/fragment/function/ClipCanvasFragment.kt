/*
 * Canvas page with two lists, both built with NameListAdapter, whose click gives the tapped index.
 * One list sets the work's aspect ratio and the other sets the background of the current clip.
 * Each index goes straight into the ratios list or the backgrounds table, so each list's labels
 * must stay in the same order as what they index.
 */
package androidapp.paidashi.com.workmodel.fragment.function

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.adapter.NameListAdapter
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
        // One ratios list feeds both the labels and the lookup, so a tapped index picks the ratio
        // that is shown.
        val ratios = viewModel.ratios
        view.findViewById<RecyclerView>(R.id.rv_canvas_ratio).adapter =
            NameListAdapter(ratios, R.layout.item_canvas_choice) { viewModel.changeCanvas(ratios[it]) }
        // A blur level outside 0..100 gives a plain-colour background.
        val backgrounds = listOf(100 to Color.BLACK, -1 to Color.BLACK, -1 to Color.WHITE)
        // The three labels line up with backgrounds by position: blur maps to (100, BLACK), black
        // to (-1, BLACK) and white to (-1, WHITE). For example, tapping the third label calls
        // changeBackground(-1, Color.WHITE).
        view.findViewById<RecyclerView>(R.id.rv_canvas_bg).adapter = NameListAdapter(
            listOf(R.string.editmod_canvas_blur, R.string.editmod_canvas_black, R.string.editmod_canvas_white).map(::getString),
            R.layout.item_canvas_choice
        ) { viewModel.changeBackground(backgrounds[it].first, backgrounds[it].second) }
    }
}
