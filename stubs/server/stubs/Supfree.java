package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Stand-in for the riddle site (jzw.m.supfree.net/xbox.asp?id=N): a GB2312 page with the question in the first
 * table cell and the answer in a hidden block, riddle N of its own small set (N taken round it).
 */
final class Supfree implements HttpHandler {
  private static final String[][] RIDDLES = {
    {"什么东西越洗越脏？", "水"},
    {"什么路最窄？", "冤家路窄"},
    {"什么书在书店买不到？", "秘书"},
    {"什么东西有头无脚？", "砖头"},
    {"什么人一年只工作一天？", "圣诞老人"},
    {"什么东西天气越热，它爬得越高？", "温度计"},
  };

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String id = StubServer.query(ex).get("id");
    if (!ex.getRequestURI().getPath().equals("/xbox.asp") || id == null || !id.matches("\\d+")) {
      StubServer.notFound(ex, "no riddle");
      return;
    }
    String[] r = RIDDLES[Integer.parseInt(id) % RIDDLES.length];
    String page = "<html><head><meta charset=\"gb2312\"><title>脑筋急转弯</title></head><body><table><tr><td>" + r[0]
        + "</td></tr></table><div style=\"display:none\">" + r[1] + "</div></body></html>";
    StubServer.send(ex, 200, "text/html; charset=gb2312", page.getBytes(Charset.forName("GB2312")));
  }
}
