/*
 * Passes /img/ paths to Images and answers the list path as JSON: the twelve faces sorted by name,
 * kept by their tag unless the keyword is "@", ten to a page, each code taken from the name's hash
 * so the same face keeps its code across requests.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the face-code list of the game's site (c.gp.qq.com/gp/api/php/getfacelist.php?page&keyword):
 * {"ret":0, "data": [{pic, bigPic, name, code}]}, ten faces a page of its own set, those tagged with the keyword
 * ("@" for all); pictures under /img/.
 */
final class GpFaces implements HttpHandler {
  private static final Map<String, String> FACES = Map.ofEntries(
      Map.entry("清冷古风少女", "古风"), Map.entry("江湖侠客", "古风"), Map.entry("元气萝莉", "萝莉"), Map.entry("软萌小萝莉", "萝莉"),
      Map.entry("成熟大叔", "大叔"), Map.entry("阳光小鲜肉", "小鲜肉"), Map.entry("高冷帅哥", "帅哥"), Map.entry("霸气御姐", "御姐"),
      Map.entry("搞怪表情包脸", "恶搞"), Map.entry("甜美女孩", "美女"), Map.entry("二次元少年", "动漫"), Map.entry("动漫风少女", "动漫"));

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    if (path.startsWith("/img/")) {
      new Images().handle(ex);
      return;
    }
    Map<String, String> q = StubServer.query(ex);
    if (!path.equals("/gp/api/php/getfacelist.php") || !q.getOrDefault("page", "").matches("\\d+")) {
      StubServer.notFound(ex, "path or page");
      return;
    }
    String keyword = q.getOrDefault("keyword", "@");
    int page = Integer.parseInt(q.get("page"));
    JsonArray data = new JsonArray();
    int index = 0;
    for (String name : FACES.keySet().stream().sorted().toList()) {
      if (!keyword.equals("@") && !FACES.get(name).equals(keyword)) continue;
      if (index++ / 10 + 1 != page) continue;
      String code = Integer.toHexString(Math.abs(name.hashCode())).toUpperCase();
      JsonObject face = new JsonObject();
      face.addProperty("pic", "https://c.gp.qq.com/img/" + code + ".png");
      face.addProperty("bigPic", "https://c.gp.qq.com/img/" + code + "-big.png");
      face.addProperty("name", name);
      face.addProperty("code", "HPJY" + code);
      data.add(face);
    }
    JsonObject body = new JsonObject();
    body.addProperty("ret", 0);
    body.add("data", data);
    StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
  }
}
