/*
 * Shows a list of installed applications as delete items and the total size supplied by the
 * caller. The init block starts a coroutine that reloads every app from AppsRepository on the IO
 * dispatcher and posts the list each second. applyInputData can also post a list and a size. Both
 * write the same apps LiveData, so whichever posts last is what observers see.
 */
package com.melnovio.booster.ui.features.tasks.applications.prepare.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data.repository.AppsRepository
import app.domain.interactors.task.api.TaskInteractor
import com.daltato.core_ui.livedata.asLiveData
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.domain.models.apps.ApplicationInfoModel
import com.melnovio.booster.domain.models.task.TaskType
import com.melnovio.booster.ui.appitems.ApplicationDeleteItem
import com.melnovio.booster.ui.features.tasks.applications.prepare.viewmodel.models.PrepareApplicationsInputData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrepareApplicationsViewModel(
    private val taskInteractor: TaskInteractor,
    private val appsRepository: AppsRepository
) : BaseViewModel() {

    /**
     * Written by both the polling loop and applyInputData, so a list from input data is replaced
     * on the next poll.
     */
    private val mutableApps = MutableLiveData<List<ApplicationDeleteItem>>()
    val apps = mutableApps.asLiveData()

    /**
     * Only applyInputData sets this, so it keeps the input total while the polling loop refreshes
     * the list.
     */
    private val mutableTotalSize = MutableLiveData<Long>()
    val totalSize = mutableTotalSize.asLiveData()

    init {
        subscribeToAppUpdate()
    }

    // Reloads the application list once per second for the lifetime of the view model.
    private fun subscribeToAppUpdate() {
        launch {
            // The first reload waits one second, so a list posted right after construction is
            // shown for about that long before the repository result replaces it.
            delay(1_000)
            while (true) {
                mutableApps.postValue(
                    withContext(Dispatchers.IO) {
                        // Null is passed as the package filter; the query and mapping run on IO
                        // and only the finished list is posted.
                        appsRepository.getAppsByPackages(null)
                            .map { item ->
                                ApplicationDeleteItem(model = item)
                            }
                    })
                delay(1_000)
            }
        }
    }

    fun onAppClicked(application: ApplicationInfoModel) {
        // Starts observing an APPLICATIONS task for just this one app; launchIn(this) collects in
        // the view model's own scope, so collection ends when that scope is cancelled.
        taskInteractor.observeAppState(
            TaskType.APPLICATIONS,
            listOf(application)
        ).onEach { }
            .launchIn(this)
    }

    fun applyInputData(inputData: PrepareApplicationsInputData) {
        // postValue keeps the call valid off the main thread; items are wrapped the same way the
        // polling loop wraps them.
        mutableApps.postValue(
            inputData.applications.map { item ->
                ApplicationDeleteItem(model = item)
            }
        )
        mutableTotalSize.postValue(inputData.totalSize)
    }
}
