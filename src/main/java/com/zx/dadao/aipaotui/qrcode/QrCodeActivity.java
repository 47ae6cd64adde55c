/*
 * Opens the camera as soon as the screen is created and again on each tap of the scan button,
 * decodes a QR code from the returned thumbnail with ZXing, and starts the product screen with the
 * decoded text as the product id. onActivityResult is the one place where a result turns into
 * either a toast or a hand-off to the product screen. decode turns the bitmap's ARGB pixels into a
 * binarized image for the QR reader and maps any read failure to null.
 */
package com.zx.dadao.aipaotui.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.utils.AnimUtil;
import com.beanu.arad.utils.MessageUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.ui.product.ProductDetailActivity;

import java.util.Collections;

/**
 * Asks the camera app for a picture of a product's QR code and opens the product whose id the code
 * holds. A picture without a readable code shows a toast and keeps this screen.
 */
public class QrCodeActivity extends MyTooBarActivity implements View.OnClickListener {

    @InjectView(R.id.qrcode_scan_btn)
    Button mScanBtn;

    /**
     * Request code matched in onActivityResult so results of other requests are left alone.
     */
    private static final int TAKE_PICTURE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrcode_activity);
        ButterKnife.inject(this);
        mScanBtn.setOnClickListener(this);
        // Capture starts right away, so the user does not have to press the button first.
        takePicture();
    }

    @Override
    public void onClick(View v) {
        if (v == mScanBtn) {
            takePicture();
        }
    }

    private void takePicture() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled capture, leaves the screen as it is with no
        // message.
        if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK) {
            // Without EXTRA_OUTPUT the camera app returns a thumbnail under "data".
            String productId = decode((Bitmap) data.getExtras().get("data"));
            if (productId == null) {
                MessageUtils.showLongToast(getApplicationContext(), "未识别到二维码");
            } else {
                Intent intent = new Intent(this, ProductDetailActivity.class);
                intent.putExtra("productId", productId);
                startActivity(intent);
                AnimUtil.intentSlidIn(this);
                // Finishing removes the scanner from the back stack, so Back from the product
                // screen skips it.
                finish();
            }
        }
    }

    /**
     * The text of the QR code in the picture, or null when none is found.
     */
    private String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel; a 160 x 120 thumbnail needs 19,200 entries.
        int[] pixels = new int[width * height];
        // A stride equal to the width packs rows back to back, the layout RGBLuminanceSource
        // reads.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            // TRY_HARDER asks the reader to spend more effort on a hard image; the decoded text is
            // returned unchanged.
            return new QRCodeReader().decode(binaryBitmap, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            // ReaderException covers both a missing code and one that fails to decode, so either
            // becomes null.
            return null;
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "扫一扫";
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        leftButton.setImageResource(R.drawable.toolbar_back);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }
}
