package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the tools' data service (api.simple-tools.example, the host of ApiClient and BoxOfficeService):
 * almanac days and hours computed from the date (sexagenary cycle, approximate solar terms, lunar dates from the
 * new-year dates of 2020-2030), name statistics from a small table of surnames and given-name characters, the
 * English sentence of the day, Bing's pictures of the day, icons by keyword, replies, rumour pages, stock days and the box office, each from a small data set;
 * /hot/&lt;board&gt; hot-search lists; /img/* pictures; /query/* the query screens' answers (Queries); the queries of
 * ToolsQueries.
 */
final class ToolsApi implements HttpHandler {
  private static final String STEMS = "甲乙丙丁戊己庚辛壬癸", BRANCHES = "子丑寅卯辰巳午未申酉戌亥", ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
  private static final String[] GODS = {"青龙", "明堂", "天刑", "朱雀", "金匮", "天德", "白虎", "玉堂", "天牢", "玄武", "司命", "勾陈"};
  private static final String GOOD_GODS = "青龙明堂金匮天德玉堂司命";
  private static final String[] ZHIXING = {"建", "除", "满", "平", "定", "执", "破", "危", "成", "收", "开", "闭"};
  private static final String[] YI = {"祭祀|祈福|出行", "嫁娶|纳采|订盟", "开市|交易|立券", "动土|修造|安床", "入宅|移徙|安香", "求医|治病|沐浴"};
  private static final String[] JI = {"动土|破土", "出行|远行", "嫁娶|安葬", "开市|交易", "诉讼|争执", "栽种|伐木"};
  private static final String[] CAI = {"东北", "东北", "西南", "西南", "正北", "正北", "正东", "正东", "正南", "正南"};
  private static final String[] XI = {"东北", "西北", "西南", "正南", "东南", "东北", "西北", "西南", "正南", "东南"};
  private static final String[] FU = {"东南", "东北", "正东", "东南", "正北", "正南", "西南", "西北", "正西", "西南"};
  private static final String[] YANGGUI = {"西南", "西南", "正西", "西北", "东北", "正北", "东北", "东北", "正东", "东南"};
  /**
   * Each solar term sits on one fixed month and day here. The real terms shift by a day or so
   * between years, so a term is shown only when the date matches the listed day exactly.
   */
  private static final String[] TERMS = {"01-05小寒", "01-20大寒", "02-04立春", "02-19雨水", "03-05惊蛰", "03-20春分", "04-04清明",
      "04-20谷雨", "05-05立夏", "05-21小满", "06-05芒种", "06-21夏至", "07-07小暑", "07-22大暑", "08-07立秋", "08-23处暑",
      "09-07白露", "09-23秋分", "10-08寒露", "10-23霜降", "11-07立冬", "11-22小雪", "12-07大雪", "12-21冬至"};
  /**
   * These solar months begin on the same day every year, so the month pillar can be a day off near
   * a term. The real boundaries move slightly from year to year.
   */
  private static final int[] MONTH_STARTS = {6, 4, 6, 5, 6, 6, 7, 8, 8, 8, 7, 7}; // day of each month its solar month begins
  private static final String[] NEW_YEARS = {"2020-01-25", "2021-02-12", "2022-02-01", "2023-01-22", "2024-02-10", "2025-01-29",
      "2026-02-17", "2027-02-06", "2028-01-26", "2029-02-13", "2030-02-03", "2031-01-23"};
  private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊", "腊"};
  private static final String[] LUNAR_DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十", "十一", "十二",
      "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十", "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十", "三十"};
  private static final Map<Character, Integer> SURNAMES = Map.of('王', 9000, '李', 8800, '张', 8500, '刘', 6900, '陈', 6300, '杨', 4600, '赵', 2800, '黄', 2600);
  /** Given-name characters: how common (per surname weight) and the share of men (%). */
  private static final Map<Character, int[]> GIVEN = Map.of('伟', new int[] {30, 92}, '芳', new int[] {25, 4}, '娜', new int[] {20, 2},
      '强', new int[] {18, 96}, '静', new int[] {17, 9}, '磊', new int[] {15, 95}, '敏', new int[] {14, 21}, '丽', new int[] {13, 3},
      '军', new int[] {12, 94}, '洋', new int[] {8, 71});
  private static final String[][] QUOTES = {
    {"The best way to predict the future is to create it.", "预测未来的最好方法就是创造未来。", "Peter Drucker"},
    {"Stay hungry, stay foolish.", "求知若饥，虚心若愚。", "Steve Jobs"},
    {"Well begun is half done.", "良好的开端是成功的一半。", "Aristotle"},
    {"Knowledge is power.", "知识就是力量。", "Francis Bacon"},
  };
  private static final String[][] REPLIES = {
    {"晚安", "晚安，今晚的梦里也要有我哦"}, {"在干嘛", "在想你呀，你呢"}, {"吃饭", "还没吃，要不要一起去吃好吃的"},
    {"生气", "别生气啦，给你买奶茶赔罪好不好"}, {"想你", "我也想你，想得都不想干别的了"},
  };
  private static final String[] RUMOURS = {"喝醋能软化血管", "隔夜菜一定致癌", "手机充电时不能接电话", "吃味精会导致脱发", "微波炉加热会让食物有辐射"};
  private static final Map<String, Object[]> STOCKS = Map.of("300033", new Object[] {"同花顺", 150.0}, "600519", new Object[] {"贵州茅台", 1500.0},
      "000001", new Object[] {"平安银行", 11.0});
  private static final Object[][] FILMS = {{"哪吒之魔童闹海", "上映30天", 9812}, {"唐探1900", "上映25天", 3120}, {"封神第二部", "上映20天", 2455},
      {"熊出没·重启未来", "上映30天", 1870}, {"射雕英雄传", "上映18天", 980}};
  private static final Map<String, String[]> BOARDS = Map.of("weibo", new String[] {"春节档票房", "高铁抢票", "新年烟花"},
      "zhihu", new String[] {"如何学好编程", "为什么猫咪喜欢纸箱", "年轻人该不该存钱"});

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    Map<String, String> q = StubServer.query(ex);
    if (path.startsWith("/img/")) {
      new Images().handle(ex);
      return;
    }
    if (path.startsWith("/query/")) {
      new Queries().handle(ex);
      return;
    }
    if (ToolsQueries.serves(path)) {
      ToolsQueries.handle(ex, path);
      return;
    }
    JsonObject body;
    try {
      switch (path) {
        case "/almanac/day": body = dayOrError(q, false); break;
        case "/almanac/hours": body = dayOrError(q, true); break;
        case "/name/check": body = checkName(q.getOrDefault("name", "")); break;
        case "/quote/daily": body = quote(); break;
        case "/love/talk": body = loveTalk(q.getOrDefault("question", "")); break;
        case "/rumor/list": body = rumours(Integer.parseInt(q.getOrDefault("page", "1"))); break;
        case "/stock/kline": body = stock(q.getOrDefault("secid", ""), Integer.parseInt(q.getOrDefault("limit", "10"))); break;
        case "/boxoffice/today": body = boxOffice(); break;
        case "/icon/search": body = icons(q.getOrDefault("keyword", ""), Integer.parseInt(q.getOrDefault("page", "1"))); break;
        case "/bing/wallpaper": body = bing(Integer.parseInt(q.getOrDefault("page", "1"))); break;
        default:
          if (path.startsWith("/hot/") && BOARDS.containsKey(path.substring(5))) {
            body = hot(path.substring(5));
            break;
          }
          StubServer.notFound(ex, "path");
          return;
      }
    } catch (NumberFormatException e) {
      body = result(400, "参数错误");
    }
    StubServer.send(ex, 200, "application/json; charset=utf-8", body.toString());
  }

  private static final String[][] BING = {{"雪山日出", "晨光照亮了连绵的雪峰"}, {"海边灯塔", "灯塔守望着宁静的海湾"},
    {"秋日森林", "金黄的树叶铺满林间小路"}, {"沙漠星空", "银河横跨在寂静的沙丘之上"}, {"古镇夜色", "灯笼映照着石板街道"}};

  /** Bing's pictures of the day, eight a page, from today back for thirty days; a page past them is empty. */
  private static JsonObject bing(int page) {
    if (page < 1) return result(400, "参数错误");
    JsonArray items = new JsonArray();
    LocalDate today = LocalDate.now();
    for (int day = (page - 1) * 8; day < Math.min(page * 8, 30); day++) {
      LocalDate date = today.minusDays(day);
      String[] picture = BING[(int) Math.floorMod(date.toEpochDay(), (long) BING.length)];
      JsonObject o = new JsonObject();
      o.addProperty("id", Integer.parseInt(date.toString().replace("-", "")));
      o.addProperty("title", picture[0]);
      o.addProperty("description", date + " " + picture[1]);
      o.addProperty("imageUrl", "https://api.simple-tools.example/img/bing-" + date + ".jpg");
      o.addProperty("url", "https://www.bing.com/search?q=" + picture[0]);
      items.add(o);
    }
    JsonObject o = result(200, "成功");
    o.add("data", items);
    return o;
  }

  /** Icons: names (the first is shown), then the SVG path of the 24x24 drawing. */
  private static final String[][] ICONS = {
    {"主页|首页|房子", "M3 11 L12 3 L21 11 V21 H15 V14 H9 V21 H3 Z"},
    {"搜索|放大镜|查找", "M10 3 A7 7 0 1 1 9.99 3 Z M15 15 L21 21"},
    {"星星|收藏|评分", "M12 2 L15 9 L22 9 L16.5 13.5 L18.5 21 L12 16.5 L5.5 21 L7.5 13.5 L2 9 L9 9 Z"},
    {"爱心|喜欢|点赞", "M12 21 L3 12 A5 5 0 0 1 12 5 A5 5 0 0 1 21 12 Z"},
    {"下载|保存", "M12 3 V15 M6 10 L12 16 L18 10 M4 20 H20"},
    {"用户|我的|头像", "M12 3 A4 4 0 1 1 11.99 3 Z M4 21 A8 8 0 0 1 20 21 Z"},
  };
  private static final String[] ICON_STYLES = {"线性", "面性"};

  /** The icons one of whose names holds the keyword, each in both styles (stroked, filled), twelve a page. */
  private static JsonObject icons(String keyword, int page) {
    if (keyword.isEmpty() || page < 1) return result(400, "参数错误");
    JsonArray found = new JsonArray();
    for (String[] icon : ICONS) {
      if (!icon[0].contains(keyword)) continue;
      for (int style = 0; style < ICON_STYLES.length; style++) {
        JsonObject o = new JsonObject();
        o.addProperty("name", icon[0].split("\\|")[0] + "-" + ICON_STYLES[style]);
        o.addProperty("svg", "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 24 24\" width=\"24\" height=\"24\"><path d=\"" + icon[1]
            + (style == 0 ? "\" fill=\"none\" stroke=\"#333333\" stroke-width=\"2\"/></svg>" : "\" fill=\"#333333\"/></svg>"));
        found.add(o);
      }
    }
    JsonArray items = new JsonArray();
    for (int i = (page - 1) * 12; i < Math.min(page * 12, found.size()); i++) items.add(found.get(i));
    JsonObject o = result(200, "成功");
    o.add("data", items);
    return o;
  }

  static JsonObject result(int code, String msg) {
    JsonObject o = new JsonObject();
    o.addProperty("code", code);
    o.addProperty("msg", msg);
    return o;
  }

  private static String ganzhi(int index) {
    return "" + STEMS.charAt(Math.floorMod(index, 10)) + BRANCHES.charAt(Math.floorMod(index, 12));
  }

  private JsonObject dayOrError(Map<String, String> q, boolean hours) {
    LocalDate date;
    try {
      date = LocalDate.of(Integer.parseInt(q.get("year")), Integer.parseInt(q.get("month")), Integer.parseInt(q.get("day")));
    } catch (DateTimeException | NumberFormatException | NullPointerException e) {
      return result(400, "日期不正确");
    }
    if (date.isBefore(LocalDate.parse(NEW_YEARS[0])) || !date.isBefore(LocalDate.parse(NEW_YEARS[NEW_YEARS.length - 1]))) {
      return result(404, "暂无该日数据");
    }
    JsonObject o = result(200, "成功");
    o.add("data", hours ? hours(date) : day(date));
    return o;
  }

  /** Index in the sexagenary cycle of the day (1949-10-01 was a 甲子 day). */
  private static int dayIndex(LocalDate d) {
    return (int) Math.floorMod(ChronoUnit.DAYS.between(LocalDate.of(1949, 10, 1), d), 60);
  }

  /** Months since the solar month 寅 of 1984 (a 甲子 year), by the approximate dates the solar months begin. */
  private static int solarMonth(LocalDate d) {
    int m = d.getMonthValue() - 1;
    if (d.getDayOfMonth() < MONTH_STARTS[m]) m--;
    return (d.getYear() - 1984) * 12 + m - 1;
  }

  private static JsonObject day(LocalDate d) {
    int di = dayIndex(d), sm = solarMonth(d), yearIndex = Math.floorDiv(sm, 12), monthInYear = Math.floorMod(sm, 12);
    int monthStem = Math.floorMod(yearIndex, 10) * 2 + 2 + monthInYear, monthBranch = (2 + monthInYear) % 12;
    int dayStem = di % 10, dayBranch = di % 12;
    int newYear = 0;
    while (!d.isBefore(LocalDate.parse(NEW_YEARS[newYear + 1]))) newYear++;
    long sinceNewYear = ChronoUnit.DAYS.between(LocalDate.parse(NEW_YEARS[newYear]), d);
    // This lunar month and day come from dividing the days since the lunar new year by 29.53. Real
    // lunar months have a whole 29 or 30 days and some years have a leap month, so those dates can
    // differ. For example, with the new year on 2025-01-29, the date 2025-03-01 is 31 days later,
    // which gives month index 1 (二) and day index 1 (初二).
    int lunarMonth = (int) (sinceNewYear / 29.53);
    int lunarDay = (int) (sinceNewYear - lunarMonth * 29.53);
    JsonObject o = new JsonObject();
    o.addProperty("nnian", ganzhi(LocalDate.parse(NEW_YEARS[newYear]).getYear() - 1984) + "年");
    o.addProperty("nyue", LUNAR_MONTHS[lunarMonth] + "月");
    o.addProperty("nri", LUNAR_DAYS[lunarDay]);
    o.addProperty("YLWEEKNOY", String.valueOf(d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)));
    // 星期 is indexed by the ISO day of week, which runs from Monday as 1 to Sunday as 7. That makes
    // Sunday the last character.
    o.addProperty("xingqi", "星期" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1));
    o.addProperty("YEARGANZHI", ganzhi(yearIndex) + "年");
    o.addProperty("ganzhiyue", "" + STEMS.charAt(monthStem % 10) + BRANCHES.charAt(monthBranch) + "月");
    o.addProperty("ganzhiri", ganzhi(di) + "日");
    o.addProperty("yi", YI[di % YI.length]);
    o.addProperty("ji", JI[(di / 2) % JI.length]);
    o.addProperty("xiangchong", "冲" + ANIMALS.charAt((dayBranch + 6) % 12) + "(" + BRANCHES.charAt((dayBranch + 6) % 12) + ")");
    o.addProperty("xingzuo", zodiac(d));
    String term = String.format("%02d-%02d", d.getMonthValue(), d.getDayOfMonth());
    o.addProperty("JIEQICN", List.of(TERMS).stream().filter(t -> t.startsWith(term)).map(t -> t.substring(5)).findFirst().orElse(""));
    o.addProperty("liuyao", new String[] {"先胜", "友引", "先负", "佛灭", "大安", "赤口"}[(lunarMonth + lunarDay) % 6]);
    o.addProperty("zhixing", ZHIXING[Math.floorMod(dayBranch - monthBranch, 12)]);
    o.addProperty("DAYPOSITIONCAI", CAI[dayStem]);
    o.addProperty("DAYPOSITIONFU", FU[dayStem]);
    o.addProperty("DAYPOSITIONXI", XI[dayStem]);
    o.addProperty("DAYPOSITIONYANGGUI", YANGGUI[dayStem]);
    o.addProperty("DAYJISHEN", new String[] {"天德 月德", "天恩 母仓", "时德 民日", "天喜 三合"}[di % 4]);
    o.addProperty("taishen", new String[] {"占门碓外东南", "碓磨厕外东南", "厨灶炉外正南", "仓库门外正南", "房床栖外正南", "占门床外正南"}[di % 6]);
    o.addProperty("DAYXIONGSHA", new String[] {"月破 大耗", "劫煞 天贼", "五虚 土符", "河魁 死神"}[(di / 3) % 4]);
    String god = GODS[Math.floorMod(dayBranch - (8 + 2 * (monthBranch % 6)), 12)];
    o.addProperty("DAYTIANSHEN", god);
    o.addProperty("DAYTIANSHENLUCK", GOOD_GODS.contains(god) ? "黄道吉日" : "黑道凶日");
    return o;
  }

  private static JsonArray hours(LocalDate d) {
    int di = dayIndex(d), dayBranch = di % 12, start = (8 + 2 * (dayBranch % 6)) % 12;
    JsonArray a = new JsonArray();
    for (int h = 0; h < 12; h++) {
      String god = GODS[Math.floorMod(h - start, 12)];
      boolean good = GOOD_GODS.contains(god);
      JsonObject o = new JsonObject();
      o.addProperty("name", "" + STEMS.charAt(((di % 10) * 2 + h) % 10) + BRANCHES.charAt(h) + "时");
      o.addProperty("luck", good ? "吉" : "凶");
      o.addProperty("timeInfo", String.format("%02d:00-%02d:59", (h * 2 + 23) % 24, h * 2));
      o.addProperty("godsInfo", god + (good ? "（黄道）" : "（黑道）"));
      o.addProperty("yi", good ? "祈福 出行 求财" : "");
      o.addProperty("ji", good ? "诉讼" : "出行 嫁娶 动土");
      a.add(o);
    }
    return a;
  }

  private static String zodiac(LocalDate d) {
    String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    int m = d.getMonthValue() - 1;
    return names[d.getDayOfMonth() >= starts[m] ? m + 1 : m];
  }

  private static JsonObject checkName(String name) {
    if (name.length() < 2 || !SURNAMES.containsKey(name.charAt(0))) return result(404, "未查询到该姓名");
    int count = SURNAMES.get(name.charAt(0)), male = 0, known = 0;
    for (char c : name.substring(1).toCharArray()) {
      int[] g = GIVEN.getOrDefault(c, new int[] {1, 50});
      count = count * g[0] / 10;
      male += g[1];
      known++;
    }
    male /= known;
    JsonObject data = new JsonObject();
    data.addProperty("name", name);
    data.addProperty("count", count);
    data.addProperty("male", male + "%");
    data.addProperty("female", (100 - male) + "%");
    JsonObject o = result(200, "查询成功");
    o.add("data", data);
    o.addProperty("api_source", "stand-in");
    return o;
  }

  private static JsonObject quote() {
    LocalDate today = LocalDate.now();
    String[] qt = QUOTES[today.getDayOfYear() % QUOTES.length];
    JsonObject o = new JsonObject();
    o.addProperty("content", qt[0]);
    o.addProperty("translation", qt[1]);
    o.addProperty("author", qt[2]);
    o.addProperty("assignDate", today.toString());
    o.addProperty("imageUrl", "https://api.simple-tools.example/img/quote-" + today + ".png");
    return o;
  }

  private static JsonObject loveTalk(String question) {
    if (question.isBlank()) return result(400, "问题不能为空");
    String answer = "收到你的消息就很开心，你说什么我都爱听";
    for (String[] r : REPLIES) {
      if (question.contains(r[0])) answer = r[1];
    }
    JsonObject o = result(200, "成功");
    o.addProperty("question", question);
    o.addProperty("answer", answer);
    return o;
  }

  /** 25 articles (five rumours, five sources), 20 a page. */
  private static JsonObject rumours(int page) {
    JsonArray a = new JsonArray();
    for (int i = (page - 1) * 20; i < Math.min(page * 20, 25) && i >= 0; i++) {
      JsonObject o = new JsonObject();
      o.addProperty("id", i + 1);
      o.addProperty("title", "【辟谣】" + RUMOURS[i % RUMOURS.length] + "？" + (i >= RUMOURS.length ? "（" + (i / RUMOURS.length + 1) + "）" : ""));
      o.addProperty("content", "网传“" + RUMOURS[i % RUMOURS.length] + "”，专家表示此说法缺乏科学依据。");
      o.addProperty("author", new String[] {"科普中国", "人民网", "新华网", "丁香医生", "果壳"}[i / RUMOURS.length]);
      o.addProperty("createTime", 1735689600000L - i * 86_400_000L);
      o.addProperty("url", "https://api.simple-tools.example/rumor/" + (i + 1) + ".html");
      a.add(o);
    }
    JsonObject o = result(200, "成功");
    o.add("data", a);
    return o;
  }

  private static JsonObject stock(String secid, int limit) {
    Object[] s = STOCKS.get(secid);
    JsonObject o = result(s == null ? 404 : 200, s == null ? "未找到该股票" : "成功");
    o.addProperty("name", s == null ? "" : (String) s[0]);
    JsonArray a = new JsonArray();
    for (int i = 0; s != null && i < Math.min(limit, 10); i++) {
      double open = (double) s[1] * (1 + 0.01 * ((i * 7) % 5 - 2)), close = open * (1 + 0.01 * ((i * 3) % 5 - 2));
      JsonObject r = new JsonObject();
      r.addProperty("date", LocalDate.of(2025, 1, 2).plusDays(i).toString());
      r.addProperty("opening", String.format("%.2f", open));
      r.addProperty("closing", String.format("%.2f", close));
      r.addProperty("highest", String.format("%.2f", Math.max(open, close) * 1.01));
      r.addProperty("lowest", String.format("%.2f", Math.min(open, close) * 0.99));
      r.addProperty("volume", (10000 + i * 1234) + "手");
      r.addProperty("turnover", String.format("%.1f万", close * (10000 + i * 1234) / 100));
      r.addProperty("amplitude", String.format("%.2f%%", Math.abs(close - open) / open * 100 + 2));
      r.addProperty("inorde", String.format("%.2f%%", (close - open) / open * 100));
      r.addProperty("turnoverRate", String.format("%.2f%%", 0.5 + i * 0.1));
      a.add(r);
    }
    o.add("data", a);
    return o;
  }

  private static JsonObject boxOffice() {
    int total = 0;
    for (Object[] f : FILMS) total += (int) f[2];
    JsonArray a = new JsonArray();
    for (int i = 0; i < FILMS.length; i++) {
      int box = (int) FILMS[i][2];
      JsonObject o = new JsonObject();
      o.addProperty("top", i + 1);
      o.addProperty("movieName", (String) FILMS[i][0]);
      o.addProperty("releaseInfo", (String) FILMS[i][1]);
      o.addProperty("sumBoxDesc", box + "万");
      o.addProperty("boxRate", String.format("%.1f%%", 100.0 * box / total));
      o.addProperty("showCount", box / 2);
      o.addProperty("showCountRate", String.format("%.1f%%", 100.0 * box / total * 0.9));
      o.addProperty("avgShowView", String.valueOf(box / 100));
      o.addProperty("avgSeatView", String.format("%.1f%%", box / 500.0));
      a.add(o);
    }
    JsonObject o = result(200, "成功");
    o.addProperty("time", LocalDate.now().toString());
    o.add("data", a);
    return o;
  }

  private static JsonObject hot(String board) {
    JsonArray a = new JsonArray();
    String[] titles = BOARDS.get(board);
    for (int i = 0; i < titles.length; i++) {
      JsonObject o = new JsonObject();
      o.addProperty("title", titles[i]);
      o.addProperty("hot", (titles.length - i) * 1000000 / (i + 1) + "热度");
      o.addProperty("href", "https://api.simple-tools.example/hot/" + board + "/" + (i + 1) + ".html");
      a.add(o);
    }
    JsonObject o = result(200, "成功");
    o.add("data", a);
    return o;
  }
}
