/*
 * Shows one product's detail page and drives its cart, favorite, purchase and water-ticket actions
 * through a ProductDetailDao. After the view is inflated and injected, init fixes the product id,
 * creates the dao and wires each button to onClick; onResume then asks the dao for details every
 * time the fragment resumes. The dao answers through onRequestSuccess with a request code, or
 * through onRequestFaild with an error number. The code-0 reply is posted to mHandler, which reads
 * dao.getData into mDetail and fills the views. mNum, mDetail and productId are shared between the
 * click handlers, the dao callbacks and the handler.
 */
package com.zx.dadao.aipaotui.ui.water;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.base.ToolBarFragment;
import com.beanu.arad.utils.AndroidUtil;
import com.beanu.arad.utils.AnimUtil;
import com.beanu.arad.utils.MessageUtils;
import com.viewpagerindicator.CirclePageIndicator;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.dao.AddressDao;
import com.zx.dadao.aipaotui.dao.ProductDetailDao;
import com.zx.dadao.aipaotui.entity.ProductDetail;
import com.zx.dadao.aipaotui.ui.HomeActivity;
import com.zx.dadao.aipaotui.ui.UiUtil;
import com.zx.dadao.aipaotui.ui.adapter.ProductDetailPagerAdapter;
import com.zx.dadao.aipaotui.ui.my.AddAddressActivity;
import com.zx.dadao.aipaotui.ui.my.CartActivity;
import com.zx.dadao.aipaotui.ui.product.ProductBuyActivity;
import com.zx.dadao.aipaotui.ui.widget.ProductStandardDialogFragment;
import com.zx.dadao.aipaotui.ui.widget.ProgressWebViewActivity;

import java.util.ArrayList;

/**
 * Implements OnStandardSelectedListener so that a specification picked in the dialog opened by
 * mStandardBtn lands in onStandardItemClick.
 */
public class WaterFragment extends ToolBarFragment implements View.OnClickListener, ProductStandardDialogFragment.OnStandardSelectedListener {
    @InjectView(R.id.viewpager)
    ViewPager mViewpager;
    @InjectView(R.id.indicator)
    CirclePageIndicator mIndicator;
    @InjectView(R.id.product_title)
    TextView mProductTitle;
    @InjectView(R.id.favor_img)
    ImageView mFavorImg;
    @InjectView(R.id.favorBtn)
    LinearLayout mFavorBtn;
    @InjectView(R.id.text_price)
    TextView mTextPrice;
    @InjectView(R.id.text_old_price)
    TextView mTextOldPrice;
    @InjectView(R.id.text_store)
    TextView mTextStore;
    @InjectView(R.id.num_minus_btn)
    ImageView mNumMinusBtn;
    @InjectView(R.id.text_product_num)
    TextView mTextProductNum;
    @InjectView(R.id.num_add_btn)
    ImageView mNumAddBtn;
    @InjectView(R.id.ratingbar)
    RatingBar mRatingBar;
    @InjectView(R.id.intro)
    TextView mIntro;
    @InjectView(R.id.lookDetail)
    TextView mLookDetail;
    @InjectView(R.id.addCartBtn)
    Button mAddCartBtn;
    @InjectView(R.id.jieSuanBtn)
    Button mJieSuanBtn;
    @InjectView(R.id.standard)
    TextView mStandard;
    @InjectView(R.id.standardBtn)
    LinearLayout mStandardBtn;
    @InjectView(R.id.toCartBtn)
    LinearLayout mToCartBtn;
    @InjectView(R.id.text_old_price_title)
    TextView mTextOldPriceTitle;
    @InjectView(R.id.waterpiao)
    Button mWaterpiao;


    /**
     * Purchase quantity sent with jieSuan and addToCart. It starts at 1 and minusNum never takes
     * it below 1; addNum has no upper bound and does not look at stock.
     */
    private int mNum = 1;//数量
    /**
     * Null until the first code-0 reply is shown; the branches of onClick check it before using
     * it.
     */
    private ProductDetail mDetail;//商品数据
    /**
     * Replaced by a new adapter each time setDataToView finds a detail, so the pager shows the
     * latest image list.
     */
    private ProductDetailPagerAdapter mAdapter;

    /**
     * Message codes for mHandler: HANDLER_NUM_CHANGE redraws the quantity, and HANDLER_SET_DATA
     * redraws the whole product.
     */
    private static final int HANDLER_NUM_CHANGE = 0;
    private static final int HANDLER_SET_DATA = 1;

