/*
 * Retrofit declarations for the account and VIP service, each returning an RxJava Observable of
 * the parsed answer. The form posts send their arguments as url-encoded fields. The paths are
 * relative and resolve against the base URL of the Retrofit instance that builds this interface.
 */
package com.garrodex.wkDownloader.vip.http;

import com.garrodex.wkDownloader.vip.entity.PayInfo;
import com.garrodex.wkDownloader.vip.entity.Resp;
import com.garrodex.wkDownloader.vip.entity.ShopResp;
import com.garrodex.wkDownloader.vip.entity.UserInfo;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The account and VIP service: accounts, the signed-in user's info, products, orders and activation codes. */
public interface Api {
    @FormUrlEncoded
    @POST("user/register")
    Observable<Resp<UserInfo>> register(@Field("user") String user, @Field("pass") String pass);

    @FormUrlEncoded
    @POST("user/login")
    Observable<Resp<UserInfo>> login(@Field("user") String user, @Field("pass") String pass);

    @GET("user/info")
    Observable<Resp<UserInfo>> info();

    @FormUrlEncoded
    @POST("user/password")
    Observable<Resp<Object>> editPassword(@Field("old") String oldPass, @Field("pass") String newPass);

    /**
     * Sends no fields, so unlike the other posts it is not form-encoded.
     */
    @POST("user/close")
    Observable<Resp<Object>> closeAccount();

    @FormUrlEncoded
    @POST("user/activate")
    Observable<Resp<Object>> activate(@Field("code") String code);

    /**
     * Answers with ShopResp rather than Resp: code and msg sit beside the shops and pay modes.
     */
    @GET("shop/list")
    Observable<ShopResp> getShops();

    @FormUrlEncoded
    @POST("order/create")
    Observable<Resp<PayInfo>> create_order(@Field("shop_id") String shopId, @Field("pay_id") String payId,
                                           @Field("channel") String channel);

    /**
     * Same path as create_order, with one extra field, app_channel.
     */
    @FormUrlEncoded
    @POST("order/create")
    Observable<Resp<PayInfo>> create_order_v2(@Field("shop_id") String shopId, @Field("pay_id") String payId,
                                              @Field("channel") String channel, @Field("app_channel") String appChannel);
}
