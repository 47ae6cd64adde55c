/*
 * Pages through the signed-in user's favorites and deletes single favorites, both keyed by the
 * user id held in AppHolder, so a user must be set before either call. List replies are tagged 0
 * and appended to the list that getData returns. The delete reply is tagged 1 and changes nothing
 * here.
 */
package com.zx.dadao.aipaotui.dao;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.beanu.arad.utils.JsonUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.entity.MyFavor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MyFavorDao extends IDao {

	private List<MyFavor> mData = new ArrayList<MyFavor>();

	public List<MyFavor> getData() {
		return mData;
	}

	public MyFavorDao(INetResult netResult) {
		super(netResult);
	}

	public void requestData(int currentPage) {
		RequestParams params = new RequestParams();
		params.put("act", "myFavoritesList");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		params.put("currentPage", currentPage + "");
		// Thirty rows per page, as in the other paged lists.
		params.put("rowCountPerPage", "30");

		postRequest("http://api.example:8080/mobile.do", params, 0);
	}

	public void deleteFavor(String id) {
		RequestParams params = new RequestParams();
		params.put("act", "favoritesDel");
		params.put("id", id);
		params.put("userId", AppHolder.getInstance().getUser().getId());

		postRequest("http://api.example:8080/mobile.do", params, 1);
	}

	@Override
	public void onRequestSuccess(JsonNode node, int what) throws IOException {
		// Each page is added after the ones before it, in the order the replies arrive.
		if (what == 0) {
			List<MyFavor> data = JsonUtil.node2pojoList(node.findValue("dataList"), MyFavor.class);
			mData.addAll(data);
		}
	}
}
