package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;

/**
 * Stand-in for the app maker's pages host (company.example): /page/lanzous.html, the page that the update's
 * ParseWebViewKt loads to turn a Lanzou share link into the package's direct link through its "app" bridge
 * (getTarget, ajax, success, error). Its script fetches the share page and picks the first link to an .apk.
 */
final class Company implements HttpHandler {
  private static final String LANZOUS_PAGE = """
      <html><head><meta charset="utf-8"><title>lanzous</title></head><body><script>
      var target = app.getTarget();
      var answer = app.ajax(JSON.stringify({method: "GET", url: target}));
      var found = answer ? /href="([^"]+\\.apk)"/.exec(JSON.parse(answer).body || "") : null;
      if (found) { app.success(found[1]); } else { app.error("未找到下载地址: " + target); }
      </script></body></html>
      """;

  @Override
  public void handle(HttpExchange ex) throws IOException {
    if (ex.getRequestURI().getPath().equals("/page/lanzous.html")) {
      StubServer.send(ex, 200, "text/html; charset=utf-8", LANZOUS_PAGE);
    } else {
      StubServer.notFound(ex, "no such page");
    }
  }
}
