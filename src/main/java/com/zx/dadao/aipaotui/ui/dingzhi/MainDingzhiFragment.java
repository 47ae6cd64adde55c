/*
 * Shows first-level categories from TegongDao in a three-column grid and routes each tap by
 * category. onCreate shows progress and starts the request. The adapter is only built in
 * onViewCreated, so onRequestSuccess fills it only when the view already exists, and onViewCreated
 * fills it again from the dao to cover an earlier reply. A tap opens the second-level list, dials
 * the service number, or opens the product list for that category.
 */
package com.zx.dadao.aipaotui.ui.dingzhi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.base.ToolBarFragment;
import com.beanu.arad.utils.AndroidUtil;
import com.beanu.arad.utils.AnimUtil;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.dao.TegongDao;
import com.zx.dadao.aipaotui.ui.HomeActivity;
import com.zx.dadao.aipaotui.ui.adapter.TegongListAdapter;
import com.zx.dadao.aipaotui.ui.product.ProductSecondTegongListActivity;
import com.zx.dadao.aipaotui.ui.product.ProductTegongListActivity;


public class MainDingzhiFragment extends ToolBarFragment {

    @InjectView(R.id.listview)
    GridView mGridView;

    private TegongListAdapter mAdapter;

    /**
     * Shared by the request callbacks and the click handler, which indexes
     * dao.getFirstCategories() by grid position, so this must be the same list the adapter shows.
     */
    private TegongDao dao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dao = new TegongDao(this);
        showProgress(true);
        dao.requestData();
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        showProgress(false);
        // Only request code 0 refreshes the grid; any other successful request just hides the
        // progress.
        if (requestCode == 0) {
            // Still null when the reply arrives before onViewCreated has built the adapter.
            if (mAdapter != null) {
                mAdapter.setmData(dao.getFirstCategories());
            }
        }
    }

    @Override
    public void onRequestFaild(String errorNo, String errorMessage) {
        // Hides progress before delegating so a failed request does not leave the spinner showing.
        showProgress(false);
        super.onRequestFaild(errorNo, errorMessage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tegong_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        mAdapter = new TegongListAdapter(getActivity());
        mGridView.setAdapter(mAdapter);
        // The column count is fixed here in code.
        mGridView.setNumColumns(3);
        mAdapter.setmData(dao.getFirstCategories());
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // A category with second-level children opens the second-level list.
                if (dao.getFirstCategories().get(position).getSecond().size() > 0) {
                    intent.setClass(getActivity(), ProductSecondTegongListActivity.class);
                    intent.putExtra("first", dao.getFirstCategories().get(position));
                } else if ("一键客服".equals(dao.getFirstCategories().get(position).getName())) {
                    // Dials only when both the init info and its service number exist. The return
                    // then skips startActivity and the animation whether or not a call was placed.
                    if (AppHolder.getInstance().getInitInfo() != null &&
                            AppHolder.getInstance().getInitInfo().getServiceTel() != null) {
                        AndroidUtil.dial(getActivity(), AppHolder.getInstance().getInitInfo().getServiceTel());
                    }
                    return;
                } else {
                    intent.setClass(getActivity(), ProductTegongListActivity.class);
                    // Marks the list as coming from this screen.
                    intent.putExtra("remark", "tegong");
                    intent.putExtra("productName", dao.getFirstCategories().get(position).getName());
                    intent.putExtra("productFirstId", dao.getFirstCategories().get(position).getId());
                    // The second id is empty because this branch only handles categories without
                    // second-level children.
                    intent.putExtra("productSecondId", "");
                }
                // Reached from the second-level branch and the product-list branch, never from the
                // service branch.
                startActivity(intent);
                AnimUtil.intentSlidIn(getActivity());
            }
        });
    }

    @Override
    public String setupToolBarTitle() {
        return getResources().getString(R.string.tab_yaopin);
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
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
        // The right button opens HomeActivity without finishing this activity, so back returns
        // here.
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
}
