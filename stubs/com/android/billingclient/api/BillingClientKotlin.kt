// Stand-in for Play Billing's Kotlin extensions (billing-ktx): the suspend querySkuDetails and
// its result, answered by the stand-in BillingClient.
package com.android.billingclient.api

data class SkuDetailsResult(
    val billingResult: BillingResult,
    val skuDetailsList: List<SkuDetails>?
)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    querySkuDetailsNow(params)
