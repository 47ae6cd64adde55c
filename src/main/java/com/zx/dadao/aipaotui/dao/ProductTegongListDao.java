/*
 * Pages through a product list filtered by opsCode and by first- and second-level category ids,
 * collecting the results in one list. loadData stores the page it asks for. onRequestSuccess
 * clears the list when that page is 1 and otherwise appends the parsed "dataList", so requesting
 * pages 1, 2, 3 in order builds the full list. Apart from the added first category id, the post
 * matches the one in ProductListDao.
 */
package com.zx.dadao.aipaotui.dao;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.beanu.arad.utils.JsonUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.entity.Product;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 产品列表
 */
public class ProductTegongListDao extends IDao {

	/** The page last asked for: the reply to page 1 replaces the list, later pages add to it. */
	private int mPage;
	private List<Product> mData;
	private String opsCode;
	private String firstCategoryId;
	private String secondCategoryId;

	public ProductTegongListDao(INetResult activity, String opsCode,
			String firstCategoryId, String secondCategoryId) {
		super(activity);
		this.opsCode = opsCode;
		this.firstCategoryId = firstCategoryId;
		this.secondCategoryId = secondCategoryId;
		// This single list instance is kept for the object's life and handed out by getData.
		mData = new ArrayList<Product>();
	}

	public List<Product> getData() {
		return mData;
	}

	/**
	 * 请求产品列表
	 */
	public void loadData(int pageIndex) {

		RequestParams params = new RequestParams();
		mPage = pageIndex;
		params.put("act", "productList");
		params.put("opsCode", opsCode);
		params.put("firstCategoryId", firstCategoryId);
		params.put("secondCategoryId", secondCategoryId);
		params.put("currentPage", pageIndex + "");
		// Each page asks for 30 rows, so page 3 covers rows 61 to 90.
		params.put("rowCountPerPage", "30");

		postRequest("http://apps.shop.example:8080/mobile.do", params, 0);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
		List<Product> data = JsonUtil.node2pojoList(result.findValue("dataList"),
				Product.class);
		// The request code is ignored and every successful reply is parsed as a product page. Page
		// 1 replaces the list, for example on a pull-to-refresh.
		if (mPage == 1) {
			mData.clear();
		}
		mData.addAll(data);
	}

}
