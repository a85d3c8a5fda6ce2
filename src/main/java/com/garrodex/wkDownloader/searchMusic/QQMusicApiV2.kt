package com.garrodex.wkDownloader.searchMusic

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

/** Search, song links and the qualities of a song on the music service (see QQMusicApi). */
object QQMusicApiV2 {

    fun interface SearchCallback {
        fun onResult(list: List<Music>)
    }

    /** A page (from 1) of the songs found for the keyword; an empty list when the search failed. */
    fun qqSearch2(keyword: String, page: Int, callback: SearchCallback) {
        // The keyword is URL-encoded as UTF-8, e.g. "a b" becomes "a+b".
        QQMusicApi.get("search?source=${QQMusicApi.SOURCE}&keyword=${java.net.URLEncoder.encode(keyword, "utf-8")}&page=$page") { data ->
            callback.onResult(data?.let { Gson().fromJson<List<Music>>(it, object : TypeToken<List<Music>>() {}.type) } ?: emptyList())
        }
    }

    /** The link that plays the song (its standard quality), kept in MusicSearchActivity.playUrlMap. */
    fun getMusicUrl(music: Music, callback: PlayUrlCallback) {
        // A cached link answers at once, without a request; the return inside let ends the
        // function.
        MusicSearchActivity.playUrlMap[music.tag]?.let { return callback.onPlayUrl(it) }
        QQMusicApi.getMusic(music.tag, QQMusicApi.SOURCE, "mp3") { url ->
            if (url.isEmpty()) {
                callback.onFailure(IllegalStateException("no link for " + music.tag))
            } else {
                // Only non-empty links are cached, so a song that had no link is asked for again
                // next time.
                MusicSearchActivity.playUrlMap[music.tag] = url
                callback.onPlayUrl(url)
            }
        }
    }

    /** The qualities the song can be downloaded in: [{format, ts (the quality's name), url}]. */
    fun getMusicUrlHighSoundQuality(tag: String, success: (JsonArray) -> Unit, failure: () -> Unit) {
        // Anything but an array, including null, counts as failure.
        QQMusicApi.get("qualities?" + QQMusicApi.song(QQMusicApi.SOURCE, tag)) { data ->
            if (data != null && data.isJsonArray) success(data.asJsonArray) else failure()
        }
    }
}
