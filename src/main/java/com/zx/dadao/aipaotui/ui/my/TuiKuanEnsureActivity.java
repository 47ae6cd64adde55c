/*
 * Shows one product chosen for a refund, collects a reason, and submits the refund request.
 * onCreate reads the product and order id from the launching intent, then init fills in the image,
 * title, quantity and price and wires the confirm button. A click sends the order id, product id,
 * chosen quantity and reason through the DAO. The success callback for request code 0 shows a
 * toast and closes the screen. The intent extras must be read before init, because init
 * dereferences the product.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.Arad;
import com.beanu.arad.utils.MessageUtils;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.TuiKuanEnsureDao;
import com.zx.dadao.aipaotui.entity.Product;
import com.zx.dadao.aipaotui.ui.adapter.TuiKuanEnsureListAdapter;

public class TuiKuanEnsureActivity extends MyTooBarActivity implements View.OnClickListener {

    @InjectView(R.id.listView)
    ListView mListView;
    @InjectView(R.id.etReason)
    EditText mEtReason;
    @InjectView(R.id.childImage)
    ImageView mChildImage;
    @InjectView(R.id.title)
    TextView mTitle;
    @InjectView(R.id.num)
    TextView mNum;
    @InjectView(R.id.price)
    TextView mPrice;
    @InjectView(R.id.ok_btn)
    Button mOkBtn;
    @InjectView(R.id.toolbar_rightText)
    TextView mToolbarRightText;

    private TuiKuanEnsureDao dao;

    private TuiKuanEnsureListAdapter mAdapter;
    private Product mProduct;// 需要退款的商品
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuikuan_ensure_activity);
        ButterKnife.inject(this);

        // A missing product extra leaves mProduct null, and init then fails; orderId is passed on
        // as read, with no check.
        mProduct = (Product) this.getIntent().getSerializableExtra("product");
        orderId = this.getIntent().getStringExtra("orderId");

        init();
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        // The progress shown on submit is hidden for every request code, before the switch runs.
        showProgress(false);
        switch (requestCode) {
            case 0:
                MessageUtils.showLongToast(getApplicationContext(), "您的退款已受理，请耐心等待2-3个工作日，详询4001234567");
                this.finish();
                break;

            default:
                break;
        }
    }

    private void init() {
        dao = new TuiKuanEnsureDao(this);

        Arad.imageLoader
                .load("http://apps.example:8080/" + mProduct.getImage())
                .placeholder(R.drawable.default_image).into(mChildImage);
        mTitle.setText(mProduct.getTitle());
        // For example, a chosen quantity of 3 shows as x3; the price is shown with a yuan sign in
        // front.
        mNum.setText("x" + mProduct.getChooseNum());
        mPrice.setText("￥" + mProduct.getPrice());

        mOkBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // init registers only the confirm button with this listener, so no other view reaches the
        // request.
        if (v == mOkBtn) {
            showProgressWithText(true, "正在提交");
            // The reason is sent as typed, even when empty, and the whole chosen quantity is
            // requested.
            dao.tuiKuan(orderId, mProduct.getId(),
                    mProduct.getChooseNum(), mEtReason.getText().toString());
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "退款确认";
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        leftButton.setImageResource(R.drawable.toolbar_back);
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TuiKuanEnsureActivity.this.onBackPressed();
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
                toHomePage();
            }
        });
        return true;
    }
}
