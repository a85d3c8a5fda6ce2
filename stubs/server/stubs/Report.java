package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the page where a torrent is reported (AppConfig.reportUrl, report.example): GET /report?object=&title=
 * shows the resource and a form; the form's POST /report (object, title, a reason) is counted and acknowledged with how
 * many reports that resource now has.
 */
final class Report implements HttpHandler {
  static final String HOST = "report.example";
  private final List<String> reported = new CopyOnWriteArrayList<>();

  @Override
  public void handle(HttpExchange ex) throws IOException {
    if (!ex.getRequestURI().getPath().equals("/report")) {
      StubServer.notFound(ex, "only /report");
      return;
    }
    if (ex.getRequestMethod().equals("POST")) {
      String object = "", title = "";
      for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
        String[] kv = pair.split("=", 2);
        String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
        if (kv[0].equals("object")) object = value;
        if (kv[0].equals("title")) title = value;
      }
      if (object.isEmpty()) {
        StubServer.send(ex, 400, "text/html; charset=utf-8", "<p>缺少举报对象</p>");
        return;
      }
      reported.add(object);
      String o = object;
      long count = reported.stream().filter(o::equals).count();
      StubServer.send(ex, 200, "text/html; charset=utf-8",
          "<p>已收到对《" + escape(title) + "》的举报（共" + count + "次），我们会尽快处理。</p>");
      return;
    }
    String object = StubServer.query(ex).getOrDefault("object", "");
    String title = StubServer.query(ex).getOrDefault("title", "");
    StubServer.send(ex, 200, "text/html; charset=utf-8", "<html><body><h3>举报资源</h3><p>" + escape(title) + "</p><p>"
        + escape(object) + "</p><form method=\"post\" action=\"/report\"><input type=\"hidden\" name=\"object\" value=\""
        + escape(object) + "\"><input type=\"hidden\" name=\"title\" value=\"" + escape(title) + "\"><select name=\"reason\">"
        + "<option>侵权</option><option>色情低俗</option><option>违法违规</option></select><button>提交</button></form></body></html>");
  }

  private static String escape(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
