/*
 * Turns an init code into UI state: a null or non-zero code posts false, while zero loads the work
 * on the disk executor and posts true from its callback.
 */
package com.jallevo.mediaoperation.repository.work

import androidx.lifecycle.Observer

internal class InitObserver(val repository: WorkRepository) : Observer<Int> {
    override fun onChanged(code: Int?) {
        if (code == null || code != 0) {
            repository.workObservers.uiInitObserver.postValue(false)
            return
        }
        repository.appExecutors.diskIO().execute {
            repository.loadWork {
                repository.workObservers.uiInitObserver.postValue(true)
            }
        }
    }
}
