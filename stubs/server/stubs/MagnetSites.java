/*
 * Routes by the Host header, with any port stripped, and by path. The list host answers JSON for
 * both sites, with XPath rules that match the HTML this class writes. The alpha search puts a
 * SHA-1 of each title in its rows. The beta search links to detail pages whose magnet is sent as
 * base64 of the URL-encoded page. Sizes and dates come from each title's index, so results repeat
 * across requests.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the magnet search's site list service (sites.magnet.example/site/list: the sites with their request
 * addresses and XPath rules) and for the two sites it names, each with its own catalogue: bt.alpha.example
 * (/search?q=K&p=N; rows carry the info hash) and bt.beta.example (/s/K/N.html; rows link to /detail/I.html, which
 * holds the magnet and is sent wrapped in document.write(decodeURIComponent(window.atob(...)))). A result page lists
 * the titles containing the keyword (any case), 10 a page.
 */
final class MagnetSites implements HttpHandler {
  static final String LIST = "sites.magnet.example";
  static final String ALPHA = "bt.alpha.example";
  static final String BETA = "bt.beta.example";
  private static final int PAGE = 10;
  private static final List<String> ALPHA_TITLES = new ArrayList<>(List.of(
      "Ubuntu 24.04 桌面版 ISO", "Debian 12 安装镜像", "Sintel 开放电影 4K", "Big Buck Bunny 原画"));
  private static final List<String> BETA_TITLES = List.of(
      "Ubuntu 22.04 服务器版", "Tears of Steel 开放电影", "Arch Linux 月度镜像", "Big Buck Bunny 1080p", "敏感国家 纪录片合集");

  static {
    for (int i = 1; i <= 15; i++) ALPHA_TITLES.add("Linux 镜像合集 Vol." + i);
  }

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
    String path = ex.getRequestURI().getPath();
    if (host.equals(LIST) && path.equals("/site/list")) {
      StubServer.send(ex, 200, "application/json; charset=utf-8", "[" + site(1, "Alpha磁力", ALPHA, "/search?q={keyword}&p={page}",
          "//div[@class='item']", "./a", "./span[@class='date']", "./span[@class='size']", "", "./a/@data-hash")
          + "," + site(2, "Beta磁力", BETA, "/s/{keyword}/{page}.html",
          "//ul[@id='list']/li", "./a", "./i[2]", "./i[1]", "./a/@href", "//a[@id='magnet']/@href") + "]");
    } else if (host.equals(ALPHA) && path.equals("/search")) {
      StringBuilder html = new StringBuilder("<html><body><div class=\"list\">");
      for (int i : page(ALPHA_TITLES, StubServer.query(ex).get("q"), StubServer.query(ex).get("p"))) {
        String t = ALPHA_TITLES.get(i);
        html.append("<div class=\"item\"><a class=\"name\" data-hash=\"").append(hash(t)).append("\">").append(t)
            .append("</a><span class=\"size\">").append(size(i)).append("</span><span class=\"date\">").append(date(i))
            .append("</span></div>");
      }
      StubServer.send(ex, 200, "text/html; charset=utf-8", html.append("</div></body></html>").toString());
    } else if (host.equals(BETA) && path.matches("/s/.+/\\d+\\.html")) {
      String[] parts = path.split("/");
      StringBuilder html = new StringBuilder("<html><body><ul id=\"list\">");
      for (int i : page(BETA_TITLES, parts[2], parts[3].replace(".html", ""))) {
        html.append("<li><a href=\"/detail/").append(i).append(".html\">").append(BETA_TITLES.get(i))
            .append("</a><i>").append(size(i)).append("</i><i>").append(date(i)).append("</i></li>");
      }
      StubServer.send(ex, 200, "text/html; charset=utf-8", html.append("</ul></body></html>").toString());
    } else if (host.equals(BETA) && path.matches("/detail/\\d+\\.html")
        && Integer.parseInt(path.replaceAll("\\D", "")) < BETA_TITLES.size()) {
      String t = BETA_TITLES.get(Integer.parseInt(path.replaceAll("\\D", "")));
      String inner = "<html><body><h1>" + t + "</h1><a id=\"magnet\" href=\"magnet:?xt=urn:btih:" + hash(t) + "\">磁力链接</a></body></html>";
      String wrapped = Base64.getEncoder().encodeToString(URLEncoder.encode(inner, StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8));
      StubServer.send(ex, 200, "text/html; charset=utf-8",
          "<html><script>document.write(decodeURIComponent(window.atob(\"" + wrapped + "\")));</script></html>");
    } else {
      StubServer.notFound(ex, "path");
    }
  }

  private static String site(int id, String name, String host, String search, String group, String title, String date,
      String size, String url, String magnet) {
    return String.format("{\"id\":%d,\"name\":\"%s\",\"info\":\"%s\",\"state\":true,\"time\":\"2024-01-01\","
        + "\"request\":{\"mainUrl\":\"https://%s\",\"searchUrl\":\"https://%s%s\"},\"expressionModel\":{\"group\":\"%s\","
        + "\"title\":\"%s\",\"date\":\"%s\",\"size\":\"%s\",\"url\":\"%s\",\"magnet\":\"%s\"}}",
        id, name, name, host, host, search, group, title, date, size, url, magnet);
  }

  /** Indexes of the titles containing the keyword, on the given page (from 1). */
  private static List<Integer> page(List<String> titles, String keyword, String page) {
    List<Integer> hits = new ArrayList<>();
    String k = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
    for (int i = 0; i < titles.size(); i++) {
      if (!k.isEmpty() && titles.get(i).toLowerCase(Locale.ROOT).contains(k)) hits.add(i);
    }
    int from = (Math.max(1, Integer.parseInt(page)) - 1) * PAGE;
    return from >= hits.size() ? List.of() : hits.subList(from, Math.min(hits.size(), from + PAGE));
  }

  private static String size(int i) {
    return (1 + i % 4) + "." + (i % 10) + " GB";
  }

  private static String date(int i) {
    return String.format("2024-%02d-%02d", 1 + i % 12, 1 + i % 28);
  }

  static String hash(String title) {
    try {
      StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance("SHA-1").digest(title.getBytes(StandardCharsets.UTF_8))) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
