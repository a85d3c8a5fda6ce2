/*
 * Every answer is computed from the small tables below, the date and the request, rather than
 * looked up in real market, lottery, address or weather data, so two calls on the same day with
 * the same input give the same answer.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

/**
 * Stand-in for the query paths (/query/*) of the tools' data service (api.simple-tools.example, ApiClient): today's
 * precious-metal prices (moved by the date), postal codes, idioms, IP addresses, lottery draws (drawn from the type and
 * the issue), film lines, trademarks, phone-number segments and the weather stations' rankings, each from a small
 * table of its own.
 */
final class Queries implements HttpHandler {
  private static final String BASE = "https://api.simple-tools.example";
  private static final Object[][] METALS = {{"Au99.99", "黄金9999", 612.0}, {"Au(T+D)", "黄金延期", 611.5}, {"Au100g", "黄金100克", 612.3},
      {"Ag(T+D)", "白银延期", 7.65}, {"Pt99.95", "铂金9995", 238.0}};
  private static final String[][] REGIONS = {{"北京市东城区", "010", "100010"}, {"北京市朝阳区", "010", "100020"}, {"上海市黄浦区", "021", "200001"},
      {"上海市浦东新区", "021", "200120"}, {"广州市天河区", "020", "510630"}, {"深圳市南山区", "0755", "518052"}, {"杭州市西湖区", "0571", "310013"},
      {"成都市武侯区", "028", "610041"}, {"武汉市洪山区", "027", "430070"}, {"南京市鼓楼区", "025", "210008"}, {"西安市雁塔区", "029", "710061"}};
  private static final String[][] IDIOMS = {
    {"画蛇添足", "huà shé tiān zú", "楚国有人比赛画蛇，先画好的人又给蛇添上脚，反而输了酒。比喻做多余的事，弄巧成拙。", "《战国策·齐策二》", "这段话已经很清楚了，再加一句就是画蛇添足。"},
    {"守株待兔", "shǒu zhū dài tù", "宋国农夫见兔子撞树而死，便丢下农具守在树旁等兔子。比喻死守经验，不知变通。", "《韩非子·五蠹》", "机会要靠自己争取，不能守株待兔。"},
    {"亡羊补牢", "wáng yáng bǔ láo", "丢了羊再修羊圈，还不算晚。比喻出了问题及时补救。", "《战国策·楚策四》", "这次没考好，亡羊补牢，现在努力还来得及。"},
    {"对牛弹琴", "duì niú tán qín", "公明仪对牛弹奏高雅的琴曲，牛照旧低头吃草。比喻对不懂道理的人讲道理。", "汉·牟融《理惑论》", "跟他讲这些术语简直是对牛弹琴。"},
    {"胸有成竹", "xiōng yǒu chéng zhú", "画竹之前心里已有竹子的完整形象。比喻做事之前已有通盘的考虑。", "宋·苏轼《文与可画筼筜谷偃竹记》", "他对这次比赛胸有成竹。"},
    {"一鸣惊人", "yī míng jīng rén", "楚庄王说鸟不鸣则已，一鸣惊人。比喻平时默默无闻，一下做出惊人的成绩。", "《史记·滑稽列传》", "他平时不声不响，这次竟一鸣惊人。"},
  };
  /** First octet: country, region, city, network, time zone. */
  private static final Map<Integer, String[]> NETWORKS = Map.of(
      8, new String[] {"美国", "加利福尼亚州", "山景城", "Google LLC", "America/Los_Angeles"},
      1, new String[] {"澳大利亚", "昆士兰州", "布里斯班", "APNIC", "Australia/Brisbane"},
      114, new String[] {"中国", "江苏省", "南京市", "中国电信", "Asia/Shanghai"},
      223, new String[] {"中国", "浙江省", "杭州市", "阿里云", "Asia/Shanghai"},
      81, new String[] {"德国", "黑森州", "法兰克福", "Deutsche Telekom", "Europe/Berlin"},
      133, new String[] {"日本", "东京都", "东京", "NTT", "Asia/Tokyo"});
  /** Code, name, balls drawn, of how many (0: digits with repeats), special balls, of how many, their title, draw days. */
  private static final Object[][] LOTTERIES = {
    {"ssq", "双色球", 6, 33, 1, 16, "蓝球", days(DayOfWeek.TUESDAY, DayOfWeek.THURSDAY, DayOfWeek.SUNDAY)},
    {"dlt", "超级大乐透", 5, 35, 2, 12, "后区", days(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY, DayOfWeek.SATURDAY)},
    {"qlc", "七乐彩", 7, 30, 1, 30, "特别号", days(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY, DayOfWeek.FRIDAY)},
    {"fc3d", "福彩3D", 3, 0, 0, 0, null, days(DayOfWeek.values())},
  };
  private static final String[][] FILMS = {
    {"肖申克的救赎", "希望是美好的，也许是人间至善，而美好的事物永不消逝。", "剧情 / 犯罪", "弗兰克·德拉邦特", "蒂姆·罗宾斯 / 摩根·弗里曼"},
    {"阿甘正传", "生活就像一盒巧克力，你永远不知道下一块是什么味道。", "剧情 / 爱情", "罗伯特·泽米吉斯", "汤姆·汉克斯 / 罗宾·怀特"},
    {"大话西游之大圣娶亲", "曾经有一份真诚的爱情放在我面前，我没有珍惜，等我失去的时候才后悔莫及。", "喜剧 / 爱情 / 奇幻", "刘镇伟", "周星驰 / 朱茵"},
    {"霸王别姬", "说好了是一辈子，差一年，一个月，一天，一个时辰，都不算一辈子。", "剧情 / 爱情", "陈凯歌", "张国荣 / 张丰毅 / 巩俐"},
    {"千与千寻", "不管前方的路有多苦，只要走的方向正确，都比站在原地更接近幸福。", "动画 / 奇幻", "宫崎骏", "柊瑠美 / 入野自由"},
    {"无间道", "出来混，迟早要还的。", "剧情 / 犯罪 / 悬疑", "刘伟强 / 麦兆辉", "刘德华 / 梁朝伟"},
    {"蜘蛛侠", "能力越大，责任越大。", "动作 / 科幻", "萨姆·雷米", "托比·马奎尔 / 克斯汀·邓斯特"},
  };
  private static final String[][] TRADEMARKS = {
    {"小米", "10086001", "小米科技有限责任公司", "第9类 科学仪器", "注册商标", "2011-03-15"},
    {"小米之家", "21534567", "小米科技有限责任公司", "第35类 广告销售", "注册商标", "2016-11-02"},
    {"小米粥坊", "45678912", "杭州粥坊餐饮管理有限公司", "第43类 餐饮住宿", "驳回复审中", "2020-05-09"},
    {"华为", "1502563", "华为技术有限公司", "第9类 科学仪器", "注册商标", "1999-08-20"},
    {"华为云", "25789012", "华为技术有限公司", "第42类 科技服务", "注册商标", "2017-08-01"},
    {"大白兔", "166398", "上海冠生园食品有限公司", "第30类 方便食品", "注册商标", "1982-10-15"},
  };
  private static final String[] MOBILE = {"134", "135", "136", "137", "138", "139", "147", "150", "151", "152", "157", "158", "159", "178", "182",
      "183", "184", "187", "188", "198"};
  private static final String[] UNICOM = {"130", "131", "132", "145", "155", "156", "166", "175", "176", "185", "186"};
  private static final String[] TELECOM = {"133", "149", "153", "173", "177", "180", "181", "189", "199"};
  /** Province, city, area code, post code, province id, area id. */
  private static final String[][] CITIES = {{"北京", "北京", "010", "100000", "11", "1101"}, {"上海", "上海", "021", "200000", "31", "3101"},
      {"广东", "广州", "020", "510000", "44", "4401"}, {"广东", "深圳", "0755", "518000", "44", "4403"}, {"浙江", "杭州", "0571", "310000", "33", "3301"},
      {"四川", "成都", "028", "610000", "51", "5101"}, {"湖北", "武汉", "027", "430000", "42", "4201"}};
  /** Province, city, station, longitude, latitude, and the day's usual highest and lowest temperature and rain (mm). */
  private static final Object[][] STATIONS = {
    {"海南", "三亚", "59948", 109.58, 18.23, 29.6, 22.1, 0.0}, {"广东", "广州", "59287", 113.48, 23.22, 24.3, 15.0, 2.1},
    {"福建", "厦门", "59134", 118.07, 24.48, 21.4, 13.2, 8.8}, {"云南", "昆明", "56778", 102.68, 25.0, 19.8, 6.2, 0.0},
    {"四川", "成都", "56294", 104.02, 30.67, 13.5, 6.8, 0.4}, {"上海", "上海", "58367", 121.43, 31.17, 12.1, 5.3, 6.5},
    {"湖北", "武汉", "57494", 114.05, 30.6, 11.2, 3.1, 3.2}, {"西藏", "拉萨", "55591", 91.13, 29.67, 8.9, -7.5, 0.0},
    {"北京", "北京", "54511", 116.47, 39.8, 4.5, -6.3, 0.0}, {"黑龙江", "哈尔滨", "50953", 126.77, 45.75, -12.4, -24.8, 0.3},
  };
  private static final List<String> RANKINGS = List.of("max", "min", "rain");

