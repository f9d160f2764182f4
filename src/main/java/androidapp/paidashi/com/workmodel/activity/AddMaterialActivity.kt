/*
 * Runs the material picker: a two-tab pager of video and photo lists that share
 * MediaSelectionManager.selectList as the set of picks. That list is emptied only on first
 * creation. On every creation the activity builds the tabs and asks its AddMaterialViewModel to
 * scan the device. When VideoScannerManager reports success, it flags
 * MediaSelectionManager.materialChangeObserver so the lists reload. The confirm button hands the
 * picks to SelectionManager.select together with the requested function name.
 */
package androidapp.paidashi.com.workmodel.activity

import android.os.Bundle
import android.view.View
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.adapter.BaseFragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jallevo.mediaoperation.dagger.ModelFragmentActivity
import android.Manifest
import android.content.pm.PackageManager
import androidapp.paidashi.com.workmodel.fragment.listvideo.PhotoListFragment
import androidapp.paidashi.com.workmodel.fragment.listvideo.VideoListFragment
import androidapp.paidashi.com.workmodel.utils.SelectionManager
import androidx.core.content.ContextCompat
import com.jallevo.mediaoperation.model.AddMaterialViewModel
import androidx.lifecycle.Observer
import com.jallevo.mediaoperation.manager.MediaSelectionManager
import com.jallevo.mediaoperation.material.VideoScannerManager

/**
 * 添加素材：视频、图片两页，选好后交给编辑页（edit_activity 指定功能；isAddMaterial 时交回给打开它的编辑页）
 */
class AddMaterialActivity : ModelFragmentActivity<AddMaterialViewModel>() {

    override fun getViewModelClass(): Class<AddMaterialViewModel> = AddMaterialViewModel::class.java

    /** Whether the app may write the shared storage (to delete materials there). */
    val haveWritePermission: Boolean
        get() = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each picker starts from none, a backed-out one's picks too; a turned one keeps its own.
        if (savedInstanceState == null) MediaSelectionManager.selectList.clear()
        setContentView(R.layout.activity_editor_tabs)
        val pager = findViewById<ViewPager>(R.id.vp_editor)
        // Titles and fragments are matched by index, so video is tab 0 and photo is tab 1; the tab
        // strip reads its labels from this adapter.
        pager.adapter = BaseFragmentPagerAdapter(
            supportFragmentManager,
            arrayOf(getString(R.string.editor_ui_video), getString(R.string.editor_ui_photo)),
            listOf(VideoListFragment(), PhotoListFragment())
        )
        findViewById<TabLayout>(R.id.tab_editor).setupWithViewPager(pager)
        // The lists read the store again once the device's videos are scanned into it.
        VideoScannerManager.isSuccessObservable.observe(this, Observer {
            // Only a true result counts, and not while the activity is finishing, so a closing
            // picker does not trigger a reload.
            if (it == true && !isFinishing) MediaSelectionManager.materialChangeObserver.value = true
        })
        viewModel.scanMaterials()
        findViewById<View>(R.id.tv_editor_confirm).apply {
            visibility = View.VISIBLE
            // A missing edit_activity extra is passed on as an empty string rather than null.
            setOnClickListener { SelectionManager.select(this@AddMaterialActivity, intent.getStringExtra(SelectionManager.EDIT_ACTIVITY) ?: "") }
        }
    }
}
