@file:JvmName("FragmentVideoKt")

package kotlinx.android.synthetic.main.fragment_video

import androidapp.paidashi.com.workmodel.R
import androidx.fragment.app.Fragment

// The view properties of layout fragment_video.xml that the Kotlin Android Extensions plugin would
// generate, written by hand: each finds its view in the fragment's view.

val Fragment.rc_video: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rc_video)

val Fragment.tv_empty: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_empty)
