package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.time.LocalDate;

/**
 * Stand-in for the 每日一言 channel (v3.wufazhuce.com:8000/api/channel/one/0/0): {"res":0, "data": {"content_list":
 * [...]}}, one entry a day for the last days, each with its sentence, picture, date, likes and author, from a small
 * set of sentences; /img/* pictures.
 */
final class Wufazhuce implements HttpHandler {
  private static final String[][] SENTENCES = {
    {"你要悄悄拔尖，然后惊艳所有人。", "佚名"},
    {"生活明朗，万物可爱。", "佚名"},
    {"世界上只有一种英雄主义，就是看清生活的真相之后依然热爱生活。", "罗曼·罗兰"},
    {"慢慢来，谁不是翻山越岭去相遇。", "佚名"},
    {"星光不问赶路人，时光不负有心人。", "佚名"},
  };

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    if (path.startsWith("/img/")) {
      new Images().handle(ex);
      return;
    }
    if (!path.startsWith("/api/channel/one/")) {
      StubServer.notFound(ex, "path");
      return;
    }
    LocalDate today = LocalDate.now();
    JsonArray list = new JsonArray();
    for (int i = 0; i < SENTENCES.length; i++) {
      LocalDate day = today.minusDays(i);
      // The sentence is picked from five fixed entries by epoch day modulo five, so the same date
      // always gets the same sentence and the quotes repeat every five days, unlike the live
      // channel's daily content.
      String[] s = SENTENCES[(int) (day.toEpochDay() % SENTENCES.length)];
      JsonObject item = new JsonObject();
      item.addProperty("id", String.valueOf(day.toEpochDay()));
      item.addProperty("category", "0");
      item.addProperty("title", "VOL." + (day.toEpochDay() - 15000));
      item.addProperty("forward", s[0]);
      item.addProperty("img_url", "http://v3.wufazhuce.com:8000/img/" + day + ".png");
      item.addProperty("post_date", day + " 06:00:00");
      item.addProperty("like_count", (int) (day.toEpochDay() % 997));
      JsonObject author = new JsonObject();
      author.addProperty("text_author_name", s[1]);
      item.add("text_author_info", author);
      list.add(item);
    }
    JsonObject data = new JsonObject();
    data.addProperty("id", today.toString());
    data.add("content_list", list);
    JsonObject body = new JsonObject();
    body.addProperty("res", 0);
    body.add("data", data);
    StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
  }
}