  private static java.util.Set<DayOfWeek> days(DayOfWeek... days) {
    return java.util.EnumSet.copyOf(Arrays.asList(days));
  }

  @Override
  public void handle(HttpExchange ex) throws IOException {
    Map<String, String> q = StubServer.query(ex);
    String key = q.getOrDefault("keyword", "").trim();
    JsonObject body;
    switch (ex.getRequestURI().getPath()) {
      case "/query/gold": body = gold(LocalDate.now()); break;
      case "/query/postcode": body = postcodes(key); break;
      case "/query/idiom": body = list(rows(IDIOMS, key, 0, "chengyu", "pinyin", "diangu", "chuchu", "fanli")); break;
      case "/query/ip": body = ip(q.getOrDefault("ip", "").trim()); break;
      case "/query/lottery/types": body = lotteryTypes(); break;
      case "/query/lottery/results": body = lottery(q.getOrDefault("type", ""), LocalDate.now()); break;
      case "/query/quote": body = list(films(key)); break;
      case "/query/trademark": body = trademarks(key); break;
      case "/query/phone": body = phone(q.getOrDefault("phone", "").trim()); break;
      case "/query/weather/rank": body = ranking(q.getOrDefault("type", ""), LocalDateTime.now()); break;
      default:
        StubServer.notFound(ex, "path");
        return;
    }
    StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
  }

