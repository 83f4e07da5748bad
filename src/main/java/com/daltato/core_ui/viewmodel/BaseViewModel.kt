/*
 * Base ViewModel that is a coroutine scope on the main dispatcher, and onCleared cancels that
 * scope. Any uncaught exception from a launched coroutine goes through the handler to handleError.
 * handleError logs the exception, sets loading to false and publishes the throwable on error for
 * observers. Subclasses drive loading through mutableLoading.
 */
package com.daltato.core_ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import com.daltato.core_ui.ErrorLogger
import com.daltato.core_ui.livedata.asLiveData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Common base class for ViewModel.
 */
abstract class BaseViewModel : ViewModel(), CoroutineScope {

    /**
     * CoroutineExceptionHandler
     * 异常捕获处理器
     * 这里的统一处理主要是直接抛出去给observer处理
     */
    private val exceptionHandler = ViewModelExceptionHandler(CoroutineExceptionHandler, this)

    /**
     * Coroutine context on Dispatchers.Main with a supervisor job and the exception handler
     */
    private val scopeContext = SupervisorJob() + Dispatchers.Main + exceptionHandler

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    private val mutableError = MutableLiveData<Throwable>()
    val error = mutableError.asLiveData()

    protected val mutableLoading = MutableLiveData<Boolean>()
    /**
     * distinctUntilChanged means a repeated true or false reaches observers only once, for example
     * setting false twice emits once.
     */
    val loading = mutableLoading.asLiveData().distinctUntilChanged()

    override fun onCleared() {
        coroutineContext.cancel()
        super.onCleared()
    }

    /**
     * Open so subclasses can add their own handling; an override that skips super leaves both
     * loading and error unchanged.
     */
    protected open fun handleError(throwable: Throwable) {
        ErrorLogger.log(throwable)
        mutableLoading.value = false
        mutableError.value = throwable
    }

    private class ViewModelExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val viewModel: BaseViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.handleError(exception)
        }
    }
}
