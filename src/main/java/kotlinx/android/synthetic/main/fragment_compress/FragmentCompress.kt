@file:JvmName("FragmentCompressKt")

package kotlinx.android.synthetic.main.fragment_compress

import androidapp.paidashi.com.workmodel.R
import androidx.fragment.app.Fragment

// The view properties of layout fragment_compress.xml that the Kotlin Android Extensions plugin would
// generate, written by hand: each finds its view in the fragment's view.

val Fragment.material_recycler_view: com.jallevo.androidapp.utils.weight.material.MaterialRecyclerView
    get() = requireView().findViewById(R.id.material_recycler_view)
