package stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Stand-in for the buyers' photo service of 买家福利秀 (api.buyer-show.example; the first commit names none, the
 * address is ours): /api/random answers {"code": 200, "data": {"title", "url"}} for one of its photos, picked at
 * random; each photo (/img/...) is a PNG of a colour of its own.
 */
final class BuyerShow implements HttpHandler {
  static final String HOST = "api.buyer-show.example";
  private static final String[] GOODS = {"连衣裙", "卫衣", "运动鞋", "双肩包", "遮阳帽", "围巾", "牛仔裤", "T恤"};

  @Override
  public void handle(HttpExchange ex) throws IOException {
    if (Catalog.picture(ex, "/img/")) return;
    if (!ex.getRequestURI().getPath().equals("/api/random")) {
      StubServer.notFound(ex, "path");
      return;
    }
    int n = ThreadLocalRandom.current().nextInt(GOODS.length);
    JsonObject data = new JsonObject();
    data.addProperty("title", GOODS[n] + " · 买家秀");
    data.addProperty("url", "https://" + HOST + "/img/" + (n + 1) + ".png");
    JsonObject body = new JsonObject();
    body.addProperty("code", 200);
    body.add("data", data);
    Catalog.json(ex, body);
  }
}
