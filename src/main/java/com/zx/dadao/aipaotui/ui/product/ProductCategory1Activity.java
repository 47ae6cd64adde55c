/*
 * Lists a FirstCategory's second-level categories. onCreate inflates the layout, binds mGridView
 * and then calls init. init reads the category from the launching intent, puts its name in the
 * toolbar and fills a grid through ProductSecondTegongListAdapter. A tap sends the matching entry
 * of getSecond() as the "secondCategory" extra to ProductChaoshiListActivity. The toolbar's left
 * button goes back and its right one goes home.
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


/**
 * Shows every second-level category of the FirstCategory passed as the "firstCategory" extra,
 * three per row. A tap opens that category's product grid.
 */
public class ProductCategory1Activity extends MyTooBarActivity {

	@InjectView(R.id.listview)
	GridView mGridView;

	private FirstCategory mFirstCategory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tegong_fragment);
		// This must run before init, which dereferences mGridView.
		ButterKnife.inject(this);
		init();
	}

	private void init() {
		mFirstCategory = (FirstCategory) getIntent().getSerializableExtra("firstCategory");
		// Without the extra the grid gets no adapter and no click listener, so it stays empty.
		if (mFirstCategory != null) {
			getmTitle().setText(mFirstCategory.getName());
			mGridView.setAdapter(new ProductSecondTegongListAdapter(this, mFirstCategory));
			mGridView.setNumColumns(3);
			mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(ProductCategory1Activity.this,
							ProductChaoshiListActivity.class);
					// The grid position indexes getSecond() directly, so this relies on the
					// adapter listing the second categories in the order of that list.
					intent.putExtra("secondCategory",
							mFirstCategory.getSecond().get(position));
					startActivity(intent);
					AnimUtil.intentSlidIn(ProductCategory1Activity.this);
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
				toHomePage();
			}
		});
		return true;
	}
}
