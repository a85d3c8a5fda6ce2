package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the update service (api.update-service.example), from its own list of apps' newest releases:
 * /update/check.php?f=APP&versionCode=N answers {"code", "msg", "data"} with the newest release of APP when it is
 * newer than N (data null otherwise); /gzh/gzhList.php?f=APP lists the official accounts of APP; /s/NAME is a
 * Lanzou-like share page linking NAME's package; /apk/NAME.apk is that package (its bytes made from NAME), for releases in the list only.
 */
final class UpdateService implements HttpHandler {
  static final String HOST = "api.update-service.example";
  private static final String BASE = "http://" + HOST;

  /** An app's newest release: how the app should show it (type 0 popup, 1 screen, 2 official account) and where. */
  private record Release(int versionCode, String versionName, int type, boolean linear, boolean forced, String notes) {
    String file() {
      return versionName.replace('.', '_');
    }
  }

  private static final Map<String, Release> RELEASES = Map.of(
      "wkDownloader", new Release(89, "1.8.8", 0, true, false, ""),
      "wkDownloaderBeta", new Release(90, "1.9.0", 0, true, false, "1. 浏览器支持多窗口\n2. 修复下载进度不刷新"),
      "wkDownloaderPro", new Release(120, "2.0.0", 0, false, true, "1. 全新界面\n2. 网盘直链下载"),
      "wkDownloaderLite", new Release(95, "1.9.5", 1, true, false, "1. 体积更小\n2. 修复闪退"),
      "wkDownloaderGo", new Release(200, "3.0.0", 2, true, true, "本应用已迁移，新版请在公众号获取"));

  /** An app's official accounts: name, and whether the app opens the account's page (else copies its name). */
  private static String[][] accounts(String app) {
    return app.endsWith("Lite") ? new String[][] {{app, "true"}} : new String[][] {{app + "官方", "false"}, {app + "福利社", "false"}};
  }

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    Map<String, String> q = StubServer.query(ex);
    if (path.equals("/update/check.php")) {
      check(ex, q.get("f"), q.getOrDefault("versionCode", ""));
    } else if (path.equals("/gzh/gzhList.php") && !q.getOrDefault("f", "").isEmpty()) {
      JsonArray data = new JsonArray();
      for (String[] account : accounts(q.get("f"))) {
        JsonObject item = new JsonObject();
        item.addProperty("title", account[0]);
        item.addProperty("url", BASE + "/gzh/page?name=" + account[0]);
        item.addProperty("isGoToUrl", Boolean.parseBoolean(account[1]));
        item.addProperty("revert", "关注后回复“" + q.get("f") + "”获取新版");
        data.add(item);
      }
      JsonObject body = new JsonObject();
      body.add("data", data);
      StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
    } else if (path.startsWith("/s/")) {
      String name = path.substring(3);
      StubServer.send(ex, 200, "text/html; charset=utf-8",
          "<html><body><div class=\"d\">" + name + ".apk</div><a href=\"" + BASE + "/apk/" + name + ".apk\">普通下载</a></body></html>");
    } else if (path.startsWith("/apk/") && isPackage(path.substring(5))) {
      StubServer.send(ex, 200, "application/vnd.android.package-archive", apk(path.substring(5)));
    } else {
      StubServer.notFound(ex, "unknown path");
    }
  }

  private static void check(HttpExchange ex, String app, String versionCode) throws IOException {
    Release release = RELEASES.get(app);
    JsonObject body = new JsonObject();
    if (release == null || !versionCode.matches("\\d+")) {
      body.addProperty("code", 400);
      body.addProperty("msg", release == null ? "未知应用" : "缺少versionCode");
      body.add("data", JsonNull.INSTANCE);
    } else {
      body.addProperty("code", 200);
      if (Integer.parseInt(versionCode) >= release.versionCode()) {
        body.addProperty("msg", "已是最新版本");
        body.add("data", JsonNull.INSTANCE);
      } else {
        body.addProperty("msg", "发现新版本");
        JsonObject data = new JsonObject();
        data.addProperty("type", release.type());
        data.addProperty("versionCode", release.versionCode());
        data.addProperty("versionName", release.versionName());
        data.addProperty("content", release.notes());
        data.addProperty("url", BASE + "/apk/" + release.file() + ".apk");
        data.addProperty("lanZouUrl", release.linear() ? "" : BASE + "/s/" + release.file() + "_lz");
        data.addProperty("lanZouDirUrl", BASE + "/s/");
        data.addProperty("isForcedUpdating", release.forced());
        data.addProperty("isLinearChain", release.linear());
        data.addProperty("qq", "10000");
        data.addProperty("wechat", app);
        body.add("data", data);
      }
    }
    StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
  }

  /** NAME.apk is the package of a release, on its direct link (NAME) or its share page (NAME_lz). */
  private static boolean isPackage(String file) {
    return RELEASES.values().stream().anyMatch(r -> file.equals(r.file() + ".apk") || file.equals(r.file() + "_lz.apk"));
  }

  /** A package of 256 KB: a zip signature, then the name repeated. */
  private static byte[] apk(String name) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.writeBytes(new byte[] {'P', 'K', 3, 4});
    byte[] unit = name.getBytes(StandardCharsets.UTF_8);
    while (out.size() < 256 * 1024) out.write(unit, 0, Math.min(unit.length, 256 * 1024 - out.size()));
    return out.toByteArray();
  }
}
