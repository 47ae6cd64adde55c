// Stand-in for the push SDK's io.yunba.android.manager.YunBaManager. There is no push
// service: a message reaches the app as the broadcast MESSAGE_RECEIVED_ACTION with the extras
// MQTT_TOPIC and MQTT_MSG, which PushReceiver listens for. The alias set and the last report made
// are kept in the static fields below.
package io.yunba.android.manager;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;

public class YunBaManager {
    public static final String MESSAGE_RECEIVED_ACTION = "io.yunba.android.MESSAGE_RECEIVED";
    public static final String PRESENCE_RECEIVED_ACTION = "io.yunba.android.PRESENCE_RECEIVED";
    public static final String MQTT_TOPIC = "topic";
    public static final String MQTT_MSG = "message";

    public static String alias;
    public static String reportedCode;
    public static String reportedTopic;

    public static void setAlias(Context context, String alias, IMqttActionListener listener) {
        YunBaManager.alias = alias;
        listener.onSuccess(null);
    }

    public static void report(Context context, String code, String topic) {
        reportedCode = code;
        reportedTopic = topic;
    }
}
