package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the wallpaper and avatar service (so.picasso.adesk.com: keyword search; service.picasso.adesk.com and
 * service.aibizhi.adesk.com: categories and avatars): /v1/{vertical,avatar}/category lists the categories {id, name,
 * cover}; else {"code":0, "res": {"vertical"|"wallpaper"|"avatar": [{id,
 * thumb, wp, tag, favs, atime}]}}, from its own set of pictures with a category and tags, paged by skip and limit,
 * newest or most liked first (order=new|hot); pictures under /img/.
 */
final class Adesk implements HttpHandler {
  private static final String[] CATEGORIES = {"风景", "动漫", "萌宠", "城市"};
  private static final String[][] TAGS = {{"山", "湖", "雪"}, {"少女", "机甲", "校园"}, {"猫", "狗", "兔子"}, {"夜景", "街道", "高楼"}};
  private static final Pattern SEARCH = Pattern.compile("/v1/search/(vertical|wallpaper)/resource/(.+)");
  private static final Pattern CATEGORY = Pattern.compile("/v1/(vertical|wallpaper)/category/(\\d+)/(?:vertical|wallpaper)");

  /** Picture i: category i % 4, tag (i / 4) % 3. */
  private static List<Integer> all() {
    List<Integer> ids = new ArrayList<>();
    for (int i = 0; i < 48; i++) ids.add(i);
    return ids;
  }

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
    String path = ex.getRequestURI().getPath();
    Map<String, String> q = StubServer.query(ex);
    if (path.startsWith("/img/")) {
      new Images().handle(ex);
      return;
    }
    if (path.equals("/v1/vertical/category") || path.equals("/v1/avatar/category")) {
      categories(ex, host, path.startsWith("/v1/vertical") ? "vertical" : "avatar");
      return;
    }
    List<Integer> found = all();
    String kind;
    Matcher search = SEARCH.matcher(path), category = CATEGORY.matcher(path);
    if (search.matches()) {
      kind = search.group(1);
      String keyword = search.group(2);
      found.removeIf(i -> !(CATEGORIES[i % 4] + TAGS[i % 4][(i / 4) % 3]).contains(keyword));
    } else if (category.matches()) {
      kind = category.group(1);
      int cid = Integer.parseInt(category.group(2));
      found.removeIf(i -> i % 4 != cid % 4);
    } else if (path.equals("/v1/avatar/avatar") && q.getOrDefault("cid", "").matches("\\d+")) {
      kind = "avatar";
      int cid = Integer.parseInt(q.get("cid"));
      found.removeIf(i -> i % 4 != cid % 4);
    } else {
      StubServer.notFound(ex, "path");
      return;
    }
    found.sort("hot".equals(q.get("order")) ? Comparator.comparingInt(Adesk::favs).reversed() : Comparator.<Integer>reverseOrder());
    int skip = Integer.parseInt(q.getOrDefault("skip", "0")), limit = Integer.parseInt(q.getOrDefault("limit", "30"));
    JsonArray items = new JsonArray();
    for (int i : found.subList(Math.min(skip, found.size()), Math.min(skip + limit, found.size()))) {
      JsonObject o = new JsonObject();
      o.addProperty("id", kind + "-" + i);
      o.addProperty("thumb", "http://" + host + "/img/" + kind + "-" + i + "-thumb.png");
      o.addProperty("wp", "http://" + host + "/img/" + kind + "-" + i + ".png");
      o.addProperty("tag", CATEGORIES[i % 4] + "," + TAGS[i % 4][(i / 4) % 3]);
      o.addProperty("favs", favs(i));
      o.addProperty("atime", 1735689600L + i * 3600L);
      items.add(o);
    }
    JsonObject res = new JsonObject();
    res.add(kind, items);
    JsonObject body = new JsonObject();
    body.addProperty("code", 0);
    body.addProperty("msg", "success");
    body.add("res", res);
    StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
  }

  /** The categories, each with its id and its newest picture as cover. */
  private static void categories(HttpExchange ex, String host, String kind) throws IOException {
    JsonArray list = new JsonArray();
    for (int c = 0; c < CATEGORIES.length; c++) {
      JsonObject o = new JsonObject();
      o.addProperty("id", String.valueOf(c));
      o.addProperty("name", CATEGORIES[c]);
      o.addProperty("cover", "http://" + host + "/img/" + kind + "-" + (44 + c) + "-thumb.png");
      list.add(o);
    }
    JsonObject res = new JsonObject();
    res.add("category", list);
    JsonObject body = new JsonObject();
    body.addProperty("code", 0);
    body.add("res", res);
    StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
  }

  private static int favs(int i) {
    return (i * 37) % 101;
  }
}
