/*
 * Loads a paged product list for the current area and keeps every page received so far in one
 * list, which callers read with getData. loadData records the requested page before posting, and
 * onRequestSuccess uses that page number to decide whether to start the list over.
 */
package com.zx.dadao.aipaotui.dao;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.beanu.arad.utils.JsonUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.entity.Product;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GongCeDao extends IDao {

	/** The page last asked for: the reply to page 1 replaces the list, later pages add to it. */
	private int mPage;
	/**
	 * getData returns this same list, so a caller holding it sees later pages appear in it without
	 * calling getData again.
	 */
	private List<Product> mData = new ArrayList<Product>();

	public GongCeDao(INetResult netResult) {
		super(netResult);
	}

	public void loadData(int currentPage) {
		RequestParams params = new RequestParams();
		mPage = currentPage;
		params.put("act", "productList");
		params.put("shopId", AppHolder.getInstance().getCurrentArea().getId());
		params.put("opsCode", "GONGCEZHUANQU");
		params.put("currentPage", currentPage + "");
		// Asks for 30 rows per page, so page 2 asks for rows 31 to 60.
		params.put("rowCountPerPage", "30");

		postRequest("http://api.example:8080/mobile.do", params, 0);
	}

	public List<Product> getData() {
		return mData;
	}

	@Override
	public void onRequestSuccess(JsonNode node, int what) throws IOException {
		List<Product> data = JsonUtil.node2pojoList(node.findValue("dataList"),Product.class);
		if (mPage == 1) {
			mData.clear();
		}
		mData.addAll(data);
	}
}
