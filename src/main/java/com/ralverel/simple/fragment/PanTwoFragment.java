/*
 * Fetches keyword search results from a remote site page by page and lists them with
 * pull-to-refresh and load-more. Calling refresh(keyword) records the keyword and fires the
 * refresh listener, which loads page 1. That listener parses the HTML with Utils.JieQu into
 * listmap and attaches a new PanTwoAdapter. Load-more parses the next page into morelistmap,
 * appends it to listmap and notifies the adapter already attached, which requires a prior refresh.
 * Tapping a row shows a dialog that can open the result in BrowserActivity.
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

public class PanTwoFragment extends BaseFragment<FragmentPanBinding> {


    /**
     * Rows on screen, maps keyed img, name, url and time; refresh empties and refills it, while
     * load-more appends.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Only the latest load-more page, whose size becomes the inserted item count.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Page of the last request, shared between listeners: 1 after a refresh, incremented per
     * load-more and decremented if that load fails.
     */
    private int page = 1;

    /**
     * Search term used in every URL; assigned only by refresh, so refresh must come first.
     */
    private String keyword;

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentPanBinding binding, FragmentActivity mActivity) {


        // Keeps up to 9999 off-screen item views cached instead of recycled.
        binding.rv.setItemViewCacheSize(9999);
        //设置底部padding
        Utils.setBottomViewPadding(binding.rv, 10);
        binding.srl.setOnRefreshListener((refreshLayout) -> {
            // Each new search starts again from page 1.
            page = 1;
            // Uri.encode makes the keyword safe for the query string; the request sends the
            // device's default WebView user agent.
            OkHttpUtils
                    .get()
                    .url("https://www.maoliyun.com/search?page=" + page + "&k=" + Uri.encode(keyword) + "&s=1&t=-1")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Ends the refresh as failed; the list shown before stays as it was.
                            binding.getRoot().finishRefresh(false);
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            // The refresh indicator is stopped before parsing so it ends even when
                            // parsing throws.
                            binding.getRoot().finishRefresh(true);
                            try {
                                // Old rows are removed first; a failure midway leaves only the
                                // rows parsed so far.
                                listmap.clear();
                                // Narrows the HTML between marker strings in two passes, then
                                // splits on "<van-row>" and parses each piece as one result.
                                String list = Utils.JieQu(context, response, "</van-dropdown-menu>", "<div>");
                                list = Utils.JieQu(context, list, "<van-row>", "");
                                String[] listdata = list.split("<van-row>");
                                if (listdata.length != 0) {
                                    for (String datum : listdata) {
                                        HashMap<String, Object> map = new HashMap<>();
                                        // img is made absolute with the site origin; url stays as
                                        // returned and is prefixed only when displayed or opened.
                                        map.put("img", "https://www.maoliyun.com" + Utils.JieQu(context, datum, "thumb=\"", "\""));
                                        // Each "red" in the title is replaced by "null"; the
                                        // stored title is later rendered as HTML.
                                        map.put("name", Utils.JieQu(context, datum, "<template #title>", "</template>").replace("red", "null"));
                                        map.put("url", Utils.JieQu(context, datum, "href=\"", "\""));
                                        map.put("time", Utils.JieQu(context, datum, "<template #bottom>", "</template>"));
                                        listmap.add(map);
                                    }

                                    // Animates the list's layout change as the new adapter's rows
                                    // appear.
                                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            // A new adapter over listmap on each successful refresh; later
                            // load-more notifications go to it.
                            PanTwoAdapter adapter = new PanTwoAdapter(listmap);
                    //设置条目点击事件
                    adapter.setOnItemClickListener((itemView, item, position) -> {
                        // Null listeners because the actual handlers are attached once the dialog
                        // is shown.
                        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                                .setNeutralButton("复制", null)//在按钮区域添加一个按钮
                                .setPositiveButton("打开", null)
                                .create();
                        // Renders markup inside name through HtmlCompat instead of showing raw
                        // tags.
                        dialog.setTitle(HtmlCompat.fromHtml(String.valueOf(item.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
                        dialog.setMessage("https://www.maoliyun.com" + item.get("url"));
                        // getButton only returns buttons after show, so handlers go here; a
                        // replaced click listener no longer auto-dismisses, hence the explicit
                        // dismiss calls.
                        dialog.setOnShowListener(dialogInterface -> {
                            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                            positiveButton.setOnClickListener(view -> {
                                //执行点击确定按钮后的操作
                                dialog.dismiss();
                                // Every "/s/" in the path becomes "/cv/" before opening, so the
                                // browser gets a different path from the one in the dialog
                                // message.
                                startActivity(new Intent(context, BrowserActivity.class).putExtra("url", "https://www.maoliyun.com" + String.valueOf(item.get("url")).replace("/s/", "/cv/")));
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
                                // Only logged; the refresh has already been reported as
                                // successful.
                                e.printStackTrace();
                            }
                        }
                    });

        });
        // Fetches the next page and appends it.
        binding.srl.setOnLoadMoreListener((refreshLayout) -> {

            // Incremented before the URL is built, so after a refresh this requests page 2.
            page++;
            OkHttpUtils
                    .get()
                    .url("https://www.maoliyun.com/search?page=" + page + "&k=" + Uri.encode(keyword) + "&s=1&t=-1")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            binding.getRoot().finishLoadMore(false);
                            // Restores the page number so the next load-more retries the failed
                            // page.
                            page--;
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            // Signals success before parsing, as the refresh path does.
                            binding.getRoot().finishLoadMore(true);
                            try {
                                // Emptied per page so the insertion count covers only the new
                                // rows.
                                morelistmap.clear();
                                String list = Utils.JieQu(context, response, "</van-dropdown-menu>", "<div>");
                                list = Utils.JieQu(context, list, "<van-row>", "");
                                String[] listdata = list.split("<van-row>");
                                if (listdata.length != 0) {
                                    for (String datum : listdata) {
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("img", "https://www.maoliyun.com" + Utils.JieQu(context, datum, "thumb=\"", "\""));
                                        map.put("name", Utils.JieQu(context, datum, "<template #title>", "</template>").replace("red", "null"));
                                        map.put("url", Utils.JieQu(context, datum, "href=\"", "\""));
                                        map.put("time", Utils.JieQu(context, datum, "<template #bottom>", "</template>"));
                                        morelistmap.add(map);
                                    }
                                    // Insertion begins at the previous size: 20 shown plus 10
                                    // parsed gives notifyItemRangeInserted(20, 10).
                                    listmap.addAll(morelistmap);
                                    //通知更新数据
                                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                                }
                            } catch (JsonSyntaxException | NullPointerException e) {
                                // Also absorbs the NullPointerException from requireNonNull when
                                // no adapter is attached yet; rows already appended stay in
                                // listmap.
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
     * Stores the keyword and then autoRefresh fires the refresh listener from onInitView; binding
     * must already be set up.
     */
    public void refresh(String keyword) {
        this.keyword = keyword;
        binding.srl.autoRefresh();
    }
}
