package stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the lookup service of Q绑查询 (api.qbind.example; the first commit names none, the address is ours):
 * /query?qq=NUMBER answers {"code": 200, "data": {"qq", "mobile", "area"}} for the few accounts of its own data set
 * (test numbers with masked, made-up phones), {"code": 404, "msg": "未查询到"} for any other number and 400 for
 * what is not a QQ number (5 to 11 digits).
 */
final class QqBind implements HttpHandler {
  static final String HOST = "api.qbind.example";
  private static final Map<String, String[]> BOUND = Map.of(
      "10001", new String[] {"130****0001", "北京"},
      "10002", new String[] {"131****0002", "上海"},
      "20003", new String[] {"132****0003", "广东 深圳"});

  @Override
  public void handle(HttpExchange ex) throws IOException {
    if (!ex.getRequestURI().getPath().equals("/query")) {
      StubServer.notFound(ex, "path");
      return;
    }
    String qq = String.valueOf(StubServer.query(ex).get("qq"));
    JsonObject body = new JsonObject();
    String[] bound = BOUND.get(qq);
    if (!qq.matches("[1-9]\\d{4,10}")) {
      body.addProperty("code", 400);
      body.addProperty("msg", "QQ号格式错误");
    } else if (bound == null) {
      body.addProperty("code", 404);
      body.addProperty("msg", "未查询到");
    } else {
      JsonObject data = new JsonObject();
      data.addProperty("qq", qq);
      data.addProperty("mobile", bound[0]);
      data.addProperty("area", bound[1]);
      body.addProperty("code", 200);
      body.addProperty("msg", "查询成功");
      body.add("data", data);
    }
    Catalog.json(ex, body);
  }
}
