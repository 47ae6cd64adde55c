// Stand-in for the app framework "arad" (com.beanu.arad), written from the calls the app makes.
package com.beanu.arad.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Key-value settings in SharedPreferences; puts are kept until flush(). */
public class Preferences {

    private final SharedPreferences sp;
    private final SharedPreferences.Editor editor;

    public Preferences(Context context) {
        sp = context.getSharedPreferences("arad", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /** The stored value, or "" when there is none. */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    public void flush() {
        editor.commit();
    }
}
