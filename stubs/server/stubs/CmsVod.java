package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the CMS video APIs of the film search (cj.lziapi.com, www.ffzy.tv, api.xinlangapi.com, 49zyw.com,
 * suoniapi.com, kuakezy1.com): .../provide/vod/?ac=detail&wd=K&pg=N answers {"code":1, "page", "pagecount",
 * "total", "list": [films]}, 3 a page, from the host's part of the catalogue. A film's vod_play_url holds two play
 * sources joined by "$$$" (web pages, then m3u8), each "episode$address" joined by "#".
 */
final class CmsVod implements HttpHandler {
  static final List<String> HOSTS = List.of("cj.lziapi.com", "www.ffzy.tv", "api.xinlangapi.com", "49zyw.com",
      "suoniapi.com", "kuakezy1.com");
  private static final int LIMIT = 3;

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String host = Films.host(ex);
    Map<String, String> q = StubServer.query(ex);
    if (!ex.getRequestURI().getPath().endsWith("/provide/vod/") || !"detail".equals(q.get("ac"))) {
      StubServer.notFound(ex, "path");
      return;
    }
    List<Films.Film> found = Films.find(q.get("wd"), Films.salt(host));
    int page = Math.max(1, Integer.parseInt(q.getOrDefault("pg", "1")));
    JsonArray list = new JsonArray();
    for (int i = (page - 1) * LIMIT; i < Math.min(found.size(), page * LIMIT); i++) {
      Films.Film f = found.get(i);
      StringBuilder web = new StringBuilder();
      StringBuilder m3u8 = new StringBuilder();
      for (int n = 1; n <= f.episodes(); n++) {
        String sep = n == 1 ? "" : "#";
        web.append(sep).append("第").append(n).append("集$https://").append(host).append("/play/").append(f.id()).append("-").append(n).append(".html");
        m3u8.append(sep).append("第").append(n).append("集$").append(f.video(host, n, "m3u8"));
      }
      JsonObject vod = new JsonObject();
      vod.addProperty("vod_id", f.id());
      vod.addProperty("vod_name", f.name());
      vod.addProperty("type_name", f.type());
      vod.addProperty("vod_pic", f.cover());
      vod.addProperty("vod_remarks", f.remarks());
      vod.addProperty("vod_year", String.valueOf(f.year()));
      vod.addProperty("vod_area", f.area());
      vod.addProperty("vod_actor", f.actor());
      vod.addProperty("vod_content", "<p>" + f.content() + "</p>");
      vod.addProperty("vod_play_from", "web$$$m3u8");
      vod.addProperty("vod_play_url", web + "$$$" + m3u8);
      list.add(vod);
    }
    JsonObject body = new JsonObject();
    body.addProperty("code", 1);
    body.addProperty("msg", "数据列表");
    body.addProperty("page", page);
    body.addProperty("pagecount", (found.size() + LIMIT - 1) / LIMIT);
    body.addProperty("limit", String.valueOf(LIMIT));
    body.addProperty("total", found.size());
    body.add("list", list);
    StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
  }
}
