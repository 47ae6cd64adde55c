/*
 * Runs the account screens against the stub server for a user just registered through AppTest:
 * recovering a lost password in three steps, changing the login and pay passwords from settings,
 * and editing the profile from the main screen. Each test then checks the change where it
 * persists, either by logging in again or by reading the user held in AppHolder. The
 * change-password test uses 123456 as the new user's correct old password.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zx.dadao.aipaotui.AppTest;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.server.StubServer;
import com.zx.dadao.aipaotui.ui.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

/** Find password, change login and pay password, and the profile, each for a new user. */
public class AccountTest extends AppTest {

    @Test
    public void findsPasswordInThreeSteps() {
        String phone = registerNewUser();
        logout();
        // The server checks the code with the new password: a wrong code is refused at step 2.
        FindPasswordActivity2 refused = step2(phone, "0");
        type(refused, R.id.et_password, "cccccc");
        type(refused, R.id.et_rePassword, "cccccc");
        refused.findViewById(R.id.submit_btn).performClick();
        waitUntil(() -> "请输入正确的验证码".equals(toast()));
        assertFalse(refused.isFinishing());

        // An empty suffix sends the exact code, so this pass can get through step 2.
        FindPasswordActivity2 step2 = step2(phone, "");
        type(step2, R.id.et_password, "12345");
        type(step2, R.id.et_rePassword, "12345");
        // Length is checked before matching: "12345" has five characters and is refused, then
        // "bbbbbb" against "12345" fails the match.
        clickAndToast(step2, R.id.submit_btn, "密码至少6位");
        type(step2, R.id.et_password, "bbbbbb");
        clickAndToast(step2, R.id.submit_btn, "两次密码不一致");
        type(step2, R.id.et_rePassword, "bbbbbb");
        step2.findViewById(R.id.submit_btn).performClick();
        waitUntil(step2::isFinishing);

        // On success, step 2 finishes and starts step 3.
        Intent done = shadowOf(step2).getNextStartedActivity();
        assertEquals(FindPasswordActivity3.class.getName(), done.getComponent().getClassName());
        FindPasswordActivity3 step3 = buildActivity(FindPasswordActivity3.class, done).setup().get();
        TextView close = (TextView) step3.findViewById(R.id.toolbar_rightText);
        assertEquals("关闭", close.getText().toString());
        close.performClick();
        assertTrue(step3.isFinishing());

        // Logging in with the new password proves the change reached the server.
        login(phone, "bbbbbb");
    }

    /** Step 1 for the phone: asks for a code, types the code sent by SMS with the suffix, goes on to step 2. */
    private static FindPasswordActivity2 step2(String phone, String suffix) {
        FindPasswordActivity1 step1 = buildActivity(FindPasswordActivity1.class).setup().get();
        type(step1, R.id.et_phone, phone);
        // The previous code for this phone is recorded, so the wait needs a newly sent code and
        // not one left over from the earlier call to step2.
        String earlier = StubServer.smsCode(phone);
        step1.findViewById(R.id.code_btn).performClick();
        waitUntil(() -> StubServer.smsCode(phone) != null && !StubServer.smsCode(phone).equals(earlier));
        type(step1, R.id.et_code, StubServer.smsCode(phone) + suffix);
        step1.findViewById(R.id.next_btn).performClick();
        // The next click finishes step 1 straight away, and its started intent builds step 2.
        assertTrue(step1.isFinishing());
        return buildActivity(FindPasswordActivity2.class, shadowOf(step1).getNextStartedActivity()).setup().get();
    }

