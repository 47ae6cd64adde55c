/*
 * Pager adapter that creates one image fragment per path; each fragment gets its path through its
 * arguments Bundle and loads the image from a fixed host into a centered ImageView.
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

import java.util.List;

/**
 * One page per big shout image.
 */
public class CallBigViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> mImages;

    public CallBigViewPagerAdapter(FragmentManager fm, List<String> images) {
        super(fm);
        this.mImages = images;
    }

    @Override
    public Fragment getItem(int position) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString("image", mImages.get(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    /**
     * Public, static and with a default constructor, so the framework can recreate it after state
     * loss; the path then comes back from the saved arguments.
     */
    public static class ImageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The stored path is appended to the fixed base address, so it must be relative to
            // that host.
            Arad.imageLoader.load("http://files.example:8080/" + getArguments().getString("image")).into(imageView);
            return imageView;
        }
    }
}
