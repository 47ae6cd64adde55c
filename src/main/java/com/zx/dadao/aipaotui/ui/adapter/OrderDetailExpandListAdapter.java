/*
 * Expandable list adapter over a list of OrderDetailProduct groups: group rows show the group name
 * and child rows show one Product's image, title, price and count. Both row kinds inflate a layout
 * once and cache a ButterKnife holder in the view's tag, so recycled rows only rebind text and
 * images. Children are looked up by group position, then by child position in that group's list.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.Arad;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.entity.OrderDetailProduct;
import com.zx.dadao.aipaotui.entity.Product;

import java.util.List;

/**
 * Products of an order detail: one group per OrderDetailProduct, titled with its name, and one
 * child per product in its list. OrderDetailDao keeps only groups with products.
 */
public class OrderDetailExpandListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<OrderDetailProduct> mData;

    public OrderDetailExpandListAdapter(Context context, List<OrderDetailProduct> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Calls size on the group's list, so each group must carry a non-null list; an empty list
        // gives a group with no children.
        return mData.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, so group 0 child 1 and group 1 child 1 both get id 1,
        // which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // The tag set here is how a recycled row finds its holder on later calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_detail_group_item, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.mGroupTitle.setText(mData.get(groupPosition).getName());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_detail_child_item, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        Product product = mData.get(groupPosition).getList().get(childPosition);
        // The placeholder shows until the image arrives and covers a recycled row's old picture.
        Arad.imageLoader.load("http://images.example:8080/" + product.getImage()).placeholder(R.drawable.default_image).into(holder.mChildImage);
        holder.mChildTitle.setText(product.getTitle());
        // Price gets a yen-sign prefix and count an x prefix; a count of 3 shows as x3.
        holder.mChildPrice.setText("￥" + product.getPrice());
        holder.mChildNum.setText("x" + product.getCount());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means taps on product rows produce no child click.
        return false;
    }

    /**
     * Fields are bound by ButterKnife in the constructor, so they are set before getGroupView
     * reads them.
     */
    static class GroupViewHolder {
        @InjectView(R.id.groupTitle)
        TextView mGroupTitle;

        GroupViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    static class ChildViewHolder {
        @InjectView(R.id.childImage)
        ImageView mChildImage;
        @InjectView(R.id.childTitle)
        TextView mChildTitle;
        @InjectView(R.id.childPrice)
        TextView mChildPrice;
        @InjectView(R.id.childNum)
        TextView mChildNum;

        ChildViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
