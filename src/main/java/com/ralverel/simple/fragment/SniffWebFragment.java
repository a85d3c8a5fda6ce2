/*
 * Hosts an AgentWeb browser for a URL passed in the fragment arguments and sorts every resource
 * the page loads into image, video or audio lists. For each loaded resource, a background thread
 * fetches the URL again with OkHttpUtils. On the UI thread, the first response entry is matched
 * against "image", "video" and "audio". A match is added to this fragment's list, pushed to the
 * matching sibling fragment held by SniffActivity, and counted on that tab's badge. Tabs 1, 2 and
 * 3 map to images, videos and audio. Each page start empties all three lists and fragments and
 * hides their badges. File downloads offered by the page raise a dialog whose copy button puts the
 * URL on the clipboard.
 */
package com.ralverel.simple.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.ralverel.simple.activity.SniffActivity;
import com.ralverel.simple.base.BaseFragment;
import com.ralverel.simple.databinding.FragmentSniffWebBinding;
import com.ralverel.simple.utils.TypeCallback;
import com.ralverel.simple.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

public class SniffWebFragment extends BaseFragment<FragmentSniffWebBinding> {

    /**
     * Null until onInitView builds the browser.
     */
    public AgentWeb mAgentWeb;
    private String url;
    /**
     * These three lists hold the current page's finds and supply the badge counts. They are
     * touched only on the UI thread, inside onPageStarted and the runOnUiThread block.
     */
    private ArrayList<HashMap<String, Object>> imageList = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> videoList = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> audioList = new ArrayList<>();

    /**
     * Despite the title callback, the search box receives the page URL, not the title.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The cast throws ClassCastException if this fragment is hosted by any activity other
            // than SniffActivity.
            Objects.requireNonNull((SniffActivity) requireActivity()).getBinding().searchEdit.setText(view.getUrl());
        }
    };
    private final WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Clears the image list, then the image fragment, then hides the tab 1 badge and sets
            // its number to the now-empty size, which is 0. The video and audio steps repeat this
            // for tabs 2 and 3. A missing tab makes requireNonNull throw.
            imageList.clear();
            ((SniffActivity) requireActivity()).sniffImageFragment.removeDataAll();
            BadgeDrawable badgeDrawable = Objects.requireNonNull(Objects.requireNonNull(((SniffActivity) requireActivity()).getBinding().tab.getTabAt(1)))
                    .getOrCreateBadge();
            badgeDrawable.setVisible(false);
            badgeDrawable.setHorizontalOffset(0);
            badgeDrawable.setNumber(imageList.size());

            videoList.clear();
            ((SniffActivity) requireActivity()).sniffVideoFragment.removeDataAll();
            badgeDrawable = Objects.requireNonNull(Objects.requireNonNull(((SniffActivity) requireActivity()).getBinding().tab.getTabAt(2)))
                    .getOrCreateBadge();
            badgeDrawable.setVisible(false);
            badgeDrawable.setHorizontalOffset(0);
            badgeDrawable.setNumber(videoList.size());

            audioList.clear();
            ((SniffActivity) requireActivity()).sniffAudioFragment.removeDataAll();
            badgeDrawable = Objects.requireNonNull(Objects.requireNonNull(((SniffActivity) requireActivity()).getBinding().tab.getTabAt(3)))
                    .getOrCreateBadge();
            badgeDrawable.setVisible(false);
            badgeDrawable.setHorizontalOffset(0);
            badgeDrawable.setNumber(audioList.size());
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }

        @Override
        public void onLoadResource(WebView view, String url) {
            // The WebView reports each resource as it loads. The fetch runs off the WebView thread
            // so a slow network call does not block page loading.
            Runnable runnable = () -> {
                OkHttpUtils.get().url(url).build().execute(new TypeCallback() {
                    @Override
                    public void onResponse(String[] response, int id) {
                        // Results go back to the UI thread, because the lists, the badges and the
                        // sibling adapters are all read and changed there.
                        context.runOnUiThread(() -> {
                            try {
                                // An empty first entry adds nothing. The checks run in order, so
                                // the first word found wins, and "video/mp4" goes to the video
                                // list. Only video and audio maps store the "类型" value.
                                if (!TextUtils.isEmpty(response[0])) {
                                    if (response[0].contains("image")) {
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("链接", url);
                                        map.put("大小", response[1]);
                                        imageList.add(map);
                                        BadgeDrawable badgeDrawable = Objects.requireNonNull(Objects.requireNonNull(((SniffActivity) requireActivity()).getBinding()
                                                .tab.getTabAt(1))).getOrCreateBadge();
                                        badgeDrawable.setVisible(true);
                                        badgeDrawable.setHorizontalOffset(0);
                                        // The badge number always equals the list size, so the
                                        // third image found shows 3.
                                        badgeDrawable.setNumber(imageList.size());

                                        ((SniffActivity) requireActivity()).sniffImageFragment.addImages(map);
                                    } else if (response[0].contains("video")) {
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("链接", url);
                                        map.put("类型", response[0]);
                                        map.put("大小", response[1]);
                                        videoList.add(map);
                                        BadgeDrawable badgeDrawable = Objects.requireNonNull(Objects.requireNonNull(((SniffActivity) requireActivity()).getBinding()
                                                .tab.getTabAt(2))).getOrCreateBadge();
                                        badgeDrawable.setVisible(true);
                                        badgeDrawable.setHorizontalOffset(0);
                                        badgeDrawable.setNumber(videoList.size());

                                        ((SniffActivity) requireActivity()).sniffVideoFragment.addImages(map);
                                    } else if (response[0].contains("audio")) {
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("链接", url);
                                        map.put("类型", response[0]);
                                        map.put("大小", response[1]);
                                        audioList.add(map);
                                        BadgeDrawable badgeDrawable = Objects.requireNonNull(Objects.requireNonNull(((SniffActivity) requireActivity()).getBinding()
                                                .tab.getTabAt(3))).getOrCreateBadge();
                                        badgeDrawable.setVisible(true);
                                        badgeDrawable.setHorizontalOffset(0);
                                        badgeDrawable.setNumber(audioList.size());

                                        ((SniffActivity) requireActivity()).sniffAudioFragment.addImages(map);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
            };
            // Every loaded resource creates its own cached thread pool to run the single fetch.
            ExecutorService networkExecutor = Executors.newCachedThreadPool();
            networkExecutor.execute(runnable);
        }

    };

    /** The system re-creates the fragment through this constructor; the URL is read back from the arguments. */
    public SniffWebFragment() {
    }

