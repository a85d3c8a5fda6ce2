/*
 * Lists the albums of one avatar category in a two-column grid, one site page at a time.
 * onInitView reads the category from the arguments and ties pull-to-refresh to load(1) and
 * load-more to load(page + 1); lazyLoad starts the first refresh. load fetches the category page,
 * cuts each album block out of the HTML into a map of url, name and img, and adds it to listmap.
 * The adapter holds that same listmap, so notifying it is enough to show the change. page
 * remembers the last page that loaded.
 */
package com.ralverel.simple.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralverel.simple.activity.AvatarDetailsActivity;
import com.ralverel.simple.adapter.AvatarOneAdapter;
import com.ralverel.simple.base.BaseFragment;
import com.ralverel.simple.databinding.FragmentAvatarBinding;
import com.ralverel.simple.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * The albums of one avatar category of the avatar site (cover and title, page by page); an album opens in
 * AvatarDetailsActivity.
 */
public class AvatarFragment extends BaseFragment<FragmentAvatarBinding> {
    private static final String SITE = "https://www.woyaogexing.com";
    /**
     * The adapter keeps this same list, so load changes it in place and then notifies; assigning a
     * new list would leave the grid showing the old one.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private String type;
    /**
     * Changes only after a page has loaded, so a failed load-more asks for the same page again.
     */
    private int page = 1;

    /** The system re-creates the fragment through this constructor; the category is read back from the arguments. */
    public AvatarFragment() {
        super();
    }

    /**
     * The category goes into the arguments rather than a field, so an instance the system
     * re-creates can still read it.
     */
    public AvatarFragment(String type) {
        super();
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentAvatarBinding binding, FragmentActivity activity) {
        // requireArguments throws IllegalStateException if the fragment was built with no
        // arguments at all.
        type = requireArguments().getString("type");
        binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
        AvatarOneAdapter adapter = new AvatarOneAdapter(listmap);
        // The item maps hold Objects; String.valueOf turns a missing key into the text "null"
        // instead of throwing.
        adapter.setOnItemClickListener((view, item, position) -> startActivity(new Intent(context, AvatarDetailsActivity.class)
                .putExtra("name", String.valueOf(item.get("name")))
                .putExtra("url", String.valueOf(item.get("url")))));
        binding.rv.setAdapter(adapter);
        binding.srl.setOnRefreshListener(refreshLayout -> load(1));
        binding.srl.setOnLoadMoreListener(refreshLayout -> load(page + 1));
    }

    @Override
    protected void lazyLoad() {
        // autoRefresh fires the refresh listener, which loads page 1.
        binding.srl.autoRefresh();
    }

    /** Loads a page of albums: the first replaces the list, a later one is added to it. */
    private void load(int number) {
        // Page 1 is the category folder itself and later pages are index_N.html: for type "x" and
        // page 3 the URL is SITE/touxiang/x/index_3.html.
        String url = SITE + "/touxiang/" + type + "/" + (number == 1 ? "" : "index_" + number + ".html");
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The same callback serves refresh and load-more, and it does not record which one
                // started it, so both are finished.
                binding.srl.finishRefresh(false);
                binding.srl.finishLoadMore(false);
            }

            @Override
            public void onResponse(String response, int id) {
                // The list is cleared only when page 1 arrives, so a failed refresh keeps what was
                // shown.
                if (number == 1) listmap.clear();
                String[] albums = Utils.JieQu(context, response, "<div class=\"txList", "").split("<div class=\"txList");
                for (String album : albums) {
                    String href = Utils.JieQu(context, album, "href=\"", "\"");
                    // A piece with no href, which has no album to open, is skipped.
                    if (href.isEmpty()) continue;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("url", SITE + href);
                    map.put("name", Utils.JieQu(context, album, "title=\"", "\""));
                    // data-src holds a link with no scheme, so "https:" is put in front of it.
                    map.put("img", "https:" + Utils.JieQu(context, album, "data-src=\"", "\""));
                    listmap.add(map);
                }
                // Set only after the items are added, so the next load-more asks for the page
                // after this one.
                page = number;
                binding.rv.getAdapter().notifyDataSetChanged();
                binding.srl.finishRefresh(true);
                binding.srl.finishLoadMore(true);
            }
        });
    }
}
