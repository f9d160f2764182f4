@file:JvmName("FragmentSpeedKt")

package kotlinx.android.synthetic.main.fragment_speed

import androidapp.paidashi.com.workmodel.R
import androidx.fragment.app.Fragment

// The view properties of layout fragment_speed.xml that the Kotlin Android Extensions plugin would
// generate, written by hand: each finds its view in the fragment's view.

val Fragment.btn_add_material: android.widget.Button
    get() = requireView().findViewById(R.id.btn_add_material)

val Fragment.rv_edit_material: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rv_edit_material)
