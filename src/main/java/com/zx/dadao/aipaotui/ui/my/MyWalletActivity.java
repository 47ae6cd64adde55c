/*
 * Shows the wallet: the current balance, a button to top up, and a list of account entries.
 * onCreate binds the views and init wires the adapter, the button and the WalletDao, and shows a
 * progress indicator. onResume sets the balance from AppHolder's cached user and asks the dao for
 * data, and onRequestSuccess hides the progress and, for code 0, hands the dao's detail list to
 * the adapter. Tapping a list entry whose state is nonzero opens OrderDetailActivity for that
 * entry's order number.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.utils.AnimUtil;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.WalletDao;
import com.zx.dadao.aipaotui.entity.Order;
import com.zx.dadao.aipaotui.ui.adapter.AccountDetailListAdapter;

public class MyWalletActivity extends MyTooBarActivity implements View.OnClickListener {


    @InjectView(R.id.leftMoney)
    TextView mLeftMoney;

    @InjectView(R.id.chongZhiBtn)
    Button mChongZhiBtn;

    @InjectView(R.id.listView)
    ListView mListView;

    /**
     * Renders the entries that onRequestSuccess passes in from dao.getWalletDetails().
     */
    private AccountDetailListAdapter mAdapter;
    /**
     * Created in init with this activity; it is both the source of the list data and the lookup
     * that item clicks use by position.
     */
    private WalletDao dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_wallet_activity);

        ButterKnife.inject(this);

        init();
    }

    private void init() {
        mAdapter = new AccountDetailListAdapter(this);
        mListView.setAdapter(mAdapter);

        mChongZhiBtn.setOnClickListener(this);

        dao = new WalletDao(this);
        // The progress indicator stays up until onRequestSuccess turns it off.
        showProgress(true);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Entries with state 0 do nothing when tapped. For any other state, an Order is
                // built carrying only the id, taken from the entry's order number, and sent with a
                // "from" tag and the state as a string; state 2, for example, is sent as "2".
                if (dao.getWalletDetails().get(position).getState() != 0) {
                    Intent intent = new Intent(MyWalletActivity.this, OrderDetailActivity.class);
                    Order order = new Order();
                    order.setId(dao.getWalletDetails().get(position).getOrdernum());
                    intent.putExtra("order", order);
                    intent.putExtra("from","MyWalletActivity");
                    intent.putExtra("state", String.valueOf(dao.getWalletDetails().get(position).getState()));
                    startActivity(intent);
                    AnimUtil.intentSlidIn(MyWalletActivity.this);
                }
            }
        });
    }

    /**
     * The balance comes from the cached user, so it shows at once, while the list is requested
     * again on every resume so it stays current after a top-up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mLeftMoney.setText(AppHolder.getInstance().getUser().getElectronicMoney() + "");
        dao.requestData();
    }

    /**
     * The progress is hidden for every request code, but only code 0 replaces the list.
     */
    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        showProgress(false);
        if (requestCode == 0) {
            mAdapter.setWalletDetails(dao.getWalletDetails());
        }
    }

    @Override
    public void onClick(View v) {
        // Top-up is reached here without a login check.
        if (v == mChongZhiBtn) {
            Intent intent = new Intent(this, ChongZhiActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(this);
        }
    }

    @Override
    public String setupToolBarTitle() {
        // Toolbar title for the wallet screen.
        return "我的钱包";
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        leftButton.setImageResource(R.drawable.toolbar_back);
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back arrow behaves like the system back key.
                onBackPressed();
            }
        });
        return true;
    }

    @Override
    public boolean setupToolBarRightButton(ImageView rightButton) {
        rightButton.setImageResource(R.drawable.toolbar_home);
        rightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Home icon uses the inherited toHomePage helper.
                toHomePage();
            }
        });

        return true;
    }
}
