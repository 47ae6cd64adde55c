/*
 * Loads the user's list of return records from the "orderFormReturnList" action. It then copies
 * each product's count into its chooseNum, so every product starts with its full count selected.
 * getData returns null until the first reply.
 */
package com.zx.dadao.aipaotui.dao;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.beanu.arad.utils.JsonUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.entity.Product;
import com.zx.dadao.aipaotui.entity.TuiKuanItem;

import java.io.IOException;
import java.util.List;

public class TuiKuanDao extends IDao {

	public TuiKuanDao(INetResult activity) {
		super(activity);
	}

	private List<TuiKuanItem> mData;

	public List<TuiKuanItem> getData() {
		return mData;
	}

	public void requestData() {
		RequestParams params = new RequestParams();
		params.put("act", "orderFormReturnList");
		params.put("userId", AppHolder.getInstance().getUser().getId());
		postRequest("http://apps.shop.example:8080/mobile.do", params, 0);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {

		if (requestCode == 0) {
			// The old list is cleared before the field is replaced, so a caller still holding the
			// previous list sees it empty after a reload.
			if (mData != null) {
				mData.clear();
			}
			mData = JsonUtil.node2pojoList(
					result.findValue("dataList"), TuiKuanItem.class);
			
			// For example, a product with count 3 gets chooseNum 3. This applies to every product
			// in every item.
			for (int i = 0; i < mData.size(); i++) {
				TuiKuanItem item = mData.get(i);
				for (int j = 0; j < item.getProductList().size(); j++) {
					Product p = item.getProductList().get(j);
					p.setChooseNum(p.getCount());
				}
			}
			

		}

	}
}
