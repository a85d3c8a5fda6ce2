package com.ralverel.simple.utils;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * An answer {code, msg, ...} of the tools' data service: onData with the whole answer when code is 200; else its
 * msg (or the network's failure) is toasted and onFail runs.
 */
public abstract class ToolsCallback extends Callback<JsonObject> {
    public static final String API = "https://api.simple-tools.example";
    private final Context context;

    protected ToolsCallback(Context context) {
        this.context = context;
    }

    public abstract void onData(JsonObject answer);

    /** The answer's data list as rows for a BaseMapAdapter. */
    public static ArrayList<HashMap<String, Object>> rows(JsonObject answer) {
        // Values typed as Object come out as Gson defaults: every number becomes a Double.
        return new Gson().fromJson(answer.get("data"), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
    }

    public void onFail() {
    }

    @Override
    public JsonObject parseNetworkResponse(Response response, int id) throws Exception {
        return JsonParser.parseString(response.body().string()).getAsJsonObject();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(context, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
        onFail();
    }

    @Override
    public void onResponse(JsonObject answer, int id) {
        // A missing code, or any code but 200, counts as a failure.
        if (answer.has("code") && answer.get("code").getAsInt() == 200) {
            onData(answer);
        } else {
            // Shows the service's msg when there is one, or a generic failure text.
            Toast.makeText(context, answer.has("msg") ? answer.get("msg").getAsString() : "加载失败", Toast.LENGTH_SHORT).show();
            onFail();
        }
    }
}
