// Stand-in for Capacitor's Android runtime.
package com.getcapacitor;

import android.content.Context;

public class Plugin {

    private Context context;

    /**
     * Capacitor's load() takes no argument, and its getContext() asks the bridge.
     */
    public void load(Context context) { this.context = context; }

    public Context getContext() { return context; }
}
