package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.gson.JsonObject;

/**
 * Stand-in for the 一句话 sentence service (v1.hitokoto.cn): {"id", "hitokoto", "from"}, a different sentence of
 * its own small set for each request, or the sentence numbered by the query's "id".
 */
final class Hitokoto implements HttpHandler {
  private static final String[][] SENTENCES = {
    {"路漫漫其修远兮，吾将上下而求索。", "离骚"},
    {"千里之行，始于足下。", "道德经"},
    {"不积跬步，无以至千里。", "劝学"},
    {"学而不思则罔，思而不学则殆。", "论语"},
  };
  private final AtomicInteger next = new AtomicInteger();

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String id = StubServer.query(ex).get("id");
    int n = Math.floorMod(id != null ? Integer.parseInt(id) : next.getAndIncrement(), SENTENCES.length);
    // Unlike the real hitokoto reply, this one has no uuid, type or from_who.
    JsonObject body = new JsonObject();
    body.addProperty("id", n);
    body.addProperty("hitokoto", SENTENCES[n][0]);
    body.addProperty("from", SENTENCES[n][1]);
    StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
  }
}
