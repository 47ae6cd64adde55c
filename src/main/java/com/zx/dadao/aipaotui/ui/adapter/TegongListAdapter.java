package com.zx.dadao.aipaotui.ui.adapter;

import android.content.Context;

import com.zx.dadao.aipaotui.entity.FirstCategory;

import java.util.List;

/**
 * Tiles of the special-supply first-level categories; tile i shows element i of the list given to
 * setmData.
 */
public class TegongListAdapter extends ProductSecondListAdapter {

	public TegongListAdapter(Context aContext) {
		super(aContext, null);
	}

	public void setmData(List<FirstCategory> data) {
		mData = data;
		notifyDataSetChanged();
	}
}
