/*
 * Pager adapter that builds a fresh image fragment for each position from a list of paths; the
 * path travels in the fragment's arguments, and the fragment loads it into a centered ImageView
 * with a placeholder.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beanu.arad.Arad;
import com.zx.dadao.aipaotui.R;

import java.util.List;

/**
 * One page per product image path; each page shows the image from the images host.
 */
public class ProductDetailPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> mImages;

    public ProductDetailPagerAdapter(FragmentManager fm, List<String> images) {
        super(fm);
        mImages = images;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageFragment.newInstance(mImages.get(position));
    }

    @Override
    public int getCount() {
        // A null list counts as no pages, so the pager can be set up before the paths arrive.
        return mImages == null ? 0 : mImages.size();
    }

    public static class ImageFragment extends Fragment {

        /**
         * Passing the path through setArguments lets it survive when the framework recreates the
         * fragment from saved state.
         */
        static ImageFragment newInstance(String image) {
            ImageFragment fragment = new ImageFragment();
            Bundle args = new Bundle();
            args.putString("image", image);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The path is appended to a fixed base address, and the placeholder shows until
            // loading finishes.
            Arad.imageLoader.load("http://images.example:8080/" + getArguments().getString("image"))
                    .placeholder(R.drawable.default_image).into(imageView);
            return imageView;
        }
    }
}
