/*
 * Shows one order's details and the actions allowed for it. onCreate reads the Order and two
 * strings from the intent, and init starts a detail request through OrderDetailDao; every
 * request's outcome comes back through onRequestSuccess, keyed by request code. Code 0 builds the
 * header and the expandable product list. It then uses the status and payment method to decide
 * whether to start a countdown, offer cancelling, or offer payment through AliplyPayUtil; the
 * other handled codes close the screen. The countdown's scheduler task only posts to mHandler,
 * which decrements secondNum and redraws the minute and second labels, and onDestroy stops the
 * scheduler.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.utils.MessageUtils;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.OrderDetailDao;
import com.zx.dadao.aipaotui.dao.ProductBuyDao;
import com.zx.dadao.aipaotui.entity.Order;
import com.zx.dadao.aipaotui.entity.OrderDetail;
import com.zx.dadao.aipaotui.ui.adapter.OrderDetailExpandListAdapter;
import com.zx.dadao.aipaotui.ui.widget.EnsureDialog;
import com.zx.dadao.aipaotui.zhifubao.AliplyPayUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * @ClassName: OrderDetailActivity
 * @Description: 订单详情
 */
public class OrderDetailActivity extends MyTooBarActivity implements View.OnClickListener{

	@InjectView(R.id.expandableListView) ExpandableListView mExpandableListView;
	@InjectView(R.id.minute) TextView mMinute;
	@InjectView(R.id.second) TextView mSecond;
	@InjectView(R.id.noReceiveBtn) Button mNoReceiveBtn;
	@InjectView(R.id.ensureBtn) Button mEnsureBtn;
	@InjectView(R.id.bottomLayout) LinearLayout mBottomLayout;
	@InjectView(R.id.cancelAndPayBtn) Button mCancelAndPayBtn;
	
