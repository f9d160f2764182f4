/*
 * One page of the sound-effect library. The groups come from a SoundViewModel scoped to the
 * activity, while the chosen effect is downloaded by this page's own SoundEffectItemViewModel.
 * When the download finishes, the Audio and its path become the activity's result and the activity
 * closes.
 */
package androidapp.paidashi.com.workmodel.fragment.function

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.paidashi.com.workmodel.R
import com.jallevo.mediaoperation.dagger.BaseFragment
import com.jallevo.mediaoperation.model.SoundEffectItemViewModel
import androidapp.paidashi.com.workmodel.adapter.NameListAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jallevo.mediaoperation.model.SoundViewModel

/**
 * 音效库的一页：选一个音效，下载后交给音效页（music_path 为文件路径，music_result 为这个音效）
 */
class SoundEffectItemFragment : BaseFragment<SoundEffectItemViewModel>() {

    override fun getViewModelClass(): Class<SoundEffectItemViewModel> = SoundEffectItemViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_material_list, container, false)
    }

    /**
     * Lists the sound effects that the library's SoundViewModel fetches.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity with the base class's factory, so fragments of the same activity
        // share one SoundViewModel instance and its loaded groups.
        val sounds = ViewModelProvider(requireActivity(), viewModelFactory).get(SoundViewModel::class.java)
        sounds.soundsObserver.observe(viewLifecycleOwner, Observer { groups ->
            val audios = groups.flatMap { it.lists }
            // Rows are flattened group by group in the same order as audios. For example, groups A
            // with [x, y] and B with [z] give rows "A · x", "A · y" and "B · z" at indexes 0 to 2,
            // so tapping index 2 downloads z.
            NameListAdapter.show(view, groups.flatMap { group -> group.lists.map { "${group.name} · ${it.name}" } }) {
                viewModel.download(audios[it])
            }
        })
        // The emitted value splits into the Audio and its downloaded path, in that order.
        viewModel.downloadedObserver.observe(viewLifecycleOwner, Observer { (audio, path) ->
            requireActivity().apply {
                setResult(Activity.RESULT_OK, Intent().putExtra("music_path", path).putExtra("music_result", audio))
                finish()
            }
        })
        // Runs each time the view is created, after both observers are registered.
        sounds.loadSounds()
    }
}
