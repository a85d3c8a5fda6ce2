/*
 * Runs keyword searches against a remote site and lists the results with pull-to-refresh and
 * load-more. refresh(keyword) saves the keyword and triggers the refresh listener, which fetches
 * page 1. That listener parses the HTML into maps through Utils.JieQu, fills listmap and attaches
 * a new PanTwoAdapter. Load-more fetches the next page into morelistmap, appends it to listmap and
 * notifies the existing adapter, so a refresh must have attached one first. A row tap shows a
 * dialog whose positive button opens the result in BrowserActivity.
 */
package com.ralverel.simple.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonSyntaxException;
import com.ralverel.simple.activity.BrowserActivity;
import com.ralverel.simple.adapter.PanTwoAdapter;
import com.ralverel.simple.base.BaseFragment;
import com.ralverel.simple.databinding.FragmentPanBinding;
import com.ralverel.simple.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class PanThreeFragment extends BaseFragment<FragmentPanBinding> {


    /**
     * Displayed rows, each a map with img, name, url and time; refresh replaces its contents and
     * load-more adds to the end.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Rows of the most recent load-more page only; its size is what the adapter is told was
     * inserted.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Current page, shared by both listeners: reset to 1 on refresh, raised before each load-more
     * and lowered again if that request fails.
     */
    private int page = 1;

    /**
     * Search term for every request, set only via refresh; a load before refresh sends no usable
     * keyword.
     */
    private String keyword;

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentPanBinding binding, FragmentActivity mActivity) {

        // Keeps up to 9999 off-screen item views cached rather than recycled.
        binding.rv.setItemViewCacheSize(9999);
        //设置底部padding
        Utils.setBottomViewPadding(binding.rv, 10);
        binding.srl.setOnRefreshListener((refreshLayout) -> {
            // A new search always begins at page 1, so the next load-more requests page 2.
            page = 1;
            // The keyword is percent-encoded by Uri.encode for the query string, and the device's
            // default WebView user agent is sent as the User-Agent header.
            OkHttpUtils
                    .get()
                    .url("https://www.xiongdipan.com/search?page=" + page + "&k=" + Uri.encode(keyword) + "&s=1&t=-1")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Marks the refresh as failed and leaves the previous list untouched.
                            binding.getRoot().finishRefresh(false);
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            // Ends the refresh indicator before parsing, so a parse failure cannot
                            // leave it spinning.
                            binding.getRoot().finishRefresh(true);
                            try {
                                // Previous results are discarded first; an exception during
                                // parsing leaves only the rows added up to that point.
                                listmap.clear();
                                // Two narrowing passes with marker strings, then a split on
                                // "<van-row>" whose pieces are each parsed as one result.
                                String list = Utils.JieQu(context, response, "</van-dropdown-menu>", "<div>");
                                list = Utils.JieQu(context, list, "<van-row>", "");
                                String[] listdata = list.split("<van-row>");
                                if (listdata.length != 0) {
                                    for (String datum : listdata) {
                                        HashMap<String, Object> map = new HashMap<>();
                                        // img gets the site origin prefixed, while url keeps the
                                        // path as returned and is prefixed only when displayed or
                                        // opened.
                                        map.put("img", "https://www.xiongdipan.com" + Utils.JieQu(context, datum, "thumb=\"", "\""));
                                        // Replaces each "red" in the extracted title with "null";
                                        // the title is rendered as HTML in the dialog later.
                                        map.put("name", Utils.JieQu(context, datum, "<template #title>", "</template>").replace("red", "null"));
                                        map.put("url", Utils.JieQu(context, datum, "href=\"", "\""));
                                        map.put("time", Utils.JieQu(context, datum, "<template #bottom>", "</template>"));
                                        listmap.add(map);
                                    }

                                    // Animates the list's layout change when the new rows appear.
                                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            // A new adapter over listmap on every successful refresh; load-more
                            // relies on it being attached.
                            PanTwoAdapter adapter = new PanTwoAdapter(listmap);
                    //设置条目点击事件
                    adapter.setOnItemClickListener((itemView, item, position) -> {
                        // Null listeners here because the real handlers are installed in the show
                        // listener below.
                        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                                .setNeutralButton("复制", null)//在按钮区域添加一个按钮
                                .setPositiveButton("打开", null)
                                .create();
                        // The title is parsed as HTML so any markup in name is rendered, not shown
                        // as raw tags.
                        dialog.setTitle(HtmlCompat.fromHtml(String.valueOf(item.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
                        dialog.setMessage("https://www.xiongdipan.com" + item.get("url"));
                        // Buttons exist only after the dialog is shown, so their handlers are set
                        // here; overriding the click listener drops the automatic dismiss, so each
                        // handler dismisses explicitly.
                        dialog.setOnShowListener(dialogInterface -> {
                            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                            positiveButton.setOnClickListener(view -> {
                                //执行点击确定按钮后的操作
                                dialog.dismiss();
                                // Opens the result's link in BrowserActivity with the path
                                // unchanged, the same link the dialog message shows.
                                startActivity(new Intent(context, BrowserActivity.class).putExtra("url", "https://www.xiongdipan.com" + item.get("url")));
                            });
                            // The neutral button only dismisses the dialog.
                            neutralButton.setOnClickListener(view -> {
                                dialog.dismiss();
                            });
                        });
                        dialog.show();
                    });
                                    //设置Adapter到列表
                                    binding.rv.setAdapter(adapter);
                                }
                            } catch (JsonSyntaxException | NullPointerException e) {
                                // Failures are only logged; the refresh has already been reported
                                // as successful.
                                e.printStackTrace();
                            }
                        }
                    });

        });
        binding.srl.setOnLoadMoreListener((refreshLayout) -> {

            // Moves to the next page before building the URL, for example from 1 to 2 after a
            // refresh.
            page++;
            OkHttpUtils
                    .get()
                    .url("https://www.xiongdipan.com/search?page=" + page + "&k=" + Uri.encode(keyword) + "&s=1&t=-1")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            binding.getRoot().finishLoadMore(false);
                            // Undoes the increment so a retry requests the same page again.
                            page--;
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            // Reports success before parsing, as the refresh callback does.
                            binding.getRoot().finishLoadMore(true);
                            try {
                                // Reset for each page so its size counts only the newly parsed
                                // rows.
                                morelistmap.clear();
                                String list = Utils.JieQu(context, response, "</van-dropdown-menu>", "<div>");
                                list = Utils.JieQu(context, list, "<van-row>", "");
                                String[] listdata = list.split("<van-row>");
                                if (listdata.length != 0) {
                                    for (String datum : listdata) {
                                        HashMap<String, Object> map = new HashMap<>();
                                        // img prefixes a site origin onto the thumbnail path; url
                                        // is kept relative as in the refresh parser.
                                        map.put("img", "https://xiongdipan.com" + Utils.JieQu(context, datum, "thumb=\"", "\""));
                                        map.put("name", Utils.JieQu(context, datum, "<template #title>", "</template>").replace("red", "null"));
                                        map.put("url", Utils.JieQu(context, datum, "href=\"", "\""));
                                        map.put("time", Utils.JieQu(context, datum, "<template #bottom>", "</template>"));
                                        morelistmap.add(map);
                                    }
                                    // With 20 rows shown and 10 new, listmap grows to 30 and the
                                    // adapter receives notifyItemRangeInserted(20, 10).
                                    listmap.addAll(morelistmap);
                                    //通知更新数据
                                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                                }
                            } catch (JsonSyntaxException | NullPointerException e) {
                                // Also catches the NullPointerException from requireNonNull if no
                                // adapter is attached yet; the appended rows remain in listmap.
                                e.printStackTrace();
                            }
                        }
                    });
        });
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Saves the keyword, then autoRefresh triggers the refresh listener set in onInitView; binding
     * must already be initialised.
     */
    public void refresh(String keyword) {
        this.keyword = keyword;
        binding.srl.autoRefresh();
    }
}
