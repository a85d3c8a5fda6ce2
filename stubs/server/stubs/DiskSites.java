package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the cloud-disk search sites of 找网盘, each answering from one set of shares of its own (those whose
 * name holds the keyword, eight a page): hunhepan.com (POST /open/search/disk, JSON {q, page, size} in, JSON out),
 * www.xuebapan.com (/search?keyword&page, result-wrap page), www.xiaobaipan.com (/search?keyword&page, job-title
 * rows) and api.upyunso.com (/search?keyword&page&s_type: the JSON of the results, Base64-encoded; s_type 1 the
 * Aliyun shares, 2 the Quark ones, each with the files inside). Share pages under /s/.
 */
final class DiskSites implements HttpHandler {
  private static final List<String> SHARES = List.of("Java从入门到精通.pdf", "Java面试题大全.zip", "Java项目实战视频教程",
      "Java调用ChatGPT接口教程.pdf", "Python数据分析实战.pdf", "考研英语真题合集", "高中数学知识点总结", "Office 2021 专业版",
      "动漫壁纸合集", "Android Studio 中文教程", "Java Web开发从零开始", "Java算法刷题笔记", "Spring Boot实战(Java)",
      "Java基础视频合集", "Java设计模式精讲", "Java毕业设计源码");

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String host = Catalog.host(ex);
    String path = ex.getRequestURI().getPath();
    if (path.startsWith("/s/")) {
      Catalog.html(ex, "<html><body>分享 " + path.substring(3) + "</body></html>");
      return;
    }
    Map<String, String> q = StubServer.query(ex);
    if (host.equals("hunhepan.com")) {
      JsonObject request = JsonParser.parseString(Catalog.body(ex)).getAsJsonObject();
      JsonArray list = new JsonArray();
      for (String name : page(request.get("q").getAsString(), request.get("page").getAsInt())) {
        JsonObject share = new JsonObject();
        share.addProperty("link", "https://pan.quark.cn/s/" + Catalog.id(name));
        share.addProperty("disk_name", name);
        share.addProperty("shared_time", date(name));
        list.add(share);
      }
      JsonObject data = new JsonObject();
      data.add("list", list);
      JsonObject body = new JsonObject();
      body.addProperty("code", 200);
      body.add("data", data);
      Catalog.json(ex, body);
      return;
    }
    if (!path.equals("/search")) {
      StubServer.notFound(ex, "path");
      return;
    }
    List<String> found = page(q.get("keyword"), Catalog.pageOf(q.get("page")));
    StringBuilder html = new StringBuilder("<html><body>");
    switch (host) {
      case "www.xuebapan.com" -> {
        html.append("<div class=\"result-wrap\">");
        for (String name : found) {
          html.append("<div class=\"resource-item-wrap valid\"><div class=\"resource-item\"><h3><a class=\"valid\" href=\"/s/")
              .append(Catalog.id(name)).append("\" target=\"_blank\">").append(name).append("</a></h3><p class=\"time\">")
              .append(date(name)).append("</p></div></div></div>");
        }
        html.append("</div><div class=\"pager-wrap\"></div>");
      }
      case "www.xiaobaipan.com" -> {
        for (String name : found) {
          html.append("<h4 class=\"job-title\" ><a href=\"/file/").append(Catalog.id(name)).append(".html\">").append(name)
              .append("</a></h4>");
        }
      }
      case "api.upyunso.com" -> {
        boolean quark = "2".equals(q.get("s_type"));
        JsonArray items = new JsonArray();
        for (String name : found) {
          JsonObject item = new JsonObject();
          item.addProperty("title", name.replace(q.get("keyword"), "<em>" + q.get("keyword") + "</em>"));
          item.addProperty("page_url", (quark ? "https://pan.quark.cn/s/" : "https://www.aliyundrive.com/s/") + Catalog.id(name));
          item.addProperty("insert_time", date(name));
          JsonArray content = new JsonArray();
          for (int i = 1; i <= 2; i++) {
            JsonObject file = new JsonObject();
            file.addProperty("title", name + " 第" + i + "部分");
            file.addProperty("size", (name.length() * i) + "MB");
            content.add(file);
          }
          item.add("content", content);
          items.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        JsonObject body = new JsonObject();
        body.add("result", result);
        StubServer.send(ex, 200, "text/plain", Base64.getEncoder().encodeToString(body.toString().getBytes(StandardCharsets.UTF_8)));
        return;
      }
      default -> {
        StubServer.notFound(ex, "host");
        return;
      }
    }
    Catalog.html(ex, html.append("</body></html>"));
  }

  private static List<String> page(String keyword, int page) {
    return Catalog.page(Catalog.matching(SHARES, keyword), page, 8);
  }

  private static String date(String name) {
    return "2024-0" + (name.length() % 9 + 1) + "-1" + (name.length() % 10);
  }
}
