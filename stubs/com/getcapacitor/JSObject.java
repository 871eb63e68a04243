// Stand-in for Capacitor's Android runtime.
package com.getcapacitor;

import org.json.*;

public class JSObject extends JSONObject {

    @Override
    public JSObject put(String key, boolean value) {
        return put(key, (Object) value);
    }

    @Override
    public JSObject put(String key, Object value) {
        try {
            super.put(key, value);
        } catch (JSONException e) {
            // This stub turns a JSON error into an IllegalArgumentException; Capacitor's JSObject
            // catches and drops it, returning itself.
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
