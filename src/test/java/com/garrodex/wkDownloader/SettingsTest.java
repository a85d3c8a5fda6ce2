/*
 * Drives the settings screen reached from the 我的 tab and checks that each change is stored, seen
 * by the tab, and shown again by a freshly built screen. The first test opens the tab with
 * Me.openTab, taps the settings entry, toggles switches and taps the count button, then goes back
 * to the launcher to see how the old-account switch changes the login and VIP entries. The second
 * signs in, marks the account old and reselects the tab so it reloads the user. Waits through
 * HomeTabTest.settle or await come after each step whose effect arrives later, so the order of
 * taps and waits matters.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.Me.next;
import static com.garrodex.wkDownloader.Me.text;
import static com.garrodex.wkDownloader.Me.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garrodex.wkDownloader.activity.SettingActivity;
import com.garrodex.wkDownloader.utils.SettingUtils;
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity;
import com.garrodex.wkDownloader.vip2.activity.LogInActivity;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The settings screen of the 我的 tab: each setting shown, changed, and read where the app reads it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {

    @Test
    public void settingsAreShownChangedAndReadByTheApp() {
        MainActivity main = Me.openTab();
        view(main, R.id.settings2).performClick();
        SettingActivity settings = next(main, SettingActivity.class);
        SwitchButton autoCheck = settings.findViewById(R.id.switchButton);
        SwitchButton incognito = settings.findViewById(R.id.switchButton2);
        // Starting state: auto-check on, incognito off.
        assertTrue(autoCheck.isChecked());
        assertFalse(incognito.isChecked());
        autoCheck.toggle(); // as a tap does
        incognito.toggle();
        HomeTabTest.settle(500); // the switches' animations end
        // Each fallback is the opposite of the expected value, so a pass can only come from a
        // stored value written by the toggle, not from the default.
        assertFalse(SettingUtils.getBooleanSetting("自动勾选视频文件", true));
        assertTrue(SettingUtils.getBooleanSetting("无痕浏览", false));
        // The count starts at 3. Two taps raise it to 5, the top of the 1 to 5 range. A third tap
        // is refused with a toast and the label stays at 5.
        assertEquals("3", text(settings.findViewById(R.id.tvDownloadCount)));
        settings.findViewById(R.id.ivAddCount).performClick();
        settings.findViewById(R.id.ivAddCount).performClick();
        // A fallback of 0 lies outside the range, so 5 here is the stored value.
        assertEquals(5, SettingUtils.getIntSetting("同时下载任务数", 0));
        settings.findViewById(R.id.ivAddCount).performClick();
        assertEquals("同时下载任务数为1~5个", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(settings.findViewById(R.id.tvDownloadCount)));
        // the old-account switch: the tab's login entry and the VIP page follow it
        ((SwitchButton) settings.findViewById(R.id.switchButton5)).toggle();
        HomeTabTest.settle(500);
        // With the old-account switch on, the login entry still opens LogInActivity. The VIP entry
        // shows a toast and starts nothing, so no started activity is left afterwards.
        view(main, R.id.ll_Login).performClick();
        next(main, LogInActivity.class);
        view(main, R.id.openVip).performClick();
        assertEquals("您已经是会员,需要升级会员请重新注册新版账号!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // and a new screen shows what was saved
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The new screen reads the stored values: auto-check stays off and the old-account switch
        // stays on.
        assertFalse(((SwitchButton) again.findViewById(R.id.switchButton)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.switchButton5)).isChecked());
    }

    @Test
    public void theOldAccountRefreshesThroughTheOldVipCheck() {
        MainActivity main = Me.openTab();
        // The sign-in comes first. The old-account flag and the VIP level of 43 are then set
        // before the tab is reshown, so the reload takes the old-account path.
        Me.signIn(main, "qian", "pw");
        SettingUtils.putBooleanSetting("isOldSignIn", true);
        stubs.VipAccounts.setVip("qian", 43);
        com.google.android.material.bottomnavigation.BottomNavigationView nav = main.findViewById(R.id.nav);
        // Selecting home and then me again makes the tab reload. await polls because the VIP title
        // appears only after the check returns.
        nav.setSelectedItemId(R.id.tab_home);
        nav.setSelectedItemId(R.id.tab_me);
        HomeTabTest.await(() -> text(view(main, R.id.textview1)).equals("您已是尊贵的传奇大师VIP"));
        assertEquals("当前会员属于永久VIP", text(view(main, R.id.textview2)));
        assertEquals("qian", text(view(main, R.id.tvLogin)));
        // For an old account the safety entry is refused with a toast instead of opening a screen.
        view(main, R.id.safety).performClick();
        assertEquals("旧版用户不支持修改账号密码", ShadowToast.getTextOfLatestToast());
    }
}
