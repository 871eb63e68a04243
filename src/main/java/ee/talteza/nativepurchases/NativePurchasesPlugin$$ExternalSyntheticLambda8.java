/*
 * Bundles a NativePurchasesPlugin, an AtomicInteger, an AtomicBoolean, an AtomicReference, a
 * pending PluginCall and a JSONArray into a Runnable, so that work can be queued and later handed
 * to one static method of the plugin. The atomic objects are held by reference, so any change the
 * method makes to them is seen by every other holder of the same objects.
 */
package ee.talteza.nativepurchases;

import com.getcapacitor.PluginCall;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;

public final class NativePurchasesPlugin$$ExternalSyntheticLambda8 implements Runnable {
    public final /* synthetic */ NativePurchasesPlugin f$0;
    public final /* synthetic */ AtomicInteger f$1;
    public final /* synthetic */ AtomicBoolean f$2;
    public final /* synthetic */ AtomicReference f$3;
    public final /* synthetic */ PluginCall f$4;
    public final /* synthetic */ JSONArray f$5;

    /**
     * Stores each argument in the field of matching position; the fields are final, so one
     * instance stays bound to one call.
     */
    public /* synthetic */ NativePurchasesPlugin$$ExternalSyntheticLambda8(
        NativePurchasesPlugin nativePurchasesPlugin,
        AtomicInteger atomicInteger,
        AtomicBoolean atomicBoolean,
        AtomicReference atomicReference,
        PluginCall pluginCall,
        JSONArray jSONArray
    ) {
        this.f$0 = nativePurchasesPlugin;
        this.f$1 = atomicInteger;
        this.f$2 = atomicBoolean;
        this.f$3 = atomicReference;
        this.f$4 = pluginCall;
        this.f$5 = jSONArray;
    }

    @Override
    public final void run() {
        // Passes the fields in declaration order, which must match the static method's parameter
        // order.
        NativePurchasesPlugin.$r8$lambda$KibXsxG5VjUEZkh8_f_dUit8HxA(
            this.f$0,
            this.f$1,
            this.f$2,
            this.f$3,
            this.f$4,
            this.f$5
        );
    }
}
