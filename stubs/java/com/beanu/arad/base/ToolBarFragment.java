// Stand-in for the app framework "arad" (com.beanu.arad), written from the calls the app makes.
package com.beanu.arad.base;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beanu.arad.R;
import com.beanu.arad.http.INetResult;
import com.beanu.arad.utils.MessageUtils;

/**
 * A fragment that, when it names a title, sets the host activity's toolbar (title, left and right
 * buttons) on resume.
 */
public class ToolBarFragment extends Fragment implements INetResult {

    private ProgressDialog mProgressDialog;

    public String setupToolBarTitle() {
        return null;
    }

    public boolean setupToolBarLeftButton(ImageView leftButton) {
        return false;
    }

    public boolean setupToolBarRightButton(ImageView rightButton) {
        return false;
    }

    /**
     * The support library this app builds on (support-v4 r7) has no child fragment manager: fragments
     * that the app nests are added to the host activity's manager, whose views hold their containers.
     */
    public FragmentManager getChildFragmentManager() {
        return getFragmentManager();
    }

    @Override
    public void onResume() {
        super.onResume();
        String title = setupToolBarTitle();
        TextView titleView = (TextView) getActivity().findViewById(R.id.toolbar_title);
        if (title != null && titleView != null) {
            titleView.setText(title);
            ImageView left = (ImageView) getActivity().findViewById(R.id.toolbar_leftbtn);
            left.setVisibility(setupToolBarLeftButton(left) ? View.VISIBLE : View.GONE);
            ImageView right = (ImageView) getActivity().findViewById(R.id.toolbar_rightbtn);
            right.setVisibility(setupToolBarRightButton(right) ? View.VISIBLE : View.GONE);
        }
    }

    public void showProgress(boolean show) {
        showProgressWithText(show, "加载中...");
    }

    public void showProgressWithText(boolean show, String text) {
        if (show) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getActivity());
            }
            mProgressDialog.setMessage(text);
            mProgressDialog.show();
        } else if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onRequestSuccess(int requestCode) {
    }

    @Override
    public void onRequestFaild(String errorNo, String errorMessage) {
        showProgress(false);
        MessageUtils.showShortToast(getActivity(), errorMessage);
    }

    @Override
    public void onNoConnect() {
        showProgress(false);
        MessageUtils.showShortToast(getActivity(), "无网络连接");
    }
}
