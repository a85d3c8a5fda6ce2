/*
 * Exercises the VIP purchase screen under Robolectric. Each test signs a user in through the 我的
 * tab helpers of Me, then opens BuyVipActivity from its card, and waits until its product list has
 * rows. It then clicks the product, pay, activation and notice controls. The latest toast or
 * dialog is read through Robolectric's shadows, and the outcome is checked with UserHelper.isVip
 * and the title text. The await and settle helpers of HomeTabTest let replies and posted UI work
 * run first, so every check follows a wait for the state it reads.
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

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.garrodex.wkDownloader.vip2.activity.LogInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.VipAccounts;

/** Buying VIP from the 我的 tab; the billing service is the stand-in, which never reports a payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyVipTest {

    /** Signs in from the 我的 tab and opens the VIP page from its card, once its products are listed. */
    private static BuyVipActivity open(String user) {
        MainActivity main = Me.openTab();
        Me.signIn(main, user, "pw");
        view(main, R.id.openVip).performClick();
        // next asserts that the card started BuyVipActivity, and it builds that screen from the
        // captured intent.
        BuyVipActivity buy = next(main, BuyVipActivity.class);
        // The products arrive asynchronously, so without this wait the price and row checks in the
        // tests would see an empty list.
        await(() -> ((ViewGroup) buy.findViewById(R.id.shops)).getChildCount() > 0);
        return buy;
    }

    @Test
    public void aGuestMustLogInFirst() {
        MainActivity main = Me.openTab();
        // A guest is stopped with a toast and sent on to the login screen; next fails if anything
        // else was started.
        view(main, R.id.userRights).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        next(main, LogInActivity.class);
    }

    @Test
    public void anOrderIsCreatedAndPaidForButTheServiceReportsItUnpaid() {
        BuyVipActivity buy = open("sun");
        ViewGroup shops = buy.findViewById(R.id.shops);
        // The first of the two products is selected on entry and shows ￥25; clicking the second
        // moves the price to ￥35, so the selection drives the amount.
        assertEquals(2, shops.getChildCount());
        assertEquals("年费会员", text(shops.getChildAt(0).findViewById(R.id.name)));
        assertEquals("￥25", text(buy.findViewById(R.id.money)));
        shops.getChildAt(1).performClick();
        assertEquals("￥35", text(buy.findViewById(R.id.money)));
        buy.findViewById(R.id.pay).performClick();
        // The payment dialog is shown through posted work, so getLatestDialog would miss it
        // without the settle.
        settle(100);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("永久会员套餐", text(pay.findViewById(R.id.name)));
        // Four payment-method rows are expected; choose then picks one of them by its text.
        assertEquals(4, ((ViewGroup) pay.findViewById(R.id.pays)).getChildCount());
        choose("支付宝支付");
        pay.findViewById(R.id.pay).performClick();
        // The browser is started only after the order comes back, so this polls with peek, which
        // leaves the intent queued for getNextStartedActivity below.
        await(() -> shadowOf(buy).peekNextStartedActivity() != null);
        Intent page = shadowOf(buy).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith("https://vip.example/pay/VIP"));
        // After the pay page opens, the screen offers to query the result; the wait ends once no
        // dialog carries that text and the latest one is closed.
        settle(400);
        choose("查询支付结果");
        await(() -> Me.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查询支付结果") == null
                && !ShadowDialog.getLatestDialog().isShowing());
        settle(500);
        // The service answers unpaid, so the flag stays off and the title still ends with 普通用户.
        assertFalse(UserHelper.isVip());
        assertTrue(text(buy.findViewById(R.id.title)).endsWith("普通用户"));
    }

    @Test
    public void theFakaMethodNeedsTheShopsLink() {
        BuyVipActivity buy = open("zhou");
        ((ViewGroup) buy.findViewById(R.id.shops)).getChildAt(1).performClick(); // 永久会员 has no faka link
        // The faka method is rejected at once for the second product, so the toast is read with no
        // wait.
        buy.findViewById(R.id.pay).performClick();
        settle(100);
        Dialog pay = ShadowDialog.getLatestDialog();
        choose("发卡网支付");
        pay.findViewById(R.id.pay).performClick();
        assertEquals("不支持该支付方式，请更换支付方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScanPaymentShowsTheCodeThenAsksForTheResult() {
        BuyVipActivity buy = open("wu");
        buy.findViewById(R.id.pay).performClick();
        settle(100);
        Dialog pay = ShadowDialog.getLatestDialog();
        choose("微信扫码");
        pay.findViewById(R.id.pay).performClick();
        // The QR-code dialog is the one that has a saveBtn; waiting on it skips the payment dialog
        // that is still the latest for a moment.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.saveBtn) != null);
        Dialog code = ShadowDialog.getLatestDialog();
        // A drawable in the icon means the code image was made before the dialog was closed.
        assertTrue(((android.widget.ImageView) code.findViewById(R.id.icon)).getDrawable() != null);
        code.dismiss();
        settle(100);
        // Closing the code brings up the result query; with the payment still unpaid, the user
        // stays non-VIP after a second.
        choose("查询支付结果");
        settle(1000);
        assertFalse(UserHelper.isVip());
    }

    @Test
    public void anActivationCodeMakesTheUserVipOnlyWhenTheServiceKnowsIt() {
        BuyVipActivity buy = open("zheng");
        buy.findViewById(R.id.activateCode).performClick();
        settle(100);
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.active).performClick();
        // An empty code is rejected locally with a toast, before anything is sent.
        assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());
        ((TextView) popup.findViewById(R.id.activeCodeEdit)).setText("NOT-A-CODE");
        popup.findViewById(R.id.active).performClick();
        // An unknown code is judged by the service, so its toast arrives later and is awaited.
        await(() -> "激活码无效或已被使用".equals(ShadowToast.getTextOfLatestToast()));
        VipAccounts.addCode("VIP-FOR-ZHENG", 43); // the test's own code
        ((TextView) popup.findViewById(R.id.activeCodeEdit)).setText("VIP-FOR-ZHENG");
        popup.findViewById(R.id.active).performClick();
        // The VIP flag and the title change separately, so each is awaited on its own.
        await(UserHelper::isVip);
        await(() -> text(buy.findViewById(R.id.title)).endsWith("传奇大师VIP"));
        // a VIP leaves without the price-rise prompt
        buy.onBackPressed();
        // isFinishing is true straight after onBackPressed, which shows that no dialog held the
        // screen open.
        assertTrue(buy.isFinishing());
    }

    @Test
    public void leavingAsANonVipShowsThePriceRiseOnce() {
        BuyVipActivity buy = open("feng");
        buy.findViewById(R.id.userNotice).performClick();
        settle(100);
        // The notice dialog's content is checked only for the word 会员, then it is dismissed so
        // that the next dialog read is a new one.
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.content)).contains("会员"));
        ShadowDialog.getLatestDialog().dismiss();
        buy.findViewById(R.id.cvTs).performClick();
        // The link opened from cvTs carries the signed-in uid as a userid parameter.
        assertTrue(shadowOf(buy).getNextStartedActivity().getStringExtra("url").contains("userid=" + UserHelper.getUid()));
        buy.findViewById(R.id.close).performClick();
        // The first close of a non-VIP shows the price-rise dialog instead of finishing.
        settle(100);
        assertFalse(buy.isFinishing());
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.info)).contains("会员开通将涨价"));
        // Once that prompt has been acknowledged, a second close finishes the screen without
        // showing it again.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        buy.findViewById(R.id.close).performClick();
        assertTrue(buy.isFinishing());
    }
}
