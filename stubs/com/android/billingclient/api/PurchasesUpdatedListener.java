// Stand-in for Play Billing's PurchasesUpdatedListener: gets the purchases a test records with
// BillingClient.Testing.purchase (the stand-in's only source of purchases).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
