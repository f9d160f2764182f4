package com.jallevo.mediaoperation.dagger.work

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/**
 * An editing fragment of a WorkModelActivity: the activity's fragment injector injects it when
 * it is attached, and its view model comes from the activity's WorkFactory.
 */
abstract class WorkBaseFragment<T : ViewModel> : Fragment() {

    @Inject
    lateinit var viewModelFactory: WorkFactory

    abstract fun getViewModelClass(): Class<T>

    val viewModel: T by lazy { ViewModelProvider(this, viewModelFactory).get(getViewModelClass()) }

    override fun onAttach(context: Context) {
        (activity as? WorkModelActivity<*>)?.dispatchingAndroidInjector?.inject(this)
        super.onAttach(context)
    }
}
