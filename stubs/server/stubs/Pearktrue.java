package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the holiday countdown service (api.pearktrue.cn/api/countdownday/): {"code":200, "data": ["距离X还有N天",
 * ...]}, the days from today to the next date of each holiday of its own list, nearest first.
 */
final class Pearktrue implements HttpHandler {
  private static final String[][] HOLIDAYS = {{"元旦", "01-01"}, {"情人节", "02-14"}, {"劳动节", "05-01"}, {"儿童节", "06-01"},
    {"国庆节", "10-01"}, {"圣诞节", "12-25"}};

  @Override
  public void handle(HttpExchange ex) throws IOException {
    if (!ex.getRequestURI().getPath().startsWith("/api/countdownday")) {
      StubServer.notFound(ex, "path");
      return;
    }
    LocalDate today = LocalDate.now();
    List<long[]> days = new ArrayList<>();
    for (int i = 0; i < HOLIDAYS.length; i++) {
      LocalDate next = MonthDay.parse("--" + HOLIDAYS[i][1]).atYear(today.getYear());
      if (next.isBefore(today)) next = next.plusYears(1);
      days.add(new long[] {ChronoUnit.DAYS.between(today, next), i});
    }
    days.sort((a, b) -> Long.compare(a[0], b[0]));
    List<String> data = new ArrayList<>();
    for (long[] d : days) data.add("距离" + HOLIDAYS[(int) d[1]][0] + "还有" + d[0] + "天");
    JsonObject body = new JsonObject();
    body.addProperty("code", 200);
    body.addProperty("msg", "获取成功");
    body.addProperty("time", today.toString());
    body.add("data", new Gson().toJsonTree(data));
    body.addProperty("api_source", "stand-in");
    StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
  }
}