    @Test
    public void changesLoginAndPayPassword() throws Exception {
        String phone = registerNewUser();
        SettingActivity settings = buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.change_password).performClick();
        ChangePasswordActivity change = buildActivity(ChangePasswordActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // The local checks run in order (old password, new password, matching repeat), and only
        // then does the server check the old password.
        clickAndToast(change, R.id.submit_btn, "请输入旧密码");
        type(change, R.id.oldPassword, "zzzzzz");
        clickAndToast(change, R.id.submit_btn, "请输入新密码");
        type(change, R.id.newPassword, "cccccc");
        type(change, R.id.rePassword, "cccccd");
        clickAndToast(change, R.id.submit_btn, "两次输入密码不一致");
        type(change, R.id.rePassword, "cccccc");
        change.findViewById(R.id.submit_btn).performClick();
        waitUntil(() -> "原密码错误".equals(toast()));
        // 123456 is taken as the registered user's password, so this time the change succeeds.
        type(change, R.id.oldPassword, "123456");
        change.findViewById(R.id.submit_btn).performClick();
        waitUntil(change::isFinishing);
        assertEquals("修改成功", toast());

        // A pay password, as checkout's set-pay-password step gives it.
        new URL("http://api.example:8080/mobile.do?act=setPayPassword&payPassword=111111&id="
                + AppHolder.getInstance().getUser().getId()).openStream().close();
        settings.findViewById(R.id.change_payPassword).performClick();
        ChangePayPasswordActivity pay = buildActivity(ChangePayPasswordActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // The wrong old pay password 999999 gets past the local checks, which catch a
        // five-character new password and a mismatched repeat first.
        type(pay, R.id.oldPassword, "999999");
        type(pay, R.id.newPassword, "22222");
        clickAndToast(pay, R.id.submit_btn, "新密码至少6位");
        type(pay, R.id.newPassword, "222222");
        type(pay, R.id.rePassword, "222223");
        clickAndToast(pay, R.id.submit_btn, "两次输入密码不一致");
        type(pay, R.id.rePassword, "222222");
        pay.findViewById(R.id.submit_btn).performClick();
        waitUntil(() -> "原支付密码错误".equals(toast()));
        type(pay, R.id.oldPassword, "111111");
        pay.findViewById(R.id.submit_btn).performClick();
        waitUntil(pay::isFinishing);
        // The new pay password is held in AppHolder at once, and after logging in again it also
        // comes back from the server.
        assertEquals("222222", AppHolder.getInstance().getUser().getPayPassword());

        logout();
        login(phone, "cccccc");
        assertEquals("222222", AppHolder.getInstance().getUser().getPayPassword());
    }

    @Test
    public void editsProfileFromMyPage() throws Exception {
        String phone = registerNewUser();
        ActivityController<MainActivity> main = buildActivity(MainActivity.class,
                new Intent().putExtra("tabId", 4)).setup();
        TextView nickname = (TextView) main.get().findViewById(R.id.nickname);
        // A new user's nickname starts as their phone number.
        waitUntil(() -> nickname.getText().toString().equals("昵称：" + phone));
        main.get().findViewById(R.id.infoLayout).performClick();
        MyInfoActivity info = buildActivity(MyInfoActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        assertEquals(phone, ((TextView) info.findViewById(R.id.phonenum)).getText().toString());

        info.findViewById(R.id.userIcon).performClick();
        // The avatar click asks for content with a result, and the matching intent is read so the
        // reply can be delivered to it.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The temporary file holds only three bytes, which is enough for the upload, and the wait
        // ends when the user's icon path starts with "upload/icon/".
        File png = File.createTempFile("icon", ".png");
        Files.write(png.toPath(), "png".getBytes());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitUntil(() -> AppHolder.getInstance().getUser().getIcon().startsWith("upload/icon/"));

        type(info, R.id.et_name, "小明");
        ((RadioButton) info.findViewById(R.id.radio_woman)).setChecked(true);
        info.findViewById(R.id.save_btn).performClick();
        waitUntil(info::isFinishing);
        assertEquals("保存成功", toast());

        // Pausing and resuming the main screen refreshes the nickname from the saved profile.
        main.pause().resume();
        waitUntil(() -> nickname.getText().toString().equals("昵称：小明"));
        assertEquals("女", AppHolder.getInstance().getUser().getSex());
    }
}
