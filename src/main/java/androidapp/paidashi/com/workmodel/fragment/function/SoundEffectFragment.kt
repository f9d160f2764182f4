/*
 * Sound-effect page. An injected AudioItemDecoration is attached to the timeline list while the
 * view lives, and the add button opens SoundEffectActivity for a result. A RESULT_OK reply with
 * data passes the chosen file path and Audio to SoundEffectViewModel.addSound. The decoration
 * starts observing in onActivityCreated and stops in onDestroyView.
 */
package androidapp.paidashi.com.workmodel.fragment.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.modle.SoundEffectViewModel
import androidapp.paidashi.com.workmodel.weight.AudioItemDecoration
import android.app.Activity
import android.content.Intent
import androidapp.paidashi.com.workmodel.activity.SoundEffectActivity
import com.jallevo.androidapp.utils.weight.material.MaterialRecyclerView
import com.jallevo.mediaoperation.utils.net.Audio
import com.jallevo.mediaoperation.dagger.work.WorkBaseFragment
import javax.inject.Inject

/**
 * 音效：音乐轨道，去音效库添加音效
 */
class SoundEffectFragment : WorkBaseFragment<SoundEffectViewModel>() {

    /**
     * Set by SoundEffectFragmentMembersInjector. It must be injected before onActivityCreated
     * reads it, or the lateinit access throws.
     */
    @Inject
    lateinit var audioItemDecoration: AudioItemDecoration

    override fun getViewModelClass(): Class<SoundEffectViewModel> = SoundEffectViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_timeline, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        audioItemDecoration.attachRecyclerView(requireView().findViewById<MaterialRecyclerView>(R.id.material_recycler_view))
        audioItemDecoration.initObserver()
        requireView().findViewById<View>(R.id.tv_add).setOnClickListener {
            // Started from the fragment, so the reply comes to this fragment's onActivityResult
            // and is matched by REQUEST_SOUND_CODE.
            startActivityForResult(Intent(activity, SoundEffectActivity::class.java), REQUEST_SOUND_CODE)
        }
    }

    /**
     * The sound effect chosen in the library (music_path its file, music_result the effect) joins
     * the work.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, a different request code or a null intent is ignored, and nothing is
        // added.
        if (requestCode == REQUEST_SOUND_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // Both extras are asserted non-null, so a RESULT_OK reply that lacks music_path or
            // music_result throws. SoundEffectItemFragment's result puts both keys.
            viewModel.addSound(data.getStringExtra("music_path")!!, data.getParcelableExtra<Audio>("music_result")!!)
        }
    }

    companion object {
        /**
         * Compared with requestCode in onActivityResult to recognise the library's reply.
         */
        private const val REQUEST_SOUND_CODE = 1
    }

    override fun onDestroyView() {
        // Stops the observing started in onActivityCreated before the base class tears the view
        // down.
        audioItemDecoration.removeObserver()
        super.onDestroyView()
    }
}
