/*
 * Handles YunBa push broadcasts: a received message's JSON payload is parsed, and only when
 * OPERATE_TYPE is NEW_SENT_GOODS is a notification shown via YunBaUtil, with code 1000 or 1001
 * reported for the topic depending on its success. Presence broadcasts are matched but ignored.
 */
package com.zx.dadao.aipaotui.yunba;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.yunba.android.manager.YunBaManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {

	private static final String REPORT_MSG_SHOW_NOTIFICARION = "1000";
	private static final String REPORT_MSG_SHOW_NOTIFICARION_FAILED = "1001";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Empty defaults mean a failed parse leaves opType unmatched, so nothing is shown or
		// reported.
		String opType = "";
		String pushTitle = "";
		String pushDesc = "";
		
		//从云巴收到消息
		if (YunBaManager.MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
			String topic = intent.getStringExtra(YunBaManager.MQTT_TOPIC);
			String msg = intent.getStringExtra(YunBaManager.MQTT_MSG);

			Log.d("yunba", "topic:  " + topic);
			Log.d("yunba", "msg:  " + msg);

			try {
				JSONObject jsonObject = new JSONObject(msg);
				// getString throws on a missing key, so fields read earlier keep their values; a
				// payload with OPERATE_TYPE but no PUSH_DESC still notifies with an empty
				// description.
				opType = jsonObject.getString("OPERATE_TYPE");
				pushTitle = jsonObject.getString("PUSH_TITLE");
				pushDesc = jsonObject.getString("PUSH_DESC");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			/*如果类型为新任务，则显示通知并上报结果*/
			if(opType.equals("NEW_SENT_GOODS")){
				boolean notify_result = YunBaUtil.showNotification(context, pushTitle, pushDesc);
				if (notify_result) {
					YunBaManager.report(context, REPORT_MSG_SHOW_NOTIFICARION, topic);
				} else {
					YunBaManager.report(context, REPORT_MSG_SHOW_NOTIFICARION_FAILED, topic);
				}
			}
		} 
		//接收特定主题订阅与退订消息 
		else if (YunBaManager.PRESENCE_RECEIVED_ACTION.equals(intent.getAction())) {
		}
	}

}
