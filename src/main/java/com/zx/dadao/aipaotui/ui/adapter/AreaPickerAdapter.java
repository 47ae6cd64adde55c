/*
 * Adapter binding a list of Area objects to text rows; it keeps the list by reference and reports
 * taps as positions, leaving the caller to look the Area up.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.entity.Area;
import com.zx.dadao.aipaotui.ui.widget.ChooseAreaBottomPop;

import java.util.List;

/**
 * Rows of area names; a tapped row hands its list position to the listener.
 */
public class AreaPickerAdapter extends BaseAdapter {

    private Context mContext;
    private List<Area> mData;
    private ChooseAreaBottomPop.AreaItemClickListener mListener;

    public AreaPickerAdapter(Context context, List<Area> data, ChooseAreaBottomPop.AreaItemClickListener listener) {
        this.mContext = context;
        this.mData = data;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no row to reuse; a recycled row keeps its old click listener
        // until it is replaced below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.area_picker_item, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.area_name);
        name.setText(mData.get(position).getName());
        // A fresh listener on every bind captures the current position, so a reused row reports
        // the item it now shows, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(position);
            }
        });
        return convertView;
    }
}
