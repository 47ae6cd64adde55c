/*
 * Shows the account page as a fragment and keeps its header, counters and menu buttons in step
 * with the user held by AppHolder. onViewCreated binds the views, creates the MyInfoDao and
 * attaches click handling, then onResume either asks the dao for user info or resets the widgets
 * to a logged-out look. When a result arrives with request code 0, onRequestSuccess copies wallet,
 * favourites, cart, avatar, nickname, login name and score from AppHolder's user into the widgets.
 * onClick sends each tapped entry to its own activity, checks login for most of them, and dials
 * the service number for the customer-service entry.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.Arad;
import com.beanu.arad.base.ToolBarFragment;
import com.beanu.arad.utils.AndroidUtil;
import com.beanu.arad.utils.AnimUtil;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.dao.MyInfoDao;
import com.zx.dadao.aipaotui.ui.HomeActivity;
import com.zx.dadao.aipaotui.ui.UiUtil;

/**
 * 我的
 */
public class MyFragment extends ToolBarFragment implements View.OnClickListener {

    @InjectView(R.id.cartBtn)
    RelativeLayout mCartBtn;

    @InjectView(R.id.chongZhiBtn)
    RelativeLayout mChongZhiBtn;

    @InjectView(R.id.tuiKuanBtn)
    RelativeLayout mTuiKuanBtn;

    @InjectView(R.id.favorNum)
    TextView mFavorNum;

    @InjectView(R.id.favorBtn)
    RelativeLayout mFavorBtn;

    /**
     * Shows the wallet balance with a currency sign; the layout id for it is qianbaoNum.
     */
    @InjectView(R.id.qianbaoNum)
    TextView mWalletNum;

    @InjectView(R.id.walletBtn)
    RelativeLayout mWalletBtn;

    @InjectView(R.id.addressBtn)
    RelativeLayout mAddressBtn;

    @InjectView(R.id.text_cart)
    TextView mTextCart;

    /**
     * Cart count badge; onRequestSuccess shows it only for a nonzero count and onResume hides it
     * when logged out.
     */
    @InjectView(R.id.text_cart_num)
    TextView mTextCartNum;

    @InjectView(R.id.settingBtn)
    RelativeLayout mSettingBtn;

    @InjectView(R.id.account_order_btn)
    TextView mAccountOrderBtn;

    @InjectView(R.id.online_order_btn)
    TextView mOnlineOrderBtn;

    @InjectView(R.id.huodao_order_btn)
    TextView mHuodaoOrderBtn;

    @InjectView(R.id.tuikuan_order_btn)
    TextView mTuikuanOrderBtn;

    @InjectView(R.id.kefu_btn)
    RelativeLayout mKefuBtn;

    @InjectView(R.id.infoLayout)
    LinearLayout mInfoLayout;

    @InjectView(R.id.userIcon)
    ImageView mUserIcon;

    @InjectView(R.id.nickname)
    TextView mNickname;

    @InjectView(R.id.score)
    TextView mScore;

    @InjectView(R.id.phonenum)
    TextView mphonenum;

    /**
     * Created anew in every onViewCreated with this fragment and the application context; onResume
     * relies on it being set, which the lifecycle order onViewCreated then onResume provides.
     */
    private MyInfoDao dao;

