/*
 * Fetches the areas near a coordinate. From the same reply it stores the init, version and
 * shout-image data in AppHolder, where the whole app reads them. It doesn't set the current area.
 */
package com.zx.dadao.aipaotui.dao;

import com.beanu.arad.http.IDao;
import com.beanu.arad.http.INetResult;
import com.beanu.arad.utils.JsonUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.entity.Area;
import com.zx.dadao.aipaotui.entity.InitInfo;
import com.zx.dadao.aipaotui.entity.ShoutImages;
import com.zx.dadao.aipaotui.entity.VersionInfo;

import java.io.IOException;
import java.util.List;

/**
 * 区域列表，同时带回启动信息、版本信息和喊话图片
 */
public class ChooseAreaDao extends IDao {

	private List<Area> areaList;

	public ChooseAreaDao(INetResult netResult) {
		super(netResult);
	}

	public List<Area> getAreaList() {
		return areaList;
	}

	/**
	 * @param mapx 经度
	 * @param mapy 纬度
	 */
	public void requestArea(double mapx, double mapy) {
		RequestParams params = new RequestParams();
		params.put("act", "areaList");
		// Coordinates go as Java's text of the double: 116.3 becomes "116.3".
		params.put("mapx", mapx + "");
		params.put("mapy", mapy + "");
		// Uses code 1, the only code onRequestSuccess handles here.
		postRequest("http://apps.shop.example:8080/mobile.do", params, 1);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
		if (requestCode == 1) {
			areaList = JsonUtil.node2pojoList(result.findValue("dataList"),
					Area.class);
			// Written into the shared holder, so each area reload replaces the earlier values.
			AppHolder.getInstance().setInitInfo(
					JsonUtil.node2pojo(result.findValue("initInfo"), InitInfo.class));
			AppHolder.getInstance().setVersionInfo(
					JsonUtil.node2pojo(result.findValue("versionInfo"), VersionInfo.class));
			AppHolder.getInstance().setShoutImages(
					JsonUtil.node2pojo(result.findValue("shoutImages"), ShoutImages.class));
		}
	}
}
