/*
 * Shows the online music list that SearchMusicViewModel loads and returns the picked track to the
 * calling activity once it has been downloaded. Both observers are registered before loadMusic is
 * called, and both are tied to the view's lifecycle.
 */
package androidapp.paidashi.com.workmodel.fragment.addmusic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.paidashi.com.workmodel.R
import com.jallevo.mediaoperation.dagger.BaseFragment
import com.jallevo.mediaoperation.model.SearchMusicViewModel
import androidapp.paidashi.com.workmodel.adapter.NameListAdapter
import androidx.lifecycle.Observer

/**
 * 在线音乐：选一首，下载后交给编辑配乐页（music_path 为 goplay，music_result 为这首音乐）
 */
class MusicGoplayFragment : BaseFragment<SearchMusicViewModel>() {

    override fun getViewModelClass(): Class<SearchMusicViewModel> = SearchMusicViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_material_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each new list replaces the rows. A tapped row's index picks the same entry of list, so
        // the shown name and the downloaded track always match.
        viewModel.musicObserver.observe(viewLifecycleOwner, Observer { list ->
            NameListAdapter.show(view, list.map { it.name }) { viewModel.download(list[it]) }
        })
        viewModel.downloadedObserver.observe(viewLifecycleOwner, Observer { music ->
            requireActivity().apply {
                // music_path carries the fixed marker "goplay" rather than a file path, unlike the
                // local-music and sound-effect pages.
                setResult(Activity.RESULT_OK, Intent().putExtra("music_path", "goplay").putExtra("music_result", music))
                finish()
            }
        })
        viewModel.loadMusic()
    }
}
