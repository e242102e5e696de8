/*
 * Drives the account screens against the test backend the base class sets up: login from the home
 * screen, refused logins, registration with an SMS code, finding back a password, changing it in
 * settings, logout, the my-info screen and an expired session. Each test starts logged out against
 * fresh backend data. It opens screens with open or next, types into fields, clicks, and reads the
 * outcome from toasts, text views and the saved login flag. Server answers arrive on other
 * threads, so they are awaited with waitUntil or waitForToast, while checks a screen makes by
 * itself can read the toast at once.
 */
package shfw.and.xps.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.api.bean.UserModel;
import shfw.and.xps.com.jpush.api.m.AppSettingModel;
import shfw.and.xps.com.jpush.api.m.AppSettings;
import shfw.and.xps.com.jpush.api.m.SettingsBean;
import shfw.and.xps.com.jpush.ui.activity.ConfirmPassFindbackActivity;
import shfw.and.xps.com.jpush.ui.activity.FindBackPasswordActivity;
import shfw.and.xps.com.jpush.ui.activity.LoginActivity;
import shfw.and.xps.com.jpush.ui.activity.MyInfoActivity;
import shfw.and.xps.com.jpush.ui.activity.RegisterActivity;
import shfw.and.xps.com.jpush.ui.activity.ResetPassActivity;
import shfw.and.xps.com.jpush.ui.activity.SettingActivity;
import shfw.and.xps.com.jpush.ui.activity.comfirmregActivity;
import shfw.and.xps.com.jpush.utils.SPUtils;

/** Login, register, find back password, settings, my info and the expired session. */
public class AccountTest extends AppTest {

    /**
     * Reads the saved login flag. The Boolean default makes SPUtils take its Boolean branch, and a
     * flag never saved reads as false.
     */
    private static boolean loggedIn() {
        return (Boolean) SPUtils.get(RuntimeEnvironment.getApplication(), UserModel.UserModel_isLogin, false);
    }

