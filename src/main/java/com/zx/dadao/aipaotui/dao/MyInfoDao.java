/*
 * Reads and edits the signed-in user's profile, with each request keyed by the id AppHolder
 * currently holds. getUserInfo is tagged 0, and its reply replaces AppHolder's user, saved with
 * the stored Context. The name-and-sex edit (1) and the icon upload (2) leave the local user as it
 * is, so the local copy changes only after a getUserInfo reply.
 */
package com.zx.dadao.aipaotui.dao;

import android.content.Context;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.beanu.arad.utils.JsonUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.entity.User;

import java.io.IOException;
import java.io.InputStream;

public class MyInfoDao extends IDao {

	private Context mContext;

	public MyInfoDao(INetResult netResult, Context context) {
		super(netResult);
		mContext = context;
	}

	public void getUserInfo() {
		RequestParams params = new RequestParams();
		params.put("act", "userSelectInfo");
		params.put("id", AppHolder.getInstance().getUser().getId());
		postRequest("http://api.example:8080/mobile.do", params, 0);
	}

	public void setUserInfo(String name, String sex) {
		RequestParams params = new RequestParams();
		params.put("act", "userInfoModify");
		params.put("id", AppHolder.getInstance().getUser().getId());
		params.put("name", name);
		params.put("sex", sex);

		postRequest("http://api.example:8080/mobile.do", params, 1);
	}

	public void setImage(InputStream iconStream) {
		RequestParams params = new RequestParams();
		params.put("act", "userInfoModify");
		params.put("id", AppHolder.getInstance().getUser().getId());
		// The stream is sent as a file part of the request, so this post goes out as multipart
		// rather than as plain form fields.
		params.put("icon", iconStream);

		postRequest("http://api.example:8080/mobile.do?act=userInfoModify", params, 2);
	}

	@Override
	public void onRequestSuccess(JsonNode node, int what) throws IOException {
		if (what == 0) {
			User user = JsonUtil.node2pojo(node.findValue("user"), User.class);
			AppHolder.getInstance().setUser(user, mContext);
		}
	}
}
