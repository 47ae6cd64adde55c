// Stand-in for the iFlytek speech SDK's com.iflytek.cloud.SpeechRecognizer: the process-wide
// recognizer that keeps its parameters. The spoken phrase itself is taken by ui.RecognizerDialog.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static SpeechRecognizer instance;
    private final Map<String, String> parameters = new HashMap<String, String>();

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (instance == null) {
            instance = new SpeechRecognizer();
        }
        return instance;
    }

    /** The name "params" with a null value clears every parameter. */
    public boolean setParameter(String name, String value) {
        if ("params".equals(name) && value == null) {
            parameters.clear();
        } else {
            parameters.put(name, value);
        }
        return true;
    }

    public void cancel() {
    }

    public boolean destroy() {
        instance = null;
        return true;
    }
}
