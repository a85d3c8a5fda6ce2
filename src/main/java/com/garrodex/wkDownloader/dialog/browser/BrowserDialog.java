/*
 * Shows a full-screen popup browser with several tabs, an address panel, ad filtering and download
 * handling. One static instance is kept: showDialog builds it once through XPopup, and later calls
 * only show it again, optionally loading a new address. On creation, initView restores a saved tab
 * record from the database, wraps it in a BrowserPage placed in flContent, and points mAgentWeb at
 * that page. The tab list popup then swaps which page is visible and which AgentWeb the toolbar
 * buttons drive. The WebViewClient and WebChromeClient fields are attached to whichever WebView is
 * current, and they write title changes to the tab, history and favorite tables.
 */
package com.garrodex.wkDownloader.dialog.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.ClickUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garrodex.magertdownload.app.BaseApp;
import com.garrodex.magertdownload.dao.BrowserFavoriteDao;
import com.garrodex.magertdownload.dao.BrowserHistoryDao;
import com.garrodex.magertdownload.dao.BrowserMultiWindowDao;
import com.garrodex.magertdownload.dao.DaoSession;
import com.garrodex.magertdownload.entity.BrowserFavorite;
import com.garrodex.magertdownload.entity.BrowserHistory;
import com.garrodex.magertdownload.entity.BrowserMultiWindow;
import com.garrodex.appupdate.util.TextUtil;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.dialog.AddTaskDialog;
import com.garrodex.wkDownloader.dialog.MyDialog;
import com.garrodex.wkDownloader.utils.AdBlocker;
import com.garrodex.wkDownloader.utils.OkHttpUtil;
import com.garrodex.wkDownloader.utils.SettingUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 浏览器
 */
@SuppressLint("SetJavaScriptEnabled")
public class BrowserDialog extends FullScreenPopupView implements Toolbar.OnMenuItemClickListener {
    private static final String TAG = "BrowserActivity";
    /**
     * Static address used for the seeded first tab and for the first AgentWeb load. It is
     * overwritten by showDialog(ctx, url) and on every tab switch, and because it is static every
     * instance shares it.
     */
    public static String currentUrl = "http://www.home.example/api/home.html";
    /**
     * The instance that showDialog reuses. Both the constructor and onCreate store themselves
     * here, so the most recently created instance always wins.
     */
    private static BrowserDialog dialog;
    private FrameLayout flContent;
    /**
     * AgentWeb of the page now shown. Every toolbar button, the address panel and the back
     * handling act on it, so it must be reassigned whenever the visible page changes, as onSelect
     * does.
     */
    private AgentWeb mAgentWeb;
    /**
     * Title pushed to the toolbar and tvTitle by initWebView; set in onCreate before initView and
     * replaced on each tab switch.
     */
    public String currentTitle = "";
    private Toolbar toolbar;
    private LinearLayout llInput, root;
    private EditText editText;
    private TextView tvTitle, tvOpenUrl, tvSearch, tvWebPageCount;
    private ProgressBar progressBar;

    public BrowserDialog(@NonNull Context context) {
        super(context);
        dialog = this;
    }

