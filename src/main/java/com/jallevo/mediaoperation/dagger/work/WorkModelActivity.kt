package com.jallevo.mediaoperation.dagger.work

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * An editing activity that hosts WorkBaseFragments: its WorkFactory and fragment injector come
 * from its own graph, so the fragments share its editor.
 */
abstract class WorkModelActivity<T : ViewModel> : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: WorkFactory

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    abstract fun getViewModelClass(): Class<T>

    val viewModel: T by lazy { ViewModelProvider(this, viewModelFactory).get(getViewModelClass()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
}
