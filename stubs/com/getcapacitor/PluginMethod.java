// Stand-in for Capacitor's Android runtime.
package com.getcapacitor;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface PluginMethod {}