    /**
     * Storing the URL in the arguments bundle lets the system-restored instance from the
     * no-argument constructor read it back in onInitView.
     */
    public SniffWebFragment(String url) {
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        setArguments(arguments);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentSniffWebBinding binding, FragmentActivity fragmentActivity) {
        // requireArguments throws if the fragment was created without arguments.
        url = requireArguments().getString("url");
        Utils.setBottomViewPadding(binding.getRoot(), 0);
        // The browser fills the binding root. The progress indicator uses the theme's
        // colorPrimary, and md_theme_primary is the fallback when that attribute is not resolved.
        mAgentWeb = AgentWeb.with(context)
                .setAgentWebParent(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(MaterialColors.getColor(context, R.attr.colorPrimary, com.ralverel.simple.R.color.md_theme_primary))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止打开其它应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .setWebView(new AgentWebView(context))
                .createAgentWeb()
                .ready()
                .go(url);
        // Turns off the overscroll glow and bounce at the page edges.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // A download the page starts does not load in the WebView. Instead it shows a dialog with
        // the URL as its message.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener((downloadUrl, userAgent, contentDisposition, mimetype, contentLength) -> {
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setNeutralButton("复制", null)
                    .setNegativeButton("外置打开", null).setPositiveButton("下载", null).create();
            try {
                // Decodes percent escapes in the guessed name so the title is readable; UTF-8 is
                // always supported, so the encoding catch only satisfies the checked exception.
                // A malformed escape leaves the guessed name undecoded.
                dialog.setTitle(URLDecoder.decode(URLUtil.guessFileName(downloadUrl, contentDisposition, mimetype), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Cannot happen with UTF-8; the catch only wraps the checked exception.
                throw new RuntimeException(e);
            } catch (IllegalArgumentException e) {
                dialog.setTitle(URLUtil.guessFileName(downloadUrl, contentDisposition, mimetype));
            }
            dialog.setMessage(downloadUrl);
            // The button handlers are attached after show, when getButton returns real buttons, so
            // each handler controls dismissal itself. Only the copy button does more than dismiss.
            dialog.setOnShowListener(dialogInterface -> {
                Button buttonNeutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                Button buttonNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button buttonPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                buttonNeutral.setOnClickListener(view -> {
                    dialog.dismiss();
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("clipboard", downloadUrl);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                });
                buttonNegative.setOnClickListener(view -> {
                    dialog.dismiss();
                });
                buttonPositive.setOnClickListener(view -> {
                    dialog.dismiss();
                });
            });
            dialog.show();
            WindowManager.LayoutParams params = Objects.requireNonNull(dialog.getWindow()).getAttributes();
            // The dialog is widened to nine tenths of the screen width. Division happens first, so
            // a 1085-pixel screen gives 108 × 9 = 972.
            params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dialog.getWindow().setAttributes(params);
        });
    }

    /**
     * Nothing waits for first visibility; the page starts loading in onInitView through go(url).
     */
    @Override
    protected void lazyLoad() {

    }

}
