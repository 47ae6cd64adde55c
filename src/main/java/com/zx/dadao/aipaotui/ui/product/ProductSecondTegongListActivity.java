/*
 * Lists the second-level entries of a FirstCategory, passed as the serializable extra "first", in
 * a three-column grid, and opens ProductTegongListActivity for the tapped entry with remark
 * "tegong". init depends on mGridView, so it runs after ButterKnife.inject in onCreate. If the
 * extra is absent, the screen gets no title and no adapter.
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
import com.zx.dadao.aipaotui.entity.FirstCategory;
import com.zx.dadao.aipaotui.ui.adapter.ProductSecondTegongListAdapter;

public class ProductSecondTegongListActivity extends MyTooBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tegong_fragment);
		ButterKnife.inject(this);
		init();
	}

	private FirstCategory mFirstCategory;

	private ProductSecondTegongListAdapter mAdapter;
	@InjectView(R.id.listview)
	GridView mGridView;

	private void init() {
		mFirstCategory = ((FirstCategory) getIntent().getSerializableExtra("first"));
		if (mFirstCategory != null) {
			getmTitle().setText(mFirstCategory.getName());
			// The adapter receives the whole FirstCategory, while the click handler reads
			// getSecond() by position, so taps assume the grid shows that list in order.
			mAdapter = new ProductSecondTegongListAdapter(this, mFirstCategory);
			mGridView.setAdapter(mAdapter);
			mGridView.setNumColumns(3);
			mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(ProductSecondTegongListActivity.this,
							ProductTegongListActivity.class);
					// The remark tells the shared list screen that this launch came from a
					// FirstCategory rather than a FirstJinkou.
					intent.putExtra("remark", "tegong");
					intent.putExtra("productName", mFirstCategory.getSecond().get(position).getName());
					// The parent's id goes in productFirstId and the tapped entry's id in
					// productSecondId, under the same keys ProductSecondListActivity sends.
					intent.putExtra("productFirstId", mFirstCategory.getId());
					intent.putExtra("productSecondId", mFirstCategory.getSecond().get(position).getId());
					startActivity(intent);
					AnimUtil.intentSlidIn(ProductSecondTegongListActivity.this);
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
				ProductSecondTegongListActivity.this.onBackPressed();
			}
		});
		return true;
	}

	@Override
	public boolean setupToolBarRightButton(ImageView rightButton) {
		// The right toolbar button shows the home icon and calls the base class's toHomePage.
		rightButton.setImageResource(R.drawable.toolbar_home);
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ProductSecondTegongListActivity.this.toHomePage();
			}
		});
		return true;
	}
}
