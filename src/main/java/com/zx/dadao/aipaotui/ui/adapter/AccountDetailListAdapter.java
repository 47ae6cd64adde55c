/*
 * Shows wallet entries one row per WalletDetail, with time, description and a signed money amount.
 * setWalletDetails swaps the backing list and refreshes. getCount reports zero until a list has
 * been set, so getView is asked only for rows that exist. Rows are recycled through a ViewHolder
 * kept in the view's tag.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.entity.WalletDetail;

import java.util.List;

public class AccountDetailListAdapter  extends BaseAdapter{

    private Context mContext;
    private List<WalletDetail> walletDetails;
    public AccountDetailListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is kept by reference, so later changes to it appear only after another refresh.
     */
    public void setWalletDetails(List<WalletDetail> walletDetails) {
        this.walletDetails = walletDetails;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return walletDetails == null ? 0 :walletDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and its holder bound once; recycled rows reuse the holder from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.account_detail_list_item, parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        WalletDetail walletDetail = walletDetails.get(position);
        holder.mTime.setText(walletDetail.getCreatetime());
        holder.mType.setText(walletDetail.getContent());
        // States 0 and 2 show the amount with a plus sign, e.g. money 12.5 gives ￥+12.5. State 1
        // shows ￥12.5 with no sign. Any other state sets no text on mMoney.
        if (walletDetail.getState() == 0){
            holder.mMoney.setText("￥+"+walletDetail.getMoney());
        }else if (walletDetail.getState() == 1){
            holder.mMoney.setText("￥"+walletDetail.getMoney());
        }else if (walletDetail.getState() == 2){
            holder.mMoney.setText("￥+"+walletDetail.getMoney());
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.time)
        TextView mTime;
        @InjectView(R.id.type)
        TextView mType;
        @InjectView(R.id.money)
        TextView mMoney;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
