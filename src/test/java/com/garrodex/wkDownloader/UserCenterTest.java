/*
 * Exercises the account screens reached from the 我的 tab through the helpers in Me: the user
 * centre's details and password change, closing the account from the security entry, and a guest
 * reaching that entry. Each test opens the tab on a fresh MainActivity, signs in or stays a guest,
 * and checks results through toasts, UserHelper.isLogin and the activities started next.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.await;
import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static com.garrodex.wkDownloader.Me.next;
import static com.garrodex.wkDownloader.Me.text;
import static com.garrodex.wkDownloader.Me.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.garrodex.wkDownloader.vip.activity.UserCenterActivity;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.garrodex.wkDownloader.vip2.activity.LogInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user centre and the account's security entries of the 我的 tab, on the stand-in account service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserCenterTest {

    private static void changePassword(String old, String pass) {
        // Uses the latest dialog, so the change-password popup must be the one showing when each
        // call is made.
        Dialog popup = ShadowDialog.getLatestDialog();
        ((TextView) popup.findViewById(R.id.oldPass)).setText(old);
        ((TextView) popup.findViewById(R.id.newPass)).setText(pass);
        popup.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void theUserCentreShowsTheAccountAndChangesItsPassword() {
        MainActivity main = Me.openTab();
        Me.signIn(main, "wang", "old-pass");
        view(main, R.id.userCenter).performClick();
        UserCenterActivity centre = next(main, UserCenterActivity.class);
        assertEquals("wang（wang）", text(centre.findViewById(R.id.userNameTv)));
        assertEquals("未绑定", text(centre.findViewById(R.id.userPhoneTv)));
        centre.findViewById(R.id.amendPass).performClick();
        // Lets the popup appear before changePassword looks it up.
        settle(100);
        changePassword("", "new-pass");
        // An empty old password is rejected before any request, so no wait is needed; the wrong
        // and right passwords go to the account service, so those toasts need await.
        assertEquals("请输入原密码和新密码", ShadowToast.getTextOfLatestToast());
        changePassword("not-it", "new-pass");
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        changePassword("old-pass", "new-pass");
        await(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // the new password is the one the service takes now
        centre.findViewById(R.id.loginOut).performClick();
        view(main, R.id.ll_Login).performClick();
        LogInActivity login = next(main, LogInActivity.class);
        Me.logIn(login, "wang", "new-pass");
        assertTrue(UserHelper.isLogin());
    }

    @Test
    public void aClosedAccountIsGoneFromTheService() {
        MainActivity main = Me.openTab();
        Me.signIn(main, "zhao", "pass");
        view(main, R.id.safety).performClick();
        settle(100);
        Me.choose("注销用户");
        ShadowDialog.getLatestDialog().findViewById(R.id.confrim).performClick();
        // Closing the account goes through the account service, so sign-out is awaited rather than
        // checked at once.
        await(() -> !UserHelper.isLogin());
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing()); // the tab's host closes after the account is gone
        // signing in again finds no such account: the login screen offers to register it
        MainActivity again = Me.openTab();
        view(again, R.id.ll_Login).performClick();
        LogInActivity login = next(again, LogInActivity.class);
        ((TextView) login.findViewById(R.id.user)).setText("zhao");
        ((TextView) login.findViewById(R.id.pass)).setText("pass");
        ((android.widget.CheckBox) login.findViewById(R.id.scb)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        // Waiting for a dialog with a submit view shows the login took the register-offer path
        // instead of signing in.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.submit) != null);
        assertFalse(UserHelper.isLogin());
    }

    @Test
    public void aGuestIsSentToLogInFromTheSecurityEntry() {
        MainActivity main = Me.openTab();
        view(main, R.id.safety).performClick();
        // Checked straight after the click, so the guest check happens before any screen starts.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        next(main, LogInActivity.class);
    }
}
