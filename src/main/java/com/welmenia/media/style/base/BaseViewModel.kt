package com.welmenia.media.style.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The page states that a screen shows from its view model. */
open class BaseViewModel : ViewModel() {
    /**
     * Each set notifies observers, even though the value is always Unit, so every call shows the
     * state again.
     */
    val errorLiveData = MutableLiveData<Unit>()
    val emptyLiveData = MutableLiveData<Unit>()
    val refreshCompleteLiveData = MutableLiveData<Unit>()

    fun showError() {
        // setValue must be called on the main thread.
        errorLiveData.value = Unit
    }

    fun showEmpty() {
        emptyLiveData.value = Unit
    }

    /** Offline: the error state, whose retry tries again. */
    fun showDisNetwork() = showError()
}
