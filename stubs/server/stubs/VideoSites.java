package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the video search's sites, each answering from its part of the film catalogue in the shape its parser
 * reads: www.zuidazy4.com (HTML search, details on zuidazy4.com, episodes in the "zuidam3u8" list), api.kunyu77.com
 * (JSON search and play list), www.siguyy.com (HTML search and detail whose episodes are play pages holding the
 * video in player_data), api.waijudi.example (the WaiJuDi JSON API: search, detail, lines, dramas, play) and
 * xp.yingshi.example (the XPath site of AppConfig's config).
 */
final class VideoSites implements HttpHandler {
  static final List<String> HOSTS = List.of("www.zuidazy4.com", "zuidazy4.com", "api.kunyu77.com", "www.siguyy.com",
      "api.waijudi.example", "xp.yingshi.example");

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String host = Films.host(ex);
    String path = ex.getRequestURI().getPath();
    Map<String, String> q = StubServer.query(ex);
    String body = switch (host) {
      case "www.zuidazy4.com" -> zuidaSearch(q.getOrDefault("m", ""));
      case "zuidazy4.com" -> zuidaDetail(Films.byId(path.replaceAll("\\D", "")));
      case "api.kunyu77.com" -> kunyu(path, q);
      case "www.siguyy.com" -> siguyy(path, q);
      case "api.waijudi.example" -> waijudi(path, q);
      default -> xp(path, q);
    };
    if (body == null) {
      StubServer.notFound(ex, "path");
    } else {
      StubServer.send(ex, 200, (body.startsWith("{") ? "application/json" : "text/html") + "; charset=utf-8", body);
    }
  }

  /** m = vod-search-pg-1-wd-KEYWORD.html */
  private static String zuidaSearch(String m) {
    if (!m.startsWith("vod-search-") || !m.contains("-wd-")) return null;
    StringBuilder html = new StringBuilder("<html><body><ul>");
    for (Films.Film f : Films.find(m.substring(m.indexOf("-wd-") + 4).replace(".html", ""), Films.salt("zuidazy4.com"))) {
      html.append("<li><span class=\"tt\"></span><span class=\"xing_vb4\"><a href=\"/detail/").append(f.id())
          .append(".html\" target=\"_blank\">").append(f.name()).append("</a></span> <span class=\"xing_vb5\">").append(f.type())
          .append("</span> <span class=\"xing_vb6\">").append(f.date()).append("</span></li>\n");
    }
    return html.append("</ul></body></html>").toString();
  }

  private static String zuidaDetail(Films.Film f) {
    if (f == null) return null;
    StringBuilder html = new StringBuilder("<html><body><img class=\"lazy\" src=\"" + f.cover() + "\" alt=\"" + f.name() + "\" />"
        + "<span class=\"more\" txt=\"" + f.content() + "\">" + f.content() + "</span><h3>zuidam3u8</h3><ul>");
    for (int n = 1; n <= f.episodes(); n++) {
      String url = f.video("zuidazy4.com", n, "m3u8");
      html.append("<li><input type=\"checkbox\" name=\"copy_sel\" value=\"").append(url).append("\" checked=\"\" />第")
          .append(n).append("集$").append(url).append("</li>\n");
    }
    return html.append("</ul><span>全选</span></body></html>").toString();
  }

  private static String kunyu(String path, Map<String, String> q) {
    JsonObject body = new JsonObject();
    body.addProperty("code", 1);
    if (path.endsWith("/searchVideo")) {
      JsonArray data = new JsonArray();
      for (Films.Film f : Films.find(q.get("searchName"), Films.salt("api.kunyu77.com"))) {
        JsonObject v = new JsonObject();
        v.addProperty("id", f.id());
        v.addProperty("videoName", f.name());
        v.addProperty("vod_class", f.type());
        v.addProperty("starName", f.actor());
        v.addProperty("msg", f.remarks());
        v.addProperty("year", f.year());
        v.addProperty("score", "8." + f.id() % 10);
        v.addProperty("videoCover", f.cover());
        v.addProperty("briefContext", f.content());
        data.add(v);
      }
      body.add("data", data);
    } else if (path.endsWith("/videoPlaylist") && Films.byId(q.get("ids")) != null) {
      Films.Film f = Films.byId(q.get("ids"));
      JsonArray urls = new JsonArray();
      for (int n = 1; n <= f.episodes(); n++) {
        JsonObject u = new JsonObject();
        u.addProperty("playurl", f.video("api.kunyu77.com", n, "mp4"));
        urls.add(u);
      }
      JsonObject group = new JsonObject();
      group.add("playurls", urls);
      JsonArray episodes = new JsonArray();
      episodes.add(group);
      JsonObject data = new JsonObject();
      data.add("episodes", episodes);
      body.add("data", data);
    } else {
      return null;
    }
    return body.toString();
  }

  private static String siguyy(String path, Map<String, String> q) {
    if (path.startsWith("/search/")) {
      StringBuilder html = new StringBuilder("<html><body>");
      for (Films.Film f : Films.find(q.get("wd"), Films.salt("www.siguyy.com"))) {
        String href = "/detail/" + f.id() + ".html";
        html.append("<div class=\"thumb\"><a class=\"myui-vodlist__thumb img-lg-150 img-md-150 img-sm-150 img-xs-100 lazyload\" href=\"")
            .append(href).append("\" title=\"").append(f.name()).append("\" data-original=\"").append(f.cover())
            .append("\"><span class=\"play hidden-xs\"></span><span class=\"pic-tag pic-tag-top\" style=\"background-color: #282727;\">")
            .append(f.type()).append("</span><span class=\"pic-text text-right\">").append(f.remarks())
            .append("</span></a></div><div class=\"detail\"><h4 class=\"title\"><a class=\"searchkey\" href=\"").append(href).append("\">")
            .append(f.name()).append("</a></h4><p><span class=\"text-muted\">导演：</span>").append(f.director())
            .append("</p><p><span class=\"text-muted\">主演：</span>").append(f.actor())
            .append("</p><p><span class=\"text-muted\">分类：</span>").append(f.type())
            .append("<span class=\"split-line\"></span><span class=\"text-muted hidden-xs\">地区：</span>").append(f.area())
            .append("<span class=\"split-line\"></span><span class=\"text-muted hidden-xs\">年份：</span>").append(f.year())
            .append("</p><p class=\"hidden-xs\"><span class=\"text-muted\">简介：</span>").append(f.content())
            .append("<a href=\"").append(href).append("\">详情 &gt;</a></p><p class=\"margin-0\"><a class=\"btn btn-sm btn-warm\" href=\"")
            .append(href).append("\"><i class=\"fa fa-play\"></i>立即播放</a>&nbsp;&nbsp;<a class=\"btn btn-sm btn-default hidden-xs\" href=\"")
            .append(href).append("\">查看详情<i class=\"fa fa-angle-right\"></i></a></p></div>\n");
      }
      return html.append("</body></html>").toString();
    }
    String[] ids = path.replaceAll("[^0-9-]", "").split("-");
    Films.Film f = Films.byId(ids[0]);
    if (f == null) return null;
    if (path.startsWith("/detail/")) {
      StringBuilder html = new StringBuilder("<html><body><ul>");
      for (int n = 1; n <= f.episodes(); n++) {
        html.append("<li><a class=\"btn btn-default\" href=\"/play/").append(f.id()).append("-").append(n).append(".html\">第")
            .append(n).append("集</a></li>");
      }
      return html.append("</ul></body></html>").toString();
    }
    if (path.startsWith("/play/") && ids.length == 2) {
      return "<html><script>var player_data={\"url\":\"" + f.video("www.siguyy.com", Integer.parseInt(ids[1]), "m3u8").replace("/", "\\/")
          + "\"}</script></html>";
    }
    return null;
  }

  private static String waijudi(String path, Map<String, String> q) {
    JsonObject body = new JsonObject();
    body.addProperty("code", 200);
    body.addProperty("msg", "ok");
    Films.Film f = Films.byId(q.getOrDefault("vid", q.get("id")));
    switch (path) {
      case "/vod/search" -> {
        JsonArray data = new JsonArray();
        for (Films.Film found : Films.find(q.get("wd"), Films.salt("api.waijudi.example"))) {
          JsonObject v = new JsonObject();
          v.addProperty("vod_id", String.valueOf(found.id()));
          v.addProperty("vod_name", found.name());
          v.addProperty("vod_class", found.type());
          v.addProperty("vod_actor", found.actor());
          v.addProperty("vod_remarks", found.remarks());
          v.addProperty("vod_pic", found.cover());
          data.add(v);
        }
        body.add("data", data);
      }
      case "/vod/detail", "/vod/lines" -> {
        if (f == null) return error("影片不存在");
        JsonObject v = new JsonObject();
        v.addProperty("vod_pic", f.cover());
        v.addProperty("vod_content", "<p>" + f.content() + "</p>");
        JsonArray lines = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("vod_line_id", 100 + f.id());
        line.addProperty("name", "线路1");
        lines.add(line);
        body.add("data", path.equals("/vod/detail") ? v : lines);
      }
      case "/vod/dramas" -> {
        if (f == null || !q.getOrDefault("line", "").equals(String.valueOf(100 + f.id()))) return error("线路不存在");
        JsonArray dramas = new JsonArray();
        for (int n = 1; n <= f.episodes(); n++) {
          JsonObject d = new JsonObject();
          d.addProperty("drama_name", "第" + n + "集");
          d.addProperty("vod_drama_url", "wjd-" + f.id() + "-" + n);
          dramas.add(d);
        }
        body.add("data", dramas);
      }
      case "/vod/play" -> {
        String[] id = q.getOrDefault("id", "").split("-");
        if (id.length != 3 || !id[0].equals("wjd") || Films.byId(id[1]) == null) return error("播放地址无效");
        JsonObject data = new JsonObject();
        data.addProperty("url", Films.byId(id[1]).video("api.waijudi.example", Integer.parseInt(id[2]), "m3u8"));
        body.add("data", data);
      }
      default -> {
        return null;
      }
    }
    return body.toString();
  }

  private static String error(String msg) {
    JsonObject body = new JsonObject();
    body.addProperty("code", 404);
    body.addProperty("msg", msg);
    return body.toString();
  }

  private static String xp(String path, Map<String, String> q) {
    if (path.equals("/search")) {
      StringBuilder html = new StringBuilder("<html><body><ul class=\"list\">");
      for (Films.Film f : Films.find(q.get("wd"), Films.salt("xp.yingshi.example"))) {
        html.append("<li><a href=\"/detail/").append(f.id()).append(".html\" title=\"").append(f.name()).append("\"><img src=\"/cover/")
            .append(f.id()).append(".png\"/></a><span class=\"type\">").append(f.type()).append("</span><span class=\"date\">")
            .append(f.date()).append("</span></li>");
      }
      return html.append("</ul></body></html>").toString();
    }
    if (path.startsWith("/cover/")) return null;
    Films.Film f = Films.byId(path.replaceAll("\\D", ""));
    if (f == null || !path.startsWith("/detail/")) return null;
    StringBuilder html = new StringBuilder("<html><body><img class=\"poster\" src=\"" + f.cover() + "\"/><div class=\"intro\">"
        + f.content() + "</div><ul class=\"playlist\">");
    for (int n = 1; n <= f.episodes(); n++) {
      html.append("<li>第").append(n).append("集$").append(f.video("xp.yingshi.example", n, "m3u8")).append("</li>");
    }
    return html.append("</ul></body></html>").toString();
  }
}
