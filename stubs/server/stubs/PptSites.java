package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * Stand-in for the PPT sites of 找PPT, each answering its search page from one set of templates of its own:
 * www.tukuppt.com (/pptmuban/PINYIN/__zonghe_0_0_0_0_0_0_P.html: the templates whose title's pinyin holds it,
 * &lt;dd&gt; rows), zhannei.baidu.com (/cse/site?q&p, pages from 0, for 1ppt.com) and www.ypppt.com
 * (/p/search.php?q&PageNo) with c-title results, and www.v5ppt.com (/search-key/KEYWORD.html, all on one page).
 * Eight templates a page; covers under /img/.
 */
final class PptSites implements HttpHandler {
  /**
   * Each site searches only these twelve titles rather than a whole template catalogue, so a
   * keyword that matches none of them gives a page with no results.
   */
  private static final List<String> TEMPLATES = List.of("商务汇报PPT模板", "工作总结PPT模板", "年终总结汇报PPT", "毕业答辩PPT模板",
      "教学课件PPT模板", "述职报告PPT模板", "商务计划书PPT", "简约商务风PPT模板", "中国风PPT模板", "产品发布会PPT",
      "商务合作方案PPT", "季度工作总结PPT");

  @Override
  public void handle(HttpExchange ex) throws IOException {
    if (Catalog.picture(ex, "/img/")) return;
    String host = Catalog.host(ex);
    String path = ex.getRequestURI().getPath();
    Map<String, String> q = StubServer.query(ex);
    StringBuilder html = new StringBuilder("<html><body>");
    switch (host) {
      case "www.tukuppt.com" -> {
        String[] parts = path.split("/");
        if (parts.length != 4 || !parts[1].equals("pptmuban") || !parts[3].matches("__zonghe_0_0_0_0_0_0_\\d+\\.html")) {
          StubServer.notFound(ex, "path");
          return;
        }
        List<String> found = TEMPLATES.stream().filter(t -> pinyin(t).contains(parts[2].toLowerCase())).toList();
        html.append("<div class='b-box'><dl>");
        for (String t : Catalog.page(found, Catalog.pageOf(parts[3].replaceAll(".*_(\\d+)\\.html", "$1")), 8)) {
          String id = Catalog.id(t);
          html.append("<dd><a href=\"/moban/").append(id).append(".html\" title=\"").append(t)
              .append("\"><img data-original=\"//www.tukuppt.com/img/").append(id).append(".jpg\"></a></dd></dl><dl>");
        }
        html.append("</dl></div><!--尾部按键-->");
      }
      case "zhannei.baidu.com", "www.ypppt.com" -> {
        boolean baidu = host.startsWith("zhannei");
        List<String> found = Catalog.matching(TEMPLATES, q.get("q"));
        int page = baidu ? Catalog.pageOf(q.get("p")) + 1 : Catalog.pageOf(q.get("PageNo"));
        String site = baidu ? "https://www.1ppt.com" : "https://www.ypppt.com";
        for (String t : Catalog.page(found, page, 8)) {
          String id = Catalog.id(t);
          html.append("<h3 class=\"c-title\"><a cpos=\"title\" href=\"").append(site).append("/article/").append(id)
              .append(".html\">").append(t).append("</a></h3><div class=\"c-abstract\" >").append(t)
              .append("<em>免费下载</em></div><img src=\"https://").append(host).append("/img/").append(id)
              .append(".jpg\"><div class=\"result f s0\" >");
        }
      }
      case "www.v5ppt.com" -> {
        if (!path.matches("/search-key/.+\\.html")) {
          StubServer.notFound(ex, "path");
          return;
        }
        String k = path.substring("/search-key/".length(), path.length() - ".html".length());
        for (String t : Catalog.matching(TEMPLATES, k)) {
          String id = Catalog.id(t);
          html.append("<!--使用异步加载--><a href=\"/ppt/").append(id).append(".html\" title=\"").append(t)
              .append("\"><object><img data-original=\"//www.v5ppt.com/img/").append(id)
              .append(".jpg\">&nbsp;</a></object> </div>");
        }
      }
      default -> {
        StubServer.notFound(ex, "host");
        return;
      }
    }
    Catalog.html(ex, html.append("</body></html>"));
  }

  /** The title in pinyin without tones, lower case; other characters as they are. */
  private static String pinyin(String text) {
    HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
    format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
    format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    StringBuilder out = new StringBuilder();
    for (char c : text.toCharArray()) {
      try {
        String[] readings = c > 128 ? PinyinHelper.toHanyuPinyinStringArray(c, format) : null;
        out.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c).toLowerCase());
      } catch (Exception e) {
        out.append(c);
      }
    }
    return out.toString();
  }
}
