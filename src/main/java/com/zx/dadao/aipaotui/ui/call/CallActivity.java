/*
 * Screen with an image pager, a text search and voice dictation, both of which end in a product
 * search. onCreate inflates the layout, binds the views and calls init. init fills the pager from
 * AppHolder's shout images, loads the top image, creates the iFlytek recognizer and its dialog,
 * and wires the clicks. The call button runs startRecognizeCloud, which clears the previous text,
 * configures mIat through setParam and shows the dictation dialog. The last result opens
 * CallEnsureDialog, whose OK button searches for the recognized text and whose cancel button
 * starts dictation again.
 */
package com.zx.dadao.aipaotui.ui.call;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beanu.arad.Arad;
import com.beanu.arad.utils.AnimUtil;
import com.beanu.arad.utils.MessageUtils;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.viewpagerindicator.CirclePageIndicator;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.ui.adapter.CallBigViewPagerAdapter;
import com.zx.dadao.aipaotui.ui.dingzhi.DingzhiActivity;
import com.zx.dadao.aipaotui.ui.kedaxunfei.ApkInstaller;
import com.zx.dadao.aipaotui.ui.kedaxunfei.FucUtil;
import com.zx.dadao.aipaotui.ui.kedaxunfei.JsonParser;
import com.zx.dadao.aipaotui.ui.product.ProductSearchActivity;

public class CallActivity extends MyTooBarActivity implements View.OnClickListener {

    @InjectView(R.id.call_btn)
    Button mCallBtn;
    @InjectView(R.id.viewpager)
    ViewPager mViewpager;
    @InjectView(R.id.indicator)
    CirclePageIndicator mIndicator;
    @InjectView(R.id.call_topImage)
    ImageView mCallTopImage;
    @InjectView(R.id.call_et_search)
    EditText mCallEtSearch;
    @InjectView(R.id.call_search_btn)
    TextView mCallSearchBtn;

