/*
 * Shows a list fetched from a URL given at construction and reloads it on each pull-to-refresh.
 * The URL travels in the fragment arguments, and onInitView reads it back and installs the refresh
 * listener. autoRefresh then triggers the first load. Each successful response replaces the
 * adapter as a whole, and tapping a row opens that row's href in BrowserActivity.
 */
package com.ralverel.simple.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.simple.activity.BrowserActivity;
import com.ralverel.simple.adapter.HotSearchAdapter;
import com.ralverel.simple.base.BaseFragment;
import com.ralverel.simple.databinding.FragmentHotSearchBinding;
import com.ralverel.simple.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class HotSearchFragment extends BaseFragment<FragmentHotSearchBinding> {

    /**
     * Set from the arguments in onInitView; it stays null before that.
     */
    private String url;

    /** The system re-creates the fragment through this constructor; the URL is read back from the arguments. */
    public HotSearchFragment() {
        super();
    }

    /**
     * Storing the URL in the arguments, and not only in a field, lets it survive when the system
     * re-creates the fragment through the no-argument constructor.
     */
    public HotSearchFragment(String url) {
        super();
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        setArguments(arguments);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentHotSearchBinding binding, FragmentActivity activity) {
        // requireArguments throws IllegalStateException if the fragment was built with the
        // no-argument constructor and no arguments were ever set.
        url = requireArguments().getString("url");

        binding.rv.setItemViewCacheSize(9999);

        Utils.setBottomViewPadding(binding.rv, 10);

        binding.srl.setOnRefreshListener(refreshLayout -> {
            // When a VPN is active, no request is sent and the refresh ends as failed, so the
            // current list stays as it is.
            if (Utils.isVPNConnected(context)) {
                binding.srl.finishRefresh(false);
            } else {
                OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        binding.srl.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        binding.srl.finishRefresh(true);
                        try {
                            // The body must be a JSON object. Its data field is turned back into
                            // JSON and parsed again as a list of maps, which gives the typed list
                            // the adapter takes.
                            HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(map.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            // Animates the change from the old adapter's rows to the new ones.
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            HotSearchAdapter adapter = new HotSearchAdapter(list);
                            adapter.setOnItemClickListener((view, item, position) -> BrowserActivity.open(context, String.valueOf(item.get("href"))));
                            binding.rv.setAdapter(adapter);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        binding.srl.autoRefresh();
    }
}
