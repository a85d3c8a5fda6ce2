package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Lanzou share site (www.lanzoui.com) with three share folders of its own: /b0gathe (two
 * sub-folders and apps), /b0games and /b0tools. GET /FOLDER answers the folder's page: its sub-folders, and the
 * script that names its ids and the two tokens (each under a variable of the page) that a list request must send;
 * an unknown folder answers the page of a withdrawn share. POST /filemoreajax.php (lx, fid, uid, rep, t, k, up,
 * vip, webfoldersign, pg) answers {"zt": 1, "text": [files]} five to a page, {"zt": 2, "text": []} past the last
 * page, and {"zt": 4} (no text) for wrong tokens. Icons (/images/...) are pictures; file pages under /i...
 */
final class Lanzou implements HttpHandler {
  private static final Map<String, String> NAMES = Map.of("b0gathe", "蓝奏云集合", "b0games", "游戏合集", "b0tools", "工具合集");
  private static final Map<String, List<String>> FILES = Map.of(
      "b0gathe", List.of("MT管理器_2.14.5.apk", "Via浏览器_5.6.0.apk", "李跳跳_2.2.apk", "书旗小说.zip", "快图浏览_7.1.apk",
          "纯纯写作_3.2.apk", "万能计算器[去广告].apk", "李跳跳使用说明.txt", "高德地图车机版_7.5.apk"),
      "b0games", List.of("植物大战僵尸杂交版_2.1.apk", "元气骑士_5.4.apk", "我的世界_1.20.apk"),
      "b0tools", List.of("MT管理器_2.14.5.apk", "万能计算器[去广告].apk"));

  @Override
  public void handle(HttpExchange ex) throws IOException {
    if (Catalog.picture(ex, "/images/")) return;
    String path = ex.getRequestURI().getPath();
    if (path.equals("/filemoreajax.php")) {
      list(ex, StubServer.form(ex));
      return;
    }
    String folder = path.substring(1);
    if (!NAMES.containsKey(folder)) {
      Catalog.html(ex, "<html><body><div class=\"off\">来晚啦...文件取消分享了</div></body></html>");
      return;
    }
    StringBuilder html = new StringBuilder("<html><head><title>").append(NAMES.get(folder)).append("</title></head><body>");
    if (folder.equals("b0gathe")) {
      for (String sub : List.of("b0games", "b0tools")) {
        html.append("<div class=\"mbx mbxfolder\"><a href=\"/").append(sub).append("\"><div class=\"filename\">")
            .append(NAMES.get(sub)).append("<div class=\"filesize\"></div></div></a></div>");
      }
    }
    String fid = fid(folder);
    html.append("<script>var ib").append(fid).append(" = '").append(token("t", fid)).append("';\nvar _h").append(fid)
        .append(" = '").append(token("k", fid)).append("';\n$.ajax({type : 'post', url : '/filemoreajax.php', data : { 'lx':2, 'fid':")
        .append(fid).append(", 'uid':'1056', 'rep':'0', 't':ib").append(fid).append(", 'k':_h").append(fid)
        .append(", 'up':1, 'vip':'0', 'webfoldersign':'', }, dataType : 'json'});</script></body></html>");
    Catalog.html(ex, html);
  }

  private static void list(HttpExchange ex, Map<String, String> form) throws IOException {
    String fid = form.getOrDefault("fid", "");
    String folder = NAMES.keySet().stream().filter(f -> fid(f).equals(fid)).findFirst().orElse(null);
    JsonObject body = new JsonObject();
    if (folder == null || !token("t", fid).equals(form.get("t")) || !token("k", fid).equals(form.get("k"))) {
      body.addProperty("zt", 4);
      body.addProperty("info", "请刷新，重试");
      Catalog.json(ex, body);
      return;
    }
    List<String> files = Catalog.page(FILES.get(folder), Catalog.pageOf(form.get("pg")), 5);
    JsonArray text = new JsonArray();
    for (String file : files) {
      JsonObject item = new JsonObject();
      item.addProperty("icon", file.substring(file.lastIndexOf('.') + 1));
      item.addProperty("id", "i" + Catalog.id(file));
      item.addProperty("name_all", file);
      // Size is made from the name's length, not a real file: 李跳跳_2.2.apk, 11 characters, gives
      // 11.4 M.
      item.addProperty("size", file.length() + ".4 M");
      item.addProperty("time", "2024-06-" + (10 + file.length() % 20));
      text.add(item);
    }
    body.addProperty("zt", files.isEmpty() ? 2 : 1);
    body.addProperty("info", files.isEmpty() ? "没有了" : "sucess");
    body.add("text", text);
    Catalog.json(ex, body);
  }

  private static String fid(String folder) {
    return String.valueOf(1000 + Math.floorMod(folder.hashCode(), 9000));
  }

  private static String token(String kind, String fid) {
    return Catalog.id(kind + fid + "lanzou");
  }
}
