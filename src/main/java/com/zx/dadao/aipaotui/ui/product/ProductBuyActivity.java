/*
 * Collects the delivery address, contact, receiver name, delivery timing, payment method and
 * optional invoice for an order started from one product or from the cart, then submits it through
 * ProductBuyDao. onCreate reads the order data from the intent extras, and init sets up the
 * optional rows and their listeners. onClick records the chosen pay type both as mPayType, which
 * picks the client-side branch, and as payTypeForServer, which is the value sent. On submit it
 * validates the input and routes to the product path or the cart path; balance payments first pass
 * through a pay-password dialog. onRequestSuccess handles request code 0 (order submitted), 1
 * (password stored) and 10 (close), and for ZFB it launches AliplyPayUtil and reports the outcome
 * through dao.afterPay.
 */
package com.zx.dadao.aipaotui.ui.product;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.Arad;
import com.beanu.arad.utils.AnimUtil;
import com.beanu.arad.utils.MessageUtils;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.ProductBuyDao;
import com.zx.dadao.aipaotui.entity.Address;
import com.zx.dadao.aipaotui.entity.Bill;
import com.zx.dadao.aipaotui.entity.Cart;
import com.zx.dadao.aipaotui.entity.CartItem;
import com.zx.dadao.aipaotui.entity.Order;
import com.zx.dadao.aipaotui.entity.Product;
import com.zx.dadao.aipaotui.listener.PayInputPasswordDialogButtonListener;
import com.zx.dadao.aipaotui.listener.PaySetPasswordDialogButtonListener;
import com.zx.dadao.aipaotui.ui.my.AddressChooseActivity;
import com.zx.dadao.aipaotui.ui.my.OrderDetailActivity;
import com.zx.dadao.aipaotui.ui.widget.PayPasswordInputDialog;
import com.zx.dadao.aipaotui.ui.widget.PayPasswordSetDialog;
import com.zx.dadao.aipaotui.util.Arith;
import com.zx.dadao.aipaotui.util.FormatTools;
import com.zx.dadao.aipaotui.zhifubao.AliplyPayUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements View.OnClickListener so that the address, invoice, payment, time and submit rows all
 * go through one onClick, which tells them apart by comparing view identity.
 */
