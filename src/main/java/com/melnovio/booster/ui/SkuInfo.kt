package com.melnovio.booster.ui

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.l_2

data class SkuInfo constructor(
  val details: l_2,
  val purchase: Purchase?,
  val isMockActivated: Boolean = false,
) {
  /**
   * False when there is no purchase; otherwise follows purchase.f().
   */
  val isPurchased: Boolean
    get() = purchase?.f() ?: false
}
