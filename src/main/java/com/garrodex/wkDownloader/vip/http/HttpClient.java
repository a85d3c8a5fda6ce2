package com.garrodex.wkDownloader.vip.http;

import android.content.Context;

import com.garrodex.magertdownload.util.RxPlugin;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.utils.ToastUtil;
import com.garrodex.wkDownloader.vip.entity.Resp;
import com.garrodex.wkDownloader.vip.helper.UserHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The account service's API; every request carries the session token of the signed-in user. */
public class HttpClient {
    /**
     * Built on first use and kept; AppConfig.vipApiUrl is read only then.
     */
    private static Api api;

    public static synchronized Api getApi() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", UserHelper.getToken()).build()))
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(AppConfig.vipApiUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    /**
     * Sends the request off the main thread and hands a code-200 answer to onSucceed on it; any other answer's
     * message, or the failure, is shown as a toast.
     */
    public static <T> void request(Context context, Observable<Resp<T>> request, Consumer<Resp<T>> onSucceed) {
        request.compose(RxPlugin.fromNewToMainThread()).subscribe(resp -> {
            // Only code 200 counts; for any other code msg is shown and onSucceed never runs.
            if (resp.getCode() == 200) onSucceed.accept(resp);
            else ToastUtil.Toast3(context, resp.getMsg());
        }, e -> ToastUtil.Toast3(context, "网络错误：" + e.getMessage()));
    }
}
