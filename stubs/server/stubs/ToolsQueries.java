package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the query part of the tools' data service (api.simple-tools.example, answered for ToolsApi):
 * garbage sorting by the words of a small dictionary, the next line of a small list of scumbag quotes, the events
 * of a day from a small list of dated events, the morning news of a date picked from a small list of headlines,
 * and the game's heroes, their skins and the lowest power of each region's ranking, worked out from the hero and
 * the platform.
 */
public final class ToolsQueries {
  private static final String BASE = "https://api.simple-tools.example";
  private static final String[][] GARBAGE_TYPES = {
    {"可回收物是指适宜回收利用和资源化利用的生活废弃物", "废纸、塑料、玻璃、金属和布料五大类", "轻投轻放；清洁干燥，避免污染；废纸尽量平整"},
    {"厨余垃圾是指居民日常生活中产生的食物残渣等易腐垃圾", "剩菜剩饭、瓜皮果核、菜叶、过期食品等", "沥干水分后投放；有包装的应去除包装"},
    {"有害垃圾是指对人体健康或者自然环境造成直接或潜在危害的生活废弃物", "废电池、废灯管、过期药品、废油漆桶等", "投放时请注意轻放；易破损的请连带包装一起投放"},
    {"其他垃圾是指除可回收物、有害垃圾、厨余垃圾以外的其他生活废弃物", "受污染的纸张、烟头、陶瓷、一次性餐具、大骨头等", "尽量沥干水分；难以辨识类别的生活垃圾投入其他垃圾容器内"},
  };
  private static final Map<String, Integer> GARBAGE = Map.ofEntries(Map.entry("塑料瓶", 1), Map.entry("易拉罐", 1), Map.entry("旧报纸", 1),
      Map.entry("玻璃瓶", 1), Map.entry("旧衣服", 1), Map.entry("香蕉皮", 2), Map.entry("剩饭", 2), Map.entry("苹果核", 2), Map.entry("菜叶", 2),
      Map.entry("废电池", 3), Map.entry("过期药品", 3), Map.entry("荧光灯管", 3), Map.entry("油漆桶", 3), Map.entry("卫生纸", 4),
      Map.entry("烟头", 4), Map.entry("陶瓷碗", 4), Map.entry("一次性餐具", 4), Map.entry("大骨头", 4));
  private static final String[] QUOTES = {"我不是不爱你，只是现在还不想谈恋爱。", "你很好，是我配不上你。", "我一直把你当妹妹看。",
    "手机没电了，不是故意不回你的。", "我们之间不需要名分，感情是两个人的事。", "你要相信我，我和她只是普通朋友。",
    "最近太忙了，等我忙完这阵就好好陪你。", "别人都是逢场作戏，只有你是我的真心。"};
  private static final List<Object[]> EVENTS = List.of(new Object[] {12, 14, 1911, "阿蒙森率队首次到达南极点"},
      new Object[] {12, 14, 1900, "普朗克提出能量子假说，量子论诞生"}, new Object[] {12, 17, 1903, "莱特兄弟首次成功进行有动力飞行"},
      new Object[] {1, 1, 1999, "欧元正式启用"}, new Object[] {4, 12, 1961, "加加林乘东方1号飞船首次进入太空"},
      new Object[] {7, 20, 1969, "阿波罗11号登月，人类首次踏上月球"}, new Object[] {10, 15, 2003, "神舟五号载人飞船发射成功"},
      new Object[] {11, 9, 1989, "柏林墙倒塌"}, new Object[] {3, 14, 1879, "物理学家爱因斯坦出生"}, new Object[] {8, 6, 1991, "万维网向公众开放"});
  private static final String[] HEADLINES = {"全国大部地区气温下降，气象部门提醒注意防寒保暖", "多地公布寒假时间安排，中小学生将迎来假期",
    "新一批高铁线路开通运营，出行更加便捷", "国产大飞机完成新航线首飞", "多地推出消费券促进假日消费", "科研团队在量子计算领域取得新进展",
    "各地加强冬季安全生产检查", "新能源汽车销量持续增长", "多部门联合开展网络环境整治行动", "全国铁路迎来客流高峰，多趟列车加开",
    "国内首个深海科考平台投入使用", "多地图书馆延长开放时间", "冰雪旅游热度上升，多地滑雪场开板迎客", "快递业务量再创新高",
    "医保新规落地，更多药品纳入报销范围", "天文爱好者迎来流星雨观测最佳时机"};
  private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
  private static final String[][] HEROES = {{"李白", "原皮", "范海辛", "千年之狐", "凤求凰"}, {"韩信", "原皮", "街头霸王", "教廷特使", "白龙吟"},
    {"妲己", "原皮", "魅力维加斯", "女仆咖啡", "仙境爱丽丝"}, {"亚瑟", "原皮", "死亡骑士", "狮心王"}, {"孙悟空", "原皮", "美猴王", "至尊宝"},
    {"貂蝉", "原皮", "异域舞娘", "圣诞恋歌"}, {"后羿", "原皮", "精灵王", "阿尔法小队"}, {"鲁班七号", "原皮", "木偶奇遇记", "福禄兄弟"}};
  private static final String[] ROLES = {"刺客", "战士", "法师", "战士", "战士", "法师", "射手", "射手"};
  private static final Map<String, String> PLATFORMS = Map.of("aqq", "安卓QQ", "awx", "安卓微信", "iqq", "苹果QQ", "iwx", "苹果微信");
  private static final String[][] REGIONS = {{"广东省", "深圳市", "南山区"}, {"浙江省", "杭州市", "西湖区"}, {"四川省", "成都市", "武侯区"},
    {"江苏省", "南京市", "鼓楼区"}, {"湖北省", "武汉市", "洪山区"}};
  private static int quote;

