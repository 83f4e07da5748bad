/*
 * Wraps the Play Billing client in a process-wide singleton. It loads two subscription products,
 * tracks which of them the user owns, and turns that into a stored premium flag. initialize must
 * run first: it builds the client and connects, and each successful setup loads product details
 * and then purchases on the activity's lifecycle scope. Product details and owned purchases are
 * merged into activeSkus, which is mirrored to a StateFlow as Loading, Ready or Failure. Both
 * store purchase updates and purchase queries pass through updatePurchases, after which the
 * premium flag is recomputed.
 */
package com.melnovio.booster.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.data.repository.GreetingSettings
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.daltato.core_ui.toast.showToast
import com.melnovio.booster.ui.ad.AdsController
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.context.GlobalContext

object BillingHelper {

    /**
     * Both are lateinit and set only by initialize, so calling launchPurchaseFlow, or
     * querySkuDetails with an empty cache, before it throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    private lateinit var coroutineScope: CoroutineScope

    private var listener: Initializer? = null
    private var purchaseCallback: (() -> Unit)? = null

    private val mutableSkuState = MutableStateFlow<ProductState>(ProductState.Loading)
    private val skuState: StateFlow<ProductState> = mutableSkuState

    /**
     * Queried as SUBS, so only these two ids can ever appear in activeSkus.
     */
    private val subscriptionSkuIds = listOf(
        "monthly_sub",
        "yearly_sub"
    )

    /**
     * Holds only purchases in PURCHASED state and is replaced wholesale on every update; it is
     * used to attach a purchase to each product.
     */
    private val purchases = mutableListOf<Purchase>()

    /**
     * Holds the merged product-plus-purchase list; when it is empty, querySkuDetails goes to the
     * store instead of serving it.
     */
    private val activeSkus = mutableSetOf<SkuInfo>()

    /**
     * The Koin container is read when this object is first used, but GreetingSettings itself is
     * resolved only on the first read of premiumStatus.
     */
    private val premiumStatusLazy = GlobalContext.get().inject<GreetingSettings>()

    private val stateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(result: BillingResult) {
            if (result.isSuccess) {

                setConnected(true)

                // Runs on every successful setup, including after each reconnect, and before the
                // loads below start.
                listener?.execute()

                // Both loads run one after the other in a single coroutine. Purchases come after
                // product details so that refreshSkuStates has products to attach them to;
                // buildSkuStates alone would see an empty purchase list on first connect.
                coroutineScope.launch {
                    loadSkuDetails(null)
                    loadPurchases()
                }

                Analytics.logEvent("BILLING_INIT_SUCCESS")
            }
        }

