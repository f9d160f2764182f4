/*
 * Shows the album screen as a TabLayout paired with a ViewPager that pages through three list
 * fragments: all, video and picture. Tab clicks move the pager, and pager swipes select the
 * matching tab. The page fragments are stored in the view model and copied into tabFragments,
 * which the lazily built adapter reads. When the fragment stops being visible, it confirms and
 * clears the media selection and refreshes the list on the current tab.
 */
package androidapp.jallevo.com.workmodel.fragment.listvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidapp.jallevo.com.workmodel.R
import androidapp.jallevo.com.workmodel.adapter.ViewPagerAdapter
import androidapp.paidashi.com.workmodel.fragment.listvideo.AllListFragment
import androidapp.paidashi.com.workmodel.fragment.listvideo.PhotoListFragment
import androidapp.paidashi.com.workmodel.fragment.listvideo.VideoListFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout

import com.jallevo.mediaoperation.dagger.BaseFragment
import com.jallevo.mediaoperation.manager.MediaSelectionManager
import com.jallevo.mediaoperation.model.ViewPagerModel

import kotlinx.android.synthetic.main.fragment_album.*

/**
 * 相册fragment
 */
class AlbumFragment : BaseFragment<ViewPagerModel>() {

    override fun getViewModelClass(): Class<ViewPagerModel> = ViewPagerModel::class.java

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_album, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab listener moves the pager, and the page listener on the next line moves the tabs.
        // So tabSelect follows swipes as well as clicks.
        tab_select_album.addOnTabSelectedListener(tabSelectListener)
        viewpager_album.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tab_select_album))
        // The adapter is created here while tabFragments is still empty. setupTabs fills the list
        // later and notifies the adapter.
        viewpager_album.adapter = mAdapter
        // There are three pages, so a limit of 2 keeps every page alive whichever one is shown.
        viewpager_album.offscreenPageLimit = 2//预加载数
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupTabs()
    }

    private val tabFragments = ArrayList<Pair<String, Fragment>>()
    private fun setupTabs() {
        // Fragments are created only when the view model's list is empty. Later calls reuse the
        // instances stored there.
        if (viewModel.getFragmentList().isEmpty()) {
            viewModel.setFragment(Pair("All", AllListFragment()))
            viewModel.setFragment(Pair("Video", VideoListFragment()))
            viewModel.setFragment(Pair("Picture", PhotoListFragment()))
        }

        // The guard stops the same pairs from being appended twice when this runs again on the
        // same instance.
        if (tabFragments.isEmpty()) {
            tabFragments.addAll(viewModel.getFragmentList())
        }

        tabFragments.map { it.first }.forEach {
            tab_select_album.addTab(tab_select_album.newTab().setCustomView(R.layout.item_album_tab)
                    .setText(it)
            )
        }

        // The adapter already holds this list, so this notify is what makes the pager show the
        // pages added above.
        mAdapter.notifyDataSetChanged()
    }


    // This is an index into tabFragments. It stays 0 until a tab is selected.
    var tabSelect = 0
    private val tabSelectListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                tabSelect = it.position
                // When the pager is already on this page, the call does not change the page, so
                // the two listeners do not loop.
                viewpager_album.setCurrentItem(tabSelect, true)
            }
        }

    }

    private val mAdapter: FragmentPagerAdapter by lazy {
        // This throws if first accessed before the fragment is attached. onViewCreated is the
        // first access.
        ViewPagerAdapter(context!!, childFragmentManager, tabFragments)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            //用户在不可见时更新
            MediaSelectionManager.selectConfirm()
            MediaSelectionManager.selectList.clear()
            // This hint can arrive before setupTabs has run. The size check avoids indexing an
            // empty list.
            if (tabFragments.size > 0) {
                // Only the fragment on the selected tab is refreshed, and only when its flag is
                // true.
                when (tabFragments[tabSelect].second) {
                    is AllListFragment -> {
                        val AllListFragment = tabFragments[tabSelect].second as AllListFragment
                        if (AllListFragment.flag) {
                            AllListFragment.allListAdapter.notifyDataSetChanged()
                            AllListFragment.showMenu()
                        }
                    }
                    is VideoListFragment -> {
                        val VideoListFragment = tabFragments[tabSelect].second as VideoListFragment
                        if (VideoListFragment.flag) {
                            VideoListFragment.videoListAdapter.notifyDataSetChanged()
                            VideoListFragment.showMenu()
                        }
                    }
                    is PhotoListFragment -> {
                        val PhotoListFragment = tabFragments[tabSelect].second as PhotoListFragment
                        if (PhotoListFragment.flag) {
                            PhotoListFragment.photoListAdapter.notifyDataSetChanged()
                            PhotoListFragment.showMenu()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
