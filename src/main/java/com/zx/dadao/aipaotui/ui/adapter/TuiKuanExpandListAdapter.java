/*
 * Shows orders as groups of an expandable list, with each order's products as children; the
 * children let the user pick a quantity per product. Group rows show the order number, and child
 * rows show the product image, title, price and chosen quantity. Both row types hide their
 * checkboxes and always set them checked. Plus and minus buttons change Product.chooseNum within 1
 * to the product's count, writing straight into the list passed in, then call notifyDataSetChanged
 * so the rows redraw with the new numbers. Rows are recycled through holders kept in each view's
 * tag.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.Arad;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.entity.Product;
import com.zx.dadao.aipaotui.entity.TuiKuanItem;

import java.util.List;

public class TuiKuanExpandListAdapter extends BaseExpandableListAdapter{
    private Context mContext;
    /**
     * The list is stored as given, not copied. Quantity edits land in its Product objects, so a
     * caller holding the same list sees the chosen numbers.
     */
    private List<TuiKuanItem> mData;

    public TuiKuanExpandListAdapter(Context context, List<TuiKuanItem> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getGroupCount() {
        // A null list shows as an empty list with zero groups.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An order whose product list is null has no children rather than failing.
        return mData.get(groupPosition).getProductList() == null ? 0 : mData.get(groupPosition).getProductList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 设置商品列表中每项组的标题
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder holder;
        // A new row is inflated and bound once, and its holder is stored in the tag. A recycled
        // row only reads the holder back, which avoids repeating the view lookups.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tuikuan_group_item,parent,false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);

            // The checkbox is hidden only when the row is inflated. A recycled row keeps it GONE
            // because nothing else changes its visibility.
            holder.mGroupBox.setVisibility(View.GONE);//隐藏多选框
        }else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        //控制分隔条的显示
        if(groupPosition == 0){
            holder.mGroupDivider.setVisibility(View.GONE);
        }else {
            holder.mGroupDivider.setVisibility(View.VISIBLE);
        }

        //订单组始终为选中状态
        holder.mGroupBox.setChecked(true);

        // The title is the order-number label followed by the item's ordernum.
        holder.mGroupTitle.setText("订单编号："+mData.get(groupPosition).getOrdernum());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tuikuan_child_item,parent,false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);

            holder.mChildBox.setVisibility(View.GONE);//隐藏多选框
        }else {
            holder = (ChildViewHolder) convertView.getTag();
        }


        // The product is read again on every bind. The click listeners below capture this final
        // reference, and they are re-set each time, so a recycled row always edits the product it
        // currently shows.
        final Product product = mData.get(groupPosition).getProductList().get(childPosition);

        //商品始终为选中状态
        holder.mChildBox.setChecked(true);

        Arad.imageLoader.load("http://files.example:8080/"+product.getImage()).placeholder(R.drawable.default_image).into(holder.mChildImage);
        holder.mChildTitle.setText(product.getTitle());
        holder.mChildPrice.setText("￥"+product.getPrice());
        // Appending "" turns the int into text. Passing the bare int to setText would be taken as
        // a string resource id.
        holder.mTextProductNum.setText(product.getChooseNum()+"");

        holder.mNumAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding stops at the product's count. For example, with count 3 and chooseNum 2,
                // one tap gives 3 and a second tap does nothing.
                if(product.getChooseNum() < product.getCount()){
                    product.setChooseNum(product.getChooseNum()+1);
                    notifyDataSetChanged();
                }
            }
        });

        holder.mNumMinusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subtracting stops at 1, so a product can't be set to zero or below. With
                // chooseNum 2, one tap gives 1 and later taps are ignored.
                if(product.getChooseNum() > 1){
                    product.setChooseNum(product.getChooseNum() - 1);
                    notifyDataSetChanged();
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 订单标签的ViewHolder
     */
    static class GroupViewHolder {
        /**
         * Each annotated field is filled by ButterKnife.inject from the view id named in its
         * annotation. Nothing in this class reads mCategory or mCategoryRemark.
         */
        @InjectView(R.id.groupDivider)
        View mGroupDivider;
        @InjectView(R.id.groupBox)
        CheckBox mGroupBox;
        @InjectView(R.id.groupTitle)
        TextView mGroupTitle;
        @InjectView(R.id.text_category)
        TextView mCategory;
        @InjectView(R.id.categoryRemark)
        TextView mCategoryRemark;

        /**
         * Binding happens in the constructor, so every field is set before the adapter reads the
         * holder.
         */
        GroupViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * 商品列表部分的ViewHolder
     */
    static class ChildViewHolder {
        /**
         * Same pattern as the group holder: inject fills these fields from the child layout.
         */
        @InjectView(R.id.childBox)
        CheckBox mChildBox;
        @InjectView(R.id.childImage)
        ImageView mChildImage;
        @InjectView(R.id.childTitle)
        TextView mChildTitle;
        @InjectView(R.id.childPrice)
        TextView mChildPrice;
        @InjectView(R.id.num_add_btn)
        ImageView mNumAddBtn;
        @InjectView(R.id.num_minus_btn)
        ImageView mNumMinusBtn;
        @InjectView(R.id.text_product_num)
        TextView mTextProductNum;

        ChildViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
