// Stand-in for the app framework "arad" (com.beanu.arad), written from the calls the app makes.
package com.beanu.arad.utils;

import com.beanu.arad.Arad;

public class Log {

    /** Logs only in debug mode. */
    public static void d(String message) {
        if (Arad.app.config.DEBUG) {
            android.util.Log.d("arad", message);
        }
    }
}
