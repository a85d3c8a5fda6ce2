package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the three cloud-disk search sites (www.maoliyun.com, www.xiongdipan.com (also without www),
 * www.aipanso.com; /search?page&k): their result page, one &lt;van-row&gt; per share of its own set whose name holds
 * the keyword (marked in red), five a page, with icon, link and date; share pages under /s/, icons under /img/.
 */
final class PanSearch implements HttpHandler {
  private static final List<String> SHARES = List.of("Java编程思想.pdf", "Java核心技术卷一.pdf", "Python入门教程.zip", "Android开发艺术探索.pdf",
      "Kotlin实战.epub", "算法导论.pdf", "深入理解Java虚拟机.pdf", "Java并发编程实战.pdf", "数据结构与算法.zip", "Java Web开发实战.rar",
      "Effective Java.pdf", "Java设计模式.pdf", "商务汇报PPT模板合集.zip", "年终总结PPT模板.pptx");

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    if (path.startsWith("/img/")) {
      new Images().handle(ex);
      return;
    }
    if (path.startsWith("/s/")) {
      StubServer.send(ex, 200, "text/html; charset=utf-8", "<html><body>分享 " + path.substring(3) + "</body></html>");
      return;
    }
    Map<String, String> q = StubServer.query(ex);
    if (!path.equals("/search") || !q.getOrDefault("page", "").matches("\\d+")) {
      StubServer.notFound(ex, "path or page");
      return;
    }
    String k = q.getOrDefault("k", "");
    int page = Integer.parseInt(q.get("page"));
    List<String> found = SHARES.stream().filter(s -> !k.isEmpty() && s.toLowerCase().contains(k.toLowerCase())).toList();
    StringBuilder html = new StringBuilder("<html><body><van-dropdown-menu></van-dropdown-menu>");
    for (int i = (page - 1) * 5; i < Math.min(page * 5, found.size()); i++) {
      String name = found.get(i), id = Integer.toHexString(name.hashCode());
      html.append("<van-row><a href=\"/s/").append(id).append("\"><van-cell thumb=\"/img/").append(id).append(".png\">")
          .append("<template #title>").append(name.replace(k, "<span style=\"color:red\">" + k + "</span>")).append("</template>")
          .append("<template #bottom>2024-0").append(i % 9 + 1).append("-1").append(i % 9).append("</template></van-cell></a>")
          // the same title again in the card the mobile result page has (read by 找网盘 and 找PPT)
          .append(" <van-card> <div style=\"font-size:medium;font-weight: 550;padding-top: 5px;\">")
          .append(name.replace(k, "<span style=\"color:red\">" + k + "</span>")).append("</div></van-card></van-row>");
    }
    html.append("<van-cell-group></van-cell-group><div>共").append(found.size()).append("条</div></body></html>");
    StubServer.send(ex, 200, "text/html; charset=utf-8", html.toString());
  }
}
