/*
 * Requests one page of a list service with OkHttp and turns the JSON answer into DataBase rows
 * handed to a HttpData callback. The page number and keyword go into the query string. The call is
 * enqueued, so the callback runs on OkHttp's background thread and must not touch views directly.
 * Every outcome, failure included, ends in exactly one call to httpData.data.
 */
package com.ralverel.simple.utils;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralverel.simple.helper.HttpData;
import com.ralverel.simple.model.DataBase;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Turns the answers of list services into DataBase rows.
 */
public class DataCorrection {

    /**
     * One page of the face-code list for a keyword ("@" for all): each face's picture, full picture, name and
     * code. An answer that fails or cannot be read gives an empty page.
     */
    public static void PinchFace(String url, int page, String key, HttpData httpData) {
        // HttpUrl.get throws for a malformed url before any request is made; page 2 with key "cat"
        // appends ?page=2&keyword=cat.
        HttpUrl pageUrl = HttpUrl.get(url).newBuilder()
                .addQueryParameter("page", String.valueOf(page))
                .addQueryParameter("keyword", key)
                .build();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(pageUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                httpData.data(new ArrayList<>());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                List<DataBase> list = new ArrayList<>();
                // Try-with-resources closes the response even when reading or parsing throws.
                try (Response r = response) {
                    // The answer must be an object with a "data" array; if it is missing, the loop
                    // throws and the catch below takes over.
                    JsonArray faces = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonArray("data");
                    for (JsonElement element : faces) {
                        JsonObject face = element.getAsJsonObject();
                        // Any missing field makes get return null, so getAsString throws and the
                        // whole page falls to the catch.
                        list.add(new DataBase(face.get("pic").getAsString(), face.get("bigPic").getAsString(),
                                face.get("name").getAsString(), face.get("code").getAsString()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rows already added are dropped, so a page with one bad entry comes back
                    // empty rather than partial.
                    list.clear();
                }
                httpData.data(list);
            }
        });
    }
}