    /**
     * Returns the status bar height in pixels, used as top padding so the app bar and input panel
     * sit below the system bar; it returns 0 when the lookup fails.
     */
    public static int getStateBarHigh(Context ctx) {
        int result = 0;
        // Below Android Q the resource id is read by reflection from the internal dimen class;
        // from Q on it is looked up by name in the "android" package.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                // The static field holds an int resource id; its text form is parsed back to an
                // int and then resolved to a pixel size.
                int x = Integer.parseInt(field.get(o).toString());
                result = ctx.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                // Any reflection failure is printed and result stays 0, so the padding callers
                // apply becomes zero.
                e.printStackTrace();
            }
            return result;
        }
        Resources resources = ctx.getResources();
        result = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        return result;
    }

    protected void onCreate() {
        super.onCreate();
        // Stored again here so that an instance created outside showDialog also becomes the reused
        // one once it is built.
        dialog = this;
        // Must be set before initView, because initWebView writes currentTitle into the toolbar
        // and title view.
        currentTitle = getContext().getString(R.string.app_name);
        initView();
    }

    private ImageButton ivSc;
    private void initView() {
        progressBar = findViewById(R.id.progressBar);
        flContent = findViewById(R.id.flContent);
        tvWebPageCount = findViewById(R.id.tvWebPageCount);
        ivSc = findViewById(R.id.ivSc);
        // Toggles the favorite for whatever URL and title the current WebView holds at click time,
        // not the ones seen at setup.
        ivSc.setOnClickListener(v -> addFavorite(mAgentWeb.getWebCreator().getWebView().getUrl(), mAgentWeb.getWebCreator().getWebView().getTitle()));
        BrowserMultiWindowDao dao = BaseApp.getDaoSession().getBrowserMultiWindowDao();
        // Tab records come back newest first by their Time field; index 0 is the most recent tab.
        List<BrowserMultiWindow> browserMultiWindowList = dao.queryBuilder().orderDesc(BrowserMultiWindowDao.Properties.Time).list();
        // 没有数据
        if (browserMultiWindowList.size() == 0) {
            // With an empty table a first tab is seeded from currentUrl and saved, so the table is
            // never empty after this branch.
            BrowserMultiWindow multiWindow = new BrowserMultiWindow();
            multiWindow.setTitle("百度一下");
            multiWindow.setUrl(currentUrl);
            multiWindow.setTime(System.currentTimeMillis());
            multiWindow.setIconUrl("http://" + TextUtil.getCentreText2(currentUrl, "//", "/") + "/favicon.ico");
            dao.save(multiWindow);

            BrowserPage browserPage = new BrowserPage(getContext());
            browserPage.loadUrl(multiWindow.getUrl());
            // Pages are keyed by their own hashCode, so onSelect and onRemove can tell whether a
            // page is already attached to flContent.
            browserPageHashMap.put(browserPage.hashCode(), browserPage);
            // Registers the record-to-page pairing with the tab list popup, which later hands the
            // same page back in onSelect.
            BrowserMultiWindowPopup.putPage(multiWindow, browserPage);
            currentMultiWindow = multiWindow;
            flContent.addView(browserPage.getRoot());
            mAgentWeb = browserPage.getMAgentWeb();
            // Exactly one record exists at this point, so the counter is set directly instead of
            // queried.
            tvWebPageCount.setText("1");
        } else {
            List<BrowserMultiWindow> browserMultiWindows = dao.queryBuilder().orderDesc(BrowserMultiWindowDao.Properties.Time).list();
            tvWebPageCount.setText(browserMultiWindows.size() + "");
            // 有数据
            if (browserMultiWindows.size() > SettingUtils.getIntSetting("currentPreviewPage", 0)) {
                BrowserMultiWindow multiWindow = browserMultiWindows.get(SettingUtils.getIntSetting("currentPreviewPage", 0));
                BrowserPage browserPage = new BrowserPage(getContext());
                browserPage.loadUrl(multiWindow.getUrl());

                browserPageHashMap.put(browserPage.hashCode(), browserPage);
                BrowserMultiWindowPopup.putPage(multiWindow, browserPage);
                currentMultiWindow = multiWindow;
                flContent.addView(browserPage.getRoot());
                mAgentWeb = browserPage.getMAgentWeb();
            } else {
                // Fallback for an out-of-range saved index: the last element in newest-first
                // order, which is the oldest tab.
                BrowserMultiWindow multiWindow = browserMultiWindows.get(browserMultiWindows.size() - 1);
                BrowserPage browserPage = new BrowserPage(getContext());
                browserPage.loadUrl(multiWindow.getUrl());

                browserPageHashMap.put(browserPage.hashCode(), browserPage);
                BrowserMultiWindowPopup.putPage(multiWindow, browserPage);
                currentMultiWindow = multiWindow;
                flContent.addView(browserPage.getRoot());
                mAgentWeb = browserPage.getMAgentWeb();
            }
        }

        ImageButton ivList = findViewById(R.id.ivList);
        // Refreshes the tab count, opens the tab list popup and installs a listener that switches
        // or removes pages in this dialog.
        ivList.setOnClickListener(v -> {
            tvWebPageCount.setText(dao.queryBuilder().orderDesc(BrowserMultiWindowDao.Properties.Time).list().size() + "");
            BrowserMultiWindowPopup.showPopup(getContext());
            BrowserMultiWindowPopup.setListener(new BrowserMultiWindowPopup.BrowserMultiWindowSelectListener() {
                @Override
                public void onSelect(BrowserPage page, BrowserMultiWindow multiWindow) {
                    // The chosen page may have been created by the popup itself; such a page is
                    // registered and its view attached before the visibility loop runs.
                    if (!browserPageHashMap.containsKey(page.hashCode())) {
                        browserPageHashMap.put(page.hashCode(), page);
                        flContent.addView(page.getRoot());
                    }
                    currentMultiWindow = multiWindow;
                    // Exactly one page ends VISIBLE and all others GONE, so flContent shows a
                    // single tab at a time.
                    for (int key : browserPageHashMap.keySet()) {
                        BrowserPage browserPage = browserPageHashMap.get(key);
                        if (browserPage == page) {
                            browserPage.getRoot().setVisibility(View.VISIBLE);

                            // After 1000 ms on the main looper, a background thread saves a
                            // screenshot of the shown page as the tab cover, giving the page time
                            // to draw first.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                new Thread(() -> {
                                    // 截图保存封面
                                    BrowserMultiWindowPopup.saveCover(browserPage.getRoot(), multiWindow);
                                }).start();
                            }, 1000);
                            // From here the toolbar buttons and the back handling act on the newly
                            // shown page.
                            mAgentWeb = browserPage.getMAgentWeb();
                            if (toolbar != null) {
                                toolbar.setTitle(browserPage.getTitle());
                            }
                            if (tvTitle != null) {
                                tvTitle.setText(browserPage.getTitle());
                            }
                            currentTitle = browserPage.getTitle();
                            currentUrl = browserPage.getUrl();
                            // mAgentWeb is non-null here, so initWebView does not build a new
                            // AgentWeb; it attaches this dialog's clients, settings and listeners
                            // to the new page's WebView.
                            initWebView();
                            setUrl(browserPage.getUrl());
                        } else {
                            browserPage.getRoot().setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onRemove(BrowserPage page, BrowserMultiWindow multiWindow) {
                    // The counter is refreshed from the table each time a tab is removed in the
                    // popup.
                    tvWebPageCount.setText(dao.queryBuilder().orderDesc(BrowserMultiWindowDao.Properties.Time).list().size() + "");
                    // Only a page this dialog attached is destroyed and detached; others are
                    // ignored.
                    if (browserPageHashMap.containsKey(page.hashCode())) {
                        browserPageHashMap.remove(page.hashCode());
                        page.getMAgentWeb().getWebCreator().getWebView().destroy();
                        flContent.removeView(page.getRoot());
                    }
                }
            });
        });

        ImageButton ivBack = findViewById(R.id.ivBack);
        // Back, forward and refresh always act on mAgentWeb's WebView at click time, so they
        // follow tab switches.
        ivBack.setOnClickListener(v -> {
            mAgentWeb.getWebCreator().getWebView().goBack();
        });

        ImageButton ivFront = findViewById(R.id.ivFront);
        ivFront.setOnClickListener(v -> {
            mAgentWeb.getWebCreator().getWebView().goForward();
        });

        ImageButton ivRefresh = findViewById(R.id.ivRefresh);
        ivRefresh.setOnClickListener(v -> {
            mAgentWeb.getWebCreator().getWebView().reload();
        });

        ImageButton ivMore = findViewById(R.id.ivMore);
        ivMore.setOnClickListener(v -> {
            // The more menu receives the current URL; its history and favorites entry opens a list
            // whose chosen link loads into the current page.
            BrowserMoreDialog moreDialog = new BrowserMoreDialog(getContext(), mAgentWeb.getWebCreator().getWebView().getUrl());
            moreDialog.showDialog();
            moreDialog.setOnHistoryAndFavoriteClickListener(() -> {
                WebHistoryAndFavoriteDialog webHistoryAndFavoriteDialog = new WebHistoryAndFavoriteDialog(getContext());
                webHistoryAndFavoriteDialog.setOnLinkClickListener(url -> {
                    mAgentWeb.getWebCreator().getWebView().loadUrl(url);
                });
                webHistoryAndFavoriteDialog.showDialog();
            });

        });

        toolbar = findViewById(R.id.toolbar);

        if (toolbar != null) {
            // Navigation taps are debounced and then do nothing.
            toolbar.setNavigationOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                }
            });
            toolbar.setOnMenuItemClickListener(this);
            toolbar.setTitle(getContext().getString(R.string.app_name));
        }

        AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);
        // Top padding equal to the status bar height keeps the app bar under the system bar.
        appBarLayout.setPadding(0, getStateBarHigh(getContext()), 0, 0);

        ImageButton ivHide = findViewById(R.id.ivHide);
        ivHide.setOnClickListener(v -> {
            dismiss2();
        });

        llInput = findViewById(R.id.llInput);
        root = findViewById(R.id.root);
        tvTitle = findViewById(R.id.tvTitle);
        // Tapping the title opens the address panel prefilled with the current page's URL.
        tvTitle.setOnClickListener(v -> {
            llInput.setVisibility(View.VISIBLE);
            setUrl(mAgentWeb.getWebCreator().getWebView().getUrl());
        });

        // Must run after toolbar, root and tvTitle are found: initWebView calls toolbar.setTitle
        // without a null check and may attach a new AgentWeb to root.
        initWebView();

        // The input panel gets the same status bar padding as the app bar.
        llInput.setPadding(0, getStateBarHigh(getContext()), 0, 0);

        // 输入框
        TextView tvCancel = findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(v -> {
            llInput.setVisibility(View.GONE);
        });
        tvOpenUrl = findViewById(R.id.tvOpenUrl);
        tvSearch = findViewById(R.id.tvSearch);
        editText = findViewById(R.id.editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Both the open-address row and the search row mirror whatever is typed.
                tvOpenUrl.setText(charSequence);
                tvSearch.setText(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Enter and the search key are consumed even when the field is empty, in which case a
        // toast is shown and nothing loads; other keys pass through.
        editText.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    llInput.setVisibility(View.GONE);
                    BrowserDialog.this.search(editText.getText().toString());
                } else
                    Toast.makeText(getContext(), "内容不能为空", Toast.LENGTH_SHORT).show();
                return true;
            }

            return false;
        });
        findViewById(R.id.llOpenUrl).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(editText.getText().toString())) {
                llInput.setVisibility(View.GONE);
                String input = editText.getText().toString();
                // Input with a scheme loads as typed; otherwise URLUtil.guessUrl builds a full
                // address from it.
                mAgentWeb.getWebCreator().getWebView().loadUrl(Uri.parse(input).getScheme() != null ? input : URLUtil.guessUrl(input));
            } else Toast.makeText(getContext(), "内容不能为空", Toast.LENGTH_SHORT).show();
        });
        findViewById(R.id.llSearch).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(editText.getText().toString())) {
                // The text is URL-encoded as UTF-8 and appended as the query of a fixed search
                // address.
                String url = "https://www.baidu.com/s?wd=" + OkHttpUtil.URLEncoder(editText.getText().toString(), "UTF-8");
                llInput.setVisibility(View.GONE);
                mAgentWeb.getWebCreator().getWebView().loadUrl(url);
            } else Toast.makeText(getContext(), "内容不能为空", Toast.LENGTH_SHORT).show();
        });

        findViewById(R.id.ivClear).setOnClickListener(v -> {
            editText.setText("");
        });

        // Runs again after the input views exist. With mAgentWeb already set it only re-applies
        // the blocker hosts, clients, settings and listeners.
        initWebView();
    }

    /**
     * Tab record shown now; onReceivedTitle writes each new title and URL back to it. While null,
     * nothing is persisted for the tab.
     */
    private BrowserMultiWindow currentMultiWindow = null;

    /**
     * Keeps both result rows and the text field in step with a URL, such as on page start or tab
     * switch.
     */
    private void setUrl(String url) {
        tvOpenUrl.setText(url);
        tvSearch.setText(url);
        editText.setText(url);
    }

    /**
     * Decides between loading the input directly and searching for it.
     */
    private void search(String input) {
        String url = "https://www.baidu.com/s?wd=" + OkHttpUtil.URLEncoder(input, "UTF-8");
        if (input.startsWith("http://") || input.startsWith("https://")) {
            mAgentWeb.getWebCreator().getWebView().loadUrl(input);
        } else {
            mAgentWeb.getWebCreator().getWebView().loadUrl(url);
        }
    }

    /**
     * Pages attached to flContent, keyed by BrowserPage.hashCode(). As an instance field it is
     * initialised at construction, before onCreate calls initView, which uses it.
     */
    private final HashMap<Integer, BrowserPage> browserPageHashMap = new HashMap<>();


    /**
     * Runs the popup's dismissal steps directly: status change, the callback's beforeDismiss, the
     * local hook, the animation and the after-dismiss work.
     */
    private void dismiss2() {
        // A second back press or hide tap during or after dismissal returns early, so the steps
        // never run twice.
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) {
            return;
        }
        // Marked as Dismissing before any callback runs, which is what the guard above tests.
        popupStatus = PopupStatus.Dismissing;
        clearFocus();
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        beforeDismiss();
        doDismissAnimation();
        doAfterDismiss();
    }

    @Nullable
    private static BasePopupView basePopupView = null;

    /**
     * First call creates the dialog if needed and builds the popup with status bar support;
     * isDestroyOnDismiss(false) keeps the view and its pages alive across hide and show.
     */
    public synchronized static void showDialog(Context ctx) {

        if (basePopupView == null) {
            if (dialog == null)
                dialog = new BrowserDialog(ctx);
            basePopupView = new XPopup.Builder(ctx)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public boolean onBackPressed(BasePopupView popupView) {
                            // Back first closes the address panel if open, then steps back in page
                            // history, and hides the popup only when there is no history left.
                            if (dialog.mAgentWeb != null) {
                                if (dialog.llInput.getVisibility() == View.VISIBLE) {
                                    dialog.llInput.setVisibility(View.GONE);
                                    return true;
                                }

                                // AgentWeb.back() returns false when it could not go back, which
                                // is the case that hides the popup.
                                if (!dialog.mAgentWeb.back()) {
                                    dialog.dismiss2();
                                }
                                // Returning true tells XPopup the back press was handled, so its
                                // own dismissal does not run.
                                return true;
                            }
                            // Before the AgentWeb exists, XPopup's default back handling applies.
                            return super.onBackPressed(popupView);
                        }
                    })
                    .hasStatusBar(true)
                    .isDestroyOnDismiss(false)
                    .asCustom(dialog)
                    .show();
        } else {
            basePopupView.show();
        }
    }

    /**
     * Same as showDialog(ctx), but first records url; on a later call the already built popup is
     * shown and url is loaded into the current page.
     */
    public synchronized static void showDialog(Context ctx, String url) {
        // Set before the popup is built so a first-time initWebView loads this URL.
        currentUrl = url;
        if (basePopupView == null) {
            if (dialog == null)
                dialog = new BrowserDialog(ctx);
            basePopupView = new XPopup.Builder(ctx)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public boolean onBackPressed(BasePopupView popupView) {
                            if (dialog.mAgentWeb != null) {
                                if (dialog.llInput.getVisibility() == View.VISIBLE) {
                                    dialog.llInput.setVisibility(View.GONE);
                                    return true;
                                }

                                if (!dialog.mAgentWeb.back()) {
                                    dialog.dismiss2();
                                }
                                return true;
                            }
                            return super.onBackPressed(popupView);
                        }
                    })
                    .hasStatusBar(true)
                    .isDestroyOnDismiss(false)
                    .asCustom(dialog)
                    .show();
        } else {
            basePopupView.show();
            try {
                // Any exception while loading is printed and the popup stays shown.
                dialog.mAgentWeb.getWebCreator().getWebView().loadUrl(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Deprecated
    public synchronized static void showNewDialog(Context ctx, String url) {
        currentUrl = url;
        dialog = new BrowserDialog(ctx);
        basePopupView = new XPopup.Builder(ctx)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        if (dialog.mAgentWeb != null) {
                            if (dialog.llInput.getVisibility() == View.VISIBLE) {
                                dialog.llInput.setVisibility(View.GONE);
                                return true;
                            }

                            if (!dialog.mAgentWeb.back()) {
                                dialog.dismiss2();
                            }
                            return true;
                        }
                        return super.onBackPressed(popupView);
                    }
                })
                .hasStatusBar(true)
                .isDestroyOnDismiss(false)
                .asCustom(dialog)
                .show();
    }

    /**
     * Caches the ad check per exact URL string, so each address is checked by AdBlocker.isAd only
     * once for the life of this dialog; both intercept overloads share it.
     */
    private final Map<String, Boolean> loadedUrls = new HashMap<>();
    private final WebViewClient mWebViewClient = new WebViewClient() {
        // 证书错误时取消加载
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling makes the WebView stop loading any page whose certificate fails
            // validation.
            sslErrorHandler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The string overload adds nothing; it calls the parent client.
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (url.startsWith("thunder://") || url.startsWith("magnet") || url.startsWith("ed2k://")) {
                AddTaskDialog addTaskDialog = new AddTaskDialog(BrowserDialog.this.getContext());
                AddTaskDialog.setUrl(url);
                addTaskDialog.showDialog();
                // Returning true stops the WebView from trying to navigate to these addresses
                // itself.
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            Log.d(TAG, "shouldInterceptRequest1 " + url);
            // 判断是否是广告请求
            boolean isAd;
            // A cached answer is reused; otherwise AdBlocker decides and the result is stored,
            // including false results.
            if (loadedUrls.containsKey(url)) {
                isAd = Boolean.TRUE.equals(loadedUrls.get(url));
            } else {
                isAd = AdBlocker.isAd(url);
                loadedUrls.put(url, isAd);
            }
            Log.d(TAG, "shouldInterceptRequest1 isAd " + isAd);
            if (isAd) {
                Log.d(TAG, "shouldInterceptRequest1 isAd url " + url);
                // Ad requests get an empty response from AdBlocker instead of being fetched.
                return AdBlocker.createEmptyResource();
            } else {
                return super.shouldInterceptRequest(view, url);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            Log.d(TAG, "shouldInterceptRequest24 " + url);
            // 判断是否是广告请求
            boolean isAd;
            if (loadedUrls.containsKey(url)) {
                isAd = Boolean.TRUE.equals(loadedUrls.get(url));
            } else {
                isAd = AdBlocker.isAd(url);
                loadedUrls.put(url, isAd);
            }
            Log.d(TAG, "shouldInterceptRequest2 isAd " + isAd);
            if (isAd) {
                Log.d(TAG, "shouldInterceptRequest2 isAd url " + url);
                return AdBlocker.createEmptyResource();
            }else
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            // Each navigation start updates the favorite icon and the address fields for the new
            // URL.
            isFavorite(url);
            setUrl(url);
        }
    };

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Page console output goes to logcat under the ConsoleLog tag, which includes the blob
            // script's status line.
            Log.d("ConsoleLog", consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // Either title view may be missing, so both are checked before use.
            if (toolbar != null) {
                toolbar.setTitle(title);
            }
            if (tvTitle != null) {
                tvTitle.setText(title);
            }

            // The shown tab's stored record follows its page's title and address.
            if (currentMultiWindow != null) {
                BrowserMultiWindowDao dao = BaseApp.getDaoSession().getBrowserMultiWindowDao();
                currentMultiWindow.setUrl(webView.getUrl());
                currentMultiWindow.setIconUrl("http://" + TextUtil.getCentreText2(webView.getUrl(), "//", "/") + "/favicon.ico");
                currentMultiWindow.setTitle(title);
                dao.update(currentMultiWindow);
            }
            // Every received title also adds a history row unless that is turned off in settings.
            addBrowserHistory(webView.getUrl(), title);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);

            // At 100 the bar hides; any other value, for example 45, shows it at that progress.
            if (newProgress == 100) {
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }
    };

    private void initWebView() {
        // AdBlocker is initialised and the four extra hosts are added on every call, since
        // initWebView runs more than once.
        AdBlocker.init(getContext());
        AdBlocker.addHost("p.qlogo.cn");
        AdBlocker.addHost("dd-static.jd.com");
        AdBlocker.addHost("v.bjbkh.net");
        AdBlocker.addHost("s.pc.qq.com");

        // An AgentWeb is built only when none exists yet: it is placed in root, uses the shared
        // clients, refuses to open other apps, and loads currentUrl.
        if (mAgentWeb == null) {
            // The context is cast to Activity, so the dialog must be created with an Activity
            // context or this throws.
            mAgentWeb = AgentWeb.with((Activity) getContext())//传入Activity
                    .setAgentWebParent(root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                    .useDefaultIndicator(0)// 使用默认进度条
                    .setWebChromeClient(mWebChromeClient) //设置WebChromeClient
                    .setWebViewClient(mWebViewClient)
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止打开其他应用
                    .createAgentWeb()//创建AgentWeb
                    .ready()
                    .go(currentUrl);
        }
        // The clients are set directly on the WebView each time, so a page switched in through
        // onSelect also gets ad filtering, title tracking and link routing.
        mAgentWeb.getWebCreator().getWebView().setWebChromeClient(mWebChromeClient);
        mAgentWeb.getWebCreator().getWebView().setWebViewClient(mWebViewClient);

        // toolbar is used without a null check, so initWebView must run after the toolbar lookup
        // in initView.
        toolbar.setTitle(currentTitle);
        if (tvTitle != null) {
            tvTitle.setText(currentTitle);
    }

        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // The user agent is reset to the platform default, and JavaScript is enabled, which the
        // blob download script needs.
        mAgentWeb.getWebCreator().getWebView().getSettings().setUserAgentString(WebSettings.getDefaultUserAgent(getContext()));
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);

        // Exposes an object to page scripts as window.java; the blob script calls its down method
        // with a base64 data URL.
        mAgentWeb.getWebCreator().getWebView().addJavascriptInterface(new Object() {
            @SuppressWarnings("unused")
            @JavascriptInterface
            public void down(String base64) {
            }
        }, "java");
        // Long presses on images, plain or linked, are consumed; any other long press returns
        // false and keeps the default behaviour.
        mAgentWeb.getWebCreator().getWebView().setOnLongClickListener(view -> {
            WebView webView = mAgentWeb.getWebCreator().getWebView();
            WebView.HitTestResult result = webView.getHitTestResult();
            //是否是长按图片
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

                return true;
            }
            return false;
        });
        // Every download the page starts comes here: blob URLs go to the script route, others ask
        // the user through MyDialog.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener(
                (url, userAgent, contentDisposition, mimeType, contentLength) -> {
                    try {
                        if (isBlobUrl(url)) {
                            downBlobUrl(url);
                            return;
                        }

                        // MyDialog reports the user's choice; only choice 0 starts a download, and
                        // other choices do nothing.
                        MyDialog.showDialog(url, getContext(), which -> {
                            if (which == 0) {
                                try {
                                    // The success toast appears before the request is built and
                                    // enqueued, so a failure below is followed by the failure
                                    // toast.
                                    Toast.makeText(getContext(), "添加下载成功", Toast.LENGTH_SHORT).show();
                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                                    request.allowScanningByMediaScanner(); // 允许媒体扫描，根据下载的文件类型被加入相册、音乐等媒体库
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); // 下载中及完成后通知栏显示
                                    request.setAllowedOverMetered(true); // 设置为可被计费的网络下载
                                    request.setVisibleInDownloadsUi(true);
                                    request.setAllowedOverRoaming(true); // 在漫游状态下是否可以下载

                                    // The file name is guessed from the URL, Content-Disposition
                                    // header and MIME type, and the file goes to the public
                                    // Downloads folder.
                                    String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

                                    DownloadManager downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                                    // The system DownloadManager performs the transfer and its
                                    // notification, independent of this dialog.
                                    downloadManager.enqueue(request);
                                } catch (Exception exception) {
                                    Toast.makeText(getContext(), "下载失败，失败原因：" + exception, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

    }

    /**
     * 下载Blob格式地址
     *
     * @param blobUrl 以 blob 开头的地址
     */
    private void downBlobUrl(String blobUrl) {
        // Only URLs starting with "blob" are handled; others are ignored.
        if (blobUrl.startsWith("blob")) {
            // The script fetches the blob from inside the page, since only the page can read it,
            // converts it to a data URL with FileReader, and passes it to the bridge on a 200
            // status. The blob URL is placed inside a single-quoted script string.
            String jsCode = "  var request = new XMLHttpRequest();" +
                    "        request.open('GET', '" + blobUrl + "', true);" +
                    "        request.setRequestHeader('Content-type', 'text/plain');" +
                    "        request.responseType = 'blob';" +
                    "        request.onload = function (e) {" +
                    "            console.log('执行测试:'+this.status);" +
                    "            if (this.status === 200) {" +
                    "                var blobFile = this.response;" +
                    "                var reader = new FileReader();" +
                    "                reader.readAsDataURL(blobFile);" +
                    "                reader.onloadend = function() {" +
                    "                var base64data = reader.result;" +
                    "                window.java.down(base64data);" +
                    "                }" +
                    "             }" +
                    "        };" +
                    "        request.send();";
            // Loading a "javascript:" URL runs the script in the current page rather than
            // navigating away.
            String reqJsCode = "javascript:" + jsCode;
            mAgentWeb.getWebCreator().getWebView().loadUrl(reqJsCode);
        }
    }


    private boolean isBlobUrl(String url) {
        // Null or empty input is never a blob URL.
        if (TextUtils.isEmpty(url)) return false;
        return url.startsWith("blob:");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history and dismisses only when none is left; the event then
        // still reaches the parent's handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mAgentWeb.back())
                dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // No toolbar menu item is handled here.
        return false;
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomFullScreenPopup onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomFullScreenPopup onDismiss");
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain every view id looked up in initView.
        return R.layout.dialog_browser;
    }

    private void isFavorite(String url) {
        // An empty URL sets the plain icon, but the lookup below still runs.
        if (TextUtils.isEmpty(url)) {
            ivSc.setImageResource(R.drawable.ic_web_sc);
        }

        // Without a database session a toast is shown and the icon is left unchanged.
        if (BaseApp.getDaoSession() == null) {
            Toast.makeText(getContext(), "数据库未初始化完成", Toast.LENGTH_SHORT).show();
            return;
        }
        // 查询收藏
        if (BaseApp.getDaoSession().getBrowserFavoriteDao().queryBuilder().where(BrowserFavoriteDao.Properties.Url.eq(url)).list().size() > 0) {
            // A favorite row with exactly this URL shows the filled icon; otherwise the plain one.
            ivSc.setImageResource(R.drawable.ic_web_sc2);
        } else {
            ivSc.setImageResource(R.drawable.ic_web_sc);
        }
    }

    /**
     * Toggles a favorite: removes it if this URL is saved, otherwise saves it, and updates the
     * icon to match.
     */
    private void addFavorite(String url, String title) {
        // An empty title is replaced by a fixed placeholder title.
        if (TextUtils.isEmpty(title)) {
            title = "无标题";
        }

        DaoSession daoSession = BaseApp.getDaoSession();

        if (daoSession == null) {
            Toast.makeText(getContext(), "数据库未初始化完成", Toast.LENGTH_SHORT).show();
            return;
        }

        BrowserFavoriteDao dao = daoSession.getBrowserFavoriteDao();

        // 查询收藏
        List<BrowserFavorite> favorites = dao.queryBuilder().where(BrowserFavoriteDao.Properties.Url.eq(url)).list();
        // With several rows for the same URL only the first returned is deleted, so the icon can
        // turn plain while others remain.
        if (favorites.size() > 0) {
            dao.delete(favorites.get(0));
            Toast.makeText(getContext(), "已删除收藏", Toast.LENGTH_SHORT).show();
            ivSc.setImageResource(R.drawable.ic_web_sc);
        } else {
            BrowserFavorite browserFavorite = new BrowserFavorite();
            browserFavorite.setTime(System.currentTimeMillis());
            browserFavorite.setTitle(title);
            browserFavorite.setUrl(url);
            String iconUrl = "http://" + TextUtil.getCentreText2(url, "//", "/") + "/favicon.ico";
            browserFavorite.setIconUrl(iconUrl);
            dao.save(browserFavorite);
            Toast.makeText(getContext(), "已添加收藏", Toast.LENGTH_SHORT).show();
            Log.d(TAG, "iconUrl:" + iconUrl);
            ivSc.setImageResource(R.drawable.ic_web_sc2);
        }
    }

    /**
     * Adds one history row per call, skipped when the setting read first is true (default false)
     * or when there is no database session.
     */
    private void addBrowserHistory(String url, String title) {
        //无痕浏览
        if (SettingUtils.getBooleanSetting("无痕浏览", false)) return;
        if (TextUtils.isEmpty(title)) {
            title = "无标题";
        }
        if (BaseApp.getDaoSession() == null) return;
        BrowserHistoryDao dao = BaseApp.getDaoSession().getBrowserHistoryDao();
        // Every history row is loaded just to count them and pick the first.
        List<BrowserHistory> browserHistories = dao.queryBuilder().list();
        // Above 1000 rows one row is removed before saving, so with 1001 rows one is deleted and
        // one added, leaving 1001; the deleted row is the first from an unordered query.
        if (browserHistories.size() > 1000)
            dao.delete(browserHistories.get(0));

        BrowserHistory browserHistory = new BrowserHistory();
        browserHistory.setTime(System.currentTimeMillis());
        browserHistory.setTitle(title);
        browserHistory.setUrl(url);
        // Built the same way as the favorite icon address, from the text extracted between "//"
        // and "/".
        String iconUrl = "http://" + TextUtil.getCentreText2(url, "//", "/") + "/favicon.ico";
        browserHistory.setIconUrl(iconUrl);
        dao.save(browserHistory);
        Log.d(TAG, "iconUrl:" + iconUrl);
    }
}
