package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the avatar site (www.woyaogexing.com): a category's pages (/touxiang/&lt;category&gt;/ and index_N.html)
 * list its albums (div.txList: link, title, cover), six a page, three pages; an album page
 * (/touxiang/&lt;category&gt;/&lt;n&gt;.html) has its title, author and pictures (li.tx-box); pictures under /img/.
 */
final class Woyaogexing implements HttpHandler {
  private static final Map<String, String> CATEGORIES = Map.of("qinglv", "情侣", "nan", "男生", "nv", "女生", "katong", "卡通",
      "fengjing", "风景", "weixin", "微信");
  private static final Pattern LIST = Pattern.compile("/touxiang/(\\w+)/(?:index_(\\d+)\\.html)?");
  private static final Pattern ALBUM = Pattern.compile("/touxiang/(\\w+)/(\\d+)\\.html");

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    if (path.startsWith("/img/")) {
      new Images().handle(ex);
      return;
    }
    Matcher list = LIST.matcher(path), album = ALBUM.matcher(path);
    StringBuilder html = new StringBuilder("<html><body>");
    if (list.matches() && CATEGORIES.containsKey(list.group(1))) {
      int page = list.group(2) == null ? 1 : Integer.parseInt(list.group(2));
      // Each category here stops after three pages of six generated albums, so any page beyond the
      // third gives not found, while the live site's category lists run far longer.
      if (page > 3) {
        StubServer.notFound(ex, "page");
        return;
      }
      for (int n = (page - 1) * 6 + 1; n <= page * 6; n++) {
        html.append("<div class=\"txList \"><a href=\"/touxiang/").append(list.group(1)).append('/').append(n).append(".html\" class=\"img\" title=\"")
            .append(CATEGORIES.get(list.group(1))).append("头像 第").append(n).append("组\"><img class=\"lazy\" data-src=\"//www.woyaogexing.com/img/")
            .append(list.group(1)).append('-').append(n).append(".png\"></a></div>");
      }
    } else if (album.matches() && CATEGORIES.containsKey(album.group(1))) {
      String name = album.group(1) + "-" + album.group(2);
      html.append("<h1 class=\"m-page-title\">").append(CATEGORIES.get(album.group(1))).append("头像 第").append(album.group(2)).append("组</h1>")
          .append("<p class=\"u-username\">作者").append(album.group(2)).append("</p><ul class=\"artCont\">");
      for (int i = 1; i <= 4 + Integer.parseInt(album.group(2)) % 3; i++) {
        html.append("<li class=\"tx-box size big\"><a><img class=\"lazy\" data-src=\"//www.woyaogexing.com/img/").append(name).append('-').append(i).append(".png\"></a></li>");
      }
      html.append("</ul>");
    } else {
      StubServer.notFound(ex, "path");
      return;
    }
    StubServer.send(ex, 200, "text/html; charset=utf-8", html.append("</body></html>").toString());
  }
}
