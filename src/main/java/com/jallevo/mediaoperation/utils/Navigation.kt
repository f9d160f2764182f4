/*
 * Wraps NavHostFragment.findNavController as a static call that Java code can use on a fragment.
 */
package com.jallevo.mediaoperation.utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * 导航：找到承载该页面的导航控制器
 */
object Navigation {

    @JvmStatic
    fun navigation(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
