package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;

/**
 * Stand-in for the short-video service that assets/bellData.json points at (api.belle.example): /video?type=T
 * answers {"code", "msg", "data": [videos of collection T]}, three per collection, with their own cover and video
 * URLs; /cover/... serves a cover picture and /media/... a video file's bytes.
 */
final class Belle implements HttpHandler {
  static final String HOST = "api.belle.example";

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    if (path.startsWith("/cover/")) {
      new Images().handle(ex);
      return;
    }
    if (path.startsWith("/media/")) {
      // Every /media/ path gets the same twelve bytes in this stub, whatever collection and number
      // it names, while a real video host serves each video's own file.
      StubServer.send(ex, 200, "video/mp4", new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
      return;
    }
    String type = StubServer.query(ex).get("type");
    JsonObject body = new JsonObject();
    JsonArray videos = new JsonArray();
    body.add("data", videos);
    if (!path.equals("/video") || type == null || type.isEmpty()) {
      body.addProperty("code", "400");
      body.addProperty("msg", "缺少type");
    } else {
      body.addProperty("code", "200");
      body.addProperty("msg", "ok");
      for (int i = 1; i <= 3; i++) {
        JsonObject video = new JsonObject();
        video.addProperty("audio", "");
        video.addProperty("code", "200");
        video.addProperty("type", type);
        video.addProperty("duration", String.valueOf(10 * i));
        video.addProperty("createtime", 1700000000L + i);
        video.addProperty("nickname", type + "作者" + i);
        video.addProperty("desc", type + " 第" + i + "个视频");
        video.addProperty("cover", "https://" + HOST + "/cover/" + type + "/" + i + ".png");
        video.addProperty("video", "https://" + HOST + "/media/" + type + "/" + i + ".mp4");
        video.addProperty("url", "https://" + HOST + "/video?type=" + type + "&n=" + i);
        videos.add(video);
      }
    }
    StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
  }
}
