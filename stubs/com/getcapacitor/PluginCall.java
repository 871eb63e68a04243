// Stand-in for Capacitor's Android runtime.
package com.getcapacitor;

import org.json.JSONObject;

public class PluginCall {

    private final JSONObject options;

    public JSObject resolved;
    public String rejected, code;

    public PluginCall(JSONObject options) { this.options = options; }

    public String getString(String name, String defaultValue) {
        // Here optString turns a number into text; Capacitor's getString returns the default for
        // any value that is not a string.
        return options.optString(name, defaultValue);
    }

    public void resolve() { resolve(new JSObject()); }

    /**
     * This stub only stores the answer, and a later one overwrites it; Capacitor sends it back to
     * the web side.
     */
    public void resolve(JSObject data) { resolved = data; }

    public void reject(String message, String code) { reject(message, code, null); }

    public void reject(String message, String code, Exception e) {
        rejected = message;
        this.code = code;
    }
}
