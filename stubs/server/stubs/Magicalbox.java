/*
 * Passes /img/ paths to Images and answers the map path with a picture URL and update time, both
 * cut to the current hour of the server's clock.
 */
package stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Stand-in for the national temperature map service (api.magicalbox.cn/api9/temperature/map): {"code":200,
 * "data": {"url", "last_update"}}, the map of the current hour, whose picture it serves under /img/.
 */
final class Magicalbox implements HttpHandler {
  @Override
  public void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    if (path.startsWith("/img/")) {
      new Images().handle(ex);
      return;
    }
    if (!path.equals("/api9/temperature/map")) {
      StubServer.notFound(ex, "path");
      return;
    }
    LocalDateTime hour = LocalDateTime.now().withMinute(0).withSecond(0).withNano(0);
    JsonObject data = new JsonObject();
    data.addProperty("url", "https://api.magicalbox.cn/img/temperature-" + hour.format(DateTimeFormatter.ofPattern("yyyyMMddHH")) + ".png");
    data.addProperty("last_update", hour.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
    JsonObject body = new JsonObject();
    body.addProperty("code", 200);
    body.add("data", data);
    StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
  }
}
