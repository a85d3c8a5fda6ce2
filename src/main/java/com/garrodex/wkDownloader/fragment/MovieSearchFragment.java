/*
 * Shows one source's search results as a list and pages through them on refresh and scroll. The
 * refresh listener fetches page 1 and installs a new adapter over a freshly parsed list. The
 * load-more listener fetches the next page and appends it to that list. ye is the page counter
 * both listeners share, so load-more relies on a refresh having run first. autoRefresh at the end
 * of setup starts the first request, and refresh(String) reuses the same path with a new keyword.
 */
package com.garrodex.wkDownloader.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.simple.adapter.MovieOneAdapter;
import com.garrodex.wkDownloader.databinding.FragmentMovieBinding;
import com.ralverel.simple.utils.Utils;
import com.garrodex.wkDownloader.activity.MovieDetailsActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class MovieSearchFragment extends com.ralverel.simple.base.BaseFragment<FragmentMovieBinding> {

    private String url;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Current page number, starting at 1; load-more advances it before requesting.
     */
    private int ye = 1;
    private String keyword;

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity activity) {
        // Keeps up to 9999 off-screen item views cached instead of recycled.
        binding.rv.setItemViewCacheSize(9999);

        // Without arguments, url and keyword stay null and the request URL contains "null".
        if (getArguments() != null) {
            url = getArguments().getString("url");
            keyword = getArguments().getString("string");
        }
        Utils.setBottomViewPadding(binding.rv, 15);
        binding.srl.setOnRefreshListener(refreshLayout -> {
            ye = 1;
            // With keyword "abc" this requests url + "?ac=detail&wd=abc&pg=1". Unlike load-more,
            // no User-Agent header is added here.
            OkHttpUtils.get().url(url + "?ac=detail&wd=" + keyword + "&pg=" + ye).build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
                @Override
                public void onError(okhttp3.Call call, Exception e, int id) {
                    binding.getRoot().finishRefresh(false);
                }

                @Override
                public void onResponse(String response, int id) {
                    // The indicator is stopped as successful as soon as any response arrives,
                    // before parsing. Malformed JSON or a missing field is caught below and leaves
                    // the previous list on screen.
                    binding.getRoot().finishRefresh(true);
                    try {
                        HashMap<String, Object> answer = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // The "list" value is serialized back to JSON and parsed again, so it
                        // becomes a typed list of string-keyed maps.
                        listmap = new Gson().fromJson(new Gson().toJson(answer.get("list")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        MovieOneAdapter adapter = new MovieOneAdapter(listmap);
                        adapter.setOnItemClickListener((view, item, position) -> {
                            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                                    context,
                                    view,
                                    "transition"
                            );
                            Intent intent = new Intent(requireContext(), MovieDetailsActivity.class);
                            // String.valueOf turns any missing key into the text "null"; pubdate
                            // is filled from type_name.
                            intent.putExtra("name", String.valueOf(item.get("vod_name")));
                            intent.putExtra("content", String.valueOf(item.get("vod_content")));
                            intent.putExtra("image", String.valueOf(item.get("vod_pic")));
                            intent.putExtra("remarks", String.valueOf(item.get("vod_remarks")));
                            intent.putExtra("pubdate", String.valueOf(item.get("type_name")));
                            intent.putExtra("playurl", Utils.JieQu(context, String.valueOf(item.get("vod_play_url")), "$$$", ""));
                            startActivity(intent, options.toBundle());
                        });
                        binding.rv.setAdapter(adapter);
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        });
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            // Advanced before the request. The error path steps it back so the next pull retries
            // the same page, while a parse failure keeps the advanced value.
            ye = ye + 1;
            OkHttpUtils.get().url(url + "?ac=detail&wd=" + keyword + "&pg=" + ye).addHeader("User-Agent", WebSettings.getDefaultUserAgent(context)).build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
                @Override
                public void onError(okhttp3.Call call, Exception e, int id) {
                    binding.getRoot().finishLoadMore(false);
                    ye--;
                }

                @Override
                public void onResponse(String response, int id) {
                    binding.getRoot().finishLoadMore(true);
                    try {
                        morelistmap.clear();
                        HashMap<String, Object> answer = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        morelistmap = new Gson().fromJson(new Gson().toJson(answer.get("list")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        listmap.addAll(morelistmap);
                        // The inserted range starts at the old size: with 20 shown and 10 new,
                        // listmap grows to 30 and items 20 to 29 are announced. If no adapter
                        // exists yet, requireNonNull throws a NullPointerException, which the
                        // catch absorbs after the items were already appended.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        });
        binding.srl.autoRefresh();
    }

    /**
     * Replaces the keyword and triggers the refresh listener, which resets ye to 1 and rebuilds
     * the list.
     */
    public void refresh(String query) {
        keyword = query;
        binding.srl.autoRefresh();
    }

    /**
     * Loading starts from autoRefresh in onInitView instead.
     */
    @Override
    protected void lazyLoad() {

    }
}
