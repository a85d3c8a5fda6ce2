/*
 * Passes covers to Catalog.picture and serves audio paths: with type=302 it redirects to the same
 * path without the query, so following the redirect gets the short body. For source qq only it
 * answers search, lyric, url and qualities, finding a song by Catalog.id of its name. answer turns
 * null data into a 404 body carrying the message.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the music service of 找音乐 (AppConfig.music_api_url, api.music-parse.example), source "qq" only:
 * /search?keyword&page (ten songs a page of its own set whose name or singer holds the keyword), /lyric?id (an
 * LRC made from the song), /url?id&quality (the song's file in that quality), /qualities?id (the qualities with
 * their links; the lossless one is a redirecting "&type=302" link). Answers are {"code": 200, "data": ...}, else
 * {"code": 404, "msg"}. Files are under /audio/, covers under /cover/.
 */
final class MusicParse implements HttpHandler {
  static final String HOST = "api.music-parse.example";
  /** Song to singer. */
  private static final Map<String, String> SONGS = Map.ofEntries(
      Map.entry("晴天", "周杰伦"), Map.entry("七里香", "周杰伦"), Map.entry("稻香", "周杰伦"), Map.entry("青花瓷", "周杰伦"),
      Map.entry("夜曲", "周杰伦"), Map.entry("简单爱", "周杰伦"), Map.entry("龙卷风", "周杰伦"), Map.entry("告白气球", "周杰伦"),
      Map.entry("园游会", "周杰伦"), Map.entry("搁浅", "周杰伦"), Map.entry("东风破", "周杰伦"), Map.entry("发如雪", "周杰伦"), Map.entry("十年", "陈奕迅"), Map.entry("富士山下", "陈奕迅"), Map.entry("后来", "刘若英"),
      Map.entry("小幸运", "田馥甄"), Map.entry("起风了", "买辣椒也用券"), Map.entry("平凡之路", "朴树"),
      Map.entry("光年之外", "邓紫棋"), Map.entry("泡沫", "邓紫棋"));
  private static final List<String> QUALITIES = List.of("mp3", "320kmp3", "sq");

  @Override
  public void handle(HttpExchange ex) throws IOException {
    if (Catalog.picture(ex, "/cover/")) return;
    String path = ex.getRequestURI().getPath();
    Map<String, String> q = StubServer.query(ex);
    if (path.startsWith("/audio/")) {
      if ("302".equals(q.get("type"))) {
        ex.getResponseHeaders().set("Location", "https://" + HOST + path);
        StubServer.send(ex, 302, "text/plain", "");
      } else {
        StubServer.send(ex, 200, "audio/mpeg", ("ID3 " + path).getBytes());
      }
      return;
    }
    if (!"qq".equals(q.get("source"))) {
      answer(ex, null, "不支持的音乐源");
      return;
    }
    String song = SONGS.keySet().stream().filter(s -> Catalog.id(s).equals(q.get("id"))).findFirst().orElse(null);
    switch (path) {
      case "/search" -> {
        String k = q.getOrDefault("keyword", "");
        List<String> found = SONGS.keySet().stream().sorted()
            .filter(s -> !k.isEmpty() && (s.contains(k) || SONGS.get(s).contains(k))).toList();
        JsonArray list = new JsonArray();
        for (String s : Catalog.page(found, Catalog.pageOf(q.get("page")), 10)) list.add(song(s));
        answer(ex, list, null);
      }
      case "/lyric" -> {
        JsonObject lyric = new JsonObject();
        if (song != null) {
          lyric.addProperty("lyric", "[00:00.00]" + song + " - " + SONGS.get(song) + "\n[00:01.00]第一句 " + song
              + "\n[00:02.50]第二句 " + song + "\n[00:04.00]（完）");
        }
        answer(ex, song == null ? null : lyric, "没有这首歌");
      }
      case "/url" -> {
        String quality = q.getOrDefault("quality", "mp3");
        JsonObject url = new JsonObject();
        url.addProperty("url", file(song, quality));
        answer(ex, song == null || !QUALITIES.contains(quality) ? null : url, "没有这首歌或这个音质");
      }
      case "/qualities" -> {
        JsonArray list = new JsonArray();
        String[] names = {"标准", "高品", "无损"};
        for (int i = 0; song != null && i < QUALITIES.size(); i++) {
          JsonObject item = new JsonObject();
          item.addProperty("format", i == 2 ? "flac" : "mp3");
          item.addProperty("ts", names[i]);
          item.addProperty("url", file(song, QUALITIES.get(i)) + (i == 2 ? "&type=302" : ""));
          list.add(item);
        }
        answer(ex, song == null ? null : list, "没有这首歌");
      }
      default -> StubServer.notFound(ex, "path");
    }
  }

  private static JsonObject song(String name) {
    JsonObject song = new JsonObject();
    song.addProperty("id", Catalog.id(name));
    song.addProperty("name", name);
    song.addProperty("singer", SONGS.get(name));
    song.addProperty("cover", "https://" + HOST + "/cover/" + Catalog.id(SONGS.get(name)) + ".jpg");
    return song;
  }

  private static String file(String song, String quality) {
    return "https://" + HOST + "/audio/" + (song == null ? "" : Catalog.id(song)) + "-" + quality + ".mp3?q=" + quality;
  }

  private static void answer(HttpExchange ex, JsonElement data, String error) throws IOException {
    JsonObject body = new JsonObject();
    body.addProperty("code", data == null ? 404 : 200);
    if (data == null) body.addProperty("msg", error); else body.add("data", data);
    Catalog.json(ex, body);
  }
}
