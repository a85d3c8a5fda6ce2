package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app-list service of 每日应用 and 找蓝奏云 (AppConfig.appApi_url, api.lanzou-apps.example), from a
 * set of its own of apps shared on Lanzou, each with its tags: /everyday?page (all, newest first), /search?page&keyword
 * and /vxat?page&keyword (those whose name or tags hold the keyword), five a page, as {"code": 200, "msg", "data":
 * [{name, iconUrl, info, fileUrl}]}; a search without a keyword answers {"code": 400, "msg"}. Icons under /img/.
 */
final class LanzouApps implements HttpHandler {
  static final String HOST = "api.lanzou-apps.example";
  /** App, its tags, newest first. */
  private static final Map<String, String> APPS = Map.ofEntries(
      Map.entry("王者荣耀助手", "游戏 热门"), Map.entry("我的世界 国际版", "游戏 解锁"), Map.entry("植物大战僵尸 杂交版", "游戏 破解"),
      Map.entry("元气骑士 内购版", "游戏 破解 解锁"), Map.entry("Via浏览器", "绿色 无广告"), Map.entry("MT管理器", "工具 绿色 热门"),
      Map.entry("李跳跳", "工具 无广告"), Map.entry("网易云音乐 精简版", "破解 无广告 热门"), Map.entry("WPS Office 高级版", "破解 解锁"),
      Map.entry("百度网盘 不限速", "破解 热门"), Map.entry("书旗小说 去广告", "无广告 绿色"), Map.entry("高德地图 车机版", "绿色"),
      Map.entry("快图浏览", "无广告 绿色"), Map.entry("纯纯写作", "无广告"), Map.entry("万能计算器", "工具 绿色"));
  private static final List<String> NEWEST = APPS.keySet().stream().sorted().toList();

  @Override
  public void handle(HttpExchange ex) throws IOException {
    if (Catalog.picture(ex, "/img/")) return;
    String path = ex.getRequestURI().getPath();
    Map<String, String> q = StubServer.query(ex);
    String k = q.getOrDefault("keyword", "");
    List<String> found;
    switch (path) {
      case "/everyday" -> found = NEWEST;
      case "/search", "/vxat" -> found = NEWEST.stream().filter(a -> !k.isEmpty() && (a.contains(k) || APPS.get(a).contains(k))).toList();
      default -> {
        StubServer.notFound(ex, "path");
        return;
      }
    }
    JsonObject body = new JsonObject();
    if (!path.equals("/everyday") && k.isEmpty()) {
      body.addProperty("code", 400);
      body.addProperty("msg", "缺少关键字");
      Catalog.json(ex, body);
      return;
    }
    JsonArray data = new JsonArray();
    int page = Catalog.pageOf(q.get("page"));
    for (String app : Catalog.page(found, page, 5)) {
      JsonObject item = new JsonObject();
      item.addProperty("name", app);
      item.addProperty("iconUrl", "https://" + HOST + "/img/" + Catalog.id(app) + ".png");
      // Size is the name's length times three, not a real file size: 李跳跳 gives 9.2 M and "工具/无广告".
      item.addProperty("info", (app.length() * 3) + ".2 M · " + APPS.get(app).replace(' ', '/'));
      item.addProperty("fileUrl", "https://www.lanzoui.com/i" + Catalog.id(app));
      data.add(item);
    }
    body.addProperty("code", 200);
    body.addProperty("msg", "ok");
    body.add("data", data);
    Catalog.json(ex, body);
  }
}
