package stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's picture upload host (upload.example). POST /index.php?r=aiImageTemp/uploadFile
 * (multipart "file", signed with the headers x-time, x-sign and x-udid, x-time within five minutes) keeps the
 * file and answers {"code": 200, "data": its link}; GET /files/N.ext serves it back. A request without a valid
 * signature, or without a file, is answered {"code": 401 / 400, "msg": ...}.
 */
final class Upload implements HttpHandler {
  private static final Map<String, Forms.Part> FILES = new ConcurrentHashMap<>();
  private static final AtomicInteger NEXT = new AtomicInteger(1);

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    if (path.startsWith("/files/")) {
      Forms.Part file = FILES.get(path.substring(7));
      if (file == null) {
        StubServer.notFound(ex, "no such file");
      } else {
        StubServer.send(ex, 200, "application/octet-stream", file.bytes());
      }
      return;
    }
    if (!"aiImageTemp/uploadFile".equals(StubServer.query(ex).get("r"))) {
      StubServer.notFound(ex, "no such route");
      return;
    }
    JsonObject json = new JsonObject();
    String time = ex.getRequestHeaders().getFirst("x-time");
    String sign = ex.getRequestHeaders().getFirst("x-sign");
    Forms.Part file = Forms.multipart(ex, Forms.body(ex)).get("file");
    if (time == null || !time.matches("\\d+") || Math.abs(System.currentTimeMillis() - Long.parseLong(time)) > 300_000
        || sign == null || sign.isEmpty() || ex.getRequestHeaders().getFirst("x-udid") == null) {
      json.addProperty("code", 401);
      json.addProperty("msg", "签名校验失败");
    } else if (file == null || file.bytes().length == 0) {
      json.addProperty("code", 400);
      json.addProperty("msg", "没有上传文件");
    } else {
      String name = file.filename() == null ? "" : file.filename();
      String key = NEXT.getAndIncrement() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
      FILES.put(key, file);
      json.addProperty("code", 200);
      json.addProperty("data", "http://upload.example/files/" + key);
    }
    StubServer.send(ex, 200, "application/json; charset=utf-8", json.toString());
  }
}