  /** Lets a test put an event of its own on a day (kept where the test's class loader sees it too, as VipAccounts does). */
  public static void addEvent(int month, int day, int year, String title) {
    events().add(new Object[] {month, day, year, title});
  }

  @SuppressWarnings("unchecked")
  private static List<Object[]> events() {
    return (List<Object[]>) System.getProperties().computeIfAbsent("stubs.history.events", k -> new CopyOnWriteArrayList<>(EVENTS));
  }

  static boolean serves(String path) {
    return path.startsWith("/garbage/") || path.startsWith("/sgame/") || path.equals("/quote/scumbag") || path.equals("/history/today")
        || path.equals("/news/morning");
  }

  static void handle(HttpExchange ex, String path) throws IOException {
    Map<String, String> q = StubServer.query(ex);
    JsonObject body = ok();
    switch (path) {
      case "/garbage/query": body = garbage(q.getOrDefault("word", "").trim()); break;
      case "/quote/scumbag": body.add("data", object("content", QUOTES[quote++ % QUOTES.length])); break;
      case "/history/today": body = history(q); break;
      case "/news/morning": body = news(q.getOrDefault("date", "")); break;
      case "/sgame/heroes": body.add("data", heroes()); break;
      case "/sgame/skins": body = skins(q.getOrDefault("hero", "")); break;
      case "/sgame/power": body = power(q.getOrDefault("hero", ""), q.getOrDefault("type", "")); break;
      default:
        StubServer.notFound(ex, "path");
        return;
    }
    StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
  }

  private static JsonObject ok() {
    return ToolsApi.result(200, "success");
  }

