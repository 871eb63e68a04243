/*
 * Checks both plug-ins through Example.run, comparing its result lines with exact strings or
 * patterns. Package names added by one run stay installed for later runs in the same test, as run
 * only ever adds them. The purchase test also builds the settling runnable directly to check that
 * a call is answered only once.
 */
package com.dalritor.bariwala;

import static com.dalritor.bariwala.Example.run;
import static org.junit.Assert.*;

import com.android.billingclient.api.*;
import com.getcapacitor.*;

import ee.talteza.nativepurchases.*;

import java.nio.file.*;
import java.util.List;
import java.util.concurrent.atomic.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {

    @Test
    public void whatsappInstalled() throws Exception {
        assertEquals("resolved {\"installed\":true,\"business\":true}",
                run("SendTo", "whatsappInstalled", "{}", "com.whatsapp.w4b"));
    }

    @Test
    public void whatsappText() throws Exception {
        assertTrue(run("SendTo", "whatsapp", "{}").startsWith("rejected not-installed"));
        assertTrue(run("SendTo", "whatsapp", "{text: hi, phone: '+1 (555) 010-0000'}",
                "com.whatsapp", "com.whatsapp.w4b").matches("resolved .* pkg=com.whatsapp .*"
                + "\\{jid=15550100000@s.whatsapp.net, android.intent.extra.TEXT=hi}]"));
        assertTrue(run("SendTo", "whatsappInstalled", "{}").endsWith("\"business\":false}"));
        assertFalse(run("SendTo", "whatsapp", "{phone: '555 0100'}").contains("jid"));
    }

    @Test
    public void whatsappFile() throws Exception {
        String cache = RuntimeEnvironment.getApplication().getCacheDir().getPath();
        // This path begins with the cache path as text but lies beside the folder, and must be
        // refused.
        Files.writeString(Path.of(cache + "-old"), "bill");
        assertEquals("rejected bad-file: file not allowed",
                run("SendTo", "whatsapp", "{path: '" + cache + "-old'}", "com.whatsapp"));
        Files.writeString(Path.of(cache, "bill.pdf"), "bill");
        // com.whatsapp is still installed from the run above.
        assertTrue(run("SendTo", "whatsapp", "{path: '" + cache + "/bill.pdf'}")
                .matches("resolved .*typ=application/pdf flg=0x10000001 .*"
                + "=content://com.dalritor.bariwala.fileprovider/cache/bill.pdf}]"));
    }

    @Test
    public void sms() throws Exception {
        assertTrue(run("SendTo", "sms", "{text: hi, phone: '+1 (555) 010-0000'}")
                .matches("resolved .*SENDTO dat=smsto:\\+15550100000 .*\\{sms_body=hi}]"));
        // Makes startActivity throw when no activity can handle the intent, so the next run finds
        // no SMS app.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals("rejected failed: no SMS app", run("SendTo", "sms", "{}"));
    }

    @Test
    public void restorePurchases() throws Exception {
        // The stub store then reports one subscription whose JSON is "{}" and no one-time
        // purchases.
        BillingClient.owned.put(BillingClient.ProductType.SUBS, List.of(new Purchase("{}", "")));
        assertEquals("resolved {\"purchases\":[\"{}\"]}",
                run("NativePurchases", "restorePurchases", "{}"));
        var call = new PluginCall(null);
        // With an error already set, the first run must reject with it.
        var answered = new NativePurchasesPlugin$$ExternalSyntheticLambda8(null,
                new AtomicInteger(2), new AtomicBoolean(), new AtomicReference<>("down"),
                call, null);
        answered.run();
        assertEquals("down", call.rejected);
        call.rejected = null;
        // The count reaches zero on this run, yet the asserts require that nothing is rejected or
        // resolved, since the call was already settled.
        answered.run();
        assertNull(call.rejected);
        assertNull(call.resolved);
    }
}
