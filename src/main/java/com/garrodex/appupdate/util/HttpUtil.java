package com.garrodex.appupdate.util;

import com.garrodex.wkDownloader.utils.OkHttpUtil;

/**
 * A GET whose answer comes back on the main thread: the body, or "" when the call failed.
 */
public class HttpUtil {

    public interface CallBack {
        void onCallBack(String data);
    }

    public void get(String url, CallBack callBack) {
        // The status code is dropped; callers see only the body text.
        new OkHttpUtil().get(url, (body, code) -> callBack.onCallBack(body));
    }
}
