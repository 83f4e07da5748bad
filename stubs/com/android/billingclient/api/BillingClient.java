// Stand-in for Play Billing's BillingClient (com.android.billingclient:billing): the Play billing
// service it binds to can't run here. It answers unpaid: it connects at once, lists every product
// it is asked for, and holds no purchase unless a test's own call to Testing.purchase makes one;
// launchBillingFlow answers OK and buys nothing by itself.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            BillingClient client = new BillingClient(listener);
            synchronized (Testing.class) {
                Testing.clients.add(client);
            }
            return client;
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED);
        if (params.skuDetails == null) return result(BillingResponseCode.DEVELOPER_ERROR);
        Testing.lastFlowSku = params.skuDetails.getSku();
        return result(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        if (!ready) {
            responseListener.onQueryPurchasesResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<>());
            return;
        }
        responseListener.onQueryPurchasesResponse(
                result(BillingResponseCode.OK),
                SkuType.SUBS.equals(skuType) ? Testing.purchases() : new ArrayList<>());
    }

    public void acknowledgePurchase(
            AcknowledgePurchaseParams params,
            AcknowledgePurchaseResponseListener responseListener
    ) {
        int code = Testing.acknowledge(params.purchaseToken)
                ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        responseListener.onAcknowledgePurchaseResponse(result(ready ? code : BillingResponseCode.SERVICE_DISCONNECTED));
    }

    /** The products asked for, each listed (used by the querySkuDetails extension). */
    SkuDetailsResult querySkuDetailsNow(SkuDetailsParams params) {
        if (!ready) return new SkuDetailsResult(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skusList) {
            details.add(new SkuDetails(sku, params.skuType));
        }
        return new SkuDetailsResult(result(BillingResponseCode.OK), details);
    }

    static BillingResult result(int code) {
        return new BillingResult(code, code == BillingResponseCode.OK ? "" : "stand-in billing: code " + code);
    }

    /**
     * For tests only (nothing in the app calls it): records what a user's completed purchase would
     * leave, and tells every client's PurchasesUpdatedListener, as Play does after a billing flow.
     */
    public static final class Testing {
        static final List<BillingClient> clients = new ArrayList<>();
        private static final List<Purchase> purchases = new ArrayList<>();
        static volatile String lastFlowSku;

        private Testing() {
        }

        /** Records a paid, not yet acknowledged subscription to the given product. */
        public static Purchase purchase(String sku) {
            Purchase purchase;
            List<BillingClient> listening;
            synchronized (Testing.class) {
                purchase = new Purchase(sku, "token-" + sku + "-" + (purchases.size() + 1), false);
                purchases.add(purchase);
                listening = new ArrayList<>(clients);
            }
            List<Purchase> update = new ArrayList<>();
            update.add(purchase);
            for (BillingClient client : listening) {
                if (client.listener != null && client.ready) {
                    client.listener.onPurchasesUpdated(result(BillingResponseCode.OK), update);
                }
            }
            return purchase;
        }

        /** The recorded purchases, as the app's queries see them now. */
        public static synchronized List<Purchase> purchases() {
            return new ArrayList<>(purchases);
        }

        /** The product of the last billing flow launched, or null. */
        public static String lastFlowSku() {
            return lastFlowSku;
        }

        /** Forgets every purchase and flow (not the clients). */
        public static synchronized void reset() {
            purchases.clear();
            lastFlowSku = null;
        }

        static synchronized boolean acknowledge(String token) {
            for (int i = 0; i < purchases.size(); i++) {
                Purchase p = purchases.get(i);
                if (p.getPurchaseToken().equals(token)) {
                    purchases.set(i, new Purchase(p.getSkus().get(0), token, true));
                    return true;
                }
            }
            return false;
        }
    }
}
