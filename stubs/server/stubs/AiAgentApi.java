package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the AI-agent service (api.ai-agent.example), over its own twelve agents in four categories, every
 * answer {"code", "msg", "data"}: /agent/list?tag=T&page=N (10 a page; 推荐 lists all), /agent/details?aid=A (the
 * agent with its systemPrompt and notice), POST /agent/chat {"aid", "messages": [{"role", "content"}]} (an echo
 * agent: the answer names the agent, repeats the last user message, recalls the one before it and counts the
 * turns), and /logo/... (the agents' pictures).
 */
final class AiAgentApi implements HttpHandler {
  static final String HOST = "api.ai-agent.example";
  private static final int PAGE_SIZE = 10;
  /** aid, name, category, description */
  private static final String[][] AGENTS = {
    {"english-teacher", "英语老师", "学习", "陪你练口语、改作文"},
    {"math-tutor", "数学助教", "学习", "一步一步讲清解题思路"},
    {"history-guide", "历史讲解员", "学习", "把历史故事讲得有趣"},
    {"weekly-report", "周报助手", "工作", "把零散的工作整理成周报"},
    {"interviewer", "面试官", "工作", "模拟面试并给出改进建议"},
    {"translator", "翻译官", "工作", "中英互译，措辞地道"},
    {"nutritionist", "营养师", "生活", "为你搭配一日三餐"},
    {"travel-planner", "旅行规划师", "生活", "按天数和预算排行程"},
    {"listener", "心理陪伴", "生活", "倾听你的烦恼"},
    {"storyteller", "故事大王", "娱乐", "每天讲一个新故事"},
    {"riddle-master", "猜谜达人", "娱乐", "出谜语也猜谜语"},
    {"poet", "诗人", "娱乐", "以你的话题写一首小诗"},
  };

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    if (path.startsWith("/logo/")) {
      new Images().handle(ex);
      return;
    }
    Map<String, String> q = StubServer.query(ex);
    JsonObject body;
    switch (path) {
      case "/agent/list":
        body = list(q.getOrDefault("tag", ""), Integer.parseInt(q.getOrDefault("page", "1")));
        break;
      case "/agent/details":
        String[] agent = find(q.get("aid"));
        body = agent == null ? answer(404, "智能体不存在", null) : answer(200, "ok", item(agent, true));
        break;
      case "/agent/chat":
        body = chat(JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
        break;
      default:
        StubServer.notFound(ex, "no such path");
        return;
    }
    StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
  }

  private static JsonObject list(String tag, int page) {
    JsonArray all = new JsonArray();
    for (String[] a : AGENTS) {
      if (tag.equals("推荐") || tag.equals(a[2])) all.add(item(a, false));
    }
    if (all.isEmpty()) return answer(404, "没有这个分类：" + tag, null);
    JsonArray rows = new JsonArray();
    for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * PAGE_SIZE); i++) rows.add(all.get(i));
    JsonObject data = new JsonObject();
    data.add("data", rows);
    data.addProperty("page", page);
    data.addProperty("total", all.size());
    return answer(200, "ok", data);
  }

  private static JsonObject chat(JsonObject request) {
    String[] agent = find(request.has("aid") ? request.get("aid").getAsString() : null);
    if (agent == null) return answer(404, "智能体不存在", null);
    String last = null;
    String previous = null;
    int turns = 0;
    for (JsonElement m : request.getAsJsonArray("messages")) {
      if (m.getAsJsonObject().get("role").getAsString().equals("user")) {
        previous = last;
        last = m.getAsJsonObject().get("content").getAsString();
        turns++;
      }
    }
    if (last == null || last.isBlank()) return answer(400, "消息不能为空", null);
    String reply = "我是" + agent[1] + "。你说的是「" + last + "」"
        + (previous != null ? "，上一句是「" + previous + "」" : "") + "。这是我们的第" + turns + "轮对话。";
    JsonObject data = new JsonObject();
    data.addProperty("content", reply);
    return answer(200, "ok", data);
  }

  private static String[] find(String aid) {
    for (String[] a : AGENTS) {
      if (a[0].equals(aid)) return a;
    }
    return null;
  }

  private static JsonObject item(String[] a, boolean details) {
    JsonObject o = new JsonObject();
    o.addProperty("aid", a[0]);
    o.addProperty("name", a[1]);
    o.addProperty("logo", "https://" + HOST + "/logo/" + a[0] + ".png");
    o.addProperty("description", a[3]);
    if (details) {
      o.addProperty("systemPrompt", "你是" + a[1] + "，" + a[3] + "。");
      o.addProperty("notice", "你好，我是" + a[1] + "，" + a[3] + "。");
    }
    return o;
  }

  private static JsonObject answer(int code, String msg, JsonElement data) {
    JsonObject o = new JsonObject();
    o.addProperty("code", code);
    o.addProperty("msg", msg);
    o.add("data", data);
    return o;
  }
}
