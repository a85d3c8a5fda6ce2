/*
 * Exercises the 我的 tab of MainActivity under Robolectric, using Me's helpers to open the tab, read
 * view text and take the activity each tap starts. One test taps every entry a guest sees and
 * checks the screen, intent or clipboard it produces. Another walks the update dialog's list to a
 * mirror link. Two more sign in and out and check what the card shows, and what uid and level
 * DownloadTaskManager holds. Account state sits in UserHelper and the VipAccounts stubs, so each
 * test builds its own tab and its own sign-in.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.await;
import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static com.garrodex.wkDownloader.Me.choose;
import static com.garrodex.wkDownloader.Me.next;
import static com.garrodex.wkDownloader.Me.text;
import static com.garrodex.wkDownloader.Me.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garrodex.magertdownload.service.DownloadTaskManager;
import com.garrodex.wkDownloader.activity.AppInfoActivity;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.activity.SettingActivity;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.vip.activity.UserCenterActivity;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.garrodex.wkDownloader.vip2.activity.LogInActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.VipAccounts;

/** The 我的 tab, opened from the launcher's bottom bar; the account service is the stand-in of stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeTabTest {

    @Test
    public void theTabGreetsAGuestAndItsEntriesOpenTheirScreens() {
        MainActivity main = Me.openTab();
        // Only non-emptiness is checked for the greeting, so the assertion holds whatever wording
        // the tab picks.
        assertFalse(text(view(main, R.id.greetingsText)).isEmpty());
        assertEquals("立即登录", text(view(main, R.id.tvLogin)));
        assertEquals("开通尊享VIP特权", text(view(main, R.id.textview1)));
        view(main, R.id.about).performClick();
        // The label is 版本 followed by a space and the build's VERSION_NAME, read from the
        // AppInfoActivity that next returns.
        assertEquals("版本 " + BuildConfig.VERSION_NAME, text(next(main, AppInfoActivity.class).findViewById(R.id.version)));
        view(main, R.id.settings).performClick();
        // Only the start of SettingActivity is checked; the returned activity is not used.
        next(main, SettingActivity.class);
        view(main, R.id.agreement).performClick();
        // The agreement entry offers a choice first; picking 隐私协议 starts a screen whose page
        // address travels in the "url" extra.
        choose("隐私协议");
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").startsWith("http://docs.example/"));
        view(main, R.id.share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        // Sharing wraps the text in a chooser, so the text sits on the inner intent under
        // EXTRA_INTENT rather than on the chooser itself.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(AppConfig.shareContent, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        view(main, R.id.feedback).performClick();
        // Feedback starts no screen; it copies AppConfig.qq to the clipboard, read back as the
        // primary clip's first item.
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(AppConfig.qq, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        view(main, R.id.kefu).performClick();
        // The service dialog is given time to show before choose looks for its 加入用户群 item.
        settle(100);
        choose("加入用户群");
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("mqqopensdkapi://"));
    }

    @Test
    public void theUpdateEntryOffersTheDownloadMirrors() {
        MainActivity main = Me.openTab();
        view(main, R.id.updateUrl).performClick();
        settle(500);
        // Me.find searches every view of the window by text, so the dialog's row is reached
        // without knowing its id.
        View mirror = Me.find(main.getWindow().getDecorView(), "下载地址2");
        View row = mirror;
        while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        AdapterView<?> menu = (AdapterView<?>) row.getParent();
        // A touch-down 10 px inside the row comes before the item click, as a real finger would.
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, row.getTop() + 10, 0)); // a finger down
        menu.performItemClick(row, menu.getPositionForView(row), 0);
        settle(500);
        assertEquals("https://mirror2.example/downloads", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void signingInShowsTheUserAndHandsTheUidToTheDownloadManager() {
        MainActivity main = Me.openTab();
        // a guest's login entry goes to the login screen
        view(main, R.id.ll_Login).performClick();
        LogInActivity login = next(main, LogInActivity.class);
        // With both fields empty, the first tap must give the 请输入账号 toast.
        login.findViewById(R.id.login).performClick();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        // After Me.logIn the tab shows the user name, DownloadTaskManager holds the same uid as
        // UserHelper, and its level stays 0.
        Me.logIn(login, "zhang", "secret");
        assertEquals("zhang", text(view(main, R.id.tvLogin)));
        assertEquals(UserHelper.getUid(), DownloadTaskManager.getUid());
        assertEquals(0, DownloadTaskManager.getVt());
        // a VIP granted by the service shows on the card when the tab is shown again
        VipAccounts.setVip("zhang", 42);
        BottomNavigationView nav = main.findViewById(R.id.nav);
        nav.setSelectedItemId(R.id.tab_home);
        nav.setSelectedItemId(R.id.tab_me);
        await(() -> text(view(main, R.id.textview1)).equals("您已是尊贵的王者大师VIP"));
        // The expiry is checked by its shape only, four-digit year, month and day followed by 到期,
        // so any date passes.
        assertTrue(text(view(main, R.id.textview2)).matches("\\d{4}-\\d\\d-\\d\\d到期"));
        assertEquals(View.VISIBLE, view(main, R.id.vipIconLayout).getVisibility());
        // DownloadTaskManager's level becomes 1 for a VIP user, not the 42 the service was given.
        assertEquals(1, DownloadTaskManager.getVt());
        // now the entry opens the user centre, where the user logs out
        view(main, R.id.ll_Login).performClick();
        next(main, UserCenterActivity.class).findViewById(R.id.loginOut).performClick();
        // Both labels are awaited together, then asserted one by one, so a failure names the label
        // that did not reset.
        await(() -> text(view(main, R.id.textview1)).equals("开通尊享VIP特权") && text(view(main, R.id.tvLogin)).equals("立即登录"));
        assertEquals("立即登录", text(view(main, R.id.tvLogin)));
        assertEquals("开通尊享VIP特权", text(view(main, R.id.textview1)));
        // Logging out leaves the download manager with the empty string as uid.
        assertEquals("", DownloadTaskManager.getUid());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        MainActivity main = Me.openTab();
        // Me.signIn gives the account a session with the right password; loginOut then drops it,
        // so the entry opens LogInActivity again.
        Me.signIn(main, "li", "right");
        UserHelper.loginOut();
        view(main, R.id.ll_Login).performClick();
        LogInActivity login = next(main, LogInActivity.class);
        ((android.widget.TextView) login.findViewById(R.id.user)).setText("li");
        ((android.widget.TextView) login.findViewById(R.id.pass)).setText("wrong");
        login.findViewById(R.id.login).performClick();
        // The first tap is refused for the unticked agreement box scb, before any password is
        // checked.
        assertEquals("请先阅读并同意用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) login.findViewById(R.id.scb)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        // With the box ticked, the wrong password is refused with 密码错误.
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The login screen stays open with nobody logged in, and no dialog is left showing.
        assertFalse(login.isFinishing());
        assertFalse(UserHelper.isLogin());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
