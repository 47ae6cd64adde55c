/*
 * Binds the header image and the pull-to-refresh grid to ProductChaoshiListActivity's fields when
 * ButterKnife injects it, failing through the finder if either id is missing, and sets both back
 * to null on reset.
 */
package com.zx.dadao.aipaotui.ui.product;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zx.dadao.aipaotui.R;

public class ProductChaoshiListActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.product.ProductChaoshiListActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.topImage, "field \'mTopImage\'");
        target.mTopImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.pull_refresh_grid, "field \'mPullRefreshGridView\'");
        target.mPullRefreshGridView = (PullToRefreshGridView) view;
    }

    public static void reset(com.zx.dadao.aipaotui.ui.product.ProductChaoshiListActivity target)
    {
        target.mTopImage = null;
        target.mPullRefreshGridView = null;
    }
}