public class ProductBuyActivity extends MyTooBarActivity implements
        View.OnClickListener {
    @InjectView(R.id.address)
    TextView mAddress;
    @InjectView(R.id.addressDetail)
    TextView mAddressDetail;
    @InjectView(R.id.contact)
    TextView mContact;
    @InjectView(R.id.contactPhone)
    EditText mContactPhone;
    @InjectView(R.id.image)
    ImageView mImage;
    @InjectView(R.id.name)
    TextView mName;
    @InjectView(R.id.num)
    TextView mNum;
    @InjectView(R.id.account)
    TextView mAccount;
    @InjectView(R.id.radio_account)
    RadioButton mRadioAccount;
    @InjectView(R.id.radio_weixin)
    RadioButton mRadioWeiXin;
    @InjectView(R.id.radio_pos)
    RadioButton mRadioPos;
    @InjectView(R.id.faPiaoBtn)
    LinearLayout mFaPiaoBtn;
    @InjectView(R.id.textTotalPrice)
    TextView mTextTotalPrice;
    @InjectView(R.id.submit_btn)
    Button mSubmitBtn;
    @InjectView(R.id.addressBtn)
    LinearLayout mAddressBtn;
    @InjectView(R.id.leftMoneyLayout)
    LinearLayout mLeftAccountLayout;
    @InjectView(R.id.weixinLayout)
    LinearLayout mWeiXinLayout;
    @InjectView(R.id.huodaoLayout)
    LinearLayout mHuodaoLayout;
    @InjectView(R.id.faPiaoText)
    TextView mFaPiaoText;
    @InjectView(R.id.fapiaoTip)
    TextView mFapiaoTip;
    @InjectView(R.id.radio_zfb)
    RadioButton mRadioZfb;
    @InjectView(R.id.zfbLayout)
    LinearLayout mZfbLayout;
    @InjectView(R.id.peplenameshow)
    CheckBox mpeplenameshow;
    @InjectView(R.id.peoplenamely)
    LinearLayout mpeoplenamely;
    @InjectView(R.id.buy_activity)
    LinearLayout mbuy_activity;
    @InjectView(R.id.peoplename)
    EditText mpeoplename;
    @InjectView(R.id.checknamerl)
    RelativeLayout mchecknamerl;
    @InjectView(R.id.checTimekRl)
    RelativeLayout mchecTimekRl;
    @InjectView(R.id.needTimeCheck)
    CheckBox mneedTimeCheck;
    @InjectView(R.id.textpost)
    TextView mtextpost;
    @InjectView(R.id.yuyuely)
    RelativeLayout mYuyuely;
    @InjectView(R.id.yueyuetime)
    TextView mYueyuetime;
    @InjectView(R.id.yuyueTimeCheck)
    CheckBox myuyueTimeCheck;
    @InjectView(R.id.tishitimetv)
    TextView mtishitimetv;
    /**
     * Set to true just before a submit request goes out and cleared in onRequestSuccess and
     * onRequestFaild; while it is true, onClick ignores every tap, so an order cannot be sent
     * twice.
     */
    private boolean isLoading = false;
    /**
     * Either "product" or "cart"; it chooses which submit path onClick takes, and any other value
     * submits nothing.
     */
    private String from;
    private List<Product> orderProducts;
    private Address orderAddress;
    /**
     * Price without the invoice fee; the fee is only added when shown or charged, so this value
     * never accumulates it.
     */
    private double orderTotalPrice;
    private ProductBuyDao dao;
    private List<Cart> cartList;
    /**
     * Client-side branch key: MONEY, ZFB, WEIXIN or UNLINE. It stays null until a payment row is
     * tapped, and checkInput blocks submit in that case.
     */
    private String mPayType;
    /**
     * Non-null once the invoice screen returns a bill; it adds 10.00 to the shown and charged
     * total and adds the bill fields to the submit call.
     */
    private Bill mBill;
    private String mState;
    private String mProvide = "";
    private String mDelivery = "";
    private String mTypeWater;
    /**
     * Start and end of the allowed window for a scheduled time; the picker opens at the start
     * value, and FormatTools.compare_date checks the choice against both.
     */
    private String mSysDateStart;
    private String mSysDateEnd;
    /**
     * Date parts of mSysDateStart; the keys yyyy, MM, dd, HH and mm are read by the time picker.
     */
    private Map<String, String> Mapdates;
    /**
     * "1" while the immediate-delivery box is checked, null otherwise; this box and the
     * scheduled-time box uncheck each other.
     */
    private String mIsDelivery;
    /**
     * Receiver name typed when the name checkbox is checked; reset to null on submit when the box
     * is unchecked.
     */
    private String mNameId = null;
    /**
     * Value sent to the server. ZFB and WEIXIN both map to ONLINE, while MONEY and UNLINE are sent
     * unchanged.
     */
    private String payTypeForServer;
    /**
     * Holds either the newly set password, copied to the cached user when request code 1 succeeds,
     * or the entered password sent along with a balance order.
     */
    private String mPayPassword;
    /**
     * Zone suffix for the address text; when the position is not 0, 1 or 2 it keeps its previous
     * value, "" at first.
     */
    private String addressstr = "";
    /**
     * "1" only when POS is chosen and mTypeWater is "1"; ZFB and WEIXIN set "0", and choosing the
     * balance row leaves the previous value in place.
     */
    private String mPTypeWater = "";
    /**
     * Scheduled time as "yyyy-MM-dd HH:mm:00" once the picker accepts one, "" when none is chosen.
     */
    private String mOrderTime = "";
    /**
     * "1" marks the product as having a gift, which adds a red suffix to its title; the value is
     * also sent with product-path orders.
     */
    private String mqrCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_buy_activity);
        ButterKnife.inject(this);
        // Every order value arrives through the intent extras; the string keys must match the ones
        // the launching screen writes.
        Bundle bundle = getIntent().getExtras();
        from = bundle.getString("from");
        orderProducts = (List<Product>) bundle.getSerializable("productList");
        cartList = (List<Cart>) bundle.getSerializable("cartList");
        orderAddress = (Address) bundle.getSerializable("address");
        orderTotalPrice = bundle.getDouble("totalPrice");
        mState = bundle.getString("state");
        mProvide = bundle.getString("provide");
        mDelivery = bundle.getString("delivery");
        mTypeWater = bundle.getString("typeWater");
        mSysDateStart = bundle.getString("sysDateStart");
        mSysDateEnd = bundle.getString("sysDateEnd");
        mqrCode = bundle.getString("qrCode");
        // init fills the views from the extras just read. dao is created afterwards, and init
        // never calls it; its listeners only reach dao on a later user action.
        init();
        dao = new ProductBuyDao(this);

    }

    /**
     * Request code 0 follows an order submit, 1 follows dao.setPayPassword, and 10 closes the
     * screen.
     */
    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        isLoading = false;
        showProgress(false);
        if (requestCode == 0) {
            // Balance and POS orders need no client-side payment, so they go straight to the order
            // details using the id the dao kept from the response.
            if (mPayType.equals("MONEY")) {
                newIntent(dao.getOrderId());
                MessageUtils.showLongToast(getApplicationContext(), "提交成功");
            }
            if (mPayType.equals("UNLINE")) {
                newIntent(dao.getOrderId());
                MessageUtils.showLongToast(getApplicationContext(), "提交成功");
            }
            // For ZFB the order is created first, and its order number is then used for the
            // payment. The callback shows progress and reports "1" for success or "2" for failure,
            // with ONLINE, through dao.afterPay.
            if (mPayType.equals("ZFB")) {
                AliplyPayUtil aliplyPayUtil = new AliplyPayUtil(
                        this, new AliplyPayUtil.PayStateListener() {
                    @Override
                    public void doAfterAliplyPay(boolean success) {
                        showProgress(true);
                        if (success) {
                            dao.afterPay(dao.getOrderNum(), "1", "ONLINE");
                        } else {
                            dao.afterPay(dao.getOrderNum(), "2", "ONLINE");
                        }
                    }
                });
                // With an invoice the charged amount includes the fee: for a total of 58.5,
                // Arith.add gives 68.5.
                aliplyPayUtil.pay(dao.getOrderNum(),
                        "http://apps.errand.example:8080/notify_url.jsp", "爱跑腿商品购买",
                        "商品描述", mBill != null ? Arith.add(orderTotalPrice, 10.00) : orderTotalPrice);
            }
        }
        if (requestCode == 1) {
            MessageUtils.showLongToast(getApplicationContext(), "支付密码设置成功");
            // Storing the new password on the cached user means the next balance payment shows the
            // input dialog instead of the set dialog. The order itself is not submitted, so the
            // user taps submit again.
            AppHolder.getInstance().getUser().setPayPassword(mPayPassword);
        }
        if (requestCode == 10) {
            finish();
        }
    }

    /**
     * 调整到订单详情
     */
    private void newIntent(String orderId) {
        // The Order carries only its id, with state "1"; finish() keeps the back key from
        // returning to an already submitted form.
        Intent intent = new Intent(ProductBuyActivity.this,
                OrderDetailActivity.class);
        Order order = new Order();
        order.setId(orderId);
        intent.putExtra("order", order);
        intent.putExtra("state", "1");
        startActivity(intent);
        AnimUtil.intentSlidIn(ProductBuyActivity.this);
        finish();
    }

    @Override
    public void onRequestFaild(String errorNo, String errorMessage) {
        // Clearing the flag lets onClick accept taps again, so the user can retry after a failed
        // request.
        isLoading = false;
        super.onRequestFaild(errorNo, errorMessage);
    }

    private void init() {
        // Delivery "1" shows the hint, the scheduled-time row and the immediate-delivery row;
        // otherwise both rows are hidden and mIsDelivery is reset.
        if ("1".equals(mDelivery)) {
            mtishitimetv.setVisibility(View.VISIBLE);
            mYuyuely.setVisibility(View.VISIBLE);
            mchecTimekRl.setVisibility(View.VISIBLE);
        } else {
            mYuyuely.setVisibility(View.GONE);
            mIsDelivery = null;
            mchecTimekRl.setVisibility(View.GONE);
        }
        // Provide "1" shows the receiver-name toggle, unchecked, and hides the hint again even
        // when the delivery block showed it.
        if ("1".equals(mProvide)) {
            mtishitimetv.setVisibility(View.GONE);
            mchecknamerl.setVisibility(View.VISIBLE);
            mpeplenameshow.setChecked(false);
        } else {
            mchecknamerl.setVisibility(View.GONE);
        }
        // mTypeWater "1" adds water tickets to the POS option text, matching the "1" sent as
        // mPTypeWater when POS is chosen.
        if ("1".equals(mTypeWater)) {
            mtextpost.setText("POS机刷卡(支持银联卡、一卡通、可使用水票)");
        } else {
            mtextpost.setText("POS机刷卡(支持银联卡、一卡通)");
        }
        // Checking the box blanks the address and phone and shows the name field. Unchecking
        // restores the address from orderAddress and the phone from the cached user.
        mpeplenameshow
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            mAddress.setText("");
                            mContactPhone.setText("");
                            mpeoplenamely.setVisibility(View.VISIBLE);
                        } else {
                            showOrderAddress();
                            mpeoplenamely.setVisibility(View.GONE);
                            mContactPhone.setText(AppHolder.getInstance()
                                    .getUser().getMobilePhone());
                        }
                    }
                });
        // Checking here unchecks the scheduled box, whose listener then clears mOrderTime.
        // setChecked only notifies on a real state change, so the two listeners do not loop.
        mneedTimeCheck
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {

                        if (isChecked) {
                            mIsDelivery = "1";
                            myuyueTimeCheck.setChecked(false);
                        } else {
                            mIsDelivery = null;

                        }

                    }
                });
        // Checking opens the picker and cancels immediate delivery. Unchecking, which also happens
        // from the picker's cancel button, clears the shown and stored time.
        myuyueTimeCheck
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {

                        if (isChecked) {
                            showChangeTimePop();
                            mneedTimeCheck.setChecked(false);
                            mYueyuetime.setVisibility(View.VISIBLE);
                        } else {
                            mYueyuetime.setVisibility(View.GONE);
                            mYueyuetime.setText("");
                            mOrderTime = "";
                        }

                    }
                });

        mFaPiaoBtn.setOnClickListener(this);
        showOrderAddress();

        mContactPhone.setText(AppHolder.getInstance().getUser()
                .getMobilePhone());
        // Shows the cached user's balance; it is not refreshed after a payment, because a
        // successful balance order closes the screen.
        mAccount.setText("￥"
                + AppHolder.getInstance().getUser().getElectronicMoney() + "元");

        // The image and title come from the first product only, while the count sums every
        // product: counts 2 and 3 show "共5件".
        if (orderProducts != null && orderProducts.size() > 0) {
            Product product = orderProducts
                    .get(0);
            Arad.imageLoader
                    .load("http://apps.errand.example:8080/" + product.getImage())
                    .placeholder(R.drawable.default_image).into(mImage);
            // 有赠品
            if ("1".equals(mqrCode)) {
                String s = product.getTitle() + "\n" + "有赠品";
                SpannableStringBuilder style = new SpannableStringBuilder(s);
                // The span covers the last three characters, which are exactly the gift suffix, so
                // only that suffix turns red.
                style.setSpan(new ForegroundColorSpan(Color.RED),
                        s.length() - 3, s.length(),
                        android.text.Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mName.setText(style);
            } else {
                mName.setText(product.getTitle());
            }
            int count = 0;
            for (Product p : orderProducts) {
                count += p.getCount();
            }
            mNum.setText("共" + count + "件");
        }
        // The POS row is shown for every order, whatever the flags in the extras.
        mHuodaoLayout.setVisibility(View.VISIBLE);
        // Shows the total without the invoice fee; onActivityResult replaces the text once a bill
        // is chosen.
        mTextTotalPrice.setText("￥" + orderTotalPrice);

        mLeftAccountLayout.setOnClickListener(this);
        mZfbLayout.setOnClickListener(this);
        mWeiXinLayout.setOnClickListener(this);
        mHuodaoLayout.setOnClickListener(this);

        // 单选按钮不可点击，由外层布局处理点击
        mRadioAccount.setClickable(false);
        mRadioWeiXin.setClickable(false);
        mRadioZfb.setClickable(false);
        mRadioPos.setClickable(false);

        mSubmitBtn.setOnClickListener(this);
        mAddressBtn.setOnClickListener(this);
        mYueyuetime.setOnClickListener(this);
    }

    /**
     * Only RESULT_OK is handled: request code 0 returns an address, and code 1 returns a bill.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                orderAddress = (Address) data
                        .getSerializableExtra("address");
                showOrderAddress();
            }
            if (requestCode == 1) {
                mBill = (Bill) data.getSerializableExtra("bill");
                // The fee is added to orderTotalPrice each time, not to the text already shown, so
                // choosing an invoice twice still shows the fee once: 58.5 becomes 68.5.
                mFaPiaoText.setText("已选择发票（寄送费10元）");
                mTextTotalPrice.setText("￥"
                        + Arith.add(orderTotalPrice, 10.00));
                mFapiaoTip.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Shows the order address with its zone (中区, 南区 or 北区). */
    private void showOrderAddress() {
        if (orderAddress != null) {
            // Positions "0", "1" and "2" map to three zones; any other value leaves addressstr as
            // it was.
            if ("0".equals(orderAddress.getPosition())) {
                addressstr = "中区";
            } else if ("1".equals(orderAddress.getPosition())) {
                addressstr = "南区";
            } else if ("2".equals(orderAddress.getPosition())) {
                addressstr = "北区";
            }
            // The text joins community, zone, section, building, unit and room, each followed by
            // its unit word. onClick treats an empty result as a missing address.
            mAddress.setText(orderAddress.getCommunityName() + addressstr
                    + orderAddress.getSection() + "区"
                    + orderAddress.getBuilding() + "号楼" + orderAddress.getUnit()
                    + "单元" + orderAddress.getRoom() + "室");
        }
    }

    /**
     * 商品页面余额支付
     */
    private void payByLeftMoneyFromProduct(final String phone,
                                           final String productId, final int count) {
        // With no stored password, the set-password dialog only sends dao.setPayPassword and does
        // not submit the order. With a stored password, the input dialog must match it before
        // payFromProduct runs.
        String payPassword = AppHolder.getInstance().getUser().getPayPassword();
        // 设置支付密码
        if (TextUtils.isEmpty(payPassword)) {
            PayPasswordSetDialog dialog = new PayPasswordSetDialog(this,
                    new PaySetPasswordDialogButtonListener() {
                        @Override
                        public void onOkClick(String newInputPassword,
                                              String oldInputPassword) {
                            showProgressWithText(true, "正在提交");
                            mPayPassword = newInputPassword;
                            dao.setPayPassword(newInputPassword);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
            dialog.show();
        } else {
            // 输入支付密码
            PayPasswordInputDialog dialog = new PayPasswordInputDialog(
                    this, new PayInputPasswordDialogButtonListener() {
                @Override
                public void onOkClick(String payPassword) {
                    if (payPassword.equals(AppHolder.getInstance()
                            .getUser().getPayPassword())) {
                        // The server checks it again with the order.
                        mPayPassword = payPassword;
                        // Passes the current field values for gift flag, water flag, delivery flag
                        // and receiver name, captured when OK is tapped.
                        payFromProduct(mqrCode, mPTypeWater, mIsDelivery, mNameId,
                                phone, productId, count);
                    } else {
                        MessageUtils.showLongToast(
                                getApplicationContext(), "支付密码不正确");
                    }
                }

                @Override
                public void onCancelClick() {

                }
            });
            dialog.show();
        }
    }

    /**
     * Sets isLoading before the request so that onClick ignores taps until a response arrives. The
     * bill fields are added only when an invoice was chosen.
     */
    private void payFromProduct(String mqrCode, String pTypeWater, String isDelivery, String mNameId,
                                String phone, String productId, int count) {
        showProgress(true);
        isLoading = true;
        if (mBill != null) {
            // The submit uses orderAddress.getId(), so the address picked last, through the extras
            // or the address screen, is the one sent.
            dao.submitOrderByProductDetail(mqrCode, mOrderTime, mPTypeWater, isDelivery, mNameId,
                    productId, count, orderAddress.getId(), phone,
                    payTypeForServer, mBill.getBillHeader(),
                    mBill.getBillDetail(), mBill.getBillProvince(),
                    mBill.getBillCity(), mBill.getBillArea(),
                    mBill.getBillAddress(), mBill.getBillContactPerson(),
                    mBill.getBillContactPhone(), mPayPassword);
        } else {
            dao.submitOrderByProductDetail(mqrCode, mOrderTime, mPTypeWater, isDelivery, mNameId,
                    productId, count, orderAddress.getId(), phone,
                    payTypeForServer, mPayPassword);
        }
    }

    /**
     * 购物车页面余额支付
     */
    private void payByLeftMoneyFromCart(final String phone,
                                        final Set<String> ids) {

        // Same password flow as the product path, but a matching password leads to payFromCart
        // with the collected cart item ids.
        String payPassword = AppHolder.getInstance().getUser().getPayPassword();
        // 设置支付密码
        if (TextUtils.isEmpty(payPassword)) {
            PayPasswordSetDialog dialog = new PayPasswordSetDialog(this,
                    new PaySetPasswordDialogButtonListener() {
                        @Override
                        public void onOkClick(String newInputPassword,
                                              String oldInputPassword) {
                            showProgressWithText(true, "正在提交");
                            mPayPassword = newInputPassword;
                            dao.setPayPassword(newInputPassword);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
            dialog.show();
        } else {
            // 输入支付密码
            PayPasswordInputDialog dialog = new PayPasswordInputDialog(
                    this, new PayInputPasswordDialogButtonListener() {
                @Override
                public void onOkClick(String payPassword) {
                    if (payPassword.equals(AppHolder.getInstance()
                            .getUser().getPayPassword())) {
                        // The server checks it again with the order.
                        mPayPassword = payPassword;
                        payFromCart(mNameId, phone, ids);
                    } else {
                        MessageUtils.showLongToast(
                                getApplicationContext(), "支付密码不正确");
                    }
                }

                @Override
                public void onCancelClick() {

                }
            });
            dialog.show();
        }
    }

    /**
     * Same as payFromProduct, except that the order is built from cart item ids instead of one
     * product id and count. The delivery flag is read from the field.
     */
    private void payFromCart(String nameId, String phone, Set<String> ids) {
        showProgress(true);
        isLoading = true;
        if (mBill != null) {
            dao.submitOrderByCart(mOrderTime, mPTypeWater, mIsDelivery, nameId, ids,
                    orderAddress.getId(), phone,
                    payTypeForServer, mBill.getBillHeader(),
                    mBill.getBillDetail(), mBill.getBillProvince(),
                    mBill.getBillCity(), mBill.getBillArea(),
                    mBill.getBillAddress(), mBill.getBillContactPerson(),
                    mBill.getBillContactPhone(), mPayPassword);
        } else {
            dao.submitOrderByCart(mOrderTime, mPTypeWater, mIsDelivery, nameId, ids, orderAddress.getId(), phone,
                    payTypeForServer, mPayPassword);
        }
    }

    /**
     * The four radio buttons are not clickable and are not grouped, so each payment row clears all
     * of them before checking its own.
     */
    private void setAllCheckFalse() {
        mRadioAccount.setChecked(false);
        mRadioZfb.setChecked(false);
        mRadioWeiXin.setChecked(false);
        mRadioPos.setChecked(false);
    }

    @Override
    public void onClick(View v) {
        // Every tap, including address and invoice, is ignored while a request is pending.
        if (!isLoading) {
            // Request code 0 matches the address branch in onActivityResult.
            if (v == mAddressBtn) {
                Intent intent = new Intent(this,
                        AddressChooseActivity.class);
                startActivityForResult(intent, 0);
                AnimUtil.intentSlidIn(ProductBuyActivity.this);
            }
            // Request code 1 matches the invoice branch in onActivityResult.
            if (v == mFaPiaoBtn) {
                Intent intent = new Intent(this, FaPiaoActivity.class);
                startActivityForResult(intent, 1);
                AnimUtil.intentSlidIn(ProductBuyActivity.this);
            }
            // Balance sets both pay-type fields to MONEY and leaves mPTypeWater unchanged.
            if (v == mLeftAccountLayout) {
                setAllCheckFalse();
                mRadioAccount.setChecked(true);
                mPayType = "MONEY";
                payTypeForServer = "MONEY";
            }
            if (v == mZfbLayout) {
                setAllCheckFalse();
                mPTypeWater = "0";
                mRadioZfb.setChecked(true);
                mPayType = "ZFB";
                payTypeForServer = "ONLINE";
            }
            // WEIXIN can be selected, but submit only shows a toast for it and never sends a
            // request.
            if (v == mWeiXinLayout) {
                setAllCheckFalse();
                mRadioWeiXin.setChecked(true);
                mPTypeWater = "0";
                mPayType = "WEIXIN";
                payTypeForServer = "ONLINE";
            }
            // Tapping the shown time reopens the picker and cancels immediate delivery, just as
            // checking the scheduled box does.
            if (v == mYueyuetime) {
                showChangeTimePop();
                mneedTimeCheck.setChecked(false);
            }
            // POS sends the water-ticket flag only when the product allows tickets.
            if (v == mHuodaoLayout) {
                if ("1".equals(mTypeWater)) {
                    mPTypeWater = "1";
                } else {
                    mPTypeWater = "0";
                }
                setAllCheckFalse();
                mRadioPos.setChecked(true);
                mPayType = "UNLINE";
                payTypeForServer = "UNLINE";
            }
            if (v == mSubmitBtn) {// 提交订单

                // Checks run in order: phone, then address, then the receiver name when its box is
                // checked. The first one that fails shows a toast and stops the submit.
                String phone = mContactPhone.getText().toString().trim();
                String address = mAddress.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    MessageUtils.showLongToast(getApplicationContext(),
                            "请输入收货人的电话");
                } else if (TextUtils.isEmpty(address)) {
                    MessageUtils.showLongToast(getApplicationContext(),
                            "请添加发货地址");
                } else {
                    if (mpeplenameshow.isChecked()) {
                        mNameId = mpeoplename.getText().toString().trim();
                        if (TextUtils.isEmpty(mNameId)) {
                            MessageUtils.showLongToast(getApplicationContext(),
                                    "请输入收货人姓名");
                            return;
                        }
                    } else {
                        mNameId = null;
                    }
                    // The product path submits the id and count of the first product only.
                    if (from.equals("product")) {
                        String productId = orderProducts
                                .get(0)
                                .getId();
                        int count = orderProducts.get(0).getCount();
                        // checkInput rejects an empty pay type before any mPayType.equals call, so
                        // those comparisons never see null.
                        if (checkInput(phone)) {
                            if (mPayType.equals("MONEY")) {
                                payByLeftMoneyFromProduct(phone, productId, count);
                            }
                            if (mPayType.equals("ZFB")) {
                                payFromProduct(mqrCode, mPTypeWater, mIsDelivery, mNameId, phone, productId, count);
                            }
                            if (mPayType.equals("UNLINE")) {
                                payFromProduct(mqrCode, mPTypeWater, mIsDelivery, mNameId, phone, productId, count);
                            }
                            if (mPayType.equals("WEIXIN")) {
                                MessageUtils.showLongToast(
                                        getApplicationContext(), "暂未开放该支付方式");
                            }
                        }
                    }
                    // Collects the ids of checked items across all carts and skips carts with a
                    // null list. The HashSet drops repeats: checked ids a, b and a send {a, b}.
                    if (from.equals("cart")) {
                        Set<String> ids = new HashSet<String>();
                        for (Cart c : cartList) {
                            if (c.getList() != null) {
                                for (CartItem item : c.getList()) {
                                    if (item.isCheck()) {
                                        ids.add(item.getId());
                                    }
                                }
                            }
                        }
                        if (checkInput(phone)) {
                            if (mPayType.equals("MONEY")) {
                                payByLeftMoneyFromCart(phone, ids);
                            }
                            if (mPayType.equals("ZFB")) {
                                payFromCart(mNameId, phone, ids);
                            }
                            if (mPayType.equals("UNLINE")) {
                                payFromCart(mNameId, phone, ids);
                            }
                            if (mPayType.equals("WEIXIN")) {
                                MessageUtils.showLongToast(
                                        getApplicationContext(), "暂未开放该支付方式");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a bottom popup with four pickers (month, day, hour, minute). Each picker writes its
     * choice into one label, a to d, and the OK button builds the time from those labels.
     */
    private void showChangeTimePop() {
        // Parses the start of the window so that the labels and pickers open at that time.
        Mapdates = FormatTools.gainTimeByMap(mSysDateStart);
        View mMenuView = LayoutInflater.from(this).inflate(
                R.layout.changetimely, null);
        PickerView MM_pv = (PickerView) mMenuView.findViewById(R.id.MM_pv);

        PickerView DD_pv = (PickerView) mMenuView.findViewById(R.id.DD_pv);
        PickerView HH_pv = (PickerView) mMenuView.findViewById(R.id.HH_pv);
        PickerView mm_pv = (PickerView) mMenuView.findViewById(R.id.mm_pv);
        Button Superman_cancel_btn = (Button) mMenuView
                .findViewById(R.id.superman_cancel_btn);
        Button Superman_ok_btn = (Button) mMenuView
                .findViewById(R.id.superman_ok_btn);
        final TextView a = (TextView) mMenuView.findViewById(R.id.a);
        final TextView b = (TextView) mMenuView.findViewById(R.id.b);
        final TextView c = (TextView) mMenuView.findViewById(R.id.c);
        final TextView d = (TextView) mMenuView.findViewById(R.id.d);
        // Created empty; its content, size, focus, animation and background are set further below,
        // before it is shown.
        final PopupWindow Pop = new PopupWindow();
        final SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        a.setText(Mapdates.get("MM"));
        b.setText(Mapdates.get("dd"));
        c.setText(Mapdates.get("HH"));
        d.setText(Mapdates.get("mm"));

        List<String> MM = new ArrayList<String>();
        List<String> DD = new ArrayList<String>();
        List<String> HH = new ArrayList<String>();
        List<String> mm = new ArrayList<String>();

        // The lists hold two-digit strings: months 01-12, days 01-31 for every month, hours 00-23,
        // minutes 00-59.
        for (int i = 1; i < 13; i++) {
            MM.add((i < 10 ? "0" + i : "" + i));
        }
        for (int i = 1; i < 32; i++) {
            DD.add((i < 10 ? "0" + i : "" + i));
        }
        for (int i = 0; i < 24; i++) {
            HH.add((i < 10 ? "0" + i : "" + i));
        }
        for (int i = 0; i < 60; i++) {
            mm.add((i < 10 ? "0" + i : "" + i));

        }

        MM_pv.setData(MM);
        // Months and days start at 1, so their index is the value minus 1, while hours and minutes
        // start at 0, so their index equals the value. A start of month 03, day 07, 09:05 selects
        // indexes 2, 6, 9 and 5.
        MM_pv.setSelected(Integer.valueOf(Mapdates.get("MM")) - 1);
        MM_pv.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                a.setText(text);
            }
        });
        DD_pv.setData(DD);
        DD_pv.setSelected(Integer.valueOf(Mapdates.get("dd")) - 1);
        DD_pv.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                b.setText(text);

            }
        });
        HH_pv.setData(HH);
        HH_pv.setSelected(Integer.valueOf(Mapdates.get("HH")));
        HH_pv.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                c.setText(text);
            }
        });
        mm_pv.setData(mm);
        mm_pv.setSelected(Integer.valueOf(Mapdates.get("mm")));
        mm_pv.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                d.setText(text);

            }
        });

        // 取消按钮
        Superman_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 销毁弹出框
                myuyueTimeCheck.setChecked(false);
                // Unchecking the scheduled box first runs its listener, which hides the time and
                // clears mOrderTime, before the popup closes.
                Pop.dismiss();

            }
        });

        // 确定按钮

        Superman_ok_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The year always comes from the window start, not from a picker. Labels 03, 07,
                // 14 and 30 give that year followed by "-03-07 14:30".
                String newtime = Mapdates.get("yyyy") + "-"
                        + a.getText().toString().trim() + "-"
                        + b.getText().toString().trim() + " "
                        + c.getText().toString().trim() + ":"
                        + d.getText().toString().trim();

                try {

                    // Seconds are appended to match the window format. Only a time inside the
                    // window is stored and closes the popup; otherwise a toast names the 72-hour
                    // limit and the popup stays open.
                    boolean compare_date = FormatTools.compare_date(newtime
                            + ":00", mSysDateStart, mSysDateEnd);
                    if (compare_date) {
                        mYueyuetime.setText(newtime);
                        mOrderTime = newtime + ":00";
                        Pop.dismiss();
                    } else {
                        MessageUtils.showLongToast(getApplicationContext(),
                                "预约时间只能选72小时以内");

                    }

                } catch (Exception e) {
                    // A parse error is only printed, so the popup stays open and mOrderTime keeps
                    // its previous value.
                    e.printStackTrace();
                }

            }
        });

        // 设置View
        Pop.setContentView(mMenuView);
        // 设置宽度
        Pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        Pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置允许点击外部消失
        Pop.setFocusable(true);
        // 设置动画效果
        Pop.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        Pop.setBackgroundDrawable(dw);
        // Anchored to the root layout, so the popup appears at the bottom of the screen across its
        // full width.
        Pop.showAtLocation(mbuy_activity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Returns true only when the phone is non-empty and a pay type is chosen; onClick already
     * checked the phone, so in practice this blocks a missing payment choice.
     */
    private boolean checkInput(String phone) {
        boolean result = false;
        if (TextUtils.isEmpty(phone)) {
            MessageUtils.showLongToast(getApplicationContext(), "请输入联系方式");
        } else if (TextUtils.isEmpty(mPayType)) {
            MessageUtils.showLongToast(getApplicationContext(), "请选择支付方式");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    protected void onStop() {

        super.onStop();
    }

    /**
     * Title shown in the toolbar.
     */
    @Override
    public String setupToolBarTitle() {
        return "提交订单";
    }

    /**
     * The left toolbar button acts as the system back key.
     */
    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        leftButton.setImageResource(R.drawable.toolbar_back);
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        return true;
    }

    /**
     * The right toolbar button goes to the home page through toHomePage.
     */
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
