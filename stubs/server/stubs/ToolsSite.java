package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for tools.example, the parse service's files: /file/_init_.js is the parser script the app downloads
 * (ShortVideoParesHelper, run by video_analysis.api.Api): it reads a work's share page (ShortVideoSites) and
 * returns its title, cover, video qualities or pictures. /media/... are the works' files, each made from its path:
 * .png/.jpg pictures (a 120 x 160 PNG), .mp4 videos and .mp3 music of a size taken from the path; HEAD answers
 * the type and length alone.
 */
final class ToolsSite implements HttpHandler {
  static final String HOST = "tools.example";

  static final String SCRIPT = String.join("\n",
      "var name = '网页解析';",
      "function meta(html, property) {",
      "  var m = new RegExp('<meta property=\"' + property + '\" content=\"([^\"]*)\"').exec(html);",
      "  return m ? m[1] : '';",
      "}",
      "function parse(url) {",
      "  var html = String(http.get(url));",
      "  if (!html) throw '作品不存在或已删除';",
      "  var m, images = [], music = [];",
      "  var img = /<img class=\"note-image\" src=\"([^\"]+)\"/g;",
      "  while ((m = img.exec(html))) images.push(m[1]);",
      "  if (images.length) return JSON.stringify({title: meta(html, 'og:title'), images: images});",
      "  var source = /<source src=\"([^\"]+)\" data-quality=\"(\\d+)\"/g;",
      "  while ((m = source.exec(html))) music.push({quality: Number(m[2]), separate: 0, video: m[1]});",
      "  if (!music.length) throw '未找到视频';",
      "  return JSON.stringify({title: meta(html, 'og:title'), url: music[0].video, cover: meta(html, 'og:image'), music: music});",
      "}",
      "function parseHome(url, cursor) {",
      "  throw '不支持主页解析';",
      "}");

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    if (path.equals("/file/_init_.js")) {
      StubServer.send(ex, 200, "application/javascript; charset=utf-8", SCRIPT);
    } else if (path.startsWith("/media/") && (path.endsWith(".png") || path.endsWith(".jpg"))) {
      media(ex, "image/png", Images.png(120, 160, 0x40a0e0 + Math.floorMod(path.hashCode(), 0x40)));
    } else if (path.startsWith("/media/") && (path.endsWith(".mp4") || path.endsWith(".mp3"))) {
      byte[] head = path.endsWith(".mp4") ? new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'}
          : "ID3".getBytes(StandardCharsets.US_ASCII);
      byte[] file = new byte[(32 + Math.floorMod(path.hashCode(), 64)) * 1024];
      System.arraycopy(head, 0, file, 0, head.length);
      media(ex, path.endsWith(".mp4") ? "video/mp4" : "audio/mpeg", file);
    } else {
      StubServer.notFound(ex, "no such file");
    }
  }

  /** A file; to HEAD only its type and length. */
  private static void media(HttpExchange ex, String type, byte[] body) throws IOException {
    if (ex.getRequestMethod().equals("HEAD")) {
      ex.getResponseHeaders().set("Content-Type", type);
      ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
      ex.sendResponseHeaders(200, -1);
    } else {
      StubServer.send(ex, 200, type, body);
    }
  }
}