	private OrderDetailExpandListAdapter mAdapter;
	private OrderDetailDao dao;
	private ScheduledExecutorService scheduledExecutorService;
	private Order order;
	/**
	 * Whole seconds left, taken from the detail's remaining time divided by 1000 with truncation;
	 * for example 125900 ms gives 125. mHandler counts it down to 0.
	 */
	private long secondNum;	//订单预约倒计时秒数
	/**
	 * Passed with the order id to the detail request; it is read from the intent and is null if
	 * the extra is absent.
	 */
	private String state;
	private ProductBuyDao buyDao;
	/**
	 * Name of the launching screen; when it equals "MyWalletActivity" the cancel/pay button is
	 * hidden again after code 0.
	 */
	private String from;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail_activity);
		ButterKnife.inject(this);
		// init dereferences this Order immediately, so the intent must carry it under "order".
		order = (Order) getIntent().getSerializableExtra("order");
		from=getIntent().getStringExtra("from");
		state=getIntent().getStringExtra("state");
		init();
	}
	
	private void init() {
		dao = new OrderDetailDao(this);
		buyDao=new ProductBuyDao(this);
		// The spinner stays up until onRequestSuccess hides it; each confirm dialog below shows it
		// again before sending its request.
		showProgress(true);
		dao.requestData(order.getId(),state);
		
		// All three buttons start out routed to this activity's onClick, which acts only on
		// mEnsureBtn and mNoReceiveBtn; code 0 may give mCancelAndPayBtn its own listener.
		mEnsureBtn.setOnClickListener(this);
		mNoReceiveBtn.setOnClickListener(this);
		mCancelAndPayBtn.setOnClickListener(this);
	}


	@Override
	public void onRequestSuccess(int requestCode) {
		// The spinner is hidden for every code before dispatch.
		showProgress(false);
		super.onRequestSuccess(requestCode);
		// Each code is tested by a separate if, so a code matches at most one branch, and an
		// unlisted code does nothing beyond the base call.
		if(requestCode == 0){
			// The header is added before setAdapter, because older list views require headers to
			// be added first.
			addHeaderView(dao.getOrderDetail());
			//填充订单详情
			mAdapter = new OrderDetailExpandListAdapter(this,dao.getProductList());
			mExpandableListView.setAdapter(mAdapter);
			// Every group is expanded so that all product rows show at once.
			for(int i = 0;i<mAdapter.getGroupCount();i++){
				mExpandableListView.expandGroup(i);
			}
			// Returning true consumes group clicks, so the groups opened above can't be collapsed.
			mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
				@Override
				public boolean onGroupClick(ExpandableListView parent, View v,
						int groupPosition, long id) {
					return true;
				}
			});
			
			secondNum = dao.getOrderDetail().getTimeRemaining()/1000;
			// The countdown runs only for status "RECEIVE" with at least one whole second left; a
			// remaining time under 1000 ms truncates to 0 and skips it. mBottomLayout becomes
			// visible only on this path.
			if(dao.getOrderDetail().getStatusCode().equals("RECEIVE") && secondNum >0){
				//如果是预定订单 ，则进行倒计时 ，需要时间轮询 
				scheduledExecutorService = Executors.newSingleThreadScheduledExecutor(); 
				// The first tick comes 1 s after scheduling and then one comes every second on the
				// scheduler's thread; TimeTask only posts a message, so the labels change on the
				// handler's thread.
				scheduledExecutorService.scheduleAtFixedRate(new TimeTask(), 1, 1, TimeUnit.SECONDS); 
				mBottomLayout.setVisibility(View.VISIBLE);
			}
			
			// 如果支付方式为货到付款并且状态是待送货或送货中，需要加取消按钮
			if(dao.getOrderDetail().getPayment().equals("UNLINE")
					&&(dao.getOrderDetail().getStatusCode().equals("UNSEND") 
					|| dao.getOrderDetail().getStatusCode().equals("SEND"))){
				mCancelAndPayBtn.setText("取消订单");
				mCancelAndPayBtn.setVisibility(View.VISIBLE);
				// Replaces the onClick route for this button. OK shows the spinner and sends the
				// cancel request, whose result comes back through onRequestSuccess.
				mCancelAndPayBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 弹出窗询问是否取消订单
						EnsureDialog dialog=new EnsureDialog(OrderDetailActivity.this, "您确定取消该订单？", new EnsureDialog.EnsureDialogButtonListener() {
							
							@Override
							public void onOkClick() {
								// 提交取消订单请求
								showProgress(true);
								dao.cancelOrder(order.getId());
							}
							
							@Override
							public void onCancelClick() {
								
							}
						}, "确定", "取消");
						dialog.show();
						
					}
				});
			}
			
			// 如果支付方式是在线支付并且没有支付，需要加支付按钮
			if(dao.getOrderDetail().getPayment().equals("ONLINE")
					&&(dao.getOrderDetail().getStatusCode().equals("UNPAY"))){
				// Payment must be "UNLINE" in the block above and "ONLINE" here, so at most one of
				// the two blocks sets this button.
				mCancelAndPayBtn.setText("去支付");
				mCancelAndPayBtn.setVisibility(View.VISIBLE);
				mCancelAndPayBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//调用支付
						AliplyPayUtil payUtil=new AliplyPayUtil(OrderDetailActivity.this, new AliplyPayUtil.PayStateListener() {
							
							@Override
							public void doAfterAliplyPay(boolean isSuccess) {
								// Either way the outcome is reported with afterPay: flag "1" when
								// isSuccess is true and "2" otherwise, always with "ONLINE" as the
								// payment.
								showProgress(true);
								if(isSuccess){
									buyDao.afterPay(order.getOrdernum(),"1","ONLINE");
								}else{
									buyDao.afterPay(order.getOrdernum(),"2","ONLINE");
								}
								
							}
						});
						payUtil.pay(order.getId(),
								"http://pay.example:8080/notify_url.jsp",
								"爱跑腿商品购买", 
								"商品描述", 
								dao.getOrderDetail().getOrigin());
					}
				});
			}
			
			// 如果是从账户支付进来，则不需要再加一个按钮
			if(!TextUtils.isEmpty(from)&&from.equals("MyWalletActivity")){
				// This runs after the cancel and pay blocks, so it hides either button.
				mCancelAndPayBtn.setVisibility(View.GONE);
			}
		}
		// Codes 1, 2 and 3 show a toast through the application context, which outlives the
		// finishing activity, and then close the screen; code 10 closes without a message.
		if(requestCode == 1){
			MessageUtils.showLongToast(getApplicationContext(), "已确认收货");
			finish();
		}
		if(requestCode == 2){
			MessageUtils.showLongToast(getApplicationContext(), "提交成功，请等待工作人员处理");
			finish();
		}
		if(requestCode==3){
			MessageUtils.showLongToast(getApplicationContext(), "订单已取消");
			finish();
		}
		if(requestCode==10){
			finish();
		}
	}
	
	@Override
	public void onClick(View v) {		
		// These are identity checks against the injected buttons, so a click from any other view
		// passes through both ifs unhandled.
		if(v == mEnsureBtn){
			//弹出窗询问是否确认已经收到货物
			EnsureDialog dialog=new EnsureDialog(this, "您确认已收到货？", new EnsureDialog.EnsureDialogButtonListener() {
				
				@Override
				public void onOkClick() {
					// 确认收货
					showProgress(true);
					// The spinner stays up until this request's result arrives in
					// onRequestSuccess.
					dao.ensureReceive(order.getId());
				}
				
				@Override
				public void onCancelClick() {
					
				}
			}, "确定", "取消");
			dialog.show();
		}
		if(v == mNoReceiveBtn){
			//弹出窗询问是否没有收到货物
			EnsureDialog dialog=new EnsureDialog(this, "您确认未收到货？", new EnsureDialog.EnsureDialogButtonListener() {
				
				@Override
				public void onOkClick() {
					//通知后台未收到送货
					showProgress(true);
					dao.notReceive(order.getId());
				}
				
				@Override
				public void onCancelClick() {
					
				}
			}, "确定", "取消");
			dialog.show();
		}
	}
	
	/**
	 * Inflates the header with no parent and adds it to the list. The labels are filled from the
	 * detail, with a fixed prefix on the order number, pay time, booking time and phone.
	 */
	private void addHeaderView(OrderDetail orderDetail) {
		View header = LayoutInflater.from(this).inflate(R.layout.order_detail_header, null);
		TextView headerState = (TextView) header.findViewById(R.id.header_state);
		TextView headerOrderNum=(TextView) header.findViewById(R.id.header_orderNum);
		TextView header_yuuetime=(TextView) header.findViewById(R.id.header_yuuetime);
		TextView headerTime = (TextView) header.findViewById(R.id.header_time);
		TextView headerPerson = (TextView) header.findViewById(R.id.header_person);
		TextView headerPhone = (TextView) header.findViewById(R.id.header_phone);
		TextView headerAddress = (TextView) header.findViewById(R.id.header_address);
		headerState.setText(orderDetail.getStatus());
		headerOrderNum.setText("订单编号：" + orderDetail.getOrdernum());
		headerTime.setText("成交时间：" + orderDetail.getPaytime());
		// An empty or null booking time hides the label. Because "".equals(null) is false, the
		// null check that follows still catches null.
		if(!"".equals(orderDetail.getOrderTime())&&orderDetail.getOrderTime()!=null){
			header_yuuetime.setVisibility(View.VISIBLE);
			header_yuuetime.setText("预约时间："+orderDetail.getOrderTime());
		}else{
			header_yuuetime.setVisibility(View.GONE);
		}
		
		// The contact line is hidden when the contact is null or empty.
		if(TextUtils.isEmpty(orderDetail.getContacts())){
			headerPerson.setVisibility(View.GONE);
		}else{
			headerPerson.setVisibility(View.VISIBLE);
			headerPerson.setText(orderDetail.getContacts());
		}
		headerPhone.setText("联系电话：" + orderDetail.getMobile());
		headerAddress.setText(orderDetail.getAddress());
		mExpandableListView.addHeaderView(header);
	}
	
	private class TimeTask implements Runnable { 
    	@Override   
    	public void run() { 
    		// Runs on the scheduler thread and only sends the message, so all view updates happen
    		// in mHandler.
    		mHandler.sendEmptyMessage(0);
    	} 
    }
	
	/**
	 * Bound to the looper of the thread that builds the activity, which is where the labels are
	 * changed.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Each tick decrements first and then formats, padding both parts to two digits. For
			// example 3701 becomes 3700, shown as 61 and 40, since minutes aren't capped. At 0
			// ticks keep arriving but change nothing.
			if(msg.what == 0 && secondNum != 0){
				secondNum--;
				long minute = secondNum/60;
				long second = secondNum%60;
				String textMin="";
				String textSec="";
				if(minute<10){
					textMin="0"+minute;
				}else{
					textMin=""+minute;
				}
				if(second<10){
					textSec="0"+second;
				}else{
					textSec=""+second;
				}
				mMinute.setText(textMin);
				mSecond.setText(textSec);
			}
		};
	};
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The scheduler is null when no countdown was started; shutdown stops any further periodic
		// ticks.
		if (scheduledExecutorService!=null && !scheduledExecutorService.isShutdown()) {
			scheduledExecutorService.shutdown();
		}
	}
	
	@Override
	public String setupToolBarTitle() {
		return "订单详情";
	}

	/**
	 * The back icon calls onBackPressed, and the home icon on the right calls toHomePage.
	 */
	@Override
	public boolean setupToolBarLeftButton(ImageView leftButton) {
		leftButton.setImageResource(R.drawable.toolbar_back);
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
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
			public void onClick(View arg0) {
				toHomePage();
			}
		});
		return true;
	}
}
