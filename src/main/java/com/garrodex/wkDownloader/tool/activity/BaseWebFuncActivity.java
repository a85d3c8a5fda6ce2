package com.garrodex.wkDownloader.tool.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.dialog.MyVipDialog;
import com.garrodex.wkDownloader.utils.Utils;
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.hjq.toast.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.lxj.xpopup.XPopup;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Base of the AI web tools: the tool's page in an AgentWeb web view, opened with the user's parameters, and the
 * methods behind the pages' JS bridge. A page asks checkUserBalance(type) before it runs its tool and calls
 * submitUserCount(type) after: a VIP has no limit, any other user FREE_DAILY_COUNT runs of each tool (type) a
 * day; userNotCount() then offers VIP.
 */
public abstract class BaseWebFuncActivity extends AppCompatActivity {
    /** The runs of one tool a day for a user who is not VIP. */
    public static final int FREE_DAILY_COUNT = 1;
    private AgentWeb agentWeb;

    /** Puts the web view into parent, lets the subclass add its JS interfaces, then loads url. */
    protected void initAgentWeb(ViewGroup parent, String url) {
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(parent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ContextCompat.getColor(this, R.color.colorPrimary))
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        onWebViewTitleReceived(title);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(null);
        // The interfaces are added before the page loads, so its scripts find the bridge from the
        // first load. go(null) loads nothing itself.
        setupJavaScriptInterfaces(getWebView());
        getWebView().loadUrl(url);
    }

    public AgentWeb getAgentWeb() {
        return agentWeb;
    }

    public WebView getWebView() {
        return agentWeb.getWebCreator().getWebView();
    }

    /** The query every tool page is opened with: the user's id and VIP type. */
    protected String getCommonUrlParams() {
        // The uid is URL-encoded; the VIP type goes in as it is.
        return "?uid=" + Uri.encode(UserHelper.getUid()) + "&vt=" + UserHelper.getVipType();
    }

    protected void setupJavaScriptInterfaces(WebView webView) {
    }

    protected void onWebViewTitleReceived(String title) {
    }

    /** Where the page's files are saved. */
    protected abstract String getDownloadPath();

    /** The user for the page, as JSON: uid, nick, vip, vipType. */
    public String getUserInfoMethod() {
        try {
            return new JSONObject()
                    .put("uid", UserHelper.getUid())
                    .put("nick", UserHelper.getNickName())
                    .put("vip", UserHelper.isVip())
                    .put("vipType", UserHelper.getVipType())
                    .toString();
        } catch (JSONException e) {
            // The page gets "" when the JSON could not be built.
            return "";
        }
    }

    /** Whether the user may run the tool type now. */
    public boolean checkUserBalanceMethod(String type) {
        // With FREE_DAILY_COUNT 1, a user who is not VIP may run a tool if it has 0 runs today,
        // and may not after 1.
        return UserHelper.isVip() || usedToday(type) < FREE_DAILY_COUNT;
    }

    /** Counts a run of the tool type against the user's free runs of today. */
    public void submitUserCountMethod(String type) {
        if (!UserHelper.isVip()) {
            // VIP runs are not counted, so a user whose VIP ends keeps that day's free runs.
            counts().edit().putInt(countKey(type), usedToday(type) + 1).apply();
        }
    }

    /** The page found no runs left: offer VIP. */
    public void userNotCountMethod() {
        // JS bridge calls come on a background thread, so the dialog is posted to the UI thread.
        runOnUiThread(() -> MyVipDialog.showDialog("今日免费次数已用完，" + AppConfig.vipHint, this, which -> {
            if (which == 0) {
                BuyVipActivity.startSelf(this);
            }
        }));
    }

    public void copyTextMethod(String text) {
        runOnUiThread(() -> {
            Utils.putTextIntoClip(this, text);
            ToastUtils.show("已复制");
        });
    }

    /** Says where the file was saved and offers to open it with an app for its type. */
    public void showDownloadCompleteDialog(File file, String mimeType) {
        // "关闭" only closes. "打开" runs openFile. false keeps the cancel button shown.
        new XPopup.Builder(this)
                .asConfirm("下载完成", "文件已保存到: " + file.getAbsolutePath(), "关闭", "打开",
                        () -> openFile(file, mimeType), null, false)
                .show();
    }

    private void openFile(File file, String mimeType) {
        try {
            // The authority must match the FileProvider declared for this package. A file outside
            // its paths throws IllegalArgumentException, which is caught below.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            // The read grant lets the chosen app open the content URI.
            startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            ToastUtils.show("无法打开文件: " + e.getMessage());
        }
    }

    private int usedToday(String type) {
        return counts().getInt(countKey(type), 0);
    }

    private String countKey(String type) {
        // A new day gives a new key, so the count starts again at 0 with no reset step. The day is
        // taken in the device's time zone.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        return UserHelper.getUid() + "/" + type + "/" + day;
    }

    private SharedPreferences counts() {
        // The counts stay in this private prefs file; old days' keys are never removed.
        return getSharedPreferences("web_func_count", MODE_PRIVATE);
    }
}
