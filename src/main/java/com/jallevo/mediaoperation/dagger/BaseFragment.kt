package com.jallevo.mediaoperation.dagger

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/**
 * A fragment of a HasFragmentActivity: the activity's fragment injector injects it when it is
 * attached, and its view model comes from the shared factory.
 */
abstract class BaseFragment<T : ViewModel> : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    abstract fun getViewModelClass(): Class<T>

    val viewModel: T by lazy { ViewModelProvider(this, viewModelFactory).get(getViewModelClass()) }

    override fun onAttach(context: Context) {
        (activity as? HasFragmentActivity)?.dispatchingAndroidInjector?.inject(this)
        super.onAttach(context)
    }
}
