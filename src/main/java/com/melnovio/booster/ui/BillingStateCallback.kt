/*
 * Receives each product state that the billing helper reports to callers.
 */
package com.melnovio.booster.ui

interface BillingStateCallback {

    fun onResult(productState: ProductState)
}
