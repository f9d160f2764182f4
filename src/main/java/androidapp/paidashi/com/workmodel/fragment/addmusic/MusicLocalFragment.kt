/*
 * Lists audio that MusicScanner finds on the device and returns the tapped track to the calling
 * activity as its result, then closes that activity. The scan is called directly from
 * onViewCreated. Its list feeds both the empty notice and the private MusicAdapter, whose click
 * callback leads to choose.
 */
package androidapp.paidashi.com.workmodel.fragment.addmusic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidapp.paidashi.com.workmodel.R
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallevo.androidapp.utils.utils.MusicScanner
import com.jallevo.mediaoperation.dagger.BaseFragment
import com.jallevo.mediaoperation.model.SearchMusicViewModel

/**
 * 本地音乐：选一首交给编辑配乐页（music_path 为文件路径，music_result 为这首音乐）
 */
class MusicLocalFragment : BaseFragment<SearchMusicViewModel>() {

    override fun getViewModelClass(): Class<SearchMusicViewModel> = SearchMusicViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_material_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scan is read once per view. Music added later appears only when the view is created
        // again.
        val musics = MusicScanner.scan(requireContext())
        // With an empty scan only the notice shows. The list is still attached but has no rows.
        view.findViewById<TextView>(R.id.tv_empty).visibility = if (musics.isEmpty()) View.VISIBLE else View.GONE
        view.findViewById<RecyclerView>(R.id.rc_video).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MusicAdapter(musics) { choose(it) }
        }
    }

    private fun choose(music: MusicScanner.MusicDetail) {
        // If the fragment is no longer attached to an activity, the tap does nothing.
        val activity = activity ?: return
        // music_path is the track's file path and music_result the whole MusicDetail: the same two
        // keys the online page returns.
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("music_path", music.path).putExtra("music_result", music)
        )
        activity.finish()
    }

    /**
     * Adapter over a fixed list, with one row per MusicDetail showing its name. The list is never
     * changed after construction.
     */
    private class MusicAdapter(
        private val musics: List<MusicScanner.MusicDetail>,
        private val onClick: (MusicScanner.MusicDetail) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Anonymous holder with no fields of its own. The root of item_music_local must be a
         * TextView, since onBindViewHolder casts itemView to one.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_music_local, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val music = musics[position]
            (holder.itemView as TextView).text = music.name
            // The listener captures this row's music, so a recycled row reports the entry it shows
            // now.
            holder.itemView.setOnClickListener { onClick(music) }
        }

        override fun getItemCount() = musics.size
    }
}
