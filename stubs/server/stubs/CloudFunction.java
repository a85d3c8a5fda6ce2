package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the parse service's cloud functions (video_analysis.ApiHelp.functionCall: POST /invoke/<function id>
 * of {url[, cursor]}). Every call answers {code: 0, message, data: "<JSON text>"}, the text being {code, message,
 * data}: with a cursor, a page (20 posts from the cursor) of the works of the user the home link names, of its own
 * set of users; without, the work the link names (ShortVideoSites' set) as {type: video|photo, title, cover, video,
 * images}. A link of no known user or work answers code 404.
 */
final class CloudFunction implements HttpHandler {
  static final String HOST = "fc.cloud-function.example";
  /** The users' home pages (…/user/<id>): name and number of works. */
  private static final Map<String, Object[]> USERS = Map.of(
      "MS4wLjABAAAAxiaoming", new Object[] {"小明的日常", 45},
      "MS4wLjABAAAAnewbie", new Object[] {"新人报到", 0});

  @Override
  public void handle(HttpExchange ex) throws IOException {
    JsonObject args = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    String link = args.has("url") ? args.get("url").getAsString() : "";
    JsonObject result = args.has("cursor") ? home(link, args.get("cursor").getAsString()) : work(link);
    JsonObject body = new JsonObject();
    body.addProperty("code", 0);
    body.addProperty("message", "ok");
    body.addProperty("data", result.toString());
    StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
  }

  private static JsonObject answer(int code, String message, JsonObject data) {
    JsonObject o = new JsonObject();
    o.addProperty("code", code);
    o.addProperty("message", message);
    if (data != null) o.add("data", data);
    return o;
  }

  private static JsonObject work(String link) {
    ShortVideoSites.Work work = ShortVideoSites.find(link);
    if (work == null) return answer(404, "作品不存在或已删除", null);
    String base = ShortVideoSites.media(link);
    JsonObject data = new JsonObject();
    data.addProperty("type", work.video() ? "video" : "photo");
    data.addProperty("title", work.title());
    data.addProperty("cover", base + "/cover.png");
    data.addProperty("video", work.video() ? base + "/720.mp4" : "");
    JsonArray images = new JsonArray();
    for (int i = 1; i <= work.pictures(); i++) images.add(base + "/" + i + ".jpg");
    data.add("images", images);
    return answer(200, "ok", data);
  }

  private static JsonObject home(String link, String cursor) {
    String user = link.replaceFirst("^.*/user/", "").replaceFirst("[/?#].*$", "");
    Object[] known = link.contains("/user/") ? USERS.get(user) : null;
    if (known == null) return answer(404, "用户不存在", null);
    int total = (Integer) known[1];
    int from = cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
    int to = Math.min(total, from + 20);
    String base = "https://" + ToolsSite.HOST + "/media/home/" + user + "/";
    JsonArray posts = new JsonArray();
    for (int n = from + 1; n <= to; n++) {
      JsonObject media = new JsonObject();
      boolean picture = n % 3 == 0;
      media.addProperty("mediaType", picture ? "image" : "video");
      media.addProperty("resourceUrl", base + n + (picture ? ".jpg" : ".mp4"));
      media.addProperty("previewUrl", base + n + ".png");
      JsonArray medias = new JsonArray();
      medias.add(media);
      JsonObject post = new JsonObject();
      post.addProperty("id", user + "-" + n);
      post.add("medias", medias);
      posts.add(post);
    }
    JsonObject owner = new JsonObject();
    owner.addProperty("username", (String) known[0]);
    owner.addProperty("avatar", base + "avatar.png");
    JsonObject data = new JsonObject();
    data.add("posts", posts);
    data.addProperty("next_cursor", String.valueOf(to));
    data.addProperty("has_more", to < total);
    data.add("user", owner);
    return answer(200, "ok", data);
  }
}