    /**
     * Fragments need a public no-argument constructor so the system can re-create them after a
     * restore.
     */
    public MyFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.my_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before init, since init registers listeners on the injected fields and would
        // hit null references otherwise.
        ButterKnife.inject(this, view);
        dao = new MyInfoDao(this, getActivity().getApplicationContext());
        init();
    }

    /**
     * Only request code 0 updates the page; every other code goes to the superclass alone. All
     * values are read fresh from AppHolder's user, so they show whatever the dao stored there.
     */
    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        if (requestCode == 0) {
            // For a balance of 12.5 the label reads "￥12.5".
            mWalletNum.setText("￥" + AppHolder.getInstance().getUser().getElectronicMoney());
            mFavorNum.setText(AppHolder.getInstance().getUser().getFavoritesCount() + "");
            // The badge shows a nonzero count and is hidden for 0.
            if (AppHolder.getInstance().getUser().getCartCount() != 0) {
                mTextCartNum.setVisibility(View.VISIBLE);
                mTextCartNum.setText(AppHolder.getInstance().getUser().getCartCount() + "");
            } else {
                mTextCartNum.setVisibility(View.GONE);
            }

            // The avatar address is a fixed image host plus the user's icon path; the header
            // drawable is shown as a placeholder while the image loads.
            Arad.imageLoader.load("http://images.example:8080/" + AppHolder.getInstance().getUser().getIcon()).placeholder(R.drawable.header).into(mUserIcon);
            // TextUtils.isEmpty is true for both null and "", so a user without a name gets no
            // nickname line at all.
            if (!TextUtils.isEmpty(AppHolder.getInstance().getUser().getName())) {
                mNickname.setVisibility(View.VISIBLE);
                mNickname.setText("昵称：" + AppHolder.getInstance().getUser().getName());
            } else {
                mNickname.setVisibility(View.GONE);
            }

            mphonenum.setText(AppHolder.getInstance().getUser().getLoginName());
            mScore.setText("积分：" + AppHolder.getInstance().getUser().getScore());
        }
    }

    /**
     * Runs on every return to the page, so data changed on other screens is refetched. Logged in,
     * the widgets are filled later by onRequestSuccess; logged out, they are cleared here right
     * away, with the default avatar and a not-logged-in label in the nickname slot.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UiUtil.checkLogin(getActivity(), false)) {
            dao.getUserInfo();
        } else {
            mTextCartNum.setVisibility(View.GONE);
            mWalletNum.setText("");
            mFavorNum.setText("");
            mUserIcon.setImageResource(R.drawable.header);
            mNickname.setVisibility(View.VISIBLE);
            mNickname.setText("  未登录");
            mphonenum.setText("");
            mScore.setText("");
        }
    }

    /**
     * Registers this fragment for thirteen views; mTextCart, the counters and the header texts are
     * not registered, so taps on them never reach onClick.
     */
    private void init() {
        mCartBtn.setOnClickListener(this);
        mChongZhiBtn.setOnClickListener(this);
        mTuiKuanBtn.setOnClickListener(this);
        mFavorBtn.setOnClickListener(this);
        mWalletBtn.setOnClickListener(this);
        mAddressBtn.setOnClickListener(this);
        mSettingBtn.setOnClickListener(this);
        mAccountOrderBtn.setOnClickListener(this);
        mOnlineOrderBtn.setOnClickListener(this);
        mHuodaoOrderBtn.setOnClickListener(this);
        mTuikuanOrderBtn.setOnClickListener(this);
        mInfoLayout.setOnClickListener(this);
        mKefuBtn.setOnClickListener(this);
    }

    @Override
    public String setupToolBarTitle() {
        return "我的腿";
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        // Back arrow that hands the press to the hosting activity's back handling.
        leftButton.setImageResource(R.drawable.toolbar_back);
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return true;
    }

    @Override
    public boolean setupToolBarRightButton(ImageView rightButton) {
        // Home icon that opens HomeActivity with the slide-in transition.
        rightButton.setImageResource(R.drawable.toolbar_home);
        rightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), HomeActivity.class));
                AnimUtil.intentSlidIn(getActivity());
            }
        });
        return true;
    }

    /**
     * The checks are separate ifs compared by identity, and one view matches at most one of them.
     * Because of &&, UiUtil.checkLogin with true runs only for the tapped entry, never for the
     * others.
     */
    @Override
    public void onClick(View v) {
        if (v == mCartBtn && UiUtil.checkLogin(getActivity(), true)) {
            Intent intent = new Intent(getActivity(), CartActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(getActivity());
        }

        if (v == mChongZhiBtn && UiUtil.checkLogin(getActivity(), true)) {
            Intent intent = new Intent(getActivity(), ChongZhiActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(getActivity());
        }

        if (v == mTuiKuanBtn && UiUtil.checkLogin(getActivity(), true)) {
            Intent intent = new Intent(getActivity(), TuiKuanActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(getActivity());
        }

        if (v == mWalletBtn && UiUtil.checkLogin(getActivity(), true)) {
            Intent intent = new Intent(getActivity(), MyWalletActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(getActivity());
        }

        if (v == mFavorBtn && UiUtil.checkLogin(getActivity(), true)) {
            Intent intent = new Intent(getActivity(), MyFavorActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(getActivity());
        }

        if (v == mAddressBtn && UiUtil.checkLogin(getActivity(), true)) {
            Intent intent = new Intent(getActivity(), AddressActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(getActivity());
        }

        // Settings has no login check, so it opens even when logged out.
        if (v == mSettingBtn) {
            Intent intent = new Intent(getActivity(), SettingActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(getActivity());
        }

        if (v == mAccountOrderBtn && UiUtil.checkLogin(getActivity(), true)) {
            Intent intent = new Intent(getActivity(), OrderAccountActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(getActivity());
        }
        if (v == mOnlineOrderBtn && UiUtil.checkLogin(getActivity(), true)) {
            Intent intent = new Intent(getActivity(), OrderOnlineActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(getActivity());
        }
        if (v == mHuodaoOrderBtn && UiUtil.checkLogin(getActivity(), true)) {
            Intent intent = new Intent(getActivity(), OrderHuodaoActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(getActivity());
        }
        if (v == mTuikuanOrderBtn && UiUtil.checkLogin(getActivity(), true)) {
            Intent intent = new Intent(getActivity(), OrderTuikuanActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(getActivity());
        }

        if (v == mInfoLayout && UiUtil.checkLogin(getActivity(), true)) {
            Intent intent = new Intent(getActivity(), MyInfoActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(getActivity());
        }

        // Dials only when both the init info and its service number are non-null; otherwise the
        // tap does nothing.
        if (v == mKefuBtn && AppHolder.getInstance().getInitInfo() != null && AppHolder.getInstance().getInitInfo().getServiceTel() != null) {
            AndroidUtil.dial(getActivity(), AppHolder.getInstance().getInitInfo().getServiceTel());
        }
    }

}
