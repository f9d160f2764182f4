@file:JvmName("FragmentEditMusicKt")

package kotlinx.android.synthetic.main.fragment_edit_music

import androidapp.paidashi.com.workmodel.R
import androidx.fragment.app.Fragment

// The view properties of layout fragment_edit_music.xml that the Kotlin Android Extensions plugin would
// generate, written by hand: each finds its view in the fragment's view.

val Fragment.edit_music: androidapp.paidashi.com.workmodel.weight.EditMusicView
    get() = requireView().findViewById(R.id.edit_music)

val Fragment.tv_music_name: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_music_name)

val Fragment.iv_cancel: android.widget.ImageView
    get() = requireView().findViewById(R.id.iv_cancel)

val Fragment.iv_checked: android.widget.ImageView
    get() = requireView().findViewById(R.id.iv_checked)

val Fragment.tv_select_music: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_select_music)
