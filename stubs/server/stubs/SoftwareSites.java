package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.one.security.Security;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the software sources of 找软件, each answering from one set of apps of its own, eight a page:
 * api.yufang.example (POST /lanzou/search?page&keyword with the form field dataString: the keyword comes sealed
 * by the Security stand-in, and is opened with the stand-ins' key it shares; answered as {"data": {"search": [...]}}),
 * search.huluxia.com (POST /game/search/ANDROID/4.1.8?count&page&keyword:
 * {"gameapps": [...]}) and www.vxat.com (POST /api/apps with JSON {keyword, page}: {"list": [the apps]};
 * POST /search/KEYWORD/page/P: the post list page). Icons under /img/, pages under /app/.
 */
final class SoftwareSites implements HttpHandler {
  private static final List<String> APPS = List.of("微信双开助手", "QQ音乐破解版", "WPS Office 高级版", "网易云音乐 精简版",
      "百度网盘不限速版", "抖音去广告版", "哔哩哔哩 纯净版", "高德地图 车机版", "微信读书", "QQ浏览器 极速版",
      "迅雷 不限速", "音乐剪辑大师", "WiFi万能钥匙 显密码版", "全能扫描王 专业版");

  @Override
  public void handle(HttpExchange ex) throws IOException {
    if (Catalog.picture(ex, "/img/")) return;
    String host = Catalog.host(ex);
    String path = ex.getRequestURI().getPath();
    Map<String, String> q = StubServer.query(ex);
    String base = "https://" + host;
    switch (host) {
      case "api.yufang.example" -> {
        if (!path.equals("/lanzou/search") || StubServer.form(ex).getOrDefault("dataString", "").isEmpty()) {
          StubServer.notFound(ex, "path or dataString");
          return;
        }
        JsonArray search = new JsonArray();
        for (String app : page(opened(q.getOrDefault("keyword", "")), q.get("page"))) {
          JsonObject item = new JsonObject();
          item.addProperty("app_name", app);
          item.addProperty("app_id", "i" + Catalog.id(app));
          item.addProperty("app_icon", base + "/img/" + Catalog.id(app) + ".png");
          item.addProperty("size", app.length() + ".5 M");
          search.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("search", search);
        JsonObject body = new JsonObject();
        body.add("data", data);
        Catalog.json(ex, body);
      }
      case "search.huluxia.com" -> {
        JsonArray apps = new JsonArray();
        for (String app : page(q.get("keyword"), q.get("page"))) {
          JsonObject item = new JsonObject();
          item.addProperty("apptitle", app);
          item.addProperty("applogo", base + "/img/" + Catalog.id(app) + ".png");
          item.addProperty("appdesc", app + "，好用的手机应用，欢迎下载体验");
          JsonObject local = new JsonObject();
          local.addProperty("url", base + "/app/" + Catalog.id(app));
          item.add("localurl", local);
          apps.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("gameapps", apps);
        Catalog.json(ex, body);
      }
      case "www.vxat.com" -> {
        if (path.equals("/api/apps")) {
          JsonObject request = JsonParser.parseString(Catalog.body(ex)).getAsJsonObject();
          JsonArray list = new JsonArray();
          int n = 1;
          for (String app : page(request.get("keyword").getAsString(), request.get("page").getAsString())) {
            list.add(app(base, app, n++));
          }
          JsonObject body = new JsonObject();
          body.add("list", list);
          Catalog.json(ex, body);
          return;
        }
        String[] parts = path.split("/");
        if (parts.length != 5 || !parts[1].equals("search") || !parts[3].equals("page")) {
          StubServer.notFound(ex, "path");
          return;
        }
        StringBuilder html = new StringBuilder("<html><body><div data-async=\"append\">");
        for (String app : page(parts[2], parts[4])) {
          html.append("<article><div class=\"post-img\"><a href=\"").append(base).append("/app/").append(Catalog.id(app))
              .append("\" title=\"").append(app).append("\"><img src=\"").append(base).append("/img/").append(Catalog.id(app))
              .append(".png\"></a></div><p class=\"post-text\">").append(app).append(" 最新版下载</p><footer><span>2024-05-0")
              .append(app.length() % 9 + 1).append("</span> </footer></article>");
        }
        Catalog.html(ex, html.append("</div><a href=\"#\" data-async-link>加载更多</a></body></html>"));
      }
      default -> StubServer.notFound(ex, "host");
    }
  }

  /** A text sealed by the Security stand-in (AES/GCM with the stand-ins' key, the IV first, in Base64); "" when it is not one. */
  private static String opened(String sealed) {
    try {
      byte[] box = Base64.getDecoder().decode(sealed);
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(Security.STAND_IN_KEY), "AES"),
          new GCMParameterSpec(128, box, 0, 12));
      return new String(cipher.doFinal(box, 12, box.length - 12), StandardCharsets.UTF_8);
    } catch (GeneralSecurityException | IllegalArgumentException e) {
      return "";
    }
  }

  private static List<String> page(String keyword, String page) {
    return Catalog.page(Catalog.matching(APPS, keyword), Catalog.pageOf(page), 8);
  }

  private static JsonObject app(String base, String name, int n) {
    JsonObject item = new JsonObject();
    item.addProperty("id", n);
    item.addProperty("name", name);
    item.addProperty("size", name.length() * 1024 * 1024);
    item.addProperty("icon", base + "/img/" + Catalog.id(name) + ".png");
    item.addProperty("address", base + "/app/" + Catalog.id(name));
    item.addProperty("upload_time", 1714521600L + n * 86400L);
    item.addProperty("upload_date", "2024-05-0" + (n % 9 + 1));
    item.addProperty("user", "vxat");
    return item;
  }
}
