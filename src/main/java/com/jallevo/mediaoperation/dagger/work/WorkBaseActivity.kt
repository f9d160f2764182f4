package com.jallevo.mediaoperation.dagger.work

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * An editing activity without fragments: injected from its own graph, with a view model from the
 * activity's WorkFactory.
 */
abstract class WorkBaseActivity<T : ViewModel> : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: WorkFactory

    abstract fun getViewModelClass(): Class<T>

    val viewModel: T by lazy { ViewModelProvider(this, viewModelFactory).get(getViewModelClass()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
}