        override fun onBillingServiceDisconnected() {
            Analytics.logEvent("BILLING_INIT_WRONG")

            setConnected(false)

            // Reconnects immediately on every disconnect, with no delay or retry limit.
            startConnection()
        }
    }

    private val purchaseUpdateListener = PurchasesUpdatedListener { result, purchases ->
        if (result.isSuccess) {
            // The purchase list may be null even on success; then only the premium flag and the
            // callback below run.
            purchases?.let { updatePurchases(it) }

            updatePremiumStatus()

            // Read through the getter each time, so the callback most recently passed to
            // setPurchaseCallback is the one invoked.
            getPurchaseCallback()?.invoke()

        } else {
            Analytics.logEvent(
                "BILLING_PURCHASE_UPDATE_ERROR",
                "code" to result.responseCode,
                "message" to result.debugMessage
            )
        }
    }

    /**
     * Does a linear search by product id and returns the first match, or null.
     */
    fun List<SkuInfo>.bySku(sku: String): SkuInfo? {
        return find {
            it.details.sku == sku
        }
    }

    /**
     * Each call replaces the scope, listener and client and opens a new connection. Because the
     * scope is this activity's lifecycleScope, any pending loads are cancelled when that activity
     * is destroyed.
     */
    fun initialize(activity: AppCompatActivity, listener: Initializer? = null) {
        coroutineScope = activity.lifecycleScope

        this.listener = listener

        billingClient = BillingClient
            .newBuilder(activity.applicationContext)
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases()
            .build()

        startConnection()
    }

    fun getPurchaseCallback(): (() -> Unit)? {
        return purchaseCallback
    }

    fun getSkuStateFlow(): StateFlow<ProductState> = skuState

    /**
     * Needs a SkuInfo taken from a Ready state, since the flow requires store-returned SkuDetails.
     * A success result here only means the dialog launched; the outcome arrives later in
     * purchaseUpdateListener.
     */
    fun launchPurchaseFlow(
        activity: FragmentActivity,
        skuInfo: SkuInfo
    ) {
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(skuInfo.details)
            .build()

        val billingResult = billingClient.launchBillingFlow(activity, params)

        if (!billingResult.isSuccess) {
            Analytics.logEvent(
                "BILLING_BUY_ERROR",
                "code" to billingResult.responseCode,
                "message" to billingResult.debugMessage
            )

            activity.showToast("Handle billing flow error ${billingResult.responseCode}")
        }
    }

    /**
     * Emits Loading, then queries both subscription ids. On OK with a non-empty list it rebuilds
     * activeSkus and emits Ready; otherwise it emits Failure carrying the response code. The
     * callback and the flow receive the same states in the same order.
     */
    private suspend fun loadSkuDetails(callback: BillingStateCallback?) {
        callback?.onResult(ProductState.Loading)

        mutableSkuState.value = ProductState.Loading

        val subParam = SkuDetailsParams
            .newBuilder()
            .setSkusList(subscriptionSkuIds)
            .setType(BillingClient.SkuType.SUBS)
            .build()

        val skuResult = billingClient.querySkuDetails(subParam)
        val skuDetails = skuResult.skuDetailsList

        // An OK response with a null or empty list is treated as a failure.
        if (skuResult.billingResult.isSuccess
            && skuDetails.isNullOrEmpty().not()) {

            skuResult.skuDetailsList?.let {
                setSkuStates(buildSkuStates(it))
            }

            // Built after setSkuStates so it carries the freshly merged list.
            val state = ProductState.Ready(skus = activeSkus.toList())

            callback?.onResult(state)

            mutableSkuState.value = state

        } else {
            val state = ProductState.Failure(
                error = IllegalStateException("Error to loading premium, code: ${skuResult.billingResult.responseCode}")
            )

            Analytics.logEvent(
                "BILLING_LOAD_SKU_ERROR",
                "code" to skuResult.billingResult.responseCode,
                "message" to skuResult.billingResult.debugMessage
            )

            callback?.onResult(state)

            mutableSkuState.value = state
        }
    }

    /**
     * Wraps the asynchronous query in a suspend call. On an error code the continuation is
     * cancelled, which ends the launching coroutine, so updatePurchases and updatePremiumStatus
     * are skipped and the premium flag keeps its previous value.
     */
    private suspend fun loadPurchases() {
        val purchases = suspendCancellableCoroutine<List<Purchase>> { continuation ->
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { code, purchases ->
                if (code.isSuccess) {
                    continuation.resume(purchases)
                } else {
                    continuation.cancel(
                        IllegalStateException(
                            "Load purchase error: ${code.responseCode}"
                        )
                    )

                    Analytics.logEvent(
                        "BILLING_LOAD_PURCHASES_ERROR",
                        "code" to code.responseCode,
                        "message" to code.debugMessage
                    )
                }
            }
        }

        updatePurchases(purchases)

        updatePremiumStatus()
    }

    /**
     * Serves the cached list whenever activeSkus is non-empty. Only an empty cache, such as after
     * a failed load, triggers a store query. Ready is emitted to both the callback and the flow
     * even when nothing has changed.
     */
    suspend fun querySkuDetails(callback: BillingStateCallback? = null) {
        if (activeSkus.isEmpty()) {
            loadSkuDetails(callback)
        } else {
            callback?.onResult(ProductState.Ready(skus = activeSkus.toList()))

            mutableSkuState.value = ProductState.Ready(skus = activeSkus.toList())
        }
    }

    fun setPurchaseCallback(purchaseCallback: (() -> Unit)?) {
        this.purchaseCallback = purchaseCallback
    }

    /**
     * Re-pairs each cached product with a current purchase by id, so a product whose purchase is
     * gone gets purchase null. For example, with monthly_sub and yearly_sub cached and one
     * PURCHASED purchase listing monthly_sub, only the monthly entry gets a purchase.
     */
    private fun refreshSkuStates() {
        setSkuStates(activeSkus.map {
            it.copy(
                purchase = purchases.find { purchase ->
                    purchase.skus.contains(it.details.sku)
                }
            )
        })
    }

    /**
     * Pairs products and purchases the same way as refreshSkuStates, but starts from fresh store
     * details. If purchases are not loaded yet, every entry gets purchase null until loadPurchases
     * refreshes them.
     */
    private fun buildSkuStates(skuInfoList: List<SkuDetails>): List<SkuInfo> {
        return skuInfoList.map { details ->
            SkuInfo(
                details = details,
                purchase = purchases.firstOrNull {
                    it.skus.contains(details.sku)
                }
            )
        }
    }

    /**
     * Does nothing until initialize has built the client.
     */
    private fun startConnection() {
        if (::billingClient.isInitialized) {
            billingClient.startConnection(stateListener)
        }
    }

    fun setConnected(isConnected: Boolean) {
        // connection state is not tracked
    }

    private val premiumStatus: GreetingSettings
        get() = premiumStatusLazy.value

    /**
     * Passes the whole incoming list to acknowledgePurchase, which skips pending and already
     * acknowledged entries. The stored list is then replaced rather than merged, so any purchase
     * missing from this update is dropped.
     */
    private fun updatePurchases(purchases: List<Purchase>) {
        purchases.forEach(::acknowledgePurchase)

        this.purchases.clear()
        this.purchases += purchases.filter {
            it.purchaseState == Purchase.PurchaseState.PURCHASED
        }

        refreshSkuStates()
    }

    /**
     * Every call emits Ready, including the calls from refreshSkuStates during purchase updates.
     */
    private fun setSkuStates(skus: List<SkuInfo>) {
        activeSkus.clear()
        activeSkus += skus

        mutableSkuState.value = ProductState.Ready(skus = activeSkus.toList())
    }

    /**
     * The flag is true if any cached product reports isPurchased. It is written on every call, so
     * it can also be set back to false. Ads are released only when the stored value reads true
     * afterwards.
     */
    private fun updatePremiumStatus() {
        val existActiveSubscription = activeSkus.any {
            it.isPurchased
        }

        premiumStatus.setGreetingDismissed(existActiveSubscription)

        if (premiumStatus.isGreetingDismissed()) {

            AdsController.releaseAds()
        }
    }

    private fun acknowledgePurchase(purchase: Purchase) {
        // Only purchases that are PURCHASED and not yet acknowledged are sent to the store.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        if (purchase.isAcknowledged) return

        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient.acknowledgePurchase(params, AcknowledgePurchaseResponseListener {
            // the acknowledge result is ignored
        })
    }
}
