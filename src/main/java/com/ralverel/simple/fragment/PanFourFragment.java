/*
 * Searches a remote site for a keyword and shows the results in a pull-to-refresh list.
 * refresh(keyword) stores the keyword and triggers the refresh listener. That listener requests
 * page 1, cuts each result out of the returned HTML with Utils.JieQu and builds a new
 * PanTwoAdapter over listmap. The load-more listener requests the following page, appends its rows
 * to the same listmap and notifies the adapter already attached, so it depends on a refresh having
 * run first. Tapping a row opens a dialog whose positive button launches BrowserActivity with the
 * result's link.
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

public class PanFourFragment extends BaseFragment<FragmentPanBinding> {


    /**
     * Rows currently shown; each map holds the keys img, name, url and time. Refresh clears and
     * refills it, and load-more appends to it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the rows of the latest load-more page, so its size is the count of newly inserted
     * items.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Page number of the last request, shared by both listeners. Refresh resets it to 1, and
     * load-more raises it before requesting and lowers it again on failure.
     */
    private int page = 1;

    /**
     * Search term put into every request URL; it is set only through refresh, so refresh must be
     * called before any load.
     */
    private String keyword;

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentPanBinding binding, FragmentActivity mActivity) {


        // Lets the RecyclerView keep up to 9999 off-screen item views cached instead of recycling
        // them.
        binding.rv.setItemViewCacheSize(9999);
        //设置底部padding
        Utils.setBottomViewPadding(binding.rv, 10);
        binding.srl.setOnRefreshListener((refreshLayout) -> {
            // A new search always restarts at the first page, so the next load-more asks for page
            // 2.
            page = 1;
            // Uri.encode percent-encodes the keyword so spaces and non-ASCII text survive in the
            // query string; the User-Agent header sends the device's default WebView user agent.
            OkHttpUtils
                    .get()
                    .url("https://www.aipanso.com/search?page=" + page + "&k=" + Uri.encode(keyword) + "&s=1&t=-1")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Ends the refresh as failed; listmap and the adapter keep their
                            // previous content.
                            binding.getRoot().finishRefresh(false);
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            // Stops the refresh indicator before parsing, so it ends even if the
                            // parsing below throws.
                            binding.getRoot().finishRefresh(true);
                            try {
                                // Old results are dropped first; if parsing throws midway, listmap
                                // keeps only the rows added before the failure.
                                listmap.clear();
                                // Narrows the page in two passes using these marker strings, then
                                // splits the remainder on "<van-row>" and treats each piece as one
                                // result.
                                String list = Utils.JieQu(context, response, "</van-dropdown-menu>", "<div>");
                                list = Utils.JieQu(context, list, "<van-row>", "");
                                String[] listdata = list.split("<van-row>");
                                if (listdata.length != 0) {
                                    for (String datum : listdata) {
                                        HashMap<String, Object> map = new HashMap<>();
                                        // Each field is taken between its start and end markers;
                                        // img gets the site origin prefixed, while url is stored
                                        // as returned and only prefixed when shown or opened.
                                        map.put("img", "https://www.aipanso.com" + Utils.JieQu(context, datum, "thumb=\"", "\""));
                                        // Every occurrence of "red" in the title text is replaced
                                        // by "null" before storing; the title is later rendered as
                                        // HTML in the dialog.
                                        map.put("name", Utils.JieQu(context, datum, "<template #title>", "</template>").replace("red", "null"));
                                        map.put("url", Utils.JieQu(context, datum, "href=\"", "\""));
                                        map.put("time", Utils.JieQu(context, datum, "<template #bottom>", "</template>"));
                                        listmap.add(map);
                                    }

                                    // Animates the list's layout change when the rows of the new
                                    // adapter appear.
                                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                    // A fresh adapter is made on every successful refresh and
                                    // given listmap, the same list that load-more later appends
                                    // to.
                                    PanTwoAdapter adapter = new PanTwoAdapter(listmap);
                                    //设置条目点击事件
                                    adapter.setOnItemClickListener((itemView, item, position) -> {
                                        // Both buttons get null listeners here because their real
                                        // click handlers are attached in the show listener below.
                                        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                                                .setNeutralButton("复制", null)//在按钮区域添加一个按钮
                                                .setPositiveButton("打开", null)
                                                .create();
                                        // The name may carry markup, so HtmlCompat parses it
                                        // instead of showing raw tags.
                                        dialog.setTitle(HtmlCompat.fromHtml(String.valueOf(item.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
                                        dialog.setMessage("https://www.aipanso.com" + item.get("url"));
                                        // getButton only returns the buttons once the dialog is
                                        // shown, so the handlers are set here; replacing a
                                        // button's click listener skips the automatic dismiss,
                                        // which is why each handler calls dismiss itself.
                                        dialog.setOnShowListener(dialogInterface -> {
                                            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                            Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                            positiveButton.setOnClickListener(view -> {
                                                //执行点击确定按钮后的操作
                                                dialog.dismiss();
                                                // Opens the link with every "/s/" in the path
                                                // replaced by "/cv/", unlike the dialog message,
                                                // which shows the unchanged path.
                                                startActivity(new Intent(context, BrowserActivity.class).putExtra("url", "https://www.aipanso.com" + String.valueOf(item.get("url")).replace("/s/", "/cv/")));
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
                                // Parse failures are only logged; the refresh has already been
                                // reported as successful.
                                e.printStackTrace();
                            }
                        }
                    });

        });
        // Load-more fetches the next page and appends it to the current list.
        binding.srl.setOnLoadMoreListener((refreshLayout) -> {

            // Advances before the request so the URL asks for the next page, for example from 1 to
            // 2 right after a refresh.
            page++;
            OkHttpUtils
                    .get()
                    .url("https://www.aipanso.com/search?page=" + page + "&k=" + Uri.encode(keyword) + "&s=1&t=-1")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            binding.getRoot().finishLoadMore(false);
                            // Rolls back the increment so the next load-more retries the same page
                            // instead of skipping it.
                            page--;
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            // Reports success before parsing, the same way the refresh callback
                            // does.
                            binding.getRoot().finishLoadMore(true);
                            try {
                                // Cleared per page so that only the new rows are counted in the
                                // insertion notice.
                                morelistmap.clear();
                                String list = Utils.JieQu(context, response, "</van-dropdown-menu>", "<div>");
                                list = Utils.JieQu(context, list, "<van-row>", "");
                                String[] listdata = list.split("<van-row>");
                                if (listdata.length != 0) {
                                    for (String datum : listdata) {
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("img", "https://www.aipanso.com" + Utils.JieQu(context, datum, "thumb=\"", "\""));
                                        map.put("name", Utils.JieQu(context, datum, "<template #title>", "</template>").replace("red", "null"));
                                        map.put("url", Utils.JieQu(context, datum, "href=\"", "\""));
                                        map.put("time", Utils.JieQu(context, datum, "<template #bottom>", "</template>"));
                                        morelistmap.add(map);
                                    }
                                    // The insertion starts at the old size: with 20 rows shown and
                                    // 10 new ones, listmap reaches 30 and the adapter gets
                                    // notifyItemRangeInserted(20, 10).
                                    listmap.addAll(morelistmap);
                                    //通知更新数据
                                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                                }
                            } catch (JsonSyntaxException | NullPointerException e) {
                                // Also absorbs the NullPointerException from requireNonNull when
                                // load-more runs before any refresh attached an adapter; rows
                                // already appended to listmap stay there.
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
     * Starts a search by storing the keyword and then calling autoRefresh, which fires the refresh
     * listener registered in onInitView; binding must already exist, so call this only after the
     * view is set up.
     */
    public void refresh(String keyword) {
        this.keyword = keyword;
        binding.srl.autoRefresh();
    }
}
