/*
 * Sets up Arad's shared HTTP client, image loader and preferences at start. It also installs the
 * hook that turns each reply body into a JSON tree or an AradException.
 */
package com.zx.dadao.aipaotui.base;

import com.beanu.arad.Arad;
import com.beanu.arad.AradApplication;
import com.beanu.arad.error.AradException;
import com.beanu.arad.http.Http;
import com.beanu.arad.http.IHttpConfig;
import com.beanu.arad.utils.JsonUtil;
import com.beanu.arad.utils.Preferences;
import com.fasterxml.jackson.databind.JsonNode;
import com.squareup.picasso.Picasso;

import java.io.IOException;

/**
 * Sets up Arad. A reply that carries "error_code" is an error: its code and "msg" become an
 * AradException.
 */
public class MyApplication extends AradApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate(), and application onCreate runs before any activity is
        // created, so the globals exist before screens use them.
        Arad.app = this;
        Arad.http = new Http();
        Arad.imageLoader = Picasso.with(this);
        Arad.preferences = new Preferences(this);
        config.httpConfig = new IHttpConfig() {
            @Override
            public JsonNode handleResult(String body) throws AradException {
                JsonNode node;
                try {
                    node = JsonUtil.getMapper().readTree(body);
                } catch (IOException e) {
                    // Any body that isn't JSON lands here; the code is empty and only the fixed
                    // message is kept.
                    throw new AradException("", "数据解析失败");
                }
                // Only presence counts: {"error_code":0} throws too, with code "0". A missing
                // "msg" gives an empty message, because path() never returns null.
                if (node.has("error_code")) {
                    throw new AradException(node.get("error_code").asText(), node.path("msg").asText());
                }
                return node;
            }
        };
    }
}
