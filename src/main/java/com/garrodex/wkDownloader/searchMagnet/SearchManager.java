package com.garrodex.wkDownloader.searchMagnet;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Asks the magnet sites of SiteHelper: fetches a site's result page for a keyword and page and has DisposeManager
 * read it with the site's rules; fetches a row's detail page for its magnet. Requests carry the caller's tag, so a
 * newer search can cancel the older one.
 */
public class SearchManager {
    private static final SearchManager sInstance = new SearchManager();

    private SearchManager() {
    }

    public static SearchManager getInstance() {
        return sInstance;
    }

    /** Searches every site for page 1; each site answers through call, with key = tag. */
    public void requestSearch(String keyword, Object tag, RequestSearchCall call) {
        // Waits for the site list. An empty list, also after a failed load, gives a single failed
        // call with a blank SiteModel and "no site".
        SiteHelper.load(() -> {
            if (SiteHelper.getAllSiteList().isEmpty()) {
                call.failed(String.valueOf(tag), new SiteModel(), "no site");
                return;
            }
            for (SiteModel site : SiteHelper.getAllSiteList()) {
                // Every site starts at page 1 and answers on its own. The caller gets one succeed
                // or failed per site, in any order.
                requestSearch(tag, site, keyword, 1, call);
            }
        });
    }

    /** Searches one site for one page. */
    public void requestSearch(Object tag, SiteModel site, String keyword, int page, RequestSearchCall call) {
        String key = String.valueOf(tag);
        // The start time is set on the site before the request goes out.
        site.setSearchStartTime(System.currentTimeMillis());
        // The keyword is URL-encoded as UTF-8, so spaces and Chinese characters survive in the
        // address.
        String url = site.getRequest().getSearchUrl()
                .replace("{keyword}", EncodeUtils.urlEncode(keyword, "utf-8"))
                .replace("{page}", String.valueOf(page));
        // The shared tag lets cancelSearch stop the requests of every site at once.
        OkHttpUtils.get().url(url).tag(tag).build().execute(new StringCallback() {
            @Override
            public void onError(Call c, Exception e, int id) {
                call.failed(key, site, e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                DisposeManager.getInstance().disposeSearchResult(response, key, site, call);
            }
        });
    }

    /** Stops the requests made with this tag. */
    public void cancelSearch(Object tag) {
        // A null tag cancels nothing.
        if (tag != null) OkHttpUtils.getInstance().cancelTag(tag);
    }

    /** How many sites a search asks. */
    public int siteNumber() {
        // This is 0 until the list has come. The first call starts loading it.
        return SiteHelper.getAllSiteList().size();
    }

    /** Gives the row's magnet: at once when the result page carried it, else from its detail page. */
    public void requestMagnet(ResultModel resultModel, RequestMagnetCall call) {
        String magnet = resultModel.getMagnet();
        // Any text with the btih prefix is taken as the link. Anything else sends the row to its
        // detail page.
        if (!TextUtils.isEmpty(magnet) && magnet.startsWith("magnet:?xt=urn:btih:")) {
            call.succeed(resultModel);
            return;
        }
        if (TextUtils.isEmpty(resultModel.getUrl())) {
            call.failed("no detail page");
            return;
        }
        // This request has no tag, so cancelSearch does not stop it.
        OkHttpUtils.get().url(resultModel.getUrl()).build().execute(new StringCallback() {
            @Override
            public void onError(Call c, Exception e, int id) {
                call.failed(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                DisposeManager.getInstance().disposeMagnetResult(resultModel, response, call);
            }
        });
    }
}
