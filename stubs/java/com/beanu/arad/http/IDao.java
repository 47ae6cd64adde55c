// Stand-in for the app framework "arad" (com.beanu.arad), written from the calls the app makes.
package com.beanu.arad.http;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.beanu.arad.Arad;
import com.beanu.arad.error.AradException;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

import java.io.IOException;
import java.util.Map;

/**
 * A request goes out with the context of its INetResult (so the screen can cancel it). A reply is
 * checked by the app's httpConfig, parsed by the dao, then handed to the INetResult on the main
 * thread. A parse failure in the dao gives no callback.
 */
public abstract class IDao {

    private final INetResult mResult;
    private final Context mContext;

    public IDao(INetResult result) {
        mResult = result;
        mContext = result instanceof Fragment ? ((Fragment) result).getActivity() : (Context) result;
    }

    public void postRequest(String url, RequestParams params, int requestCode) {
        Arad.http.post(mContext, url, params, handler(requestCode));
    }

    protected void getRequestForCode(String url, Map<String, String> params, int requestCode) {
        Arad.http.get(mContext, url, new RequestParams(params), handler(requestCode));
    }

    public abstract void onRequestSuccess(JsonNode result, int requestCode) throws IOException;

    private AsyncHttpResponseHandler handler(final int requestCode) {
        return new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String body) {
                try {
                    if (Arad.app.config.httpConfig != null) {
                        JsonNode node = Arad.app.config.httpConfig.handleResult(body);
                        IDao.this.onRequestSuccess(node, requestCode);
                    }
                    mResult.onRequestSuccess(requestCode);
                } catch (AradException e) {
                    mResult.onRequestFaild(e.getError_code(), e.getMessage());
                } catch (IOException e) {
                    // the library drops a reply its dao cannot parse
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
                if (statusCode == 0) {
                    mResult.onNoConnect();
                } else {
                    mResult.onRequestFaild("" + statusCode, body);
                }
            }
        };
    }
}
