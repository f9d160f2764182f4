package androidapp.paidashi.com.workmodel.fragment.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.modle.SoundEffectViewModel
import androidapp.paidashi.com.workmodel.weight.AudioItemDecoration
import android.content.Intent
import androidapp.paidashi.com.workmodel.activity.SoundEffectActivity
import com.jallevo.androidapp.utils.weight.material.MaterialRecyclerView
import com.jallevo.mediaoperation.dagger.work.WorkBaseFragment
import javax.inject.Inject

/**
 * 音效：音乐轨道，去音效库添加音效
 */
class SoundEffectFragment : WorkBaseFragment<SoundEffectViewModel>() {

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
            startActivity(Intent(activity, SoundEffectActivity::class.java))
        }
    }

    override fun onDestroyView() {
        audioItemDecoration.removeObserver()
        super.onDestroyView()
    }
}
