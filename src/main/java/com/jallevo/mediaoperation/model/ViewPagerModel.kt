/*
 * Keeps tab titles paired with their fragments, in the order they were added.
 */
package com.jallevo.mediaoperation.model

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import javax.inject.Inject

/**
 * 标签页：每页的标题和页面
 */
class ViewPagerModel @Inject constructor(application: Application) : AndroidViewModel(application) {

    private val fragmentList = ArrayList<Pair<String, Fragment>>()

    fun setFragment(fragment: Pair<String, Fragment>) {
        // Each call appends one more page; duplicates are kept.
        fragmentList.add(fragment)
    }

    fun getFragmentList(): List<Pair<String, Fragment>> = fragmentList
}
