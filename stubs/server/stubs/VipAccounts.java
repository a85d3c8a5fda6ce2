package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's sign-in and billing service (vip.example, the app's vip.http.HttpClient under /api/): it
 * keeps the accounts registered with it (user/register, user/login checking the password, user/info for the
 * request's "token" header, user/password, user/close), lists two VIP products with their pay methods (shop/list),
 * creates orders (order/create) and answers every pay query unpaid (order/query): no order is ever paid here, so
 * the query for the gift cards of paid orders (/proxy/queryVipSend) finds none.
 * Activation codes (user/activate) are only those a test adds; a user becomes VIP only by a test's own call
 * (setVip / addCode). /pay/ORDER is the order's pay page.
 *
 * The state is kept in the system properties, in JDK types only: Robolectric loads this class again for each test
 * sandbox, and a test must see the accounts of the server that runs outside it.
 */
public final class VipAccounts implements HttpHandler {
  static final String HOST = "vip.example";
  private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
  private static final AtomicInteger ORDER_NO = new AtomicInteger(1000), USER_ID = new AtomicInteger(10000);

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    if (path.startsWith("/pay/")) {
      String order = path.substring("/pay/".length());
      String shop = orders().get(order);
      StubServer.send(ex, shop == null ? 404 : 200, "text/html; charset=utf-8", shop == null ? "订单不存在"
          : "<html><head><title>订单支付</title></head><body>订单 " + order + "（" + shop + "）待支付</body></html>");
      return;
    }
    Map<String, String> in = "POST".equals(ex.getRequestMethod()) ? StubServer.form(ex) : StubServer.query(ex);
    String user = tokens().get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
    Map<String, Object> account = user == null ? null : accounts().get(user);
    JsonObject out;
    switch (path) {
      case "/api/user/register": out = register(in.get("user"), in.get("pass")); break;
      case "/api/user/login": out = login(in.get("user"), in.get("pass")); break;
      case "/api/order/query": out = orders().containsKey(String.valueOf(in.get("order")))
          ? answer(201, "订单未支付") : answer(404, "订单不存在"); break;
      // gift cards come with paid orders only, and no order is paid here; the request itself is enciphered
      case "/proxy/queryVipSend": out = in.containsKey("data") ? answer(201, "暂无可领取的会员卡") : answer(400, "缺少data"); break;
      default:
        if (!path.startsWith("/api/")) {
          StubServer.notFound(ex, "path");
          return;
        }
        out = account == null ? answer(401, "登录已失效，请重新登录") : signedIn(path, account, in);
    }
    StubServer.send(ex, 200, "application/json; charset=utf-8", out.toString());
  }

  private static JsonObject signedIn(String path, Map<String, Object> account, Map<String, String> in) {
    switch (path) {
      case "/api/user/info": return withUser(answer(200, "ok"), account, null);
      case "/api/user/password":
        if (!account.get("pass").equals(in.get("old"))) return answer(403, "原密码错误");
        account.put("pass", in.get("pass"));
        return answer(200, "修改成功");
      case "/api/user/close":
        accounts().remove(account.get("user"));
        tokens().values().removeIf(account.get("user")::equals);
        return answer(200, "账号已注销");
      case "/api/user/activate":
        Integer vip = codes().remove(String.valueOf(in.get("code")));
        if (vip == null) return answer(404, "激活码无效或已被使用");
        setVip((String) account.get("user"), vip);
        return answer(200, "激活成功");
      case "/api/shop/list": return shops();
      case "/api/order/create": return createOrder(account, in);
      default: return answer(404, "no such API: " + path);
    }
  }

  private static JsonObject register(String user, String pass) {
    if (user == null || user.isEmpty() || pass == null || pass.isEmpty()) return answer(400, "账号或密码不能为空");
    Map<String, Object> account = new ConcurrentHashMap<>(Map.of("id", USER_ID.incrementAndGet(), "user", user,
        "pass", pass, "nick", user, "vip", 0));
    if (accounts().putIfAbsent(user, account) != null) return answer(409, "账号已存在");
    return login(user, pass);
  }

  private static JsonObject login(String user, String pass) {
    Map<String, Object> account = user == null ? null : accounts().get(user);
    if (account == null) return answer(404, "账号不存在");
    if (!account.get("pass").equals(pass)) return answer(401, "密码错误");
    String token = UUID.randomUUID().toString();
    tokens().put(token, user);
    return withUser(answer(200, "登录成功"), account, token);
  }

  private static JsonObject withUser(JsonObject out, Map<String, Object> account, String token) {
    JsonObject data = new JsonObject();
    data.addProperty("id", (Integer) account.get("id"));
    data.addProperty("user", (String) account.get("user"));
    data.addProperty("nick", (String) account.get("nick"));
    data.addProperty("email", "");
    data.addProperty("phone", "");
    int vip = (Integer) account.get("vip");
    data.addProperty("vip", vip);
    data.addProperty("vipType", vip == 0 ? 0 : vip == 42 ? 213 : 214);
    data.addProperty("vipName", vip == 0 ? "" : vip == 42 ? "王者大师VIP" : "传奇大师VIP");
    data.addProperty("vipTime", vip == 0 ? "" : (String) account.get("vipTime"));
    if (token != null) data.addProperty("token", token);
    out.add("data", data);
    return out;
  }

  private static JsonObject shops() {
    JsonObject out = answer(200, "ok");
    JsonArray shops = new JsonArray();
    for (String[] s : new String[][] {{"1", "年费会员", "365天全部会员特权", "25", "5800", "https://" + HOST + "/faka/1"},
        {"2", "永久会员", "一次开通，永久有效", "35", "6800", null}}) {
      JsonObject shop = new JsonObject();
      shop.addProperty("id", Integer.parseInt(s[0]));
      shop.addProperty("name", s[1]);
      shop.addProperty("description", s[2]);
      shop.addProperty("money", s[3]);
      shop.addProperty("discount_price", Integer.parseInt(s[4]));
      shop.addProperty("fakaLink", s[5]);
      shops.add(shop);
    }
    out.add("shops", shops);
    JsonArray modes = new JsonArray();
    JsonObject epay = new JsonObject();
    epay.addProperty("id", "epay");
    epay.add("channels", new Gson().toJsonTree(List.of("alipay", "wechat_scan", "wechat")));
    modes.add(epay);
    JsonObject faka = new JsonObject();
    faka.addProperty("id", "faka");
    faka.add("channels", JsonNull.INSTANCE);
    modes.add(faka);
    out.add("payMode", modes);
    return out;
  }

  private static JsonObject createOrder(Map<String, Object> account, Map<String, String> in) {
    String shop = in.get("shop_id");
    String channel = String.valueOf(in.get("channel"));
    if (!"1".equals(shop) && !"2".equals(shop)) return answer(404, "商品不存在");
    if (!List.of("alipay", "wechat_scan", "wechat").contains(channel)) return answer(400, "不支持的支付方式");
    String order = "VIP" + ORDER_NO.incrementAndGet();
    orders().put(order, account.get("user") + " 商品" + shop + " " + channel);
    JsonObject data = new JsonObject();
    data.addProperty("pay", channel.equals("wechat") ? "weixin://wxpay/bizpayurl?pr=" + order : "https://" + HOST + "/pay/" + order);
    data.addProperty("query_url", "https://" + HOST + "/api/order/query?order=" + order);
    JsonObject out = answer(200, "下单成功");
    out.add("data", data);
    return out;
  }

  private static JsonObject answer(int code, String msg) {
    JsonObject out = new JsonObject();
    out.addProperty("code", code);
    out.addProperty("msg", msg);
    return out;
  }

  // ---- the state, and what only a test may do with it ----

  /** A test's own call: makes the account VIP 42 (a year, 王者大师) or 43 (permanent, 传奇大师), or 0 (none). */
  public static void setVip(String user, int vip) {
    Map<String, Object> account = accounts().get(user);
    account.put("vip", vip);
    account.put("vipTime", (vip == 43 ? LocalDateTime.of(2099, 12, 31, 23, 59, 59) : LocalDateTime.now().plusYears(1)).format(TIME));
  }

  /** A test's own call: an activation code that makes its user VIP at level vip once. */
  public static void addCode(String code, int vip) {
    codes().put(code, vip);
  }

  private static Map<String, Map<String, Object>> accounts() {
    return shared("stubs.vip.accounts");
  }

  private static Map<String, String> tokens() {
    return shared("stubs.vip.tokens");
  }

  private static Map<String, String> orders() {
    return shared("stubs.vip.orders");
  }

  private static Map<String, Integer> codes() {
    return shared("stubs.vip.codes");
  }

  @SuppressWarnings("unchecked")
  private static <V> Map<String, V> shared(String name) {
    return (Map<String, V>) System.getProperties().computeIfAbsent(name, k -> new ConcurrentHashMap<String, V>());
  }
}
