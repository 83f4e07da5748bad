package com.melnovio.booster.ui

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

data class SkuInfo constructor(
  val details: SkuDetails,
  val purchase: Purchase?,
  val isMockActivated: Boolean = false,
) {
  /**
   * False when there is no purchase; otherwise true when the purchase is in the PURCHASED state.
   */
  val isPurchased: Boolean
    get() = purchase?.purchaseState == Purchase.PurchaseState.PURCHASED
}
