package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

/**
 * Stand-in for the two picture hosts that take an uploaded picture (multipart) and answer its link, named after
 * a checksum of the upload: changyan.sohu.com (POST /api/2/comment/attachment, field "file": JSON with the link,
 * its slashes escaped) and pic.sogou.com (POST /pic/upload_pic.jsp, field "image": the link as text; GET
 * /pic/ris_searchList.jsp: a result page for the picture named by "keyword"). Pictures are served under /img/.
 */
final class PictureUpload implements HttpHandler {
  private static final Pattern PART = Pattern.compile("name=\"([^\"]*)\"; filename=\"([^\"]*)\"");

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
    String path = ex.getRequestURI().getPath();
    if (path.startsWith("/img/")) {
      new Images().handle(ex);
      return;
    }
    if (path.equals("/pic/ris_searchList.jsp")) {
      String keyword = StubServer.query(ex).getOrDefault("keyword", "");
      StubServer.send(ex, 200, "text/html; charset=utf-8", "<html><head><title>相似图片</title></head><body><img src=\"" + keyword
          + "\"><p>与上传图片相似的图片</p></body></html>");
      return;
    }
    String field = path.equals("/api/2/comment/attachment") ? "file" : path.equals("/pic/upload_pic.jsp") ? "image" : null;
    if (field == null || !"POST".equals(ex.getRequestMethod())) {
      StubServer.notFound(ex, "path");
      return;
    }
    byte[] body = ex.getRequestBody().readAllBytes();
    Matcher part = PART.matcher(new String(body, StandardCharsets.ISO_8859_1));
    if (!part.find() || !part.group(1).equals(field)) {
      StubServer.send(ex, 400, "text/plain", "no file in field " + field);
      return;
    }
    CRC32 crc = new CRC32();
    crc.update(body);
    String link = "https://" + host + "/img/" + Long.toHexString(crc.getValue()) + ".png";
    if (field.equals("file")) {
      StubServer.send(ex, 200, "application/json; charset=utf-8", "{\"url\":\"" + link.replace("/", "\\/") + "\",\"name\":\"" + part.group(2) + "\"}");
    } else {
      StubServer.send(ex, 200, "text/plain; charset=utf-8", link);
    }
  }
}
