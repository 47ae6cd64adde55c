/*
 * Shows a list of image paths as a swipeable banner with a dot indicator. newInstance copies the
 * paths into the arguments bundle under "images". onViewCreated binds the views, reads that list
 * back and gives the pager an adapter that builds one center-cropped ImageView per path, loading
 * the image from the file server with the path appended. The indicator is attached to the pager
 * last, once the adapter is in place.
 */
package com.zx.dadao.aipaotui.ui.call;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.Arad;
import com.viewpagerindicator.CirclePageIndicator;
import com.zx.dadao.aipaotui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner that pages through the small shout images.
 */
public class CallViewPagerFragment extends Fragment {

    @InjectView(R.id.viewpager)
    ViewPager mViewpager;
    @InjectView(R.id.indicator)
    CirclePageIndicator mIndicator;

    public static CallViewPagerFragment newInstance(List<String> images) {
        CallViewPagerFragment fragment = new CallViewPagerFragment();
        Bundle args = new Bundle();
        // putStringArrayList takes an ArrayList, so any List is copied first; passing a null list
        // throws here.
        args.putStringArrayList("images", new ArrayList<String>(images));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.call_viewpager_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        final List<String> images = getArguments().getStringArrayList("images");
        mViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is keyed by the ImageView itself, which instantiateItem returns as the
                // page object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Arad.imageLoader.load("http://files.example:8080/" + images.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // CirclePageIndicator.setViewPager needs a pager that already has an adapter, so this call
        // must stay after setAdapter.
        mIndicator.setViewPager(mViewpager);
    }
}
