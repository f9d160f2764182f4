package com.jallevo.mediaoperation.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/**
 * A HasFragmentActivity with a view model from the shared factory.
 */
abstract class ModelFragmentActivity<T : ViewModel> : HasFragmentActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    abstract fun getViewModelClass(): Class<T>

    val viewModel: T by lazy { ViewModelProvider(this, viewModelFactory).get(getViewModelClass()) }
}
