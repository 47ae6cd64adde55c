// Stand-in for the iFlytek speech SDK's com.iflytek.cloud.ui.RecognizerDialog. There is no speech
// engine here: the dialog asks the user for the spoken phrase as text (an EditText with id
// android.R.id.edit) and on OK hands the listener one last result in the engine's JSON form
// ({"sn":1,"ls":true,"bg":0,"ed":0,"ws":[{"bg":0,"cw":[{"w":"...","sc":0}]}]}), or an error when
// nothing was said.
package com.iflytek.cloud.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerDialog extends AlertDialog {
    private final EditText phrase;
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        setTitle("请说话");
        phrase = new EditText(context);
        phrase.setId(android.R.id.edit);
        phrase.setHint("说出的内容");
        setView(phrase);
        setButton(BUTTON_POSITIVE, "说完了", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String text = phrase.getText().toString();
                phrase.setText(null);
                if (text.length() == 0) {
                    listener.onError(new SpeechError(ErrorCode.MSP_ERROR_NO_DATA, "您好像没有说话哦"));
                } else {
                    listener.onResult(new RecognizerResult(toJson(text)), true);
                }
            }
        });
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    private static String toJson(String text) {
        try {
            JSONObject word = new JSONObject().put("w", text).put("sc", 0);
            JSONObject ws = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(word));
            return new JSONObject().put("sn", 1).put("ls", true).put("bg", 0).put("ed", 0)
                    .put("ws", new JSONArray().put(ws)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
