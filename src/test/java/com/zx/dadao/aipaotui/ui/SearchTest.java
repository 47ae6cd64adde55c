/*
 * Checks searching from the call screen and the results screen: an empty keyword is refused, a
 * typed keyword opens a results grid whose first item opens its product, a keyword with no match
 * leaves the grid empty, and a spoken phrase is shown for confirmation before it is searched.
 * Intents started by one screen are read back and used to build the next activity, so each step
 * runs with the extras the app actually sent. grid unwraps the pull-to-refresh view, and say fills
 * and closes the dictation dialog.
 */
package com.zx.dadao.aipaotui.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zx.dadao.aipaotui.AppTest;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.ui.call.CallActivity;
import com.zx.dadao.aipaotui.ui.product.ProductDetailActivity;
import com.zx.dadao.aipaotui.ui.product.ProductSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search screen: typed and spoken keywords, the results grid, the big shout images. */
public class SearchTest extends AppTest {

    @Test
    public void typedKeywordShowsPagedResults() {
        enterArea();
        CallActivity call = Robolectric.buildActivity(CallActivity.class).setup().get();
        ViewPager shout = (ViewPager) call.findViewById(R.id.viewpager);
        // The shout pager shows one page for each large image held in AppHolder.
        assertEquals(AppHolder.getInstance().getShoutImages().getMaxImages().size(), shout.getAdapter().getCount());

        // Queued intents are cleared, so the null check after the empty search sees only what that
        // search started.
        shadowOf(call).clearNextStartedActivities();
        call.findViewById(R.id.call_search_btn).performClick();
        assertEquals("请输入您要搜索的内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(call).getNextStartedActivity());

        ((EditText) call.findViewById(R.id.call_et_search)).setText("有机");
        call.findViewById(R.id.call_search_btn).performClick();
        ProductSearchActivity results = Robolectric.buildActivity(ProductSearchActivity.class,
                shadowOf(call).getNextStartedActivity()).setup().get();
        assertEquals("有机", ((TextView) results.findViewById(R.id.toolbar_title)).getText().toString());
        GridView grid = grid(results);
        // Waits until the adapter holds 30 items, the count the first load returns for this
        // keyword.
        waitUntil(() -> grid.getAdapter().getCount() == 30);
        shadowOf(grid).populateItems();
        assertTrue(((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString().contains("有机"));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent detail = shadowOf(results).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first result carries its product id to the detail screen as the productId extra.
        assertEquals("p0066", detail.getStringExtra("productId"));
    }

    @Test
    public void keywordWithoutProductsShowsEmptyGrid() {
        enterArea();
        ProductSearchActivity results = Robolectric.buildActivity(ProductSearchActivity.class,
                new Intent().putExtra("keyword", "没有这种商品")).setup().get();
        // The latest dialog is the progress dialog shown during loading, and once it closes the
        // load is over, so a count of zero means no results rather than a load still running.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> !progress.isShowing());
        assertEquals(0, grid(results).getAdapter().getCount());
    }

    @Test
    public void spokenPhraseIsConfirmedThenSearched() {
        enterArea();
        CallActivity call = Robolectric.buildActivity(CallActivity.class).setup().get();
        shadowOf(call).clearNextStartedActivities();
        call.findViewById(R.id.call_btn).performClick();
        // The speech button opens the dictation dialog, and after say closes it the newest dialog
        // is the confirmation that shows the phrase.
        AlertDialog dictation = (AlertDialog) ShadowDialog.getLatestDialog();
        say(dictation, "大白兔奶糖");
        Dialog ensure = ShadowDialog.getLatestDialog();
        assertEquals("大白兔奶糖", ((TextView) ensure.findViewById(R.id.content)).getText().toString());

        // Cancelling the confirmation returns to a still-open dictation dialog and starts nothing,
        // so a second phrase can be spoken.
        ensure.findViewById(R.id.cancel_btn).performClick();
        waitUntil(() -> !ensure.isShowing());
        assertTrue(dictation.isShowing());
        assertNull(shadowOf(call).getNextStartedActivity());

        say(dictation, "奶糖");
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("奶糖", ((TextView) again.findViewById(R.id.content)).getText().toString());
        again.findViewById(R.id.ok_btn).performClick();
        // lets the dialog close (its click guard is re-armed by a posted message, for later tests too)
        waitUntil(() -> !again.isShowing());
        // Confirming starts the results screen with the confirmed phrase as its keyword extra.
        Intent search = shadowOf(call).getNextStartedActivity();
        assertEquals(ProductSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("奶糖", search.getStringExtra("keyword"));
    }

    private static GridView grid(ProductSearchActivity results) {
        // The grid view sits inside the pull-to-refresh wrapper and is reached with
        // getRefreshableView.
        return ((PullToRefreshGridView) results.findViewById(R.id.pull_refresh_grid)).getRefreshableView();
    }

    /** Speaks the phrase into the speech dialog and ends the dictation. */
    private static void say(AlertDialog dictation, String phrase) {
        ((EditText) dictation.findViewById(android.R.id.edit)).setText(phrase);
        // The positive button ends the dictation, and waiting for the dialog to close makes sure
        // the confirmation has replaced it before the caller reads it.
        dictation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !dictation.isShowing());
    }
}
