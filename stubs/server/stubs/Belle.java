package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import org.json.JSONArray;
import org.json.JSONObject;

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
      StubServer.send(ex, 200, "video/mp4", new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
      return;
    }
    String type = StubServer.query(ex).get("type");
    if (!path.equals("/video") || type == null || type.isEmpty()) {
      StubServer.send(ex, 200, "application/json", new JSONObject().put("code", "400").put("msg", "缺少type").put("data", new JSONArray()).toString());
      return;
    }
    JSONArray videos = new JSONArray();
    for (int i = 1; i <= 3; i++) {
      videos.put(new JSONObject()
          .put("audio", "").put("code", "200").put("type", type).put("duration", String.valueOf(10 * i))
          .put("createtime", 1700000000L + i).put("nickname", type + "作者" + i).put("desc", type + " 第" + i + "个视频")
          .put("cover", "https://" + HOST + "/cover/" + type + "/" + i + ".png")
          .put("video", "https://" + HOST + "/media/" + type + "/" + i + ".mp4")
          .put("url", "https://" + HOST + "/video?type=" + type + "&n=" + i));
    }
    StubServer.send(ex, 200, "application/json; charset=utf-8",
        new JSONObject().put("code", "200").put("msg", "ok").put("data", videos).toString());
  }
}
