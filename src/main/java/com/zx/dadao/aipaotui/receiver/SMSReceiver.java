package com.zx.dadao.aipaotui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an incoming SMS and hands the verification code in it (the first run of 4 to 6 digits) to
 * the listener. Registered by the screen that waits for the code.
 */
public class SMSReceiver extends BroadcastReceiver {

    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

    private MessageListener mListener;

    public interface MessageListener {
        void onReceived(String content);
    }

    public void setOnReceivedMessageListener(MessageListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StringBuilder body = new StringBuilder();
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            body.append(message.getMessageBody());
        }
        Matcher matcher = CODE.matcher(body);
        if (matcher.find()) {
            mListener.onReceived(matcher.group());
        }
    }
}
