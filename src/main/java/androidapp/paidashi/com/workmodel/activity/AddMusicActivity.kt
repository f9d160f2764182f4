/*
 * Shows music sources as a two-tab pager on the shared tabbed editor layout: an online tab and a
 * local tab, each its own fragment, with labels taken from string resources.
 */
package androidapp.paidashi.com.workmodel.activity

import android.os.Bundle
import android.view.View
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.adapter.BaseFragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jallevo.mediaoperation.dagger.HasFragmentActivity
import androidapp.paidashi.com.workmodel.fragment.addmusic.MusicGoplayFragment
import androidapp.paidashi.com.workmodel.fragment.addmusic.MusicLocalFragment

/**
 * 添加音乐：在线、本地两页，选中的音乐交回编辑配乐页
 */
class AddMusicActivity : HasFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor_tabs)
        val pager = findViewById<ViewPager>(R.id.vp_editor)
        // Title i labels fragment i, so the two arrays must stay in the same order; the tab strip
        // gets its labels from this adapter.
        pager.adapter = BaseFragmentPagerAdapter(
            supportFragmentManager,
            arrayOf(getString(R.string.editor_ui_online_music), getString(R.string.editor_ui_local_music)),
            listOf(MusicGoplayFragment(), MusicLocalFragment())
        )
        findViewById<TabLayout>(R.id.tab_editor).setupWithViewPager(pager)
    }
}
