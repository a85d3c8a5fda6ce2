package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the sticker search (cn.apihz.cn/api/img/apihzbqbsougou.php and apihzbqbbaidu.php?words&page&limit):
 * {"code":200, "res": [links]}, the stickers of its own set whose name holds the words, a page of them; pictures
 * under /img/.
 */
final class Apihz implements HttpHandler {
  private static final List<String> STICKERS = List.of("熊猫头震惊", "熊猫头微笑", "猫猫疑惑", "猫猫生气", "狗头保命", "狗头点赞",
      "小黄人欢呼", "柴犬微笑", "兔兔害羞");

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    if (path.startsWith("/img/")) {
      new Images().handle(ex);
      return;
    }
    Map<String, String> q = StubServer.query(ex);
    String source = path.equals("/api/img/apihzbqbsougou.php") ? "sougou" : path.equals("/api/img/apihzbqbbaidu.php") ? "baidu" : null;
    if (source == null || !q.getOrDefault("page", "").matches("\\d+")) {
      StubServer.notFound(ex, "path or page");
      return;
    }
    String words = q.getOrDefault("words", "");
    int page = Integer.parseInt(q.get("page")), limit = Integer.parseInt(q.getOrDefault("limit", "60"));
    List<String> found = STICKERS.stream().filter(s -> !words.isEmpty() && (s.contains(words) || words.contains(s.substring(0, 2)))).toList();
    JsonArray res = new JsonArray();
    for (String s : found.subList(Math.min((page - 1) * limit, found.size()), Math.min(page * limit, found.size()))) {
      res.add("https://cn.apihz.cn/img/" + source + "-" + Integer.toHexString(s.hashCode()) + ".png");
    }
    JsonObject body = new JsonObject();
    body.addProperty("code", 200);
    body.add("res", res);
    StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
  }
}