  private static JsonObject object(String... keyValues) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < keyValues.length; i += 2) o.addProperty(keyValues[i], keyValues[i + 1]);
    return o;
  }

  /** The names containing the word, or else (guessed, aipre 1) the names the word contains. */
  private static JsonObject garbage(String word) {
    JsonArray list = new JsonArray();
    for (int guess = 0; guess < 2 && list.size() == 0 && !word.isEmpty(); guess++) {
      for (Map.Entry<String, Integer> e : GARBAGE.entrySet()) {
        if (guess == 0 ? e.getKey().contains(word) : word.contains(e.getKey())) {
          String[] t = GARBAGE_TYPES[e.getValue() - 1];
          JsonObject item = object("name", e.getKey(), "explain", t[0], "contain", t[1], "tip", t[2]);
          item.addProperty("type", e.getValue());
          item.addProperty("aipre", guess);
          list.add(item);
        }
      }
    }
    JsonObject body = list.size() == 0 ? ToolsApi.result(250, "数据返回为空") : ok();
    JsonObject result = new JsonObject();
    result.add("list", list);
    body.add("result", result);
    return body;
  }

  private static JsonObject history(Map<String, String> q) {
    int month, day;
    try {
      LocalDate date = LocalDate.of(2000, Integer.parseInt(q.get("month")), Integer.parseInt(q.get("day")));
      month = date.getMonthValue();
      day = date.getDayOfMonth();
    } catch (DateTimeException | NumberFormatException e) {
      return ToolsApi.result(400, "日期不正确");
    }
    JsonArray list = new JsonArray();
    events().stream().filter(e -> (int) e[0] == month && (int) e[1] == day).sorted((a, b) -> (int) b[2] - (int) a[2]).forEach(e -> list.add(
        object("title", (String) e[3], "date", e[2] + "年" + month + "月" + day + "日", "pic", BASE + "/img/history/" + e[2] + "-" + month + "-" + day + ".png")));
    JsonObject body = ok();
    body.add("data", list);
    return body;
  }

  /** Ten headlines for the date, taken round the list from a place given by the day. */
  private static JsonObject news(String date) {
    LocalDate d;
    try {
      d = LocalDate.parse(date);
    } catch (DateTimeException e) {
      return ToolsApi.result(400, "日期不正确");
    }
    JsonArray list = new JsonArray();
    for (int i = 0; i < 10; i++) list.add(HEADLINES[(d.getDayOfYear() + i * 3) % HEADLINES.length]);
    JsonObject data = object("date", d.getYear() + "年" + d.getMonthValue() + "月" + d.getDayOfMonth() + "日 " + WEEK[d.getDayOfWeek().ordinal()],
        "head_image", BASE + "/img/morning/" + d + ".png");
    data.add("news", list);
    JsonObject body = ok();
    body.add("data", data);
    return body;
  }

  private static JsonArray heroes() {
    JsonArray list = new JsonArray();
    for (int i = 0; i < HEROES.length; i++) list.add(object("name", HEROES[i][0], "role", ROLES[i], "image", BASE + "/img/sgame/head/" + i + ".png"));
    return list;
  }

  private static int hero(String name) {
    for (int i = 0; i < HEROES.length; i++) if (HEROES[i][0].equals(name)) return i;
    return -1;
  }

  private static JsonObject skins(String name) {
    int h = hero(name);
    if (h < 0) return ToolsApi.result(404, "没有这个英雄");
    JsonArray list = new JsonArray();
    for (int s = 1; s < HEROES[h].length; s++) list.add(object("name", HEROES[h][s], "image", BASE + "/img/sgame/skin/" + h + "-" + s + ".jpg"));
    JsonObject body = ok();
    body.add("data", list);
    return body;
  }

  /** The lowest power on the province, city and district rankings, different for each hero and platform. */
  private static JsonObject power(String name, String type) {
    int h = hero(name);
    if (h < 0) return ToolsApi.result(404, "没有这个英雄");
    if (!PLATFORMS.containsKey(type)) return ToolsApi.result(400, "平台不正确");
    int seed = Math.floorMod((name + type).hashCode(), 100000);
    String[] region = REGIONS[seed % REGIONS.length];
    int province = 6000 + seed % 4000;
    JsonObject data = object("alias", name, "platform", PLATFORMS.get(type), "province", region[0], "city", region[1], "area", region[2]);
    data.addProperty("provincePower", province);
    data.addProperty("cityPower", province * 7 / 10);
    data.addProperty("areaPower", province / 2);
    JsonObject body = ok();
    body.add("data", data);
    return body;
  }
}
