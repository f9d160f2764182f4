/*
 * Trims a stretch of the work for GIF output on a thumbnail strip. Each material node gets a
 * running offset before the strip is loaded. Dragging seeks the view model and updates the time
 * label. Ending a slide commits the trim and saves the left and offset values. Time changes from
 * the model move the strip. On each resume the account's VIP flag decides whether the upgrade link
 * is shown and what maximum duration the strip and model allow.
 */
package androidapp.paidashi.com.workmodel.fragment.function

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.modle.GifViewModel
import androidx.lifecycle.Observer
import com.privetix.service.account.AccountService
import com.privetix.base.locator.ServiceLocator
import com.privetix.paidashicore.publish.application.tasks.PublishTask
import com.privetix.baselib.util.TimeFormatter
import com.jallevo.mediaoperation.dagger.work.WorkBaseFragment
import kotlinx.android.synthetic.main.fragment_gif.*

class GifFragment : WorkBaseFragment<GifViewModel>() {

    private val viewModelType: Class<GifViewModel> = GifViewModel::class.java
    private val tasks = PublishTask()

    override fun getViewModelClass(): Class<GifViewModel> {
        return viewModelType
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gif, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initModel()

        initView()
    }

    private fun initView() {
        // The play icon is hidden while this page is in use.
        viewModel.isShowPlayIcon(false)

        // The first callback fires during a slide with the time to seek to; the second fires when
        // a slide ends, with the selected bounds.
        material_thumb_layout.slideListener({ time ->
            viewModel.seek(time)
            tv_time_line.text = TimeFormatter.format(material_thumb_layout.getCurrentTotal())
        }) { left, offset, endOrStart ->
            viewModel.finishSlide(left, offset, endOrStart)
            viewModel.saveVideoWorkTrimTime(left, offset)
            // The label shows the selected length: left 2000 and offset 5000 display as 3000.
            tv_time_line.text = TimeFormatter.format(offset - left)
        }

        tv_jump_to_upgrade.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("gif://com.function.gif:8080/gif")))
        }

        material_thumb_layout.setCanSlide(true)
    }

    private fun initModel() {
        viewModel.materialObserver?.observe(viewLifecycleOwner, Observer { list ->
            if (list == null) {
                return@Observer
            }
            // Offsets accumulate each node's trimmed length: trims of [1000, 4000] and [0, 2000]
            // give offsets 0 and 3000. The nodes are changed in place before the strip reads them.
            var tempDis = 0L
            for (node in list) {
                node.offset = tempDis
                tempDis += (node.rightTime - node.leftTime)
            }
            material_thumb_layout.setData(list, viewModel.leftTime, viewModel.rightTime)
        })
        viewModel.timeChangeObserver.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // The model's time is divided by 1000 before the strip is moved.
                material_thumb_layout.seek(it / 1000)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // The pause is forwarded so the model can react to the page leaving the screen.
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The account is read again on each resume, so a VIP change made while away takes effect
        // on return.
        val vip = (ServiceLocator.getService(AccountService::class.java) as AccountService).account

        if (vip.isVip) {
            tv_jump_to_upgrade.visibility = View.GONE
        } else {
            tv_jump_to_upgrade.visibility = View.VISIBLE
        }

        // The minimum is fixed at 1000, while the maximum and the model's duration both follow the
        // VIP flag.
        material_thumb_layout.setMinOrMaxTime(1000, viewModel.getMaxDuration(vip.isVip))
        viewModel.resetDuration(vip.isVip)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
