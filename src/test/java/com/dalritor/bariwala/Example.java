/*
 * Runs one plug-in method under Robolectric, chosen by system properties, and prints one result
 * line. run installs the given package names and matches the class by its Capacitor name. It then
 * invokes the public @PluginMethod with a call built from the options JSON and reports how the
 * call was settled, plus any activity it started.
 */
package com.dalritor.bariwala;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.getcapacitor.*;
import com.getcapacitor.annotation.CapacitorPlugin;

import ee.talteza.nativepurchases.NativePurchasesPlugin;

import java.nio.file.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The start: does Capacitor's part under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /** Calls a plug-in by name: tells its answer and the intent opened. */
    static String run(String plugin, String method, String options, String... installed)
            throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String name : installed) {
            shadowOf(app.getPackageManager()).addPackage(name);
        }
        for (Class<?> type : new Class<?>[] {SendToPlugin.class, NativePurchasesPlugin.class}) {
            if (type.getAnnotation(CapacitorPlugin.class).name().equals(plugin)) {
                var handler = type.getMethod(method, PluginCall.class);
                if (handler.isAnnotationPresent(PluginMethod.class)) {
                    Plugin instance = (Plugin) type.getConstructor().newInstance();
                    instance.load(app);
                    PluginCall call = new PluginCall(new JSONObject(options));
                    handler.invoke(instance, call);
                    // Robolectric hands back and removes the oldest started activity, so each run
                    // reports the intent it started.
                    Intent it = shadowOf(app).getNextStartedActivity();
                    // For example, reject("no SMS app", "failed") gives "rejected failed: no SMS
                    // app", while a resolve gives "resolved " followed by the answer's JSON.
                    return (call.rejected == null ? "resolved " + call.resolved
                            : "rejected " + call.code + ": " + call.rejected)
                            + (it == null ? "" : " opened " + it.toInsecureString() + " "
                            + it.getExtras());
                }
            }
        }
        // Reached when no listed class has that name, or the public method lacks @PluginMethod; a
        // method missing altogether throws from getMethod instead.
        throw new NoSuchMethodException(plugin + "." + method);
    }

    @Test
    public void start() throws Exception {
        JSONObject options = new JSONObject(System.getProperty("options", "{}"));
        String file = System.getProperty("file");
        if (file != null) {
            // When the file property is set, a small file is written in the app's cache folder and
            // its path passed as the path option.
            Path cached = RuntimeEnvironment.getApplication().getCacheDir().toPath().resolve(file);
            Files.writeString(cached, "a file");
            options.put("path", cached);
        }
        System.out.println(run(System.getProperty("plugin"), System.getProperty("method"),
                options.toString(), System.getProperty("installed", "").split(",")));
    }
}