  private static JsonObject list(JsonArray data) {
    JsonObject o = ToolsApi.result(200, data.isEmpty() ? "未找到" : "成功");
    o.add("data", data);
    return o;
  }

  /** The table's rows whose column `col` holds the keyword, as objects with the given names. */
  private static JsonArray rows(String[][] table, String keyword, int col, String... names) {
    JsonArray out = new JsonArray();
    if (keyword.isEmpty()) return out;
    for (String[] row : table) {
      if (!row[col].contains(keyword)) continue;
      JsonObject o = new JsonObject();
      for (int i = 0; i < names.length; i++) o.addProperty(names[i], row[i]);
      out.add(o);
    }
    return out;
  }

  private static String money(double v) {
    return String.format(Locale.ROOT, "%.2f", v);
  }

  /** A price of the day: the base moved by up to 2% by the date. */
  private static double price(double base, int i, LocalDate d) {
    // Prices come from a sine of the date instead of market quotes: each metal's value swings
    // within 2% of its base price, and the day's opening, high and low prices are derived from
    // that value.
    return base * (1 + 0.02 * Math.sin(d.toEpochDay() * 0.7 + i));
  }

  private static JsonObject gold(LocalDate d) {
    JsonArray data = new JsonArray();
    double top = 0;
    for (int i = 0; i < METALS.length; i++) {
      double base = (double) METALS[i][2], now = price(base, i, d), close = price(base, i, d.minusDays(1));
      double open = close * (1 + 0.003 * Math.sin(d.toEpochDay() + i)), max = Math.max(open, now) * 1.004, min = Math.min(open, now) * 0.996;
      double change = (now - close) / close * 100;
      top = Math.max(top, max);
      JsonObject o = new JsonObject();
      o.addProperty("id", (String) METALS[i][0]);
      o.addProperty("dir", change >= 0 ? "up" : "down");
      o.addProperty("title", (String) METALS[i][1]);
      o.addProperty("price", money(now));
      o.addProperty("changepercent", (change >= 0 ? "+" : "") + money(change) + "%");
      o.addProperty("maxprice", money(max));
      o.addProperty("minprice", money(min));
      o.addProperty("openingprice", money(open));
      o.addProperty("lastclosingprice", money(close));
      o.addProperty("date", d + " 15:30:00");
      data.add(o);
    }
    JsonObject o = ToolsApi.result(200, "成功");
    o.addProperty("time", d + " 15:30:00");
    o.addProperty("price", money(top));
    o.add("data", data);
    o.addProperty("api_source", "上海黄金交易所");
    return o;
  }

