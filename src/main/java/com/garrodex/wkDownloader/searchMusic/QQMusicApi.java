package com.garrodex.wkDownloader.searchMusic;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.utils.OkHttpUtil;

/**
 * The music service (AppConfig.music_api_url): every answer is {"code": 200, "data": ...}. Songs are asked for by
 * source ("qq") and id; answers come back on the main thread.
 */
public class QQMusicApi {
    /**
     * The only source the searches and the lyric use.
     */
    static final String SOURCE = "qq";

    public interface LyricCallback {
        void onLyric(String lyric);
    }

    public interface MusicCallback {
        void onMusic(String url);
    }

    interface DataCallback {
        /** The answer's data; null when the request or the service failed. */
        void onData(JsonElement data);
    }

    /** Gets path (with its query) from the service. */
    static void get(String path, DataCallback callback) {
        new OkHttpUtil().get(AppConfig.music_api_url + path, (body, code) -> {
            JsonElement data = null;
            try {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                // Only code 200 gives data. Any other code, a missing field, or a body that is not
                // JSON gives null.
                if (answer.get("code").getAsInt() == 200) data = answer.get("data");
            } catch (RuntimeException e) {
                // not the service's answer: no data
            }
            // Called exactly once per request, with data or with null.
            callback.onData(data);
        });
    }

    static String song(String source, String tag) {
        // Only the id is URL-encoded. The source goes in as it is, so it must already be URL-safe,
        // like "qq".
        return "source=" + source + "&id=" + OkHttpUtil.URLEncoder(tag, "utf-8");
    }

    /** The song's lyric (LRC); "" when it has none. Kept in MusicSearchActivity.lrcMap. */
    public static void getMusicLyric(String tag, LyricCallback callback) {
        get("lyric?" + song(SOURCE, tag), data -> {
            String lyric = data == null ? "" : data.getAsJsonObject().get("lyric").getAsString();
            // A failed request is not cached, so it can be asked for again. A song without a lyric
            // is cached as "".
            if (data != null) MusicSearchActivity.lrcMap.put(tag, lyric);
            callback.onLyric(lyric);
        });
    }

    /** The link of the song at the source in the given quality ("mp3", "320kmp3", "sq"); "" when there is none. */
    public static void getMusic(String tag, String source, String quality, MusicCallback callback) {
        get("url?" + song(source, tag) + "&quality=" + quality,
                data -> callback.onMusic(data == null ? "" : data.getAsJsonObject().get("url").getAsString()));
    }
}
