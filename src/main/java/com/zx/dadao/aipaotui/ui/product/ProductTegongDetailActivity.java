/*
 * Shows one product's detail and lets the user set a quantity, switch standard, favorite the
 * product, add it to the cart or buy it. init wires the click listeners, and onResume asks
 * ProductDetailDao for productId. Replies arrive in onRequestSuccess as request codes: 0 posts
 * HANDLER_SET_DATA so mHandler copies dao.getData() into mDetail and the views, 1 and 4 flip the
 * favorite state, 2 toasts cart success, and 3 opens ProductBuyActivity with the order the dao now
 * holds. mNum is the quantity shared by the counter buttons and the cart and checkout calls, and
 * most actions wait for mDetail and a login.
 */
package com.zx.dadao.aipaotui.ui.product;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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

import com.beanu.arad.utils.AndroidUtil;
import com.beanu.arad.utils.AnimUtil;
import com.beanu.arad.utils.MessageUtils;
import com.viewpagerindicator.CirclePageIndicator;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.ProductDetailDao;
import com.zx.dadao.aipaotui.entity.ProductDetail;
import com.zx.dadao.aipaotui.ui.UiUtil;
import com.zx.dadao.aipaotui.ui.adapter.ProductDetailPagerAdapter;
import com.zx.dadao.aipaotui.ui.my.AddAddressActivity;
import com.zx.dadao.aipaotui.ui.my.CartActivity;
import com.zx.dadao.aipaotui.ui.widget.ProductStandardDialogFragment;
import com.zx.dadao.aipaotui.ui.widget.ProgressWebViewActivity;

import java.util.ArrayList;

/**
 * Implements the standard dialog's listener, so a picked standard arrives in onStandardItemClick.
 */
public class ProductTegongDetailActivity extends MyTooBarActivity implements View.OnClickListener, ProductStandardDialogFragment.OnStandardSelectedListener {

    /**
     * What codes for mHandler: 0 rewrites the quantity text from mNum, 1 fills every view from the
     * dao.
     */
    private static final int HANDLER_NUM_CHANGE = 0;
    private static final int HANDLER_SET_DATA = 1;
    private ProductDetailPagerAdapter mAdapter;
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

