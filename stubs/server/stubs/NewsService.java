/*
 * Unlike a real news service, which returns real articles, each category here has only ITEMS items
 * built from its name and the item number, so every title, summary, time and link follows that
 * number.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the news service (api.news-service.example): /<category>/index?num=N&page=P answers
 * {"code", "msg", "result": {"newslist": [...]}} with page P of the category's ITEMS items, N a page (an empty list
 * past the last page); an unknown category is code 150, a missing or bad num or page code 160.
 */
final class NewsService implements HttpHandler {
  static final String HOST = "api.news-service.example";
  private static final int ITEMS = 15;
  private static final Map<String, String> CATEGORIES = Map.of(
      "guonei", "国内", "world", "国际", "keji", "科技", "tiyu", "体育", "huabian", "娱乐", "caijing", "财经");
  private static final String[] SUBJECTS = {"最新动态", "一周回顾", "深度观察", "现场直击", "数据解读"};

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String category = ex.getRequestURI().getPath().replaceFirst("^/([^/]+)/index$", "$1");
    Map<String, String> q = StubServer.query(ex);
    JsonObject body = new JsonObject();
    String name = CATEGORIES.get(category);
    int num = number(q.get("num"));
    int page = number(q.get("page"));
    if (name == null) {
      body.addProperty("code", 150);
      body.addProperty("msg", "没有这个新闻分类");
    } else if (num < 1 || page < 1) {
      body.addProperty("code", 160);
      body.addProperty("msg", "参数错误");
    } else {
      body.addProperty("code", 200);
      body.addProperty("msg", "success");
      JsonArray list = new JsonArray();
      for (int i = (page - 1) * num + 1; i <= Math.min(page * num, ITEMS); i++) {
        JsonObject item = new JsonObject();
        item.addProperty("id", category + "-" + i);
        item.addProperty("title", name + SUBJECTS[i % SUBJECTS.length] + "（第" + i + "期）");
        item.addProperty("description", name + "频道第" + i + "条新闻的摘要");
        item.addProperty("source", name + "频道");
        item.addProperty("picUrl", "https://img.alicdn.com/news/" + category + "/" + i + ".png");
        item.addProperty("ctime", String.format("2024-05-%02d 08:00", 1 + (ITEMS - i) % 28));
        item.addProperty("url", "https://" + HOST + "/" + category + "/" + i + ".html");
        list.add(item);
      }
      JsonObject result = new JsonObject();
      result.add("newslist", list);
      body.add("result", result);
    }
    StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
  }

  private static int number(String s) {
    try {
      return s == null ? -1 : Integer.parseInt(s);
    } catch (NumberFormatException e) {
      return -1;
    }
  }
}
