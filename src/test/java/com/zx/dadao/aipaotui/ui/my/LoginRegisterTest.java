/*
 * Drives the login and register screens through their input checks and their round trips to the
 * server. Login first fails on an empty phone, an empty password and a wrong password, then
 * succeeds and stores the phone and password in preferences. Registration is tried with a
 * malformed phone and a taken one, then with a random new number whose code is read from
 * StubServer, delivered through a simulated SMS broadcast and submitted wrong and then right.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.beanu.arad.Arad;
import com.zx.dadao.aipaotui.AppTest;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.server.StubServer;
import com.zx.dadao.aipaotui.ui.UiUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

/** Log in and register through their screens. */
public class LoginRegisterTest extends AppTest {

    @Test
    public void logsInAndOpensRegisterAndFindPassword() {
        // Logging out first means the screens start with no user signed in.
        logout();
        LoginActivity login = buildActivity(LoginActivity.class).setup().get();
        // The phone is checked before the password, so an empty phone gives the phone toast even
        // though the password is empty too.
        type(login, R.id.login_phone, "");
        clickAndToast(login, R.id.login_btn, "请输入手机号");
        type(login, R.id.login_phone, "13800000002");
        clickAndToast(login, R.id.login_btn, "请输入密码");
        type(login, R.id.login_password, "000000");
        login.findViewById(R.id.login_btn).performClick();
        waitUntil(() -> "密码错误".equals(toast()));
        // After the wrong password nobody is logged in.
        assertFalse(UiUtil.checkLogin(login));

        type(login, R.id.login_password, "123456");
        login.findViewById(R.id.login_btn).performClick();
        waitUntil(login::isFinishing);
        assertEquals("13800000002", AppHolder.getInstance().getUser().getMobilePhone());
        assertEquals("13800000002", Arad.preferences.getString("userName"));
        assertEquals("123456", Arad.preferences.getString("password"));

        // The login screen is finishing but its buttons still start the register and find-password
        // screens.
        login.findViewById(R.id.toolbar_rightText).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.forgetPassword).performClick();
        assertEquals(FindPasswordActivity1.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registersWithSmsCodeAndLogsIn() {
        logout();
        ActivityController<RegisterActivity> taken = buildActivity(RegisterActivity.class).setup();
        type(taken.get(), R.id.et_phone, "12800000001");
        // The malformed phone is refused before any request, so the button stays enabled and no
        // countdown starts.
        clickAndToast(taken.get(), R.id.getCodeBtn, "请输入正确的手机号");
        assertTrue(taken.get().findViewById(R.id.getCodeBtn).isEnabled());
        type(taken.get(), R.id.et_phone, "13800000001");
        taken.get().findViewById(R.id.getCodeBtn).performClick();
        waitUntil(() -> "该手机号已注册".equals(toast()));
        // The first screen is destroyed before a second register screen is built.
        taken.destroy();

        ActivityController<RegisterActivity> controller = buildActivity(RegisterActivity.class).setup();
        RegisterActivity reg = controller.get();
        TextView codeBtn = (TextView) reg.findViewById(R.id.getCodeBtn);
        // The number is 139 followed by eight digits from 10000000 to 99999999, e.g. nextInt
        // returning 5 gives 13910000005; random digits make a clash with a registered number
        // unlikely.
        String phone = "139" + (10000000 + new Random().nextInt(90000000));
        type(reg, R.id.et_phone, phone);
        codeBtn.performClick();
        // The code can be read only after the request has reached StubServer.
        waitUntil(() -> StubServer.smsCode(phone) != null);
        String code = StubServer.smsCode(phone);
        assertFalse(codeBtn.isEnabled());
        // The countdown disables the button and starts at 60 seconds; the wait below sees the next
        // tick, 59.
        assertEquals("60秒后重新获取", codeBtn.getText().toString());
        waitUntil(() -> "59秒后重新获取".equals(codeBtn.getText().toString()));

        // The code arrives by SMS and fills the code field.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {smsPdu("您的验证码是" + code + "，5分钟内有效")})
                .putExtra("format", "3gpp"));
        // Idling the main looper delivers the broadcast, and the screen's receiver fills the code
        // field from the message text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(code, ((TextView) reg.findViewById(R.id.et_code)).getText().toString());

        type(reg, R.id.et_password, "12345");
        type(reg, R.id.et_rePassword, "12345");
        // The local checks run in order: password length, then that both passwords match, then the
        // agreement box.
        clickAndToast(reg, R.id.register_btn, "密码至少六位");
        type(reg, R.id.et_password, "abcdef");
        clickAndToast(reg, R.id.register_btn, "两次输入密码不一致");
        type(reg, R.id.et_rePassword, "abcdef");
        reg.findViewById(R.id.register_btn).performClick();
        assertTrue(toast().startsWith("您还没有同意"));
        ((CheckBox) reg.findViewById(R.id.xieyi_box)).setChecked(true);

        // The server, not the app, checks the code: a wrong one is refused and nobody is registered.
        type(reg, R.id.et_code, code + "0");
        // Appending a digit makes the code one digit longer, so it cannot equal the sent code.
        reg.findViewById(R.id.register_btn).performClick();
        waitUntil(() -> "请输入正确的验证码".equals(toast()));
        assertFalse(reg.isFinishing());
        assertFalse(UiUtil.checkLogin(reg));

        type(reg, R.id.et_code, code);
        reg.findViewById(R.id.register_btn).performClick();
        waitUntil(reg::isFinishing);
        assertEquals("注册成功", toast());
        assertEquals(phone, AppHolder.getInstance().getUser().getMobilePhone());
        controller.destroy();
    }

    /** A GSM SMS-DELIVER pdu from 13800000000 with the body in UCS-2. */
    private static byte[] smsPdu(String body) {
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        // The last header byte is the body's length in bytes, e.g. a 10-character body gives 20 in
        // UTF-16BE.
        byte[] head = {0x00, 0x04, 0x0b, (byte) 0x91, 0x31, 0x08, 0x00, 0x00, 0x00, (byte) 0xf0, 0x00, 0x08,
                0x62, 0x21, 0x71, 0x12, 0x00, 0x00, 0x00, (byte) text.length};
        // The pdu is the header followed by the encoded body in one array.
        return ByteBuffer.allocate(head.length + text.length).put(head).put(text).array();
    }
}
