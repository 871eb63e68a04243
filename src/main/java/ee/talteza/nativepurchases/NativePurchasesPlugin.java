/*
 * Answers restorePurchases by connecting a billing client, then querying owned one-time and
 * subscription purchases together and collecting each purchase's JSON into one array. The two
 * answers come back separately and share a countdown, an error slot, a settled flag and that
 * array. Each answer then runs a step built from this shared state. The settling method below
 * rejects at the first error, resolves with the array when the count reaches zero, and settles at
 * most once.
 */
package ee.talteza.nativepurchases;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.ProductType;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;

@CapacitorPlugin(name = "NativePurchases")
public class NativePurchasesPlugin extends Plugin {

    @PluginMethod
    public void restorePurchases(PluginCall call) {
        // Its purchase-update listener does nothing; this call only reads what is already owned.
        BillingClient client = BillingClient.newBuilder(getContext())
                .setListener((result, purchases) -> {})
                .enablePendingPurchases()
                .build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult setup) {
                // Querying waits for OK; any other code rejects with the store's debug message
                // under code "failed".
                if (setup.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    query(client, call);
                } else {
                    call.reject(setup.getDebugMessage(), "failed");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {}
        });
    }

    private void query(BillingClient client, PluginCall call) {
        AtomicInteger outstanding = new AtomicInteger(2);
        // Guards the call against a second answer.
        AtomicBoolean settled = new AtomicBoolean();
        AtomicReference<String> error = new AtomicReference<>();
        JSONArray owned = new JSONArray();
        for (String type : new String[] {ProductType.INAPP, ProductType.SUBS}) {
            client.queryPurchasesAsync(type, (result, purchases) -> {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    error.set(result.getDebugMessage());
                }
                purchases.forEach(purchase -> owned.put(purchase.getOriginalJson()));
                new NativePurchasesPlugin$$ExternalSyntheticLambda8(
                        this, outstanding, settled, error, call, owned).run();
            });
        }
    }

    /** Settles the call once: at the first error or the last answer. */
    static void $r8$lambda$KibXsxG5VjUEZkh8_f_dUit8HxA(NativePurchasesPlugin plugin,
            AtomicInteger outstanding, AtomicBoolean settled, AtomicReference<String> error,
            PluginCall call, JSONArray owned) {
        // Decrementing first makes every run count: from 2, a first run with no error leaves 1 and
        // does nothing, and the second leaves 0 and resolves. If an error is set on the first run,
        // it rejects then, and the second run finds settled already true.
        boolean last = outstanding.decrementAndGet() == 0;
        if (error.get() != null) {
            if (settled.compareAndSet(false, true)) {
                call.reject(error.get(), "failed");
            }
        } else if (last && settled.compareAndSet(false, true)) {
            call.resolve(new JSObject().put("purchases", owned));
        }
    }
}
