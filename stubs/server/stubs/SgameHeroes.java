package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;

/**
 * Stand-in for the hero list of 王者一图识英雄 (heroes.sgame.example; the first commit names none, the address is
 * ours): /api/heroes answers {"code": 200, "data": [{"name", "role", "image"}]} for its small list of heroes; each
 * picture (/img/...) is a PNG of a colour of its own.
 */
final class SgameHeroes implements HttpHandler {
  static final String HOST = "heroes.sgame.example";
  private static final String[][] HEROES = {
      {"亚瑟", "战士"}, {"妲己", "法师"}, {"后羿", "射手"}, {"庄周", "辅助"}, {"廉颇", "坦克"}, {"李白", "刺客"}};

  @Override
  public void handle(HttpExchange ex) throws IOException {
    if (Catalog.picture(ex, "/img/")) return;
    if (!ex.getRequestURI().getPath().equals("/api/heroes")) {
      StubServer.notFound(ex, "path");
      return;
    }
    JsonArray data = new JsonArray();
    for (String[] hero : HEROES) {
      JsonObject item = new JsonObject();
      item.addProperty("name", hero[0]);
      item.addProperty("role", hero[1]);
      item.addProperty("image", "https://" + HOST + "/img/" + Catalog.id(hero[0]) + ".png");
      data.add(item);
    }
    JsonObject body = new JsonObject();
    body.addProperty("code", 200);
    body.add("data", data);
    Catalog.json(ex, body);
  }
}
