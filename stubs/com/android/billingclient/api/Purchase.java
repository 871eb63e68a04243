// Stand-in for Google Play Billing: one purchase, as the store's JSON.
package com.android.billingclient.api;

public class Purchase {

    private final String originalJson;

    public Purchase(String originalJson, String signature) { this.originalJson = originalJson; }

    public String getOriginalJson() { return originalJson; }
}
