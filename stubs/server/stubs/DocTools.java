package stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the document tools site (doc-tools.example, image-tools.example). POST /preview (multipart "file")
 * keeps the document and answers {"code": 200, "data": {"url": its preview page}}; GET /preview/N is that page:
 * the document's text, its pages and text for a PDF, the picture for an image. Any other path is the page of the
 * tool it names (pdf-to-word: "PDF to Word"), with its upload form.
 */
final class DocTools implements HttpHandler {
  private static final Map<String, Forms.Part> DOCUMENTS = new ConcurrentHashMap<>();
  private static final AtomicInteger NEXT = new AtomicInteger(1);

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
    if (path.equals("/preview") && ex.getRequestMethod().equals("POST")) {
      Forms.Part file = Forms.multipart(ex, Forms.body(ex)).get("file");
      JsonObject json = new JsonObject();
      if (file == null || file.bytes().length == 0) {
        json.addProperty("code", 400);
        json.addProperty("msg", "文件为空");
      } else {
        String id = String.valueOf(NEXT.getAndIncrement());
        DOCUMENTS.put(id, file);
        JsonObject data = new JsonObject();
        data.addProperty("url", "https://" + host + "/preview/" + id);
        json.addProperty("code", 200);
        json.add("data", data);
      }
      StubServer.send(ex, 200, "application/json; charset=utf-8", json.toString());
    } else if (path.startsWith("/preview/")) {
      Forms.Part file = DOCUMENTS.get(path.substring(9));
      if (file == null) {
        StubServer.notFound(ex, "no such document");
      } else {
        page(ex, file.filename(), preview(file.bytes()));
      }
    } else {
      String tool = path.replaceAll("[/-]+", " ").trim();
      String title = tool.isEmpty() ? "Image tools" : tool.replaceAll("\\bpdf\\b", "PDF");
      page(ex, title, "<form method=\"post\" enctype=\"multipart/form-data\"><input type=\"file\" name=\"file\"><button>"
          + escape(title) + "</button></form>");
    }
  }

  /** The body of a document's preview page. */
  private static String preview(byte[] bytes) {
    String head = new String(bytes, 0, Math.min(bytes.length, 5), StandardCharsets.ISO_8859_1);
    if (head.startsWith("%PDF")) {
      String pdf = new String(bytes, StandardCharsets.ISO_8859_1);
      int pages = pdf.split("/Type\\s*/Page[^s]", -1).length - 1;
      StringBuilder text = new StringBuilder();
      Matcher shown = Pattern.compile("\\((.*?)\\)\\s*Tj").matcher(pdf);
      while (shown.find()) text.append(escape(shown.group(1))).append("<br>");
      return "<p>PDF 文档，共 " + pages + " 页</p><div>" + text + "</div>";
    }
    BufferedImage image = Pictures.read(bytes);
    if (image != null) {
      return "<p>图片 " + image.getWidth() + "×" + image.getHeight() + "</p><img src=\"data:image/png;base64,"
          + Base64.getEncoder().encodeToString(bytes) + "\">";
    }
    try {
      String text = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
      return "<pre>" + escape(text) + "</pre>";
    } catch (CharacterCodingException e) {
      return "<p>无法预览此类型的文件（" + bytes.length + " 字节）</p>";
    }
  }

  private static void page(HttpExchange ex, String title, String body) throws IOException {
    StubServer.send(ex, 200, "text/html; charset=utf-8", "<!doctype html><html><head><meta charset=\"utf-8\"><title>"
        + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>");
  }

  static String escape(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
