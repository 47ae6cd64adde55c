/*
 * Shows a grid of categories fetched through ChaoshiDao, with an optional view-pager child
 * fragment and a clickable top image. onCreate builds the adapter and starts the category request
 * before any view exists. onRequestSuccess and onViewCreated both push dao.getCategorys() into the
 * adapter, so the grid ends up filled whichever of the two runs last. The toolbar's right button
 * opens CallActivity, and the top image reopens MainActivity on a chosen tab.
 */
package com.zx.dadao.aipaotui.ui.chaoshi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.Arad;
import com.beanu.arad.base.ToolBarFragment;
import com.beanu.arad.utils.AnimUtil;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.dao.ChaoshiDao;
import com.zx.dadao.aipaotui.ui.MainActivity;
import com.zx.dadao.aipaotui.ui.adapter.ChaoshiHomeGridAdapter;
import com.zx.dadao.aipaotui.ui.call.CallActivity;
import com.zx.dadao.aipaotui.ui.call.CallViewPagerFragment;

public class ChaoshiFragment extends ToolBarFragment implements View.OnClickListener {

    @InjectView(R.id.gridView)
    GridView mGridView;
    @InjectView(R.id.top_gongce_img)
    ImageView mTopGongceImg;

    /**
     * Created in onCreate, before the view, so onRequestSuccess can fill it even if the reply
     * arrives before the grid exists.
     */
    private ChaoshiHomeGridAdapter mGridAdapter;

    private ChaoshiDao dao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mGridAdapter = new ChaoshiHomeGridAdapter(getActivity());
        // The spinner stays up until onRequestSuccess hides it.
        showProgress(true);
        dao = new ChaoshiDao(this);
        dao.requestCategory();
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        showProgress(false);
        // The grid only shows this data if onViewCreated has already attached the adapter;
        // otherwise onViewCreated sets the same data again.
        mGridAdapter.setData(dao.getCategorys());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chaoshi_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The carousel child fragment is added only when shout images are loaded, and it receives
        // their small-image list.
        if (AppHolder.getInstance().getShoutImages() != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.viewpager_content, CallViewPagerFragment
                    .newInstance(AppHolder.getInstance().getShoutImages().getMinImages()));
            ft.commit();
        }
        ButterKnife.inject(this, view);
        mGridView.setAdapter(mGridAdapter);
        // Covers a reply that came back before the view was created.
        mGridAdapter.setData(dao.getCategorys());
        mTopGongceImg.setOnClickListener(this);

        // The banner path comes from the init info and is appended to a fixed host prefix, so
        // getInitInfo() must already be set here.
        Arad.imageLoader.load("http://apps.shop-images.example:8080/" +
                AppHolder.getInstance().getInitInfo().getGc_img()).into(mTopGongceImg);
    }

    @Override
    public String setupToolBarTitle() {
        return getResources().getString(R.string.tab_chaoshi);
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
        rightButton.setImageResource(R.drawable.toolbar_search);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CallActivity.class);
                startActivity(intent);
                AnimUtil.intentSlidIn(getActivity());
            }
        });
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only the top image uses this listener, so other views are ignored.
        if (v == mTopGongceImg) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // MainActivity reads the tab to open from the tabId extra. This activity is then
            // finished so it does not stay behind MainActivity.
            intent.putExtra("tabId", 3);
            startActivity(intent);
            AnimUtil.intentSlidIn(getActivity());
            getActivity().finish();
        }

    }
}
