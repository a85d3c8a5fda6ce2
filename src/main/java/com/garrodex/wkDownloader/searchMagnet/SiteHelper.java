package com.garrodex.wkDownloader.searchMagnet;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The magnet sites the search asks, with their XPath rules, as the site list service gives them; sites whose
 * state is off are left out.
 */
public class SiteHelper {
    public static final String SITE_LIST_URL = "https://sites.magnet.example/site/list";
    private static List<SiteModel> sSites;
    private static final List<Runnable> sWaiting = new ArrayList<>();

    /** The sites loaded so far (none before the list has come); the first call starts loading it. */
    public static List<SiteModel> getAllSiteList() {
        load(null);
        return sSites == null ? new ArrayList<>() : sSites;
    }

    /** Runs then (on the main thread) once the list has come or could not be had, loading it if needed. */
    public static void load(Runnable then) {
        if (sSites != null) {
            if (then != null) then.run();
            return;
        }
        // A non-empty queue means a request is already out. Later callers only join the queue.
        boolean loading = !sWaiting.isEmpty();
        // The no-op keeps the queue non-empty, so a load(null) from getAllSiteList also marks the
        // list as loading.
        sWaiting.add(then == null ? () -> { } : then);
        if (loading) return;
        IllegalHelper.init(null);
        OkHttpUtils.get().url(SITE_LIST_URL).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // sSites stays null, so the next load tries again. Waiting callers still run and
                // see an empty list.
                done(null);
            }

            @Override
            public void onResponse(String response, int id) {
                List<SiteModel> sites = new ArrayList<>();
                try {
                    for (SiteModel site : GsonUtils.stringToList(response, SiteModel.class)) {
                        if (site.isState()) sites.add(site);
                    }
                } catch (RuntimeException e) {
                    // An unreadable answer keeps whatever sites were read before the error. The
                    // list is then set, and there is no retry.
                    e.printStackTrace();
                }
                done(sites);
            }
        });
    }

    private static void done(List<SiteModel> sites) {
        sSites = sites;
        // The queue is copied and cleared before the callbacks run. A callback that calls load
        // again starts a fresh round and does not change the list being walked.
        List<Runnable> waiting = new ArrayList<>(sWaiting);
        sWaiting.clear();
        for (Runnable r : waiting) r.run();
    }
}
