// Stand-in for the iFlytek speech SDK's com.iflytek.cloud.SpeechUtility. No local speech service
// exists here.
package com.iflytek.cloud;

public class SpeechUtility {
    private static final SpeechUtility utility = new SpeechUtility();

    public static SpeechUtility getUtility() {
        return utility;
    }

    public boolean checkServiceInstalled() {
        return false;
    }
}
