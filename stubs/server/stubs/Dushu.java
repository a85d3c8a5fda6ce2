package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Stand-in for the essay site of 随机文章 (m.dushu.com): /meiwen/random/ answers the page of one of its essays,
 * picked at random: title, author and paragraphs in the site's article markup.
 */
final class Dushu implements HttpHandler {
  /** Title, author, then the paragraphs. */
  private static final List<List<String>> ESSAYS = List.of(
      List.of("春天的约定", "林清", "春风吹过田野，油菜花开成一片金黄。", "我们约好，明年还来这里看花。"),
      List.of("雨夜书房", "陈默", "窗外的雨下了一整夜。", "灯下翻开旧书，字里行间都是少年时的自己。", "天亮时，雨停了。"),
      List.of("故乡的桥", "周南", "村口的石桥走过了一百年。", "桥下的河水，把远行的人送走，又把归来的人接回。"));

  @Override
  public void handle(HttpExchange ex) throws IOException {
    if (!ex.getRequestURI().getPath().equals("/meiwen/random/")) {
      StubServer.notFound(ex, "path");
      return;
    }
    List<String> essay = ESSAYS.get(ThreadLocalRandom.current().nextInt(ESSAYS.size()));
    StringBuilder html = new StringBuilder("<html><body><div class=\"article-detail\"><h1>").append(essay.get(0))
        .append("</h1><div class=\"article-info\"><span class=\"border-right\">").append(essay.get(1))
        .append("</span></div><span>美文</span></div></div><div class=\"article-content\"><div class=\"text\">");
    for (String paragraph : essay.subList(2, essay.size())) html.append("<p>").append(paragraph).append("</p>");
    Catalog.html(ex, html.append("</div></div></body></html>"));
  }
}
