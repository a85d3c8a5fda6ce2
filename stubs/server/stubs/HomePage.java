package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;

/**
 * Stand-in for the in-app browser's home page host (www.home.example): /api/home.html, a page of links to sites,
 * made from its own list and the search box sending to the search engine the browser uses.
 */
final class HomePage implements HttpHandler {
  private static final String[][] SITES = {
    {"百度", "https://www.baidu.com/"}, {"哔哩哔哩", "https://m.bilibili.com/"}, {"知乎", "https://www.zhihu.com/"},
    {"豆瓣", "https://m.douban.com/"}, {"微博", "https://m.weibo.cn/"}, {"京东", "https://m.jd.com/"},
  };

  @Override
  public void handle(HttpExchange ex) throws IOException {
    if (!ex.getRequestURI().getPath().equals("/api/home.html")) {
      StubServer.notFound(ex, "no such page");
      return;
    }
    StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>主页</title></head><body>"
        + "<form action=\"https://www.baidu.com/s\"><input name=\"wd\" placeholder=\"搜索\"></form><ul>");
    for (String[] site : SITES) page.append("<li><a href=\"").append(site[1]).append("\">").append(site[0]).append("</a></li>");
    StubServer.send(ex, 200, "text/html; charset=utf-8", page.append("</ul></body></html>").toString());
  }
}
