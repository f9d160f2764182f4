@file:JvmName("FragmentVideoMergeKt")

package kotlinx.android.synthetic.main.fragment_video_merge

import androidapp.paidashi.com.workmodel.R
import androidx.fragment.app.Fragment

// The view properties of layout fragment_video_merge.xml that the Kotlin Android Extensions plugin would
// generate, written by hand: each finds its view in the fragment's view.

val Fragment.btn_add_material: android.widget.Button
    get() = requireView().findViewById(R.id.btn_add_material)

val Fragment.rv_edit_material: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rv_edit_material)

val Fragment.rl_clip_tool: android.widget.RelativeLayout
    get() = requireView().findViewById(R.id.rl_clip_tool)

val Fragment.iv_rotate: android.widget.TextView
    get() = requireView().findViewById(R.id.iv_rotate)

val Fragment.iv_delete: android.widget.TextView
    get() = requireView().findViewById(R.id.iv_delete)