    private static String TAG = "mylog";
    // 语音听写对象
	private SpeechRecognizer mIat;
    /**
     * Shared by the recognizer and the dialog. Any init code other than ErrorCode.SUCCESS is
     * logged and shown to the user in a toast that includes the code.
     */
    private final InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                MessageUtils.showLongToast(getApplicationContext(), "语音系统初始化失败,错误码：" + code);
            }
        }
    };

    // 语音听写UI
    private RecognizerDialog iatDialog;
    ApkInstaller mInstaller ;
    /**
     * Set by the start methods just before setParam copies it into the recognizer's ENGINE_TYPE.
     */
    private String mEngineType = "cloud";
    /**
     * Collects the text pieces of one dictation. It is reset to "" at each start, because += on a
     * null String would add a leading "null".
     */
    private String mResultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_activity);
        // Views must be bound before init, which uses them straight away.
        ButterKnife.inject(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any recognition still running, then releases the recognizer that init created.
        mIat.cancel();
        mIat.destroy();
    }

    private void init(){
        // The pager and indicator are set up only when shout images are available. Otherwise the
        // pager stays without an adapter.
        if(AppHolder.getInstance().getShoutImages() != null){
            mViewpager.setAdapter(new CallBigViewPagerAdapter(getSupportFragmentManager(), AppHolder.getInstance().getShoutImages().getMaxImages()));
            mIndicator.setViewPager(mViewpager);
            mIndicator.setRadius(15);
        }

        Arad.imageLoader.load("http://files.example:8080/" + AppHolder.getInstance().getInitInfo().getSr_top_img_min())
                .into(mCallTopImage);

        // mIat has to exist before the call button is tapped, because setParam writes its
        // parameters into it.
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
        iatDialog = new RecognizerDialog(this, mInitListener);

        mCallBtn.setOnClickListener(this);
        mCallSearchBtn.setOnClickListener(this);
        mCallTopImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The view is compared by identity against each wired view, so one click matches only the
        // branch for the view that was tapped.
        if(v == mCallBtn){
            startRecognizeCloud();
        }
        if(v == mCallSearchBtn){
            String keyword = mCallEtSearch.getText().toString();
            // A non-empty keyword opens the product search with it as the "keyword" extra. An
            // empty field shows a prompt instead and does nothing else.
            if(!TextUtils.isEmpty(keyword)){
                Intent intent = new Intent(this, ProductSearchActivity.class);
                intent.putExtra("keyword", keyword);
                startActivity(intent);
                AnimUtil.intentSlidIn(this);
            }else {
                MessageUtils.showLongToast(getApplicationContext(),"请输入您要搜索的内容");
            }
        }
        if(v == mCallTopImage){
            Intent intent = new Intent(this, DingzhiActivity.class);
            startActivity(intent);
            AnimUtil.intentSlidIn(this);
        }
    }

    private void startRecognizeLocal(){
        // 选择本地听写 判断是否安装过插件
        mEngineType = "local";
        if (!SpeechUtility.getUtility().checkServiceInstalled()) {
            mInstaller.install();
        } else {
            String result = FucUtil.checkLocalResource();
            if (!TextUtils.isEmpty(result)) {
                MessageUtils.showLongToast(getApplicationContext(), result);
            }
        }
    }

    private void startRecognizeCloud(){
        // 开始听写
        mEngineType = "cloud";
        // Clearing the field and mResultText first means a restarted dictation, including the one
        // run from the confirm dialog's cancel, begins with no leftover text.
        mCallEtSearch.setText(null);// 清空显示内容
        mResultText = "";
        // The parameters are applied from mEngineType just set to "cloud", and the listener is
        // attached before the dialog is shown.
        setParam();
        iatDialog.setListener(recognizerDialogListener);
        iatDialog.show();
    }

    /**
     * 听写UI监听器
     */
    private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {
        // Called once per recognized piece. Each piece is parsed from its JSON and appended, and
        // only the call with isLast true acts on the full text.
        public void onResult(RecognizerResult results, boolean isLast) {
            String text = JsonParser.parseIatResult(results.getResultString());
            mResultText += text;
            if(isLast){
                // The confirm dialog shows the whole recognized text. OK passes that same text as
                // the search keyword, and cancel runs dictation again.
                final CallEnsureDialog dialog = new CallEnsureDialog(CallActivity.this, mResultText, new CallEnsureDialog.EnsureDialogButtonListener() {
                    @Override
                    public void onOkClick() {
                        Intent intent = new Intent(CallActivity.this, ProductSearchActivity.class);
                        intent.putExtra("keyword", mResultText);
                        startActivity(intent);
                        AnimUtil.intentSlidIn(CallActivity.this);
                    }

                    @Override
                    public void onCancelClick() {
                        startRecognizeCloud();
                    }
                });
                dialog.show();
            }
        }

        @Override
        public void onError(SpeechError speechError) {

        }
    };

    public void setParam() {
        // Passing null for "params" resets the recognizer's parameters before the individual
        // values below are set.
        mIat.setParameter("params", null);
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
        // 设置语言
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 设置语言区域
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        // Silence limits in milliseconds: listening stops after 3000 ms with no speech at the
        // start, or after 1000 ms of silence once speech has begun.
        mIat.setParameter(SpeechConstant.VAD_BOS, "3000");
        mIat.setParameter(SpeechConstant.VAD_EOS, "1000");

        // The value "0" asks for results without punctuation.
        mIat.setParameter(SpeechConstant.ASR_PTT, "0");// 设置听写结果是否带标点符号
        // The recorded audio is saved as a PCM file under the iflytek folder on external storage.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/iflytek/wavaudio.pcm");
    }

    @Override
    public String setupToolBarTitle() {
        return "我要喊";
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        leftButton.setImageResource(R.drawable.toolbar_back);
        // The left toolbar button acts as back.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }

    @Override
    public boolean setupToolBarRightButton(ImageView rightButton) {
        rightButton.setImageResource(R.drawable.toolbar_home);
        // The right toolbar button goes to the home page through toHomePage.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toHomePage();
            }
        });
        return true;
    }
}