    /**
     * Built with the no-argument constructor, so it delivers to the looper of the thread that
     * creates the fragment; quantity changes and the detail reply update the views through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_NUM_CHANGE:
                    // Shows the current mNum; for example, two taps on plus starting from 1 show
                    // "3".
                    mTextProductNum.setText("" + mNum);

                    break;
                case HANDLER_SET_DATA:
                    // Views are filled first because setDataToView creates the mAdapter that
                    // notifyDataSetChanged then runs on.
                    setDataToView();
                    Log.d("mylog", "-----HANDLER_SET_DATA -----");
                    mAdapter.notifyDataSetChanged();
                    break;


                default:
                    break;
            }
        }
    };
    /**
     * Product currently shown. init sets it and onStandardItemClick replaces it; onResume and the
     * ticket reply reload it.
     */
    private String productId;
    private ProductDetailDao dao;
    protected AddressDao dao_adr;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    /**
     * Runs after init has created the dao and reloads the current productId on every return to the
     * fragment, so a specification picked earlier is kept. The progress shown here is hidden when
     * the reply reaches onRequestSuccess, or on the address errors in onRequestFaild.
     */
    @Override
    public void onResume() {
        super.onResume();
        showProgress(true);
        Log.d("mylog", "------onResume------");

        dao.requestData(productId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("mylog", "------onCreateView------");
        return inflater.inflate(R.layout.product_detail_activity, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before init, which sizes mViewpager and sets listeners on the
        // injected fields.
        ButterKnife.inject(this, view);
        Log.d("mylog", "------onViewCreated------");

        init();
    }


    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        // Code 10 chains straight into dao.getWaterPiao and returns before any of the handling
        // below.
        if (requestCode == 10) {
            showProgress(true);
            dao.getWaterPiao();
            // The progress stays until the ticket reply.
            return;
        }
        showProgress(false);
        if (requestCode == 0) {//获取商品详情
            Log.d("mylog", "-----requestCode 0-----");
            // The message carries no data; the handler later reads the detail through dao.getData.
            mHandler.sendEmptyMessage(HANDLER_SET_DATA);
        }
        if (requestCode == 1) {
            // Code 1 records a favorite in the local copy and swaps the icon without reloading; 2
            // is the value setDataToView and the favorite button treat as favorited.
            mDetail.setIsFavorites(2);
            mFavorImg.setImageResource(R.drawable.favored);
        }
        if (requestCode == 2) {
            MessageUtils.showLongToast(getActivity(), "已加入购物车");
        }
        if (requestCode == 3) {
            //结算
            Intent intent = new Intent(getActivity(), ProductBuyActivity.class);

            // Copies the order fields the dao holds after code 3 (provide, delivery, typeWater,
            // the sysDate range, address, products, total price and state) into the bundle, with
            // "from" set to "product" and qrCode to "0". The product list is cast to ArrayList so
            // that it can be stored as Serializable.
            Bundle bundle = new Bundle();
            bundle.putString("from", "product");
            bundle.putString("provide", dao.getProvide());
            bundle.putString("delivery", dao.getDelivery());
            bundle.putString("typeWater", dao.getTypeWater());
            bundle.putString("sysDateStart", dao.getSysDateStart());
            bundle.putString("sysDateEnd", dao.getSysDateEnd());
            bundle.putSerializable("address", dao.getOrderAddress());
            bundle.putSerializable("productList", (ArrayList) dao.getOrderProducts());
            bundle.putDouble("totalPrice", dao.getOrderTotalPrice());
            bundle.putString("state", dao.getState());
            bundle.putString("qrCode", "0");
            intent.putExtras(bundle);

            startActivity(intent);
            AnimUtil.intentSlidIn(getActivity());

        }
        if (requestCode == 4) {
            // Code 4 reverts the local flag to 1 and shows the plain icon, mirroring code 1.
            mDetail.setIsFavorites(1);
            mFavorImg.setImageResource(R.drawable.favor);
        }
        if (requestCode == 5) {
            MessageUtils.showLongToast(getActivity(), "成功领取水票");
            // Reloads the product and marks the in-memory user as holding a ticket. The next
            // setDataToView then hides mWaterpiao, because the button shows only for hasTicket
            // "0".
            dao.requestData(productId);
            AppHolder.getInstance().getUser().setHasTicket("1");
        }


    }

    @Override
    public void onRequestFaild(String errorNo, String errorMessage) {
        if (errorNo.equals("204")) {
            showProgress(false);
            //请添加地址
            Intent intent = new Intent(getActivity(), AddAddressActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(getActivity());

        } else if (errorNo.equals("002")) {
            showProgress(false);
            Intent intent = new Intent(getActivity(), AddAddressActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(getActivity());
        } else {
            super.onRequestFaild(errorNo, errorMessage);

        }


    }

    //显示数据
    private void setDataToView() {


        // Reads whatever the dao last loaded; a null result leaves every view as it was.
        mDetail = dao.getData();

        if (mDetail != null) {
            Log.d("mylog", "-----setDataToView -----" + mDetail.getImageList());

            mAdapter = new ProductDetailPagerAdapter(getFragmentManager(), mDetail.getImageList());
            mViewpager.setAdapter(mAdapter);

            // The indicator is bound after the new adapter is set, so its dots follow the new
            // image list.
            mIndicator.setViewPager(mViewpager);
            mIndicator.setRadius(15f);

            mIndicator.setPageColor(0xffcccccc);
            mIndicator.setFillColor(0xff4ab9e7);

            //商品名
            mProductTitle.setText(mDetail.getTitle());
            mTextPrice.setText("￥" + mDetail.getPrice());

            // A negative old price hides both old-price views. Zero or above shows the price
            // struck through; for example, -1 hides it and 25 shows it crossed out.
            if (mDetail.getOldPrice() < 0) {
                mTextOldPrice.setVisibility(View.GONE);
                mTextOldPriceTitle.setVisibility(View.GONE);
            } else {
                mTextOldPrice.setVisibility(View.VISIBLE);
                mTextOldPriceTitle.setVisibility(View.VISIBLE);
                mTextOldPrice.setText("￥" + mDetail.getOldPrice());

                // ORs the strike-through bit into the existing paint flags so the other flags stay
                // set.
                mTextOldPrice.getPaint().setFlags(mTextOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            //水票
            if (AppHolder.getInstance().getUser() == null || AppHolder.getInstance().getUser().getId() == null ||
                    AppHolder.getInstance().getUser().getId().equals("")) {
                // The ticket button shows only for a logged-in user with a non-empty id whose
                // hasTicket is "0". A missing user, a null or empty id, or any other hasTicket
                // value hides it.
                mWaterpiao.setVisibility(View.GONE);
            } else {
                if ("0".equals(AppHolder.getInstance().getUser().getHasTicket())) {
                    mWaterpiao.setVisibility(View.VISIBLE);
                } else {
                    mWaterpiao.setVisibility(View.GONE);
                }
            }
            mTextStore.setText("库存：" + mDetail.getStock());//库存
            // The rating is never shown on this page.
            mRatingBar.setVisibility(View.GONE);
            mIntro.setText(mDetail.getSummary());

            // Shows the kept mNum, so reloading or switching specification does not reset the
            // quantity to 1.
            mTextProductNum.setText(mNum + "");//购买数量

            // A null or empty specification name shows the "无规格" placeholder instead.
            if (TextUtils.isEmpty(mDetail.getStanName())) {
                mStandard.setText("无规格");
            } else {
                mStandard.setText(mDetail.getStanName());
            }

            //设置收藏按钮状态
            if (mDetail.getIsFavorites() == 2) {
                mFavorImg.setImageResource(R.drawable.favored);
            } else {
                mFavorImg.setImageResource(R.drawable.favor);
            }

            // Zero or negative stock only relabels the buy button; onClick separately refuses to
            // settle such a product.
            if (mDetail.getStock() <= 0) {
                mJieSuanBtn.setText("卖光啦");
            } else {
                mJieSuanBtn.setText("立即购买");
            }


        }
    }

    private void addNum() {
        // No upper limit here, so the quantity can exceed the displayed stock.
        mNum++;
        mHandler.sendEmptyMessage(HANDLER_NUM_CHANGE);
    }

    private void minusNum() {
        // Keeps the quantity at 1 or more; a tap at 1 changes nothing and sends no message.
        if (mNum > 1) {
            mNum--;
            mHandler.sendEmptyMessage(HANDLER_NUM_CHANGE);
        }
    }

    private void init() {
        Log.d("mylog", "---- init()-----");
        // Fixed product id, until a standard is picked; onResume reloads the current one.
        productId = "8a237b4e4c10b804014c10ed6c5f0043";

        // The dao must exist before onResume calls requestData. Right after this, the pager is
        // sized to full width and half the device width in height: 1080 px wide gives 540 px, and
        // integer division gives 540 for 1081 as well.
        dao = new ProductDetailDao(this, getActivity());

        //布局适配屏幕
        mViewpager.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                AndroidUtil.getDeviceWidth(getActivity()) * 1 / 2));

        // All clickable controls share onClick, which tells them apart by reference.
        mJieSuanBtn.setOnClickListener(this);
        mLookDetail.setOnClickListener(this);
        mFavorBtn.setOnClickListener(this);
        mNumAddBtn.setOnClickListener(this);
        mNumMinusBtn.setOnClickListener(this);
        mAddCartBtn.setOnClickListener(this);
        mStandardBtn.setOnClickListener(this);
        mToCartBtn.setOnClickListener(this);
        mWaterpiao.setOnClickListener(this);
    }

    @Override
    public void onStandardItemClick(int position) {
        showProgress(true);
        productId = mDetail.getStanList().get(position).getProductId();
        dao.requestData(productId);

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // The checks run one after another, but only the branch whose view is v acts.
        if (v == mJieSuanBtn) {
            if (mDetail == null) {
                return;
            }
            // The stock check comes before the login check, so a sold-out item shows a toast even
            // to a logged-out user.
            if (mDetail.getStock() <= 0) {
                MessageUtils.showLongToast(getActivity(), "该商品已无货");
                return;
            }
            if (UiUtil.checkLogin(getActivity(), true)) {
                if (mDetail != null) {
                    showProgressWithText(true, "正在提交");
                    dao.jieSuan(mDetail.getId(), mNum);
                }

            }
        }
        if (v == mLookDetail) {
            // Without a detail, the web page opens with no url or title extras.
            Intent intent = new Intent(getActivity(), ProgressWebViewActivity.class);
            if (mDetail != null) {
                intent.putExtra("url", "http://shop.example:8080/" + mDetail.getDetail());
                intent.putExtra("title", "商品介绍");
            }
            startActivity(intent);
            AnimUtil.intentSlidIn(getActivity());
        }
        if (v == mFavorBtn) {
            if (UiUtil.checkLogin(getActivity(), true)) {
                if (mDetail != null) {
                    // The favorite flag picks the action: 2 removes the favorite, and any other
                    // value adds it.
                    if (mDetail.getIsFavorites() == 2) {
                        showProgressWithText(true, "正在取消收藏");
                        dao.deleteFavor(mDetail.getId());
                    } else {
                        showProgressWithText(true, "正在加入收藏");
                        dao.addFavor(mDetail.getId());
                    }
                }
            }

        }
        if (v == mToCartBtn) {
            if (UiUtil.checkLogin(getActivity(), true)) {
                Intent intent = new Intent(getActivity(), CartActivity.class);
                startActivity(intent);
                AnimUtil.intentSlidIn(getActivity());

            }

        }
        if (v == mNumAddBtn) {
            addNum();

        }
        if (v == mNumMinusBtn) {
            minusNum();
        }
        if (v == mAddCartBtn) {
            if (UiUtil.checkLogin(getActivity(), true)) {
                if (mDetail != null) {
                    showProgressWithText(true, "正在提交");
                    dao.addToCart(mDetail.getId(), mNum);
                }
            }
        }
        if (v == mStandardBtn) {
            if (mDetail != null && mDetail.getStanList() != null) {
                // The dialog gets this fragment as its target with request code 0; this class
                // implements OnStandardSelectedListener to receive the choice.
                ProductStandardDialogFragment dialog = ProductStandardDialogFragment.newInstance(mDetail.getStanList());
                dialog.setTargetFragment(this, 0);
                dialog.show(getFragmentManager(), "dialog");
            }
        }

        if (v == mWaterpiao) {
            if (UiUtil.checkLogin(getActivity(), true)) {
                // The button only starts an address request; dao.getWaterPiao is called from
                // onRequestSuccess on code 10.
                dao.requestAddresses();
            }
        }
    }

    @Override
    public String setupToolBarTitle() {
        // The title comes from a string resource, not from the product.
        return getResources().getString(R.string.tab_dingzhi);
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        leftButton.setImageResource(R.drawable.toolbar_back);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button acts like the back key of the hosting activity.
                getActivity().onBackPressed();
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
                // Starts HomeActivity with a plain intent and the same slide-in animation used
                // elsewhere on this page.
                getActivity().startActivity(new Intent(getActivity(), HomeActivity.class));
                AnimUtil.intentSlidIn(getActivity());

            }
        });
        return true;
    }
}
