/*
 * Adds a shorthand that checks whether a billing response code is OK.
 */
package com.melnovio.booster.ui

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

val BillingResult.isSuccess: Boolean
    get() = responseCode == BillingClient.BillingResponseCode.OK
