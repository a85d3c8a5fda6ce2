package stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the translation service (translate-api-fykz.xiangtatech.com/translation/webs/index, a form POST of
 * content, sbid (source) and ebid (target)): {"code":200, "by": translation}, by its own small Chinese-English
 * dictionary, phrase by phrase (English word by word); what it does not know is kept as it is.
 */
final class Translate implements HttpHandler {
  private static final String[][] WORDS = {{"你好", "hello"}, {"世界", "world"}, {"谢谢", "thank you"}, {"早上好", "good morning"},
    {"我爱你", "I love you"}, {"朋友", "friend"}, {"今天", "today"}};

  @Override
  public void handle(HttpExchange ex) throws IOException {
    if (!ex.getRequestURI().getPath().equals("/translation/webs/index") || !"POST".equals(ex.getRequestMethod())) {
      StubServer.notFound(ex, "path");
      return;
    }
    Map<String, String> form = new HashMap<>();
    for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
      String[] kv = pair.split("=", 2);
      if (kv.length == 2) form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
    }
    String content = form.getOrDefault("content", "");
    boolean toChinese = "zh".equals(form.get("ebid"));
    String result = content;
    if (toChinese) {
      StringBuilder out = new StringBuilder();
      for (String word : content.split(" ")) out.append(lookup(word.toLowerCase(), 1, 0, word));
      result = out.toString();
    } else {
      for (String[] w : WORDS) result = result.replace(w[0], w[1] + " ");
      result = result.trim();
    }
    JsonObject body = new JsonObject();
    body.addProperty("code", 200);
    body.addProperty("by", result);
    StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
  }

  private static String lookup(String key, int from, int to, String otherwise) {
    for (String[] w : WORDS) if (w[from].equalsIgnoreCase(key)) return w[to];
    return otherwise;
  }
}
