/*
 * Base view model that exposes live data for the loading dialog and for messages, and runs
 * requests in viewModelScope so they stop when the view model is cleared.
 */
package com.miririo.mod_base.base.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.miririo.lib_service.exception.ServiceException
import com.miririo.mod_base.http.error.IBaseResponse
import com.miririo.mod_base.http.error.ResponseThrowable
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    val showLoading = MutableLiveData<Boolean>()

    val showMsg = MutableLiveData<String>()

    /**
     * Runs a request on the view model's scope: a successful answer's data goes to onSuccess; an
     * answer that is not successful, or a thrown error, goes to onError through ErrorHandler. The
     * loading dialog shows meanwhile when isShowDialog is set.
     */
    fun <T> launchOnlyResult(
        block: suspend () -> IBaseResponse<T>?,
        onSuccess: (T) -> Unit,
        onError: (ResponseThrowable) -> Unit = {},
        isShowDialog: Boolean = false
    ) {
        // LiveData.value must be set on the main thread, so launchOnlyResult must be called from
        // there.
        if (isShowDialog) showLoading.value = true
        viewModelScope.launch {
            try {
                // A null response throws NullPointerException here and reaches onError like any
                // other failure.
                val response = block()!!
                if (!response.isSuccess()) throw ServiceException(response.code(), response.msg())
                onSuccess(response.data())
            } catch (e: Throwable) {
                // Also receives exceptions thrown by onSuccess, and the CancellationException of a
                // cleared scope.
                onError(ResponseThrowable(ErrorHandler.handle(e), e))
            } finally {
                if (isShowDialog) showLoading.value = false
            }
        }
    }
}
