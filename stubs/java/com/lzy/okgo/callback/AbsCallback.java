// Stand-in for OkGo (com.lzy.okgo), not served by Maven Central: only the members this app calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/** convertResponse runs on OkHttp's thread; onSuccess or onError, then onFinish, run on the main thread. */
public abstract class AbsCallback<T> {
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }
}
