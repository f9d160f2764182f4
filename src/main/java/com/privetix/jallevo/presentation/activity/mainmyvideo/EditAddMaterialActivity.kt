/*
 * Builds a three-tab screen for adding material while editing. A pager holds the my-material,
 * video and photo lists, the tab strip follows the pager, and the confirm button passes the choice
 * to SelectionManager together with the editing screen named in the intent.
 */
package com.privetix.jallevo.presentation.activity.mainmyvideo

import android.os.Bundle
import android.view.View
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.adapter.BaseFragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jallevo.mediaoperation.dagger.HasFragmentActivity
import androidapp.paidashi.com.workmodel.fragment.listvideo.MyMaterialV3Fragment
import androidapp.paidashi.com.workmodel.fragment.listvideo.PhotoListFragment
import androidapp.paidashi.com.workmodel.fragment.listvideo.VideoListFragment
import androidapp.paidashi.com.workmodel.utils.SelectionManager

/**
 * 编辑时添加素材：我的素材、视频、图片三页
 */
class EditAddMaterialActivity : HasFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor_tabs)
        val pager = findViewById<ViewPager>(R.id.vp_editor)
        // The three titles line up with the three fragments in the same order, so a new tab needs
        // an entry in both.
        pager.adapter = BaseFragmentPagerAdapter(
            supportFragmentManager,
            arrayOf(getString(R.string.editor_ui_my_material), getString(R.string.editor_ui_video), getString(R.string.editor_ui_photo)),
            listOf(MyMaterialV3Fragment(), VideoListFragment(), PhotoListFragment())
        )
        // The tabs are built from the adapter set just above.
        findViewById<TabLayout>(R.id.tab_editor).setupWithViewPager(pager)
        findViewById<View>(R.id.tv_editor_confirm).apply {
            visibility = View.VISIBLE
            // Without the SelectionManager.EDIT_ACTIVITY extra, an empty string is passed on.
            setOnClickListener { SelectionManager.select(this@EditAddMaterialActivity, intent.getStringExtra(SelectionManager.EDIT_ACTIVITY) ?: "") }
        }
    }
}
