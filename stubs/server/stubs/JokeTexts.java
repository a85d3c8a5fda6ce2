package stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the six text services of the "开心一刻" tools, each answering in its own shape with the next text of
 * its own small list: cloud.qqshabi.cn (舔狗日记, text), api.vvhan.com (笑话, text), api.kit9.cn ({"data": {"text"}}),
 * v2.api-m.com (人间凑数, {"data": text}), v.api.aa1.cn (神回复, text with &lt;br&gt;) and api.shadiao.pro (疯狂星期四,
 * {"data": {"text"}}).
 */
final class JokeTexts implements HttpHandler {
  private static final Map<String, String[]> TEXTS = Map.of(
      "/api/tiangou/api.php", new String[] {"今天你给我回了一个字，我高兴了一整天。", "你说晚安，我就在屏幕前守到天亮。"},
      "/api/joke", new String[] {"老师：你为什么迟到？学生：因为路上有个牌子写着“学校前方，慢行”。", "我的钱包就像洋葱，打开就想哭。"},
      "/api/random_word/api.php", new String[] {"程序员最讨厌的两件事：写文档，和别人不写文档。", "减肥第一天，先吃饱再说。"},
      "/api/renjian", new String[] {"我在人间凑数的日子，每天都在努力地假装很忙。", "今天也是平平无奇的一天。"},
      "/api/api-wenan-shenhuifu/index.php", new String[] {"问：怎样才能变瘦？<br>答：先把体重秤扔了。", "问：为什么我总是存不下钱？<br>答：因为你在花钱。"},
      "/kfc", new String[] {"今天是疯狂星期四，谁请我吃肯德基，我就叫他爸爸。", "星期四不吃KFC，就像星期五不下班。"});
  private final AtomicInteger next = new AtomicInteger();

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    String[] texts = TEXTS.get(path);
    if (texts == null) {
      StubServer.notFound(ex, "path");
      return;
    }
    String text = texts[next.getAndIncrement() % texts.length];
    JsonObject inner = new JsonObject();
    inner.addProperty("text", text);
    JsonObject body = new JsonObject();
    body.addProperty("code", 200);
    switch (path) {
      case "/api/random_word/api.php":
      case "/kfc":
        body.add("data", inner);
        StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
        break;
      case "/api/renjian":
        body.addProperty("data", text);
        StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
        break;
      default:
        StubServer.send(ex, 200, "text/html; charset=utf-8", text);
    }
  }
}
