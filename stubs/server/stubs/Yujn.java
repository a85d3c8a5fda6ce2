package stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Stand-in for the random-video service of 随机美女视频 (api.yujn.cn): /api/zzxjj.php?type=json answers
 * {"code": 200, "data": the link of one of its videos, picked at random}; other types are refused. The videos are
 * under /video/.
 */
final class Yujn implements HttpHandler {
  private static final int VIDEOS = 12;

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    if (path.startsWith("/video/")) {
      // Every video shares one twelve-byte body here, unlike the service's real clips.
      StubServer.send(ex, 200, "video/mp4", new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
      return;
    }
    if (!path.equals("/api/zzxjj.php") || !"json".equals(StubServer.query(ex).get("type"))) {
      StubServer.notFound(ex, "path or type");
      return;
    }
    JsonObject body = new JsonObject();
    body.addProperty("code", 200);
    body.addProperty("data", "https://api.yujn.cn/video/" + (ThreadLocalRandom.current().nextInt(VIDEOS) + 1) + ".mp4");
    Catalog.json(ex, body);
  }
}