  private static JsonObject postcodes(String key) {
    JsonArray data = new JsonArray();
    for (int i = 0; i < REGIONS.length && !key.isEmpty(); i++) {
      String[] r = REGIONS[i];
      if (!r[0].contains(key) && !r[2].startsWith(key) && !r[1].equals(key)) continue;
      JsonObject o = new JsonObject();
      o.addProperty("id", i + 1);
      o.addProperty("name", r[0]);
      o.addProperty("areaCode", r[1]);
      o.addProperty("postalCode", r[2]);
      data.add(o);
    }
    return list(data);
  }

  private static JsonObject ip(String ip) {
    String[] parts = ip.split("\\.", -1);
    int[] n = new int[4];
    try {
      if (parts.length != 4) throw new NumberFormatException();
      for (int i = 0; i < 4; i++) {
        n[i] = Integer.parseInt(parts[i]);
        if (n[i] < 0 || n[i] > 255) throw new NumberFormatException();
      }
    } catch (NumberFormatException e) {
      return ToolsApi.result(400, "IP地址格式不正确");
    }
    boolean lan = n[0] == 10 || n[0] == 127 || n[0] == 192 && n[1] == 168 || n[0] == 172 && n[1] >= 16 && n[1] < 32;
    // The location depends only on the first octet, unlike a real IP lookup, which resolves the
    // whole address. Any first octet outside NETWORKS that is not a private range gives 404.
    String[] where = lan ? new String[] {"局域网", "-", "-", "内网地址", "-"} : NETWORKS.get(n[0]);
    if (where == null) return ToolsApi.result(404, "暂无该IP的信息");
    JsonObject data = new JsonObject();
    data.addProperty("ip", n[0] + "." + n[1] + "." + n[2] + "." + n[3]);
    String[] names = {"country", "region", "city", "isp", "timezone"};
    for (int i = 0; i < names.length; i++) data.addProperty(names[i], where[i]);
    JsonObject o = ToolsApi.result(200, "成功");
    o.add("data", data);
    return o;
  }

  private static JsonObject lotteryTypes() {
    JsonArray data = new JsonArray();
    for (Object[] t : LOTTERIES) {
      JsonObject o = new JsonObject();
      o.addProperty("code", (String) t[0]);
      o.addProperty("name", (String) t[1]);
      data.add(o);
    }
    return list(data);
  }

  /** The last five draws of the type before or on the day; each draw's numbers come from its type and issue. */
  @SuppressWarnings("unchecked")
  private static JsonObject lottery(String type, LocalDate day) {
    Object[] t = Arrays.stream(LOTTERIES).filter(l -> l[0].equals(type)).findFirst().orElse(null);
    if (t == null) return ToolsApi.result(404, "没有该彩种");
    java.util.Set<DayOfWeek> days = (java.util.Set<DayOfWeek>) t[7];
    JsonArray data = new JsonArray();
    for (LocalDate d = day; data.size() < 5; d = d.minusDays(1)) {
      if (!days.contains(d.getDayOfWeek())) continue;
      int serial = 0;
      for (LocalDate x = d.withDayOfYear(1); !x.isAfter(d); x = x.plusDays(1)) if (days.contains(x.getDayOfWeek())) serial++;
      String issue = String.format(Locale.ROOT, "%d%03d", d.getYear(), serial);
      // The drawn numbers are not real results: they come from a Random seeded with the type and
      // issue, so the same issue always shows the same balls and sales figure.
      Random random = new Random((type + issue).hashCode());
      JsonObject o = new JsonObject();
      o.addProperty("name", (String) t[1]);
      o.addProperty("issue", issue);
      o.addProperty("date", d.toString());
      o.add("numbers", new Gson().toJsonTree(balls(random, (int) t[2], (int) t[3])));
      if ((int) t[4] > 0) {
        o.addProperty("special", String.join(" ", balls(random, (int) t[4], (int) t[5])));
        o.addProperty("specialTitle", (String) t[6]);
      }
      o.addProperty("sales", String.format(Locale.ROOT, "%.2f亿", 1 + random.nextDouble() * 3));
      data.add(o);
    }
    return list(data);
  }

