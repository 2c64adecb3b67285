/*
 * Asks CenterService for the node list and passes the result to the screen. A non-empty list is
 * published in bottomNavigateData, an empty one shows the empty state, and an error shows the
 * error state. refreshCompleteLiveData fires after each load, whatever its outcome.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.CenterApi
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.BottomNavigateModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/** Loads the current tenant's bottom-menu nodes for the change-bottom-menu screen. */
class ChangeBottomMenuViewModel : BaseViewModel() {

    private val _bottomNavigateData = MutableLiveData<List<BottomNavigateModel>>()
    val bottomNavigateData: LiveData<List<BottomNavigateModel>> = _bottomNavigateData

    fun refresh() {
        viewModelScope.launch {
            // The flow from generateDataFlow is collected in viewModelScope, so the request is
            // cancelled when the view model is cleared.
            generateDataFlow(CenterApi.service.getBottomNavigateNodeList(), false)
                .catch { showError() }
                .onCompletion { refreshCompleteLiveData.value = Unit }
                .collectLatest { if (it.isEmpty()) showEmpty() else _bottomNavigateData.value = it }
        }
    }
}
