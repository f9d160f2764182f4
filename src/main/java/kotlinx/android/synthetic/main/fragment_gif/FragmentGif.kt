@file:JvmName("FragmentGifKt")

package kotlinx.android.synthetic.main.fragment_gif

import androidapp.paidashi.com.workmodel.R
import androidx.fragment.app.Fragment

// The view properties of layout fragment_gif.xml that the Kotlin Android Extensions plugin would
// generate, written by hand: each finds its view in the fragment's view.

val Fragment.material_thumb_layout: androidapp.paidashi.com.workmodel.weight.MaterialThumbLayout
    get() = requireView().findViewById(R.id.material_thumb_layout)

val Fragment.tv_time_line: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_time_line)

val Fragment.tv_jump_to_upgrade: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_jump_to_upgrade)