  /** count different balls of 1..of in order, two digits each; of 0: count digits 0-9, repeats allowed, as drawn. */
  private static List<String> balls(Random random, int count, int of) {
    List<String> out = new ArrayList<>();
    if (of == 0) {
      for (int i = 0; i < count; i++) out.add(String.valueOf(random.nextInt(10)));
      return out;
    }
    TreeSet<Integer> picked = new TreeSet<>();
    while (picked.size() < count) picked.add(1 + random.nextInt(of));
    for (int b : picked) out.add(String.format(Locale.ROOT, "%02d", b));
    return out;
  }

  private static JsonArray films(String key) {
    JsonArray out = new JsonArray();
    for (int i = 0; i < FILMS.length && !key.isEmpty(); i++) {
      String[] f = FILMS[i];
      if (!f[0].contains(key) && !f[1].contains(key)) continue;
      JsonObject o = new JsonObject();
      o.addProperty("title", f[0]);
      o.addProperty("quote", f[1]);
      o.addProperty("poster", BASE + "/img/poster/" + (i + 1) + ".jpg");
      o.addProperty("tags", f[2]);
      o.addProperty("directors", f[3]);
      o.addProperty("actors", f[4]);
      out.add(o);
    }
    return out;
  }

  private static JsonObject trademarks(String key) {
    JsonArray data = rows(TRADEMARKS, key, 0, "name", "regNo", "applicant", "classify", "status", "date");
    data.forEach(e -> e.getAsJsonObject().addProperty("logo", BASE + "/img/tm/" + e.getAsJsonObject().get("regNo").getAsString() + ".png"));
    JsonObject o = list(data);
    o.addProperty("keyword", key);
    o.addProperty("count", data.size());
    return o;
  }

  private static JsonObject phone(String phone) {
    if (!phone.matches("1\\d{10}")) return ToolsApi.result(201, "手机号码格式不正确");
    String segment = phone.substring(0, 3);
    String type = Arrays.asList(MOBILE).contains(segment) ? "中国移动" : Arrays.asList(UNICOM).contains(segment) ? "中国联通"
        : Arrays.asList(TELECOM).contains(segment) ? "中国电信" : null;
    if (type == null) return ToolsApi.result(202, "未知号段");
    // The city is picked by the fourth to seventh digits modulo the table size, not from a real
    // number-segment database. For example, 1380013xxxx gives 13 % 7 = 6, which is 武汉.
    String[] c = CITIES[Integer.parseInt(phone.substring(3, 7)) % CITIES.length];
    JsonObject r = new JsonObject();
    r.addProperty("mobileprovice", c[0]);
    r.addProperty("mobilearea", c[1]);
    r.addProperty("mobiletype", type);
    r.addProperty("areacode", c[2]);
    r.addProperty("postcode", c[3]);
    r.addProperty("proviceid", c[4]);
    r.addProperty("areaid", c[5]);
    JsonObject o = ToolsApi.result(200, "查询成功");
    o.add("result", r);
    return o;
  }

  /** The stations ranked by the day's highest (max) or lowest (min) temperature or rain, each moved a little by the date. */
  private static JsonObject ranking(String type, LocalDateTime now) {
    int col = RANKINGS.indexOf(type);
    if (col < 0) return ToolsApi.result(400, "排行类型错误");
    List<Object[]> stations = new ArrayList<>();
    for (Object[] s : STATIONS) {
      // Each station's value is its usual figure moved by a sine of the date, not a measured
      // reading. Rain is scaled between 0 and twice the usual amount, and stations with 0.05 mm or
      // less are dropped from the rain ranking.
      double usual = (double) s[5 + col], v = col == 2 ? usual * (1 + Math.sin(now.toLocalDate().toEpochDay() + usual)) / 2
          : usual + 1.5 * Math.sin(now.toLocalDate().toEpochDay() + (double) s[3]);
      if (col < 2 || v > 0.05) stations.add(new Object[] {s[0], s[1], s[2], s[3], s[4], Math.round(v * 10) / 10.0});
    }
    Comparator<Object[]> byValue = Comparator.comparingDouble(s -> (double) s[5]);
    stations.sort(col == 1 ? byValue : byValue.reversed());
    LocalDateTime hour = now.withMinute(0).withSecond(0).withNano(0);
    JsonObject inner = new JsonObject();
    inner.addProperty("formatTime", hour.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
    inner.addProperty("time", hour.format(DateTimeFormatter.ofPattern("yyyyMMddHH")));
    inner.add("stations", new Gson().toJsonTree(stations));
    JsonObject data = ToolsApi.result(0, "ok");
    data.add("data", inner);
    JsonObject o = ToolsApi.result(200, "成功");
    o.add("data", data);
    return o;
  }
}
