// Stand-in for Play Billing's SkuDetails: a product the stand-in client lists for any id it is
// asked for, with a fixed price (4.99 USD) and a title made from the id.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return sku + " (Booster)";
    }

    public String getPrice() {
        return "$4.99";
    }

    public long getPriceAmountMicros() {
        return 4_990_000L;
    }

    public String getPriceCurrencyCode() {
        return "USD";
    }
}