    /**
     * The detail on screen; it stays null until the first code-0 reply is handled, which is why
     * the click paths check it.
     */
    private ProductDetail mDetail;
    private ProductDetailDao dao;
    /**
     * Id sent with each detail request; it starts as the intent's productId extra and is replaced
     * when a standard is picked.
     */
    private String productId;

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
     * Quantity for cart and checkout; minusNum keeps it at 1 or more, and it carries over across
     * standard switches because setDataToView only displays it.
     */
    private int mNum = 1;
    /**
     * Built as a field while the activity is constructed on the main thread, so handleMessage runs
     * there; posting defers the view update until the current callback has returned.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_NUM_CHANGE:
                    mTextProductNum.setText("" + mNum);
                    break;
                case HANDLER_SET_DATA:
                    setDataToView();                       //设置数据的具体方法
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_detail_activity);  //显示页面视图
        // Must follow setContentView, since injection looks the ids up in the inflated layout, and
        // init then uses the injected fields.
        ButterKnife.inject(this);
        init();
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        // The progress is hidden for every successful code before the code-specific step below.
        showProgress(false);
        if (requestCode == 0) {
            mHandler.sendEmptyMessage(HANDLER_SET_DATA);  //发送信息handleMessage,跳转到具体的方法
        }
        if (requestCode == 1) {
            // 2 means favorited and 1 not, which matches onClick: a value of 2 sends deleteFavor,
            // and any other value sends addFavor.
            mDetail.setIsFavorites(2);
            mFavorImg.setImageResource(R.drawable.favored);
        }
        if (requestCode == 2) {
            MessageUtils.showLongToast(getApplicationContext(), "已加入购物车");
        }
        if (requestCode == 3) {
            // Checkout accepted: the address, products, total and delivery fields all come from
            // the dao's current order, along with fixed 'from' and 'qrCode' values.
            Intent intent = new Intent(this, ProductBuyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("from", "product");
            bundle.putString("provide", dao.getProvide());
            bundle.putString("delivery", dao.getDelivery());
            bundle.putString("typeWater", dao.getTypeWater());
            bundle.putString("sysDateStart", dao.getSysDateStart());
            bundle.putString("sysDateEnd", dao.getSysDateEnd());
            bundle.putSerializable("address", dao.getOrderAddress());
            // putSerializable needs a Serializable, hence the cast; getOrderProducts must return
            // an ArrayList at runtime, or the cast throws ClassCastException.
            bundle.putSerializable("productList", (ArrayList) dao.getOrderProducts());
            bundle.putDouble("totalPrice", dao.getOrderTotalPrice());
            bundle.putString("qrCode", "0");
            intent.putExtras(bundle);
            startActivity(intent);
            AnimUtil.intentSlidIn(this);
        }
        if (requestCode == 4) {
            mDetail.setIsFavorites(1);
            mFavorImg.setImageResource(R.drawable.favor);
        }
    }

    @Override
    public void onRequestFaild(String errorNo, String errorMessage) {
        if (errorNo.equals("204")) {                                      // 无收货地址时跳转到添加地址
            // This branch hides the progress itself and does not call super.
            showProgress(false);
            Intent intent = new Intent(this, AddAddressActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(this);
        } else {
            super.onRequestFaild(errorNo, errorMessage);
        }
    }

    private void setDataToView() {                         //设置数据的具体方法
        // Read again on each code-0 reply, so a standard switch replaces mDetail and every view
        // below; a null result leaves the previous content in place.
        mDetail = dao.getData();
        if (mDetail != null) {
            // A new adapter built from the image list is bound on every load, and the indicator is
            // re-attached to the pager.
            mAdapter = new ProductDetailPagerAdapter(getSupportFragmentManager(), mDetail.getImageList());
            mViewpager.setAdapter(mAdapter);
            mIndicator.setViewPager(mViewpager);
            mIndicator.setRadius(15);
            mIndicator.setPageColor(0xFFcccccc);
            mIndicator.setFillColor(0xFF4ab9e7);
            mProductTitle.setText(mDetail.getTitle());
            mTextPrice.setText("￥" + mDetail.getPrice());
            // A negative old price means there is none, so both the value and its label hide; zero
            // or more shows the value with a strike-through.
            if (mDetail.getOldPrice() < 0) {                //如果原价不存在
                mTextOldPrice.setVisibility(View.GONE);
                mTextOldPriceTitle.setVisibility(View.GONE);
            } else {
                mTextOldPrice.setVisibility(View.VISIBLE);
                mTextOldPriceTitle.setVisibility(View.VISIBLE);
                mTextOldPrice.setText("￥" + mDetail.getOldPrice());
                // The strike flag is OR-ed into the existing paint flags, so the text's other
                // flags stay set.
                mTextOldPrice.getPaint().setFlags(mTextOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            mTextStore.setText("库存：" + mDetail.getStock());
            // The water-ticket button shows only for this one product id, and only when the
            // current user's hasTicket is "1"; every other case hides it.
            if ("8a237b4e4c10b804014c10ed6c5f0043".equals(mDetail.getId())) {
                if ("1".equals(AppHolder.getInstance().getUser().getHasTicket())) {
                    mWaterpiao.setVisibility(View.VISIBLE);
                } else {
                    mWaterpiao.setVisibility(View.GONE);
                }
            } else {
                mWaterpiao.setVisibility(View.GONE);
            }
            mRatingBar.setVisibility(View.GONE);
            mIntro.setText(mDetail.getSummary());
            mTextProductNum.setText("" + mNum);
            // TextUtils.isEmpty covers both null and "", and either case shows the no-standard
            // label.
            if (TextUtils.isEmpty(mDetail.getStanName())) {
                mStandard.setText("无规格");
            } else {
                mStandard.setText(mDetail.getStanName());
            }
            if (mDetail.getIsFavorites() == 2) {
                mFavorImg.setImageResource(R.drawable.favored);
            } else {
                mFavorImg.setImageResource(R.drawable.favor);
            }
            // Stock of 0 or below only changes the buy button's text; the button stays clickable,
            // and onClick then shows an out-of-stock toast instead of checking out.
            if (mDetail.getStock() <= 0) {
                mJieSuanBtn.setText("卖光啦");
            } else {
                mJieSuanBtn.setText("立即购买");
            }
        }
    }

    /**
     * Adds one with no upper limit; the text change goes through HANDLER_NUM_CHANGE.
     */
    private void addNum() {
        mNum++;
        mHandler.sendEmptyMessage(HANDLER_NUM_CHANGE);
    }

    /**
     * Floor of 1: at 1 a tap does nothing, and at 3 it drops to 2 and the text refreshes.
     */
    private void minusNum() {
        if (mNum > 1) {
            mNum--;
            mHandler.sendEmptyMessage(HANDLER_NUM_CHANGE);
        }
    }

