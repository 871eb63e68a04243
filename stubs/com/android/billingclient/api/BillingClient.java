// Stand-in for Google Play Billing: no store runs here, so it answers unpaid.
package com.android.billingclient.api;

import android.content.Context;

import java.util.*;

public class BillingClient {

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface BillingResponseCode {
        int OK = 0;
    }

    /** Owned purchases by product type: none but what a test adds. */
    public static final Map<String, List<Purchase>> owned = new HashMap<>();

    public static BillingClient newBuilder(Context context) { return new BillingClient(); }

    public BillingClient setListener(PurchasesUpdatedListener listener) { return this; }

    public BillingClient enablePendingPurchases() { return this; }

    public BillingClient build() { return this; }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult());
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(
                new BillingResult(), owned.getOrDefault(productType, List.of()));
    }
}
