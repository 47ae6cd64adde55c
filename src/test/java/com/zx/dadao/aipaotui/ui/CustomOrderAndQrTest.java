/*
 * Robolectric tests of the custom-order screen and of the QR scan reached from Home. The
 * custom-order test recreates the screen, then checks that a submit needs a login and then a phone
 * number before it succeeds. The QR test feeds camera results to the scan screen: a blank picture
 * is refused, and a picture drawn from a QR code of a product id opens that product's detail
 * screen.
 */
package com.zx.dadao.aipaotui.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zx.dadao.aipaotui.AppTest;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.qrcode.QrCodeActivity;
import com.zx.dadao.aipaotui.ui.dingzhi.DingzhiActivity;
import com.zx.dadao.aipaotui.ui.my.LoginActivity;
import com.zx.dadao.aipaotui.ui.product.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The custom-order page and the QR scan from Home. */
public class CustomOrderAndQrTest extends AppTest {

    @Test
    public void customOrderSendsThePhoneOfALoggedInUser() {
        enterArea();
        // Logging out first sends the first submit to the login screen.
        logout();
        ActivityController<DingzhiActivity> controller = Robolectric.buildActivity(DingzhiActivity.class).setup();
        // a recreated page (turned, or restored) still holds one custom-order page
        controller.recreate();
        DingzhiActivity page = controller.get();
        // One child in the content container shows that recreation did not add a second
        // custom-order page on top of the restored one.
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.content)).getChildCount());
        assertEquals(AppHolder.getInstance().getInitInfo().getSr_content(),
                ((TextView) page.findViewById(R.id.dingzhi_content)).getText().toString());
        ImageView image = (ImageView) page.findViewById(R.id.dingzhi_img);
        // The image loads asynchronously.
        waitUntil(() -> image.getDrawable() != null);

        page.findViewById(R.id.submit_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // After login the same open page sends the request instead of opening login.
        login("13800000002", "123456");
        page.findViewById(R.id.submit_btn).performClick();
        // Once logged in, an empty phone field is refused before anything is sent.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.dingzhi_phone)).setText("13912345678");
        page.findViewById(R.id.submit_btn).performClick();
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void qrPictureOpensItsProduct() throws Exception {
        enterArea();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.toolbar_leftbtn).performClick();
        QrCodeActivity qr = Robolectric.buildActivity(QrCodeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The scan screen opens the camera for a result as soon as it starts.
        Intent camera = shadowOf(qr).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Started Intents are cleared so that the checks below see only what the blank picture
        // starts.
        shadowOf(qr).clearNextStartedActivities();

        // An all-white picture holds no code.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        // The picture is passed as the data extra, the same way a thumbnail camera result is.
        shadowOf(qr).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", blank));
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(qr).getNextStartedActivity());
        assertFalse(qr.isFinishing());

        // The scan button opens the camera again, which gives a new request to answer.
        qr.findViewById(R.id.qrcode_scan_btn).performClick();
        // ZXing encodes the product id as a 200 by 200 matrix, which is copied pixel by pixel into
        // the bitmap, with set cells as black.
        BitMatrix code = new QRCodeWriter().encode("p0001", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        shadowOf(qr).receiveResult(shadowOf(qr).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", picture));
        Intent detail = shadowOf(qr).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p0001", detail.getStringExtra("productId"));
    }
}
