/*
 * Drives the app's start-up update check and follows each outcome: a popup that downloads the
 * package and starts the installer, a forced update whose share link is resolved through a parser
 * page first, the older full-screen update activity, the official-account notice, no prompt for an
 * up-to-date version, and a failed download that falls back to the browser. startAs rewrites the
 * f= parameter of the static AppConfig.updateUrl to pick which answer the update service gives,
 * and the after-method puts the saved address back. The download library's service is bound in the
 * test's own process before each test and unbound after it. await polls the main looper until
 * downloads, dialogs and started intents appear.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.appupdate.UpDateActivity;
import com.garrodex.appupdate.WeChatOfficialAccountUpdateActivity;
import com.garrodex.appupdate.util.FileUtils;
import com.garrodex.appupdate.util.ParseWebViewKt;
import com.garrodex.wkDownloader.config.AppConfig;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The update check at start, the update's download and install, and the official-account notice; the update service is the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = UpdateTest.RecordingWebView.class)
public class UpdateTest {
    /**
     * Read once when the class loads, before any test edits AppConfig.updateUrl, so startAs always
     * builds from the unedited address and the after-method can restore it.
     */
    private static final String UPDATE_URL = AppConfig.updateUrl;

    /** Robolectric's WebView, also remembering each one that loaded a page (their scripts do not run here). */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static, so it outlives a single test; the before-method clears it, so last only sees web
         * views loaded during the current test.
         */
        static final List<WebView> loaded = new ArrayList<>();
        @RealObject
        WebView real;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            super.loadUrl(url);
            // Added after the shadow has recorded the URL, so last can read getLastLoadedUrl from
            // each entry.
            loaded.add(real);
        }

        static WebView last(String url) {
            // Searches from the newest entry backwards, so when several views loaded the same URL
            // the most recent one wins; with no match the test fails instead of getting null.
            for (int i = loaded.size() - 1; i >= 0; i--) {
                if (url.equals(shadowOf(loaded.get(i)).getLastLoadedUrl())) return loaded.get(i);
            }
            throw new AssertionError("no web view loaded " + url);
        }
    }

    /**
     * What Android does for the download library's service, declared in its manifest: Robolectric binds a service
     * only to the binder it is given. The service, meant for a process of its own, shares the app's here: it takes
     * over the library's message flow when made, which goes back to the app's side.
     */
    @Before
    public void downloadServiceRuns() {
        RecordingWebView.loaded.clear();
        Application app = RuntimeEnvironment.getApplication();
        // setupService creates the service so its binder can be registered on the shadow
        // application; without this registration, the library's bindService would get no binder
        // under Robolectric.
        FileDownloadService service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
        // Runs after setupService, so this receiver replaces the one the service installed when it
        // was created.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        // the FileProvider keeps each authority's folders for the process; each test has folders of its own
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @After
    public void serviceForThisApp() {
        // The address is static and shared by every later test, so the one startAs rewrote must be
        // restored here.
        AppConfig.updateUrl = UPDATE_URL;
        FileDownloader.getImpl().unBindService(); // the next test's app binds its own
        // Runs the looper briefly so the unbind is processed before the next test binds again.
        settle(50);
    }

    /** Waits until the condition holds, running the main looper, for at most 20 s of real time (downloads take it). */
    static void await(java.util.function.BooleanSupplier condition) {
        // Real time, not looper time: downloads run on other threads and over the network, so
        // advancing the clock alone would not finish them; settle(50) between checks lets
        // main-thread callbacks run.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) settle(50);
        // Checks once more after the loop, so a timeout fails with an assertion instead of
        // returning quietly.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    private static MainActivity startAs(String app) {
        // With the default f=wkDownloader, passing wkDownloaderBeta yields f=wkDownloaderBeta; if
        // the default address lacked that text, replace would leave it unchanged.
        AppConfig.updateUrl = UPDATE_URL.replace("f=wkDownloader", "f=" + app);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Dialog shownWith(int id) {
        // Waits for a showing dialog that contains the given view, so an earlier dialog without
        // that view does not end the wait.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted(Activity activity) {
        // peek waits without consuming; getNextStartedActivity then removes the intent, so a later
        // call sees the next one.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The package handed to the installer: a content URI of the given authority for the downloaded update.apk. */
    private static String installed(Activity activity, String authority) throws Exception {
        Intent install = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The authority is a parameter because the popup flow and the older update screen hand the
        // file over under different authorities.
        assertEquals("content://" + authority + "/external_files/update.apk", install.getDataString());
        byte[] apk = Files.readAllBytes(new File(FileUtils.getThisAppInstallDir(activity), "update.apk").toPath());
        // The exact length of 256 KiB shows the whole file arrived, not a partial download.
        assertEquals(256 * 1024, apk.length);
        // Returns 40 bytes from offset 4 decoded as UTF-8; callers check that they begin with the
        // expected package name such as 1_9_0.apk.
        return new String(apk, 4, 40, StandardCharsets.UTF_8);
    }

    @Test
    public void theUpdatePopupDownloadsTheNewPackageAndHandsItToTheInstaller() throws Exception {
        // This app name gets version 1.9.0 as a popup that can be dismissed.
        MainActivity activity = startAs("wkDownloaderBeta");
        Dialog popup = shownWith(R.id.tv_update);
        assertEquals("1.9.0", text(popup, R.id.tv_version));
        assertEquals("1. 浏览器支持多窗口\n2. 修复下载进度不刷新", text(popup, R.id.tv_content));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.img_close).getVisibility());
        // The click starts the download; installed then waits for the installer intent it leads
        // to.
        popup.findViewById(R.id.tv_update).performClick();
        assertTrue(installed(activity, "com.garrodex.wkDownloader.fileprovider").startsWith("1_9_0.apk"));
        // Once the download has finished, the latest dialog is the progress dialog, showing the
        // finished status and an enabled install button.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("下载完成", text(progress, R.id.tvStatus));
        assertEquals("安装", text(progress, R.id.btnOk));
        assertTrue(progress.findViewById(R.id.btnOk).isEnabled());
    }

    @Test
    public void aLanzouLinkIsResolvedBeforeTheDownload() throws Exception {
        // This app name gets a forced 2.0.0 update whose package link must be resolved first.
        MainActivity activity = startAs("wkDownloaderPro");
        Dialog popup = shownWith(R.id.tv_update);
        assertEquals("2.0.0", text(popup, R.id.tv_version));
        assertEquals(View.GONE, popup.findViewById(R.id.img_close).getVisibility()); // a forced update
        popup.findViewById(R.id.tv_update).performClick();
        // the parser page's script, as a WebView would run it: share link -> its page -> the .apk link in it
        ParseWebViewKt parser = (ParseWebViewKt) shadowOf(RecordingWebView.last("https://company.example/page/lanzous.html"))
                .getJavascriptInterface("app");
        assertEquals("http://api.update-service.example/s/2_0_0_lz", parser.getTarget());
        // ajax takes a JSON request description and answers with JSON whose body field holds the
        // fetched page.
        String answer = parser.ajax(new JSONObject().put("method", "GET").put("url", parser.getTarget()).toString());
        // Takes the first href in the page that ends in .apk.
        Matcher link = Pattern.compile("href=\"([^\"]+\\.apk)\"").matcher(new JSONObject(answer).getString("body"));
        assertTrue(link.find());
        // Handing the resolved link back starts the download of the package.
        parser.success(link.group(1));
        assertTrue(installed(activity, "com.garrodex.wkDownloader.fileprovider").startsWith("2_0_0_lz.apk"));
    }

    @Test
    public void theOlderUpdateScreenShowsTheUpdateAndInstallsIt() throws Exception {
        // This app name gets the older update activity, started as a screen rather than shown as a
        // popup.
        MainActivity activity = startAs("wkDownloaderLite");
        Intent started = nextStarted(activity);
        assertEquals(UpDateActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric records started intents but does not launch them, so the intent is replayed
        // into a real activity.
        UpDateActivity screen = Robolectric.buildActivity(UpDateActivity.class, started).setup().get();
        assertEquals("1.9.5", ((TextView) screen.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("1. 体积更小\n2. 修复闪退", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        screen.findViewById(R.id.tv_update).performClick();
        // This screen shares the file under the package name as authority, not the fileprovider
        // one.
        assertTrue(installed(screen, "com.garrodex.wkDownloader").startsWith("1_9_5.apk"));
    }

    @Test
    public void theOfficialAccountNoticeListsItsAccounts() {
        // This app name gets the official-account notice instead of a package.
        MainActivity activity = startAs("wkDownloaderGo");
        Intent started = nextStarted(activity);
        assertEquals(WeChatOfficialAccountUpdateActivity.class.getName(), started.getComponent().getClassName());
        WeChatOfficialAccountUpdateActivity notice = Robolectric.buildActivity(WeChatOfficialAccountUpdateActivity.class, started).setup().get();
        assertEquals("本应用已迁移，新版请在公众号获取", ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
        RecyclerView accounts = notice.findViewById(R.id.recyclerView);
        // The accounts load asynchronously; there are two once loading is done.
        await(() -> accounts.getAdapter().getItemCount() == 2);
        // The app name comes from the f parameter of the notice's static url; the expected reply
        // text and account name are built from it.
        String app = android.net.Uri.parse(WeChatOfficialAccountUpdateActivity.url).getQueryParameter("f");
        assertEquals("关注后回复“" + app + "”获取新版", ((TextView) notice.findViewById(R.id.tvRevert)).getText().toString());
        // A RecyclerView creates view holders only during layout; measuring at 1080 px wide and
        // laying out gives position 1 a holder to click.
        accounts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        accounts.layout(0, 0, 1080, accounts.getMeasuredHeight());
        accounts.findViewHolderForAdapterPosition(1).itemView.performClick();
        // WeChat is not installed here: the account's name is copied all the same
        ClipboardManager clipboard = (ClipboardManager) notice.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(app + "福利社", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制公众号,快粘贴搜索吧", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNewestVersionGetsNoUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        // The installed version code is set to 90 before start, so the update check compares the
        // offered version against 90.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 90;
        startAs("wkDownloaderBeta");
        // Gives the check time to finish; the assertion passes with no dialog at all or with one
        // that lacks the update button.
        settle(3000);
        assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.tv_update) == null);
    }

    @Test
    public void aPackageLinkThatFailsIsCopiedAndOpenedInTheBrowser() {
        MainActivity activity = startAs("wkDownloaderBeta");
        String share = "http://api.update-service.example/s/0_0_1_lz";
        // Starts the older screen directly for version 0.0.1, with the share address given for
        // both link arguments; the test expects this download to fail.
        UpDateActivity.upDate(activity, "http://api.update-service.example/apk/0_0_1.apk", "旧版说明", "0.0.1", share, share, false, true);
        UpDateActivity screen = Robolectric.buildActivity(UpDateActivity.class, nextStarted(activity)).setup().get();
        screen.findViewById(R.id.tv_update).performClick();
        // The error toast only appears after the download has failed on another thread, hence the
        // wait.
        await(() -> "下载错误,已复制链接请打开浏览器下载".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(share, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The next started intent opens the copied share address in a browser.
        assertEquals(share, nextStarted(screen).getDataString());
    }
}
