/*
 * Answers any path starting with /lexicon with the fixed word lists, keeping only the kinds named
 * in a comma-separated kind parameter when one is given.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Stand-in for the word-list service (api.lexicon-service.example/lexicon/): {"code":200, "data": {kind: {"list":
 * [...]}}} for the kinds country, magnet, no18 and sex; "?kind=a,b" answers only those kinds.
 */
final class Lexicon implements HttpHandler {
  private static final Map<String, List<String>> WORDS = Map.of(
      "country", List.of("敏感国家"),
      "magnet", List.of("盗版资源", "违禁品"),
      "no18", List.of("成人"),
      "sex", List.of("色情"));

  @Override
  public void handle(HttpExchange ex) throws IOException {
    if (!ex.getRequestURI().getPath().startsWith("/lexicon")) {
      StubServer.notFound(ex, "path");
      return;
    }
    String kinds = StubServer.query(ex).get("kind");
    JsonObject data = new JsonObject();
    WORDS.forEach((kind, words) -> {
      if (kinds == null || List.of(kinds.split(",")).contains(kind)) {
        JsonObject list = new JsonObject();
        list.add("list", new Gson().toJsonTree(words));
        data.add(kind, list);
      }
    });
    JsonObject body = new JsonObject();
    body.addProperty("code", 200);
    body.addProperty("msg", "ok");
    body.add("data", data);
    StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
  }
}