    private void init() {
        //获取productId 的值
        productId = getIntent().getStringExtra("productId");
        // The activity is passed as both arguments.
        dao = new ProductDetailDao(this, this);

        // The pager height is half the device width, using integer division: a width of 1080 gives
        // 540, and 721 gives 360.
        mViewpager.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtil.getDeviceWidth(this) * 1 / 2));

        mJieSuanBtn.setOnClickListener(this);

        // The first detail reply hides this progress; onResume sends that request, because
        // onResume always follows onCreate.
        showProgress(true);
        mLookDetail.setOnClickListener(this);
        mFavorBtn.setOnClickListener(this);
        mNumAddBtn.setOnClickListener(this);
        mNumMinusBtn.setOnClickListener(this);
        mAddCartBtn.setOnClickListener(this);
        mStandardBtn.setOnClickListener(this);
        mToCartBtn.setOnClickListener(this);

        mTextOldPriceTitle.setText("原价：");
        mWaterpiao.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first one included, so coming back from the cart or address
        // pages reloads the detail, for the standard picked last.
        dao.requestData(productId);              //商品详情网络获取数据
    }

    @Override
    public void onStandardItemClick(int position) {
        showProgress(true);
        // position indexes mDetail's standard list; that item's product id becomes productId, so
        // this request and every later resume load that variant.
        productId = mDetail.getStanList().get(position).getProductId();
        dao.requestData(productId);   //商品标准数据集合行标
    }

    @Override
    public void onClick(View v) {
        // These are separate ifs, but each compares v with a different view, so one click runs at
        // most one branch. Because && stops at the first false, checkLogin runs only once v
        // matches.
        if (v == mJieSuanBtn && mDetail != null) {                //点击事件(结算)
            if (mDetail.getStock() <= 0) {
                MessageUtils.showLongToast(getApplicationContext(), "该商品已无货");
            } else if (UiUtil.checkLogin(this, true) && mDetail != null) {
                showProgressWithText(true, "正在提交");
                dao.jieSuan(mDetail.getId(), mNum);
            }
        }
        if (v == mLookDetail) {                               //查看详情
            Intent intent = new Intent(this, ProgressWebViewActivity.class);
            // Without a loaded detail, the web page activity starts with no url or title extras.
            if (mDetail != null) {
                intent.putExtra("url", "http://shop.example:8080/" + mDetail.getDetail());
                intent.putExtra("title", "商品介绍");
            }
            startActivity(intent);
            AnimUtil.intentSlidIn(this);
        }
        if (v == mFavorBtn && UiUtil.checkLogin(this, true) && mDetail != null) {
            //登陆用户并且mDetail获取数据不为空时调用收藏接口
            if (mDetail.getIsFavorites() == 2) {
                showProgressWithText(true, "正在取消收藏");          //是否已收藏的回调方法在onRequestSuccess()中处理(取消)
                dao.deleteFavor(mDetail.getId());
            } else {
                showProgressWithText(true, "正在加入收藏");          //是否已收藏的回调方法在onRequestSuccess()中处理(加入)
                dao.addFavor(mDetail.getId());
            }
        }
        // Opening the cart needs only a login, not a loaded detail.
        if (v == mToCartBtn && UiUtil.checkLogin(this, true)) {   //去购物车中查看
            Intent intent = new Intent(this, CartActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(this);
        }

        if (v == mNumAddBtn) {                       //数量相加
            addNum();
        }
        if (v == mNumMinusBtn) {                    //数量相减
            minusNum();
        }

        if (v == mAddCartBtn && UiUtil.checkLogin(this, true) && mDetail != null) {  //加入购物车
            showProgressWithText(true, "正在提交");
            // Sends the current mNum, so the quantity set with the counter buttons is the amount
            // added.
            dao.addToCart(mDetail.getId(), mNum);
        }

        if (v == mStandardBtn) {                             // 商品标准列表
            // Reads the list from dao.getData() rather than from mDetail; a missing detail or a
            // missing list shows the no-standard toast.
            if (dao.getData() != null && dao.getData().getStanList() != null) {
                ProductStandardDialogFragment dialog = ProductStandardDialogFragment.newInstance(dao.getData().getStanList());
                dialog.show(getSupportFragmentManager(), "dialog");
            } else {
                MessageUtils.showLongToast(getApplicationContext(), "无规格");
            }
        }
        if (v == mWaterpiao) {
            showProgress(true);
            // Asks the dao for the water ticket while the progress is shown.
            dao.getWaterPiao();
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "商品详情";
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        // The back arrow runs onBackPressed, so it behaves like the system back key.
        leftButton.setImageResource(R.drawable.toolbar_back);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        return true;
    }

    @Override
    public boolean setupToolBarRightButton(ImageView rightButton) {
        // The home icon calls toHomePage.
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
