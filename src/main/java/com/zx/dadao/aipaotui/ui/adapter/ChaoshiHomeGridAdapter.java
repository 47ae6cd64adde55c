/*
 * Feeds a grid of top-level categories, where each cell shows the category name on a colored title
 * and up to four of its sub-categories as tappable text. setData replaces the list and triggers a
 * redraw; getView then inflates or reuses a cell, fills it from the category at that position and
 * attaches click handlers. Tapping the title opens the category screen with the whole category as
 * an extra. Tapping a filled item opens the product list with that sub-category. Both taps start
 * their screen from the held activity and then apply the same slide-in transition.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.utils.AnimUtil;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.entity.FirstCategory;
import com.zx.dadao.aipaotui.entity.SecondCategory;
import com.zx.dadao.aipaotui.ui.product.ProductCategory1Activity;
import com.zx.dadao.aipaotui.ui.product.ProductChaoshiListActivity;

import java.util.List;

public class ChaoshiHomeGridAdapter extends BaseAdapter{

    @Override
    public int getCount() {

        // An unset list gives zero cells, so the grid stays empty until setData supplies data.
        return mCategorys == null ? 0 : mCategorys.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    /**
     * Background selectors cycled by position through position % 8. Position 8 reuses the first
     * selector and position 9 the second.
     */
    private int[] titleBgs = {R.drawable.chaoshi_grid_btn_1_selector,
                              R.drawable.chaoshi_grid_btn_2_selector,
                              R.drawable.chaoshi_grid_btn_3_selector,
                              R.drawable.chaoshi_grid_btn_4_selector,
                              R.drawable.chaoshi_grid_btn_5_selector,
                              R.drawable.chaoshi_grid_btn_6_selector,
                              R.drawable.chaoshi_grid_btn_7_selector,
                              R.drawable.chaoshi_grid_btn_8_selector};

    /**
     * Kept as an Activity because the click handlers start screens from it and pass it to the
     * transition helper.
     */
    private Activity mContext;
    private List<FirstCategory> mCategorys;
    public ChaoshiHomeGridAdapter(Activity context) {

        mContext = context;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list appear only after
     * another setData or a notify call.
     */
    public void setData(List<FirstCategory> data) {
        mCategorys = data;
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        // A recycled cell already carries its holder in its tag, so the view lookups run only once
        // per inflated cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.chaoshi_home_grid_item,parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every bind rewrites all text and listeners, because a recycled cell may still hold
        // another category's content.
        final FirstCategory firstCategory = mCategorys.get(position);
        final List<SecondCategory> seconds = firstCategory.getSecond();

        viewHolder.mTitle.setText(firstCategory.getName());
        // For example, position 10 gives 10 % 8 = 2 and so the third selector.
        viewHolder.mTitle.setBackgroundResource(titleBgs[position % titleBgs.length]);

        // Each of the four slots is filled only when the list has that index and the entry there
        // is non-null. With three sub-categories, the fourth slot takes the else branch.
        if( seconds != null && seconds.size() > 0 && seconds.get(0)!=null ){
            viewHolder.mItem1.setText(seconds.get(0).getName());
            viewHolder.mItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ProductChaoshiListActivity.class);
                    // The list is read when the click happens, so the intent carries whatever
                    // entry sits at index 0 at that moment.
                    intent.putExtra("secondCategory", seconds.get(0));
                    mContext.startActivity(intent);
                    AnimUtil.intentSlidIn(mContext);
                }
            });
        } else {
            // Clearing the text and installing a no-op listener stops a recycled cell from
            // showing, or opening, a sub-category left over from its previous position.
            viewHolder.mItem1.setText("");
            viewHolder.mItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }

        if( seconds != null && seconds.size() > 1 && seconds.get(1)!=null){
            viewHolder.mItem2.setText(seconds.get(1).getName());
            viewHolder.mItem2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ProductChaoshiListActivity.class);
                    intent.putExtra("secondCategory", seconds.get(1));
                    mContext.startActivity(intent);
                    AnimUtil.intentSlidIn(mContext);
                }
            });
        } else {
            viewHolder.mItem2.setText("");
            viewHolder.mItem2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        if( seconds != null && seconds.size() > 2 && seconds.get(2)!=null){
            viewHolder.mItem3.setText(seconds.get(2).getName());
            viewHolder.mItem3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ProductChaoshiListActivity.class);
                    intent.putExtra("secondCategory", seconds.get(2));
                    mContext.startActivity(intent);
                    AnimUtil.intentSlidIn(mContext);
                }
            });
        } else {
            viewHolder.mItem3.setText("");
            viewHolder.mItem3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        if( seconds != null && seconds.size() > 3 && seconds.get(3)!=null){
            viewHolder.mItem4.setText(seconds.get(3).getName());
            viewHolder.mItem4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ProductChaoshiListActivity.class);
                    intent.putExtra("secondCategory", seconds.get(3));
                    mContext.startActivity(intent);
                    AnimUtil.intentSlidIn(mContext);
                }
            });
        } else {
            viewHolder.mItem4.setText("");
            viewHolder.mItem4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        // Set unconditionally on each bind, so the title always opens the category at the cell's
        // current position.
        viewHolder.mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, ProductCategory1Activity.class);
                intent.putExtra("firstCategory", firstCategory);
                mContext.startActivity(intent);
                AnimUtil.intentSlidIn(mContext);
            }
        });
        return convertView;
    }

    /**
     * Holds one cell's five views. They are filled by ButterKnife when the cell is first inflated
     * and then reused through the view tag.
     */
    static class ViewHolder {
        @InjectView(R.id.title)
        TextView mTitle;
        @InjectView(R.id.item1)
        TextView mItem1;
        @InjectView(R.id.item2)
        TextView mItem2;
        @InjectView(R.id.item3)
        TextView mItem3;
        @InjectView(R.id.item4)
        TextView mItem4;

        ViewHolder(View view){
            ButterKnife.inject(this, view);
        }
    }

}
