// Stand-in for OkGo (com.lzy.okgo), not served by Maven Central: only the members this app calls.
package com.lzy.okgo.callback;

/** The body as text (OkHttp's charset rule: the Content-Type charset, else UTF-8). */
public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
