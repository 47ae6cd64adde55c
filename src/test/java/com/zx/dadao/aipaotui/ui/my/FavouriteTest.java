/*
 * Takes a newly registered user through favourites: favour a product on its detail page, find it
 * as the single cell of the favourites grid, open it from there and delete it. The favour icon's
 * drawable resource id shows the state, switching from favor to favored after the click. Because
 * the user is new, the grid must hold exactly the one product favoured here.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zx.dadao.aipaotui.AppTest;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.ui.product.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Favourites of a freshly registered user: list, open, delete. */
public class FavouriteTest extends AppTest {

    @Test
    public void favouritesListOpenAndDelete() {
        enterArea();
        registerNewUser();

        // the user favours a product on its page
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("productId", "p0002")).setup().get();
        ImageView favor = product.findViewById(R.id.favor_img);
        TextView title = product.findViewById(R.id.product_title);
        // The favour button is clicked only after the title shows, so the product has loaded.
        waitUntil(() -> title.length() > 0);
        assertEquals(R.drawable.favor, shadowOf(favor.getDrawable()).getCreatedFromResId());
        product.findViewById(R.id.favorBtn).performClick();
        waitUntil(() -> shadowOf(favor.getDrawable()).getCreatedFromResId() == R.drawable.favored);

        MyFavorActivity screen = Robolectric.buildActivity(MyFavorActivity.class).setup().get();
        GridView grid = ((PullToRefreshGridView) screen.findViewById(R.id.pull_refresh_grid)).getRefreshableView();
        // A count of 1 means only the product favoured above is listed.
        waitUntil(() -> grid.getAdapter().getCount() == 1);
        // getView with a null convertView builds a standalone cell, whose views and delete button
        // work without the grid laying it out.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("康师傅3+2苏打饼干", ((TextView) cell.findViewById(R.id.title)).getText().toString());
        assertEquals("￥4.2", ((TextView) cell.findViewById(R.id.price)).getText().toString());
        assertNotNull(((ImageView) cell.findViewById(R.id.img)).getDrawable());

        // A click on the cell at position 0 must open the detail page for the same product id.
        grid.performItemClick(cell, 0, 0);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("p0002", open.getStringExtra("productId"));

        cell.findViewById(R.id.delBtn).performClick();
        // The delete counts as done only when both the success toast has shown and the adapter is
        // empty.
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && grid.getAdapter().getCount() == 0);
    }
}
