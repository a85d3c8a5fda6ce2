package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the chat service of the AI picture chat (AppConfig.CHAT_COMPLETIONS_URL, ai-chat.example):
 * POST /v1/chat/completions with OpenAI-style messages, streamed back as server-sent events
 * ({"choices": [{"delta": {"content": ...}}]}, then [DONE]). The answer is worked out from the last user message:
 * the picture it links to is fetched and described (size, main colour, things standing out, lines of text), and
 * the question is answered about it. A request without messages is answered 400.
 */
final class AiChat implements HttpHandler {

  @Override
  public void handle(HttpExchange ex) throws IOException {
    JsonObject request = JsonParser.parseString(new String(Forms.body(ex), StandardCharsets.UTF_8)).getAsJsonObject();
    JsonArray messages = request.has("messages") ? request.getAsJsonArray("messages") : new JsonArray();
    if (messages.isEmpty()) {
      StubServer.send(ex, 400, "application/json", "{\"error\":{\"message\":\"messages is empty\"}}");
      return;
    }
    String question = "";
    String image = null;
    JsonElement content = messages.get(messages.size() - 1).getAsJsonObject().get("content");
    for (JsonElement part : content.isJsonArray() ? content.getAsJsonArray() : new JsonArray()) {
      JsonObject p = part.getAsJsonObject();
      if (p.has("text")) question = p.get("text").getAsString();
      if (p.has("image_url")) image = p.getAsJsonObject("image_url").get("url").getAsString();
    }
    if (content.isJsonPrimitive()) question = content.getAsString();
    String answer = describe(image) + "关于你的问题「" + question + "」：" + reply(question);
    ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
    ex.sendResponseHeaders(200, 0);
    OutputStream out = ex.getResponseBody();
    for (int i = 0; i < answer.length(); i += 8) {
      JsonObject delta = new JsonObject();
      delta.addProperty("content", answer.substring(i, Math.min(answer.length(), i + 8)));
      JsonObject choice = new JsonObject();
      choice.add("delta", delta);
      JsonArray choices = new JsonArray();
      choices.add(choice);
      JsonObject chunk = new JsonObject();
      chunk.add("choices", choices);
      out.write(("data: " + chunk + "\n\n").getBytes(StandardCharsets.UTF_8));
      out.flush();
    }
    out.write("data: [DONE]\n\n".getBytes(StandardCharsets.UTF_8));
  }

  /** What the linked picture shows, as far as its pixels tell. */
  private static String describe(String url) {
    if (url == null) return "没有收到图片。";
    BufferedImage image;
    try (InputStream in = new URL(url).openStream()) {
      image = Pictures.read(in.readAllBytes());
    } catch (IOException e) {
      image = null;
    }
    if (image == null) return "图片无法打开。";
    int things = Pictures.blobs(Pictures.foreground(image), image.getWidth() * image.getHeight() / 100).size();
    int lines = Pictures.textLines(image).size();
    return "这张图片大小为 " + image.getWidth() + "×" + image.getHeight() + " 像素，整体以" + Pictures.colourName(Pictures.mean(image))
        + "为主，画面中有 " + things + " 处主要内容" + (lines > 0 ? "，可以看到 " + lines + " 行文字或图形" : "") + "。";
  }

  private static String reply(String question) {
    if (question.contains("题")) return "请把题目拍清楚、完整，我会按步骤解答：先读题找出已知条件，再列出解题思路，最后给出答案。";
    return "以上是图片的主要内容，你可以继续追问细节。";
  }
}
