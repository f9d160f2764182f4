package androidapp.paidashi.com.workmodel.fragment.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.paidashi.com.workmodel.R
import com.jallevo.mediaoperation.dagger.BaseFragment
import com.jallevo.mediaoperation.model.SoundEffectItemViewModel

/**
 * 音效库的一页
 */
class SoundEffectItemFragment : BaseFragment<SoundEffectItemViewModel>() {

    override fun getViewModelClass(): Class<SoundEffectItemViewModel> = SoundEffectItemViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_material_list, container, false)
    }
}
