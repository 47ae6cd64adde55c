/*
 * Lists the second-level entries of one FirstJinkou, passed as the serializable extra "first", in
 * a three-column grid, and opens ProductTegongListActivity for the tapped entry. init runs after
 * ButterKnife.inject because it uses mGridView.
 */
package com.zx.dadao.aipaotui.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.utils.AnimUtil;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.entity.FirstJinkou;
import com.zx.dadao.aipaotui.ui.adapter.ProductSecondListAdapter;

public class ProductSecondListActivity extends MyTooBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tegong_fragment);
		ButterKnife.inject(this);
		init();
	}

	private FirstJinkou mFirstJinkou;

	private ProductSecondListAdapter mAdapter;
	@InjectView(R.id.listview)
	GridView mGridView;

	private void init() {
		mFirstJinkou = ((FirstJinkou) getIntent().getSerializableExtra("first"));
		// Without the extra nothing is set up, so the title stays unset and the grid has no
		// adapter.
		if (mFirstJinkou != null) {
			getmTitle().setText(mFirstJinkou.getName());
			// The adapter gets the getSecond() list, which the click handler also indexes by
			// position.
			mAdapter = new ProductSecondListAdapter(this, mFirstJinkou.getSecond());
			mGridView.setAdapter(mAdapter);
			mGridView.setNumColumns(3);
			mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(ProductSecondListActivity.this,
							ProductTegongListActivity.class);
					// The "jinkou" remark sets this launch apart from the "tegong" one that
					// ProductSecondTegongListActivity sends to the same screen.
					intent.putExtra("remark", "jinkou");
					intent.putExtra("productName", mFirstJinkou.getSecond().get(position).getName());
					// The first id is the parent's and the second id is the tapped child's; the
					// keys match those ProductJinkouListActivity reads in init.
					intent.putExtra("productFirstId", mFirstJinkou.getId());
					intent.putExtra("productSecondId", mFirstJinkou.getSecond().get(position).getId());
					startActivity(intent);
					AnimUtil.intentSlidIn(ProductSecondListActivity.this);
				}
			});
		}
	}

	@Override
	public boolean setupToolBarLeftButton(ImageView leftButton) {
		leftButton.setImageResource(R.drawable.toolbar_back);
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ProductSecondListActivity.this.onBackPressed();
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
				ProductSecondListActivity.this.toHomePage();
			}
		});
		return true;
	}
}
