/*
 * Hosts the sound effect list in the shared tabbed layout with a single tab, and ties the screen
 * to a SoundViewModel through getViewModelClass.
 */
package androidapp.paidashi.com.workmodel.activity

import android.os.Bundle
import android.view.View
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.adapter.BaseFragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jallevo.mediaoperation.dagger.ModelFragmentActivity
import androidapp.paidashi.com.workmodel.fragment.function.SoundEffectItemFragment
import com.jallevo.mediaoperation.model.SoundViewModel

/**
 * 音效库
 */
class SoundEffectActivity : ModelFragmentActivity<SoundViewModel>() {

    override fun getViewModelClass(): Class<SoundViewModel> = SoundViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor_tabs)
        val pager = findViewById<ViewPager>(R.id.vp_editor)
        // The pager holds one fragment, so the tab strip shows one labelled tab. Adding a page
        // needs a title and a fragment added at matching indices.
        pager.adapter = BaseFragmentPagerAdapter(
            supportFragmentManager,
            arrayOf(getString(R.string.editor_ui_sound_effect)),
            listOf(SoundEffectItemFragment())
        )
        findViewById<TabLayout>(R.id.tab_editor).setupWithViewPager(pager)
    }
}
