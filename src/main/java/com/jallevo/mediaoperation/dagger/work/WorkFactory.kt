package com.jallevo.mediaoperation.dagger.work

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jallevo.mediaoperation.di2.FeatureScope
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds the editing view models of one activity from that activity's view-model map, so they
 * share its WorkEditor and WorkObservers.
 */
@FeatureScope
class WorkFactory @Inject constructor(
    private val viewModelProviders: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * A class not in the map is served by a map entry for one of its supertypes; none throws
     * IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = viewModelProviders[modelClass]
            ?: viewModelProviders.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")
        return provider.get() as T
    }
}
