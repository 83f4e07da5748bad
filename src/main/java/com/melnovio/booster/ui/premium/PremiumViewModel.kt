/*
 * Holds the premium screen's product list and loading state, both fed by BillingHelper. On
 * construction it registers a purchase callback, starts collecting the product state flow and
 * starts a product details query on the Default dispatcher. When BillingHelper invokes the
 * callback, it clears any pending congratulation event and navigates to the home screen. onCleared
 * unregisters the callback.
 */
package com.melnovio.booster.ui.premium

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.core_ui.livedata.SingleLiveEvent
import com.daltato.core_ui.livedata.asLiveData
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.ui.BillingHelper
import com.melnovio.booster.ui.ProductState
import com.melnovio.booster.ui.SkuInfo
import com.melnovio.booster.ui.premium2.ScreenNavigator
import com.melnovio.booster.ui.features.stack.models.StackScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PremiumViewModel : BaseViewModel() {

    private val skus = MutableLiveData<List<SkuInfo>>()
    val skuList: LiveData<List<SkuInfo>> = skus.asLiveData()

    private val congratulationEvent = SingleLiveEvent<Unit>()
    val congratulation = congratulationEvent.toLiveData()

    /**
     * The trailing Unit makes the lambda's type () -> Unit instead of returning the launched Job.
     */
    private val purchaseCallback = {
        launch {
            congratulationEvent.clear()
            ScreenNavigator.navigateTo(StackScreen.HOME)
        }
        Unit
    }

    init {
        subscribeToCongratulation()
        subscribeToSkusInfo()
        loadSkuDetails()
    }

    private fun subscribeToCongratulation() {
        BillingHelper.setPurchaseCallback(purchaseCallback)
    }

    private fun subscribeToSkusInfo() {
        launch {
            BillingHelper.getSkuStateFlow().collect { productState ->
                if (productState is ProductState.Loading) {
                    mutableLoading.value = true
                } else if (productState is ProductState.Ready) {
                    mutableLoading.value = false
                    skus.value = productState.skus
                } else if (productState is ProductState.Failure) {
                    // On failure, observers still receive a value, an empty list, and the loading
                    // flag stays as it was.
                    handleError(productState.error)
                    skus.value = emptyList()
                }
            }
        }
    }

    private fun loadSkuDetails() {
        launch(Dispatchers.Default) {
            BillingHelper.querySkuDetails()
        }
    }

    override fun onCleared() {
        // The callback captures this view model. Clearing it stops a later purchase from
        // navigating from a cleared model; a newer premium screen's callback stays.
        if (BillingHelper.getPurchaseCallback() === purchaseCallback) BillingHelper.setPurchaseCallback(null)

        super.onCleared()
    }
}
