/*
 * Reverse image search screen built around an embedded AgentWeb WebView. The floating button
 * checks storage permission, then lets the user pick an image and maps its content URI to a file
 * path. It uploads that file in a multipart POST to an image-search service and loads the results
 * page into the WebView, using the response text as the keyword. Long-pressing an image on the
 * page offers to copy its URL or download it, and a page-started download offers to copy the link.
 * Back first walks the web history and closes the activity only when no page is left to go back
 * to.
 */
package com.ralverel.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.ralverel.simple.SimpleHelperBridge;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivitySearchPictureBinding;
import com.ralverel.simple.utils.AriaDownloadHelper;
import com.ralverel.simple.utils.FileUtil;
import com.ralverel.simple.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Objects;

import okhttp3.Call;

public class SearchPictureActivity extends BaseActivity<ActivitySearchPictureBinding> {
    private AgentWeb mAgentWeb;
    /**
     * Keeps the toolbar in sync with the page: the title becomes the page title and the subtitle
     * the current URL. mAgentWeb is set in initActivity before any page can load, so it is
     * non-null when this fires.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            binding.toolbar.setTitle(title);
            binding.toolbar.setSubtitle(mAgentWeb.getWebCreator().getWebView().getUrl());
        }
    };

    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onLoadResource(WebView webView, String s) {
        }
    };

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Dark status and navigation icons are used unless uiMode equals 33, which is
        // UI_MODE_NIGHT_YES combined with UI_MODE_TYPE_NORMAL.
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("以图搜图");
        binding.toolbar.setSubtitle("通过一张图寻找类似图片");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        Utils.setBottomViewPadding(binding.linear, 0);
        // Keeps the button 20dp from the edges and lifts it above the navigation bar. For example,
        // with a 48px bottom inset and 20dp equal to 40px, the bottom margin is 88px. The insets
        // are returned unconsumed so other views still receive them.
        com.google.android.material.internal.ViewUtils.doOnApplyWindowInsets(binding.fab, (v, insets, initialPadding) -> {
            ViewGroup.MarginLayoutParams marginLayoutParams = ((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams());
            //设置距离右边20不变,底部高度动态调整
            int left = (int) ViewUtils.dpToPx(context, 20);
            int top = (int) ViewUtils.dpToPx(context, 20);
            int right = (int) ViewUtils.dpToPx(context, 20);
            int bottom = insets.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(context, 20);
            marginLayoutParams.setMargins(left, top, right, bottom);
            return insets;
        });
        // No start URL is passed; the results page is loaded later by the upload callback.
        // DISALLOW plus interceptUnkownUrl keep navigation inside this WebView.
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(binding.linear, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator(MaterialColors.getColor(context, R.attr.colorPrimary, com.ralverel.simple.R.color.md_theme_primary)).setWebChromeClient(mWebChromeClient).setWebViewClient(mWebViewClient).setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW).interceptUnkownUrl().createAgentWeb().ready().go(null);
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // Click listeners are attached in the show listener because dialog buttons exist only
            // after show. Setting them directly, rather than through the builder, stops the dialog
            // from closing on its own, which is why copy dismisses it by hand.
            AlertDialog.Builder mMaterialAlertDialogBuilder = new MaterialAlertDialogBuilder(context).setPositiveButton("下载", null).setNegativeButton("复制", null);
            AlertDialog mAlertDialog = mMaterialAlertDialogBuilder.create();
            mAlertDialog.setTitle("下载文件");
            mAlertDialog.setMessage(url);
            mAlertDialog.setOnShowListener(dialog12 -> {
                Button buttonPositive = mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                buttonPositive.setOnClickListener(v -> {
                });
                Button buttonNegative = mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                buttonNegative.setOnClickListener(v -> {
                    mAlertDialog.dismiss();
                    // 将链接复制到剪切板当中
                    ClipboardManager clipboard = (ClipboardManager)
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("clipboard", url);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                });
            });
            mAlertDialog.show();
        });
        mAgentWeb.getWebCreator().getWebView().setOnLongClickListener(v -> {
            // The hit test reports what was under the last touch. Only plain images and linked
            // images get the dialog.
            WebView.HitTestResult result = mAgentWeb.getWebCreator().getWebView().getHitTestResult();
            int resultType = result.getType();
            if (resultType == WebView.HitTestResult.IMAGE_TYPE || resultType == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                String ExtraImageUrl = result.getExtra();
                AlertDialog.Builder mMaterialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(context).setNegativeButton("复制", null).setPositiveButton("下载", null);
                AlertDialog mAlertDialog2 = mMaterialAlertDialogBuilder2.create();
                mAlertDialog2.setTitle("保存图片");
                mAlertDialog2.setMessage(ExtraImageUrl);
                mAlertDialog2.setOnShowListener(dialog1 -> {
                    Button buttonPositive = mAlertDialog2.getButton(DialogInterface.BUTTON_POSITIVE);
                    Button buttonNegative = mAlertDialog2.getButton(DialogInterface.BUTTON_NEGATIVE);
                    mAlertDialog2.getButton(DialogInterface.BUTTON_NEUTRAL);
                    buttonPositive.setOnClickListener(v1 -> {
                        // Without permission it only requests it and leaves the dialog open, so
                        // the user can tap download again once it is granted.
                        if (!SimpleHelperBridge.checkPermission(context)) {
                            SimpleHelperBridge.getPermission(context);
                        } else {
                            mAlertDialog2.dismiss();
                            AriaDownloadHelper.INSTANCE.downloadImage(context, ExtraImageUrl);
                        }
                    });
                    buttonNegative.setOnClickListener(v13 -> {
                        mAlertDialog2.dismiss();
                        // 将图片链接复制到剪切板当中
                        ClipboardManager clipboard = (ClipboardManager)
                                context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("clipboard", ExtraImageUrl);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                    });
                });
                mAlertDialog2.show();
                // True consumes the long press. The false branch below lets the WebView handle
                // other targets, such as text, by default.
                return true;
            }
            return false;
        });

        // Activity result launchers must be registered before the activity reaches STARTED, so
        // this one is created here and launched later from the button.
        ActivityResultLauncher<String> getContent = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                String path = FileUtil.convertUriToFilePath(context, uri);
                // A URI that cannot be mapped to a real file path yields null, and the upload is
                // skipped with a message.
                if (path == null) {
                    Toast.makeText(context, "图片无法读取", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The loading dialog is dismissed in both onError and onResponse, so it never
                // stays open after the request ends.
                Utils.LoadingDialog(context);
                OkHttpUtils.post()
                        .url("https://pic.sogou.com/pic/upload_pic.jsp")
                        .addFile("image", new File(path).getName(), new File(path))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Utils.loadDialog.dismiss();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Utils.loadDialog.dismiss();
                                // The upload response body is used as the search keyword.
                                // Uri.encode escapes it so characters like & or spaces cannot
                                // break the query string.
                                mAgentWeb.getWebCreator().getWebView().loadUrl("https://pic.sogou.com/pic/ris_searchList.jsp?statref=pic_index_common&keyword=" + Uri.encode(response));
                            }
                        });
            }

        });

        binding.fab.setOnClickListener(view -> {
            if (!SimpleHelperBridge.checkPermission(context)) {
                SimpleHelperBridge.getPermission(context);
            } else {
                getContent.launch("image/*");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // back() returns false when there is no web history left to go back to. Only then does the
        // activity close with its exit transition.
        if (!mAgentWeb.back()) {
            supportFinishAfterTransition();
        }
    }
}
