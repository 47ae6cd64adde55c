/*
 * A bottom popup that shows a list of areas with a close control. The constructor inflates the
 * choose_area_bottom_pop layout and fills its ListView through an AreaPickerAdapter built from the
 * given list and listener. It wires the close text to dismiss the popup, then sets the window to
 * full width and content height, focusable, with the AnimBottom animation and a semi-transparent
 * dark background.
 */
package com.zx.dadao.aipaotui.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.entity.Area;
import com.zx.dadao.aipaotui.ui.adapter.AreaPickerAdapter;

import java.util.List;

public class ChooseAreaBottomPop extends PopupWindow {

    private View mMenuView;
    private ListView mListView;
    private TextView mClose;
    private AreaItemClickListener mListener;
    private AreaPickerAdapter mAdapter;

    public ChooseAreaBottomPop(Context context, List<Area> areaList, AreaItemClickListener listener) {
        super(context);

        // Inflated with no parent, so the window size comes from setWidth and setHeight below, not
        // from the layout's root params.
        mMenuView = LayoutInflater.from(context).inflate(R.layout.choose_area_bottom_pop, null);
        mListView = (ListView) mMenuView.findViewById(R.id.listView);
        mClose = (TextView) mMenuView.findViewById(R.id.close);

        // The caller's listener goes to the adapter, not to the ListView; nothing in this class
        // dismisses the popup when an item is chosen.
        mAdapter = new AreaPickerAdapter(context, areaList, listener);
        mListView.setAdapter(mAdapter);

        mListView.setFocusable(true);

        // Tapping the close text is the only explicit way this class closes the popup.
        mClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });


        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

    }

    /**
     * Implemented by the caller and handed to the adapter together with the area list.
     */
    public interface AreaItemClickListener {
        /**
         * Receives the list position of the tapped area.
         */
        void onItemClick(int position);
    }

}