    @Test
    public void loginFromHomeShowsTheDriverLoggedIn() throws Exception {
        // Main opens logged out, so its login link is showing.
        MainActivity main = startMain();
        main.findViewById(R.id.tv_login).performClick();
        // next skips permission requests, so this is the screen the login link asked for.
        Intent toLogin = next(main);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = open(toLogin);
        login.findViewById(R.id.tv_register).performClick();
        assertEquals(RegisterActivity.class.getName(), next(login).getComponent().getClassName());
        login.findViewById(R.id.tv_findback).performClick();
        assertEquals(FindBackPasswordActivity.class.getName(), next(login).getComponent().getClassName());

        // Main is paused while login runs, as if the login screen lay on top of it. Resuming it
        // afterwards brings main back to the front, and the home checks below expect it to show
        // the logged-in driver then.
        mainController.pause();
        login = login("13800000001", "123456");
        // A successful login closes its own screen, starts main and saves the driver's plate from
        // the answer.
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals("津A12345", SPUtils.get(login, UserModel.UserModel_plate, ""));
        mainController.resume();
        final View home = main.findViewById(R.id.fragment_home_scroll);
        // The member count comes from a request, so the test waits for its text before checking
        // the rest of the home screen.
        waitUntil(() -> text(home, R.id.tv_member_count).equals("当前会员数量 4"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_member_count).getVisibility());
        assertEquals("津A12345", text(home, R.id.tv_user_plate));
        assertEquals(View.GONE, home.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_msg).getVisibility());
        // getCreatedFromResId tells which drawable resource the image view was given, here the red
        // one.
        assertEquals(R.drawable.paiche_red,
                shadowOf(((ImageView) home.findViewById(R.id.iv_paiche)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loginRefusedShowsTheServersText() throws Exception {
        // login resets toasts and returns on the first new one, so each toast read here answers
        // that attempt: a wrong password, an empty one, and a number starting with 2.
        login("13800000001", "wrong-pass");
        assertEquals("用户名或密码错误", toast());
        login("13800000001", "");
        assertEquals("请输入密码", toast());
        login("23800000001", "123456");
        assertEquals("手机号码不合法", toast());
        // None of the three attempts left the login flag set.
        assertFalse(loggedIn());
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        RegisterActivity register = open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        type(register, R.id.et_phone, "13911112222");
        View getCode = register.findViewById(R.id.tv_getVerifyCode);
        // While the countdown runs, the button is disabled and its label is the seconds left,
        // which the regex checks as digits only.
        getCode.performClick();
        waitForToast("已发送");
        assertFalse(getCode.isEnabled());
        assertTrue(text(register.getWindow().getDecorView(), R.id.tv_getVerifyCode).matches("\\d+"));
        // backend.code returns the code the backend issued for this number.
        type(register, R.id.et_verify, backend.code("13911112222"));
        register.findViewById(R.id.bt_register).performClick();

        // Register passes on to the confirm screen, where the password is chosen.
        comfirmregActivity confirm = open(next(register));
        type(confirm, R.id.et_pass, "secret1");
        type(confirm, R.id.et_confirm_pass, "secret1");
        confirm.findViewById(R.id.ok).performClick();
        // The confirm screen closes only once the server accepts, then starts login with the new
        // number filled in.
        waitUntil(confirm::isFinishing);
        LoginActivity login = open(next(confirm));
        assertEquals("13911112222", text(login.getWindow().getDecorView(), R.id.et_phone));
        login("13911112222", "secret1");
        assertTrue(loggedIn());
    }

    @Test
    public void registerRules() throws Exception {
        RegisterActivity register = open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        type(register, R.id.et_phone, "1391111");
        // A seven-digit number is refused before any code is requested.
        register.findViewById(R.id.tv_getVerifyCode).performClick();
        assertEquals("手机号码不合法", toast());
        type(register, R.id.et_phone, "13911113333");
        register.findViewById(R.id.bt_register).performClick();
        // With a valid number but no code typed, register stops at the code check.
        assertEquals("请输入验证码", toast());

        register.findViewById(R.id.tv_getVerifyCode).performClick();
        waitForToast("已发送");
        // a second request within 60 s is refused: the button comes back at once with the server's text
        RegisterActivity again = open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        type(again, R.id.et_phone, "13911113333");
        again.findViewById(R.id.tv_getVerifyCode).performClick();
        waitForToast("验证码已发送,请60秒后再试");
        // After the refusal the button is enabled again and its label is back to the start, so no
        // countdown is running.
        assertTrue(again.findViewById(R.id.tv_getVerifyCode).isEnabled());
        assertEquals("点击获取", text(again.getWindow().getDecorView(), R.id.tv_getVerifyCode));

        // Confirm is opened directly with a wrong code, so the password checks can be run one by
        // one.
        Intent toConfirm = new Intent(register, comfirmregActivity.class)
                .putExtra("et_phone", "13911113333").putExtra("et_verify", "wrong");
        comfirmregActivity confirm = open(toConfirm);
        // Lengths 5 and 19 fall outside the allowed range, and the third pair has valid lengths
        // but differs.
        String[][] cases = {{"12345", "12345", "密码请大于6位小于18位"}, {"1234567890123456789", "1234567890123456789", "密码请大于6位小于18位"},
                {"secret1", "secret2", "两次输入的密码不一致"}};
        for (String[] c : cases) {
            type(confirm, R.id.et_pass, c[0]);
            type(confirm, R.id.et_confirm_pass, c[1]);
            confirm.findViewById(R.id.ok).performClick();
            assertEquals(c[2], toast());
        }
        // et_pass still holds secret1 from the last case, so retyping only the confirmation gives
        // a matching valid pair that reaches the server.
        type(confirm, R.id.et_confirm_pass, "secret1");
        confirm.findViewById(R.id.ok).performClick();
        waitForToast("验证码错误");
        // A refused code leaves the screen open for another try.
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void findBackPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        FindBackPasswordActivity find = open(new Intent(RuntimeEnvironment.getApplication(), FindBackPasswordActivity.class));
        type(find, R.id.et_phone, "13800000002");
        find.findViewById(R.id.tv_findback).performClick();
        // Submitting before a code is typed is caught on the screen itself.
        assertEquals("验证码不能为空", toast());
        find.findViewById(R.id.tv_getVerifyCode).performClick();
        waitForToast("已发送");
        type(find, R.id.et_sms, backend.code("13800000002"));
        find.findViewById(R.id.tv_findback).performClick();

        ResetPassActivity reset = open(next(find));
        type(reset, R.id.et_pass, "short");
        type(reset, R.id.et_confirm_pass, "short");
        reset.findViewById(R.id.ok).performClick();
        // short is five characters, below the six the rule needs.
        assertEquals("密码必须大于等于6位小于等于18位", toast());
        type(reset, R.id.et_pass, "newpass1");
        type(reset, R.id.et_confirm_pass, "newpass2");
        reset.findViewById(R.id.ok).performClick();
        assertEquals("两次输入密码不一致", toast());
        type(reset, R.id.et_confirm_pass, "newpass1");
        reset.findViewById(R.id.ok).performClick();
        waitUntil(reset::isFinishing);
        Intent toLogin = next(reset);
        // The login intent carries the phone number under the extra key successreg.
        assertEquals("13800000002", toLogin.getStringExtra("successreg"));

        // The old password no longer works; only the new one does.
        login("13800000002", "123456");
        assertEquals("用户名或密码错误", toast());
        login("13800000002", "newpass1");
        assertTrue(loggedIn());
    }

    @Test
    public void findBackPasswordWithAWrongCodeIsRefused() throws Exception {
        // Reset is opened directly with a code the backend never issued.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPassActivity.class)
                .putExtra("et_phone", "13800000002").putExtra("et_verify", "999999");
        ResetPassActivity reset = open(intent);
        type(reset, R.id.et_pass, "newpass1");
        type(reset, R.id.et_confirm_pass, "newpass1");
        reset.findViewById(R.id.ok).performClick();
        waitForToast("验证码错误");
        assertFalse(reset.isFinishing());
    }

    /**
     * Opens the change-password dialog from settings and fills its three fields. It clears earlier
     * toasts so an old one cannot match, presses the positive button and runs the main looper once
     * for posted work. Checks the dialog makes by itself have shown their toast by return, while
     * server answers still need waitForToast.
     */
    private static AlertDialog changePassword(SettingActivity setting, String old, String pass, String confirm) {
        setting.findViewById(R.id.tv_resetpass).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.et_old_pass)).setText(old);
        ((android.widget.EditText) dialog.findViewById(R.id.et_new_pass)).setText(pass);
        ((android.widget.EditText) dialog.findViewById(R.id.et_new_confirm_newpass)).setText(confirm);
        ShadowToast.reset();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void settingsChangePasswordAndLogout() throws Exception {
        login("13800000001", "123456");
        SettingActivity setting = open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        // The version shown is the app's version code.
        assertEquals("3", text(setting.getWindow().getDecorView(), R.id.tv_version_code));
        // The change-password row is visible when logged in; the next test checks that it is gone
        // when logged out.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.shezhi_L1).getVisibility());

        // Each call opens a fresh dialog. The order is: same password, one with a space, a
        // mismatch, a wrong old password, then a correct change. The server decides the last two.
        changePassword(setting, "123456", "123456", "123456");
        assertEquals("输入的新密码与旧密码相同 无法修改", toast());
        changePassword(setting, "123456", "new pass", "new pass");
        assertEquals("密码中包含空格 无法修改", toast());
        changePassword(setting, "123456", "newpass1", "newpass2");
        assertEquals("两次输入的密码不一致", toast());
        changePassword(setting, "000000", "newpass1", "newpass1");
        waitForToast("原密码错误");
        changePassword(setting, "123456", "newpass1", "newpass1");
        waitForToast("修改密码成功");

        // Logout closes settings and clears the login flag. Afterwards the old password fails and
        // the new one works.
        setting.findViewById(R.id.re_logout).performClick();
        waitUntil(setting::isFinishing);
        assertEquals("已退出！", toast());
        assertFalse(loggedIn());
        login("13800000001", "123456");
        assertEquals("用户名或密码错误", toast());
        login("13800000001", "newpass1");
        assertTrue(loggedIn());
    }

    @Test
    public void settingsHidePasswordAndLogoutWhenLoggedOut() throws Exception {
        SettingActivity setting = open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        assertEquals(View.GONE, setting.findViewById(R.id.shezhi_L1).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.re_logout).getVisibility());
    }

    @Test
    public void myInfoShowsTheDriver() throws Exception {
        login("13800000003", "123456");
        MainActivity main = startMain();
        // The header image opens the my-info screen.
        main.findViewById(R.id.iv_header).performClick();
        Activity info = open(next(main));
        assertTrue(info instanceof MyInfoActivity);
        // screenText joins every visible label. Passing it as the assertion message shows what was
        // on screen when a part is missing.
        String screen = screenText(info.getWindow().getDecorView());
        assertTrue(screen, screen.contains("姓名:王师傅") && screen.contains("手机号:13800000003") && screen.contains("车牌号:津C33333"));
    }

    @Test
    public void expiredSessionGoesToLoginAndBackToTheMainScreen() throws Exception {
        login("13800000001", "123456");
        // Resetting the backend after login puts it back to its starting data, so the session from
        // that login is no longer accepted.
        backend.reset();
        MainActivity main = startMain();
        // Tapping car makes a request the server refuses as expired. The app then shows the
        // message, clears the login flag, closes main and starts login.
        main.findViewById(R.id.car).performClick();
        waitUntil(main::isFinishing);
        assertEquals("身份验证过期，请重新登录!", toast());
        assertFalse(loggedIn());
        Intent toLogin = next(main);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // Logging in again goes straight back to main with the driver's data.
        LoginActivity login = login("13800000001", "123456");
        MainActivity again = open(next(login));
        final View home = again.findViewById(R.id.fragment_home_scroll);
        waitUntil(() -> text(home, R.id.tv_member_count).equals("当前会员数量 4"));
        assertEquals("津A12345", text(home, R.id.tv_user_plate));
    }

    @Test
    public void expiredSessionInSettingsGoesToLogin() throws Exception {
        login("13800000001", "123456");
        backend.reset();
        SettingActivity setting = open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        // Logout needs the server too, so an expired session there also ends in the login screen.
        setting.findViewById(R.id.re_logout).performClick();
        waitUntil(setting::isFinishing);
        assertEquals("身份验证过期，请重新登录!", toast());
        assertNotNull(next(setting));
    }

    @Test
    public void confirmFindBackPasswordTellsTheOutcome() throws Exception {
        ConfirmPassFindbackActivity confirm = open(new Intent(RuntimeEnvironment.getApplication(), ConfirmPassFindbackActivity.class)
                .putExtra("et_phone", "13900000009").putExtra("et_verify", "123456"));
        type(confirm, R.id.et_pass, "654321");
        type(confirm, R.id.et_confirm_pass, "654321");
        // A number the backend has no account for is refused with its own message.
        confirm.findViewById(R.id.ok).performClick();
        waitForToast("该手机号未注册");
        // With down set the backend stops answering, and the same press ends in the network
        // message.
        backend.down = true;
        confirm.findViewById(R.id.ok).performClick();
        waitForToast("请检查网络连接!");
    }

    @Test
    public void loginStateKeepsThePushSettings() throws Exception {
        // Push settings are written first. AppSettingModel's login must then mark the state logged
        // in without losing the push flag or the serial number.
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        SettingsBean stored = new SettingsBean();
        stored.setPushEnable(true);
        stored.setSerialNumber("SN-7");
        settings.write(stored);
        AppSettingModel.getInstance(RuntimeEnvironment.getApplication()).login();
        SettingsBean read = settings.get();
        assertTrue(read.isPushEnable());
        assertEquals("SN-7", read.getSerialNumber());
        assertTrue(AppSettingModel.getInstance(RuntimeEnvironment.getApplication()).isLogin());
    }
}
