@file:JvmName("FragmentAlbumKt")

package kotlinx.android.synthetic.main.fragment_album

import androidapp.paidashi.com.workmodel.R
import androidx.fragment.app.Fragment

// The view properties of layout fragment_album.xml that the Kotlin Android Extensions plugin would
// generate, written by hand: each finds its view in the fragment's view.

val Fragment.tab_select_album: com.google.android.material.tabs.TabLayout
    get() = requireView().findViewById(R.id.tab_select_album)

val Fragment.viewpager_album: androidx.viewpager.widget.ViewPager
    get() = requireView().findViewById(R.id.viewpager_album)
