package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URI;
import java.util.Map;

/**
 * Stand-in for the short-video platforms' share pages (v.douyin.com, v.kuaishou.com, www.xiaohongshu.com): a
 * small set of works of its own, each a page at /<work id>/ with its title and cover as og: tags; a video work
 * has a <video> with one <source> per quality and its music as <audio>, a picture post one <img class="note-image">
 * per picture. The media live on tools.example (ToolsSite). An id the set lacks answers 404.
 */
final class ShortVideoSites implements HttpHandler {
  /** A work: title, kind (video or photo) and for a photo post the number of pictures. */
  record Work(String title, boolean video, int pictures) {}

  static final Map<String, Map<String, Work>> WORKS = Map.of(
      "v.douyin.com", Map.of(
          "iRNBho6u", new Work("夏日的海边 #旅行", true, 0),
          "ZbX3kq9", new Work("周末野餐合集", false, 3)),
      "v.kuaishou.com", Map.of("3xk9v2mq", new Work("家常红烧肉的做法", true, 0)),
      "www.xiaohongshu.com", Map.of("65a1b2c3", new Work("上海咖啡探店", false, 4)));

  /** The work a link names (host and first path segment), null when the set has none. */
  static Work find(String link) {
    try {
      URI uri = URI.create(link.trim());
      Map<String, Work> works = WORKS.get(String.valueOf(uri.getHost()).toLowerCase());
      return works == null ? null : works.get(id(uri.getPath()));
    } catch (IllegalArgumentException e) {
      return null;
    }
  }

  static String id(String path) {
    return path.replaceAll("^/+|/+$", "").replaceFirst("/.*", "");
  }

  /** Where tools.example keeps the work's media: media/<host>/<id>. */
  static String media(String link) {
    URI uri = URI.create(link.trim());
    return "https://" + ToolsSite.HOST + "/media/" + uri.getHost() + "/" + id(uri.getPath());
  }

  @Override
  public void handle(HttpExchange ex) throws IOException {
    // The real v.douyin.com share link answers with a redirect to the work's page; this stub
    // serves the page itself at the short link.
    String link = "https://" + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getPath();
    Work work = find(link);
    if (work == null) {
      StubServer.send(ex, 404, "text/html; charset=utf-8", "<html><body>作品不存在或已删除</body></html>");
      return;
    }
    String base = media(link);
    StringBuilder html = new StringBuilder("<html><head><title>").append(work.title()).append("</title>")
        .append("<meta property=\"og:title\" content=\"").append(work.title()).append("\">")
        .append("<meta property=\"og:image\" content=\"").append(base).append("/cover.png\"></head><body>")
        .append("<img class=\"avatar\" src=\"").append(base).append("/avatar.png\">");
    if (work.video()) {
      html.append("<video poster=\"").append(base).append("/cover.png\">");
      for (int quality : new int[] {1080, 720}) {
        html.append("<source src=\"").append(base).append("/").append(quality).append(".mp4\" data-quality=\"")
            .append(quality).append("\">");
      }
      html.append("</video><audio src=\"").append(base).append("/music.mp3\"></audio>");
    } else {
      for (int i = 1; i <= work.pictures(); i++) {
        html.append("<img class=\"note-image\" src=\"").append(base).append("/").append(i).append(".jpg\">");
      }
    }
    StubServer.send(ex, 200, "text/html; charset=utf-8", html.append("</body></html>").toString());
  }
}
