/*
 * Runs a paged search against a video-listing endpoint and shows the results. Pull-to-refresh
 * loads the first page, and load-more fetches each page after it. The endpoint and keyword come
 * from the arguments, and refresh(keyword) changes the keyword and starts again from page one. A
 * refresh builds a new adapter on a freshly parsed listmap, while a load-more appends the next
 * page to that same listmap and reports the inserted range. Tapping a result opens
 * MovieDetailsActivity with fields copied from the item and a shared-element transition.
 */
package com.ralverel.simple.fragment;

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
import com.ralverel.simple.activity.MovieDetailsActivity;
import com.ralverel.simple.adapter.MovieOneAdapter;
import com.ralverel.simple.base.BaseFragment;
import com.ralverel.simple.databinding.FragmentMovieBinding;
import com.ralverel.simple.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class MovieSearchFragment extends BaseFragment<FragmentMovieBinding> {

    /**
     * The list passed to the current adapter; load-more appends to it and a refresh replaces it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the most recently loaded page, which is used to size the insert notice.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    private String url;
    private String keyword;
    /**
     * One-based number of the last page requested; a refresh resets it to 1.
     */
    private int page = 1;

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity activity) {

        binding.rv.setItemViewCacheSize(9999);

        // Without arguments, url and keyword stay null, and string concatenation then puts the
        // text null into the request URL.
        if (getArguments() != null) {
            url = getArguments().getString("url");
            keyword = getArguments().getString("string");
        }

        Utils.setBottomViewPadding(binding.rv, 15);

        binding.srl.setOnRefreshListener(refreshLayout -> {
            // Resetting the page first makes each refresh ask for page 1. For example, after
            // loading up to page 4, the next refresh requests pg=1 and the appended pages are
            // dropped.
            page = 1;
            // For keyword abc on page 1, the request is url?ac=detail&wd=abc&pg=1, with the
            // keyword appended exactly as given.
            OkHttpUtils.get().url(url + "?ac=detail&wd=" + keyword + "&pg=" + page)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            binding.getRoot().finishRefresh(false);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            binding.getRoot().finishRefresh(true);
                            try {
                                // An empty body makes Gson return null here, so map.get throws
                                // NullPointerException. The catch below logs it and leaves the
                                // shown list unchanged.
                                HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // The list field goes through JSON once more to get a typed list
                                // of maps, and the result replaces listmap instead of filling it.
                                listmap = new Gson().fromJson(new Gson().toJson(map.get("list")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                MovieOneAdapter adapter = new MovieOneAdapter(listmap);
                                adapter.setOnItemClickListener((view, item, position) -> {
                                    // The tapped row view becomes the shared element under the
                                    // transition name "transition".
                                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, view, "transition");
                                    Intent intent = new Intent(requireContext(), MovieDetailsActivity.class);
                                    intent.putExtra("name", String.valueOf(item.get("vod_name")));
                                    intent.putExtra("content", String.valueOf(item.get("vod_content")));
                                    intent.putExtra("image", String.valueOf(item.get("vod_pic")));
                                    intent.putExtra("remarks", String.valueOf(item.get("vod_remarks")));
                                    intent.putExtra("pubdate", String.valueOf(item.get("type_name")));
                                    // The play URL is passed through Utils.JieQu with the markers
                                    // $$$ and an empty string before it goes into the intent.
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
            // The page number goes up before the request so that the URL asks for the next page.
            page += 1;
            OkHttpUtils.get().url(url + "?ac=detail&wd=" + keyword + "&pg=" + page)
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            binding.getRoot().finishLoadMore(false);
                            // Rolling the page back keeps it in step with what was actually
                            // loaded. A failed request for page 3 leaves page at 2, so the next
                            // load-more asks for page 3 again.
                            page -= 1;
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            binding.getRoot().finishLoadMore(true);
                            try {
                                morelistmap.clear();
                                HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                morelistmap = new Gson().fromJson(new Gson().toJson(map.get("list")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                // New items are appended to listmap, the list the last refresh
                                // gave the adapter, so the existing adapter stays in place and
                                // gets an insert notice instead of being replaced.
                                listmap.addAll(morelistmap);
                                // The inserted range starts at the old size. For example, 20 items
                                // plus 10 new gives notifyItemRangeInserted(20, 10). If no refresh
                                // has set an adapter yet, requireNonNull throws and the catch
                                // swallows it.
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
     * Setting the keyword and calling autoRefresh runs the refresh listener, which resets page to
     * 1 and replaces the results.
     */
    public void refresh(String keyword) {
        this.keyword = keyword;
        binding.srl.autoRefresh();
    }
}
