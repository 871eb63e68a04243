// Stand-in for Google Play Billing: no store runs here, so all answers are OK.
package com.android.billingclient.api;

public final class BillingResult {

    public int getResponseCode() { return BillingClient.BillingResponseCode.OK; }

    public String getDebugMessage() { return ""; }
}
