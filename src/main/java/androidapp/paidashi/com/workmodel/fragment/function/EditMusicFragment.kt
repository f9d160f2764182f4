/*
 * Edits the background music of a work. The first entry of the view model's music list is loaded
 * into edit_music, played at once, and labelled with its file name. Confirm writes the widget's
 * music data back through updateBGM; cancel drops the edits; both pop the back stack. The edit
 * icon is hidden while the page is open and shown again on each way out. New music is picked in
 * AddMusicActivity, and the returned extras decide which addMusic overload receives it.
 */
package androidapp.paidashi.com.workmodel.fragment.function

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.activity.AddMusicActivity
import androidapp.paidashi.com.workmodel.modle.EditMusicViewModel
import androidx.lifecycle.Observer
import com.jallevo.androidapp.utils.utils.MusicScanner
import com.jallevo.mediaoperation.bean.http.material.MaterialBean
import com.jallevo.mediaoperation.dagger.work.WorkBaseFragment
import com.jallevo.mediaoperation.utils.Navigation
import kotlinx.android.synthetic.main.fragment_edit_music.*

class EditMusicFragment : WorkBaseFragment<EditMusicViewModel>() {
    override fun getViewModelClass(): Class<EditMusicViewModel> {
        return EditMusicViewModel::class.java
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_edit_music, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initModel()
    }

    // The icon is hidden on entry; cancel, confirm and onDestroyView each turn it back on.
    private fun initModel() {
        //初始状态不显示编辑图标
        viewModel.isShowEditIcon(false)

        /**
         * 展示当前音频
         */
        viewModel.musicObserver?.observe(viewLifecycleOwner, Observer { list ->
            if (!list.isNullOrEmpty()) {
                // Only the first entry is shown; any further entries are ignored.
                val music = list.first()
                if (music != null) {
                    edit_music.setData(music)

                    edit_music.autoPlay()

                    //展示用户选择的音乐名字
                    val uri = music.filePath.substringAfterLast("/")
                    // Only the last path segment is shown: "/sdcard/Music/a.mp3" shows "a.mp3",
                    // and a path without "/" is shown whole.
                    tv_music_name.text = uri
                }
            }
        })
    }

    private fun initView() {
        iv_cancel.setOnClickListener {
            // Cancel never calls updateBGM, so any changes made in the widget are discarded.
            viewModel.isShowEditIcon(true)

            Navigation.navigation(this).popBackStack()
        }
        iv_checked.setOnClickListener {
            // When the widget has no music data, confirm only restores the icon and navigates
            // back.
            val musicData = edit_music.getMusicData()
            if (null != musicData) {
                viewModel.updateBGM(musicData)
            }

            viewModel.isShowEditIcon(true)

            Navigation.navigation(this).popBackStack()
        }


        tv_select_music.setOnClickListener {
            val intent = Intent(activity, AddMusicActivity::class.java)
            startActivityForResult(intent, REQUEST_MUSIC_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for this request code is handled, so a cancelled picker leaves the
        // current music unchanged.
        if (requestCode == REQUEST_MUSIC_CODE && resultCode == Activity.RESULT_OK) {
            data?.let {
                val path = it.getStringExtra("music_path")
                // A "music_path" equal to "goplay" marks a MaterialBean result; any other value,
                // including a missing extra, is read as a MusicDetail.
                if (path == "goplay") {
                    val materialBean: MaterialBean = it.getParcelableExtra("music_result")
                    viewModel.addMusic(materialBean)
                } else {
                    val musicDetail: MusicScanner.MusicDetail = it.getParcelableExtra("music_result")
                    viewModel.addMusic(musicDetail)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback started by autoPlay is stopped whenever the page is paused.
        edit_music.stop()
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the picker's answer.
         */
        private const val REQUEST_MUSIC_CODE = 1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Left by any way (also the back key), the page hands the edit button back.
        viewModel.isShowEditIcon(true)
    }
}
