/*
 * Recognition answers are picked from small fixed lists by how close each entry's colour is to the
 * picture's mean colour. OCR text, invoice fields and gesture names come from dark-pixel counts,
 * checksums and blob shapes. So, unlike the real platform's answers, they never reflect what the
 * picture actually shows.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.zip.CRC32;

/**
 * Stand-in for Baidu's AI open platform (aip.baidubce.com), as its Java SDK calls it: the OAuth token endpoint,
 * which issues tokens to the applications registered here and which every API call must then carry, and the
 * recognition, OCR, picture-process and text-correction APIs the app uses. Each answer, in the shape of the real
 * API, is computed from the uploaded picture (its colours, the parts standing out from its background, its dark
 * marks in lines) and this stand-in's small data sets; a picture process really processes the picture.
 */
final class BaiduAip implements HttpHandler {
  /** The registered application: the API key and secret the app sends (opaque strings here, used as they are). */
  private static final Map<String, String> CLIENTS = Map.of(
      "QU5KktMpMmTBOglkB2o7UdgUSG5AOwreVlDATC8XB7y=", "a+NkFk74GuvD5L+Stiigr+yNTnKHpfgGJDQPgF5miT32Gg3Q5/W1g3/7gQ2os1a/");
  /**
   * Tokens are held only in memory and never removed, so one stays accepted for the life of the
   * process, even though the answer gives expires_in of 2592000 seconds as the real endpoint does;
   * a token issued before a restart is rejected with error 110.
   */
  private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();

  // name, colour, then the API's other fields
  private static final String[][] ANIMALS = {{"大熊猫", "e8e8e8"}, {"金毛犬", "d4a04c"}, {"橘猫", "e8842c"}, {"乌鸦", "202020"},
      {"火烈鸟", "f28cb1"}, {"树蛙", "4caf50"}, {"海豚", "5b8fb9"}};
  private static final String[][] PLANTS = {{"向日葵", "f9c80e"}, {"玫瑰", "c2185b"}, {"绿萝", "2e7d32"}, {"薰衣草", "9575cd"},
      {"白玉兰", "f5f5f5"}, {"仙人掌", "689f38"}};
  private static final String[][] INGREDIENTS = {{"苹果", "d32f2f"}, {"香蕉", "fdd835"}, {"西兰花", "388e3c"}, {"胡萝卜", "f57c00"},
      {"蓝莓", "3949ab"}, {"茄子", "6a1b9a"}, {"白萝卜", "fafafa"}};
  private static final String[][] DISHES = {{"宫保鸡丁", "c0392b", "197"}, {"清炒西兰花", "43a047", "45"}, {"蛋炒饭", "f2d16b", "186"},
      {"红烧肉", "8d4b2a", "450"}, {"紫菜蛋花汤", "6d5d4b", "30"}, {"白灼虾", "f4a582", "93"}};
  private static final String[][] CARS = {{"比亚迪汉", "1565c0", "2021"}, {"特斯拉Model 3", "e53935", "2022"},
      {"大众帕萨特", "9e9e9e", "2019"}, {"宝马3系", "212121", "2020"}, {"丰田卡罗拉", "fafafa", "2018"}};
  private static final String[][] LOGOS = {{"百度", "2932e1"}, {"可口可乐", "e61d2b"}, {"星巴克", "00704a"}, {"麦当劳", "ffc72c"},
      {"苹果", "a2aaad"}};
  private static final String[][] SCENES = {{"天空", "87ceeb", "自然风景"}, {"草地", "7cb342", "自然风景"}, {"沙滩", "f4e1b5", "自然风景"},
      {"夜景", "101030", "建筑-城市"}, {"雪山", "f0f4f8", "自然风景"}, {"红色物体", "d32f2f", "商品-其他"}, {"森林", "1b5e20", "自然风景"}};
  private static final String[][] LANDMARKS = {{"天安门", "c62828"}, {"东方明珠", "ad1457"}, {"埃菲尔铁塔", "795548"}, {"长城", "8d6e63"},
      {"自由女神像", "4db6ac"}};
  private static final String[][] CURRENCIES = {{"人民币", "c62828", "CNY", "100元", "2015"}, {"人民币", "2e7d32", "CNY", "50元", "2005"},
      {"美元", "7a8b6f", "USD", "1美元", "2017"}, {"欧元", "3f51b5", "EUR", "20欧元", "2015"}, {"日元", "8d6e63", "JPY", "1000日元", "2004"}};
  private static final String[][] WINES = {{"拉菲古堡干红", "6d1a2a", "拉菲古堡", "法国", "波尔多", "红葡萄酒", "干型"},
      {"奔富Bin389", "4a1020", "奔富酒庄", "澳大利亚", "南澳", "红葡萄酒", "干型"},
      {"云雾之湾长相思", "e8dfa0", "云雾之湾", "新西兰", "马尔堡", "白葡萄酒", "干型"},
      {"张裕解百纳", "8b1e3f", "张裕", "中国", "烟台", "红葡萄酒", "干型"}};
  private static final String CHINESE = "天地人你我他上下大小山水火木日月中国学生好的是在有一不了和说";
  private static final String LATIN = "abcdefghijklmnopqrstuvwxyz";
  private static final String[][] TYPOS = {{"因该", "应该"}, {"以经", "已经"}, {"在次", "再次"}, {"即然", "既然"}, {"做为", "作为"},
      {"既使", "即使"}, {"部份", "部分"}};
  private static final Map<String, int[]> STYLES = Map.of("cartoon", new int[] {6, 0xffffff}, "pencil", new int[] {0, 0},
      "color_pencil", new int[] {0, 0xffffff}, "warm", new int[] {5, 0xffb070}, "wave", new int[] {5, 0x6090ff},
      "lavender", new int[] {5, 0xc0a0ff}, "mononoke", new int[] {4, 0x90c070}, "scream", new int[] {4, 0xff8040},
      "gothic", new int[] {3, 0x707070});

  @Override
  public void handle(HttpExchange ex) throws IOException {
    byte[] body = Forms.body(ex);
    String path = ex.getRequestURI().getPath();
    if (path.equals("/oauth/2.0/token")) {
      token(ex, Forms.params(ex, body));
      return;
    }
    if (!TOKENS.contains(StubServer.query(ex).get("access_token"))) {
      send(ex, error(110, "Access token invalid or no longer valid"), StandardCharsets.UTF_8);
      return;
    }
    if (path.endsWith("/ecnet")) {
      Charset charset = Charset.forName(String.valueOf(ex.getRequestHeaders().getFirst("Content-Encoding")).equals("GBK") ? "GBK" : "UTF-8");
      send(ex, ecnet(JsonParser.parseString(new String(body, charset)).getAsJsonObject().get("text").getAsString()), charset);
      return;
    }
    Map<String, String> params = Forms.params(ex, body);
    BufferedImage image = Pictures.readBase64(params.get("image"));
    String api = path.substring(path.lastIndexOf('/') + 1);
    JsonObject answer = image == null ? error(216201, "image format error") : answer(api, image, params);
    send(ex, answer == null ? error(3, "Unsupported openapi method") : answer, StandardCharsets.UTF_8);
  }

  private static void token(HttpExchange ex, Map<String, String> params) throws IOException {
    String secret = CLIENTS.get(params.get("client_id"));
    if (!"client_credentials".equals(params.get("grant_type")) || secret == null || !secret.equals(params.get("client_secret"))) {
      StubServer.send(ex, 401, "application/json", "{\"error\":\"invalid_client\",\"error_description\":\"unknown client id or secret\"}");
      return;
    }
    String token = "24." + UUID.randomUUID().toString().replace("-", "") + ".2592000." + System.currentTimeMillis() / 1000;
    TOKENS.add(token);
    JsonObject json = new JsonObject();
    json.addProperty("access_token", token);
    json.addProperty("expires_in", 2592000);
    json.addProperty("scope", "public brain_all_scope vis-classify_dishes vis-ocr_ocr");
    json.addProperty("session_key", UUID.randomUUID().toString());
    json.addProperty("session_secret", "");
    json.addProperty("refresh_token", "25." + UUID.randomUUID().toString().replace("-", ""));
    send(ex, json, StandardCharsets.UTF_8);
  }

  private static JsonObject answer(String api, BufferedImage image, Map<String, String> params) throws IOException {
    int mean = Pictures.mean(image);
    JsonObject json = base();
    switch (api) {
      case "animal", "plant", "ingredient", "car", "logo", "advanced_general", "dish" -> {
        String[][] data = switch (api) {
          case "animal" -> ANIMALS;
          case "plant" -> PLANTS;
          case "ingredient" -> INGREDIENTS;
          case "car" -> CARS;
          case "logo" -> LOGOS;
          case "dish" -> DISHES;
          default -> SCENES;
        };
        JsonArray result = new JsonArray();
        // There are always at most three rows, taken from lists of five to seven entries, and the
        // score is the entry's colour likeness rather than a recognition confidence as in the real
        // API.
        for (String[] item : ranked(data, mean, 3)) {
          JsonObject row = new JsonObject();
          double score = round(Pictures.likeness(mean, Integer.parseInt(item[1], 16)));
          row.addProperty(api.equals("advanced_general") ? "keyword" : "name", item[0]);
          row.addProperty(api.equals("logo") || api.equals("dish") ? "probability" : "score", score);
          if (api.equals("advanced_general")) row.addProperty("root", item[2]);
          if (api.equals("car")) row.addProperty("year", item[2]);
          if (api.equals("dish")) {
            row.addProperty("calorie", item[2]);
            row.addProperty("has_calorie", true);
          }
          result.add(row);
        }
        json.add("result", result);
        json.addProperty("result_num", result.size());
        if (api.equals("car")) json.addProperty("color_result", Pictures.colourName(mean));
      }
      case "landmark" -> json.add("result", fields(new String[] {"landmark"}, ranked(LANDMARKS, mean, 1).get(0)));
      case "currency" -> {
        JsonObject result = fields(new String[] {"currencyName", null, "currencyCode", "currencyDenomination", "year"}, ranked(CURRENCIES, mean, 1).get(0));
        result.addProperty("hasdetail", 1);
        json.add("result", result);
      }
      case "redwine" -> {
        JsonObject result = fields(new String[] {"wineNameCn", null, "wineryCn", "countryCn", "regionCn", "classifyByColor", "classifyBySugar"},
            ranked(WINES, mean, 1).get(0));
        result.addProperty("hasdetail", 1);
        json.add("result", result);
      }
      case "body_num" -> {
        // With show=true the picture comes back unchanged, where the real API returns it with the
        // detected people drawn on it.
        json.addProperty("person_num", people(image).size());
        if ("true".equals(params.get("show"))) json.addProperty("image", Pictures.pngBase64(image));
      }
      case "gesture" -> {
        JsonArray result = new JsonArray();
        for (int[] blob : people(image)) {
          JsonObject row = location(blob);
          double tall = blob[3] / (double) blob[2], fill = blob[4] / (double) (blob[2] * blob[3]);
          // The gesture name comes from the blob's height-to-width ratio and fill, not from a hand
          // model: a blob 40 wide and 100 tall has tall 2.5 and is always "One", and one 100 wide
          // and 50 tall has tall 0.5 and is "Thumb_up".
          row.addProperty("classname", tall > 2 ? "One" : tall > 1.3 ? "Two" : tall < 0.7 ? "Thumb_up" : fill > 0.7 ? "Fist" : "Five");
          row.addProperty("probability", round(0.6 + 0.4 * fill));
          result.add(row);
        }
        json.add("result", result);
        json.addProperty("result_num", result.size());
      }
      case "body_seg" -> {
        BufferedImage[] cut = Pictures.cutOut(image, Pictures.foreground(image));
        json.addProperty("foreground", Pictures.pngBase64(cut[0]));
        json.addProperty("labelmap", Pictures.pngBase64(cut[1]));
        json.addProperty("person_num", people(image).size());
      }
      case "numbers", "handwriting", "accurate_basic", "meter" -> {
        String charset = api.equals("numbers") || api.equals("meter") ? "0123456789"
            : "ENG".equals(params.get("language_type")) ? LATIN : CHINESE;
        JsonArray words = new JsonArray();
        for (int[] line : Pictures.textLines(image)) {
          JsonObject row = new JsonObject();
          String text = text(line, charset);
          // Meter readings get a decimal point before their last digit whatever the picture shows,
          // so marks read as 1234 come back as 123.4.
          row.addProperty("words", api.equals("meter") && text.length() > 1 ? text.substring(0, text.length() - 1) + "." + text.charAt(text.length() - 1) : text);
          row.add("location", location(new int[] {line[2], line[0], line[3], line[1]}));
          words.add(row);
        }
        // The orientation is always reported as 0, whereas the real API returns the rotation it
        // detects.
        if ("true".equals(params.get("detect_direction"))) json.addProperty("direction", 0);
        json.add("words_result", words);
        json.addProperty("words_result_num", words.size());
      }
      case "doc_analysis" -> {
        String wordsType = params.getOrDefault("words_type", "handprint_mix");
        JsonArray results = new JsonArray();
        JsonArray layouts = new JsonArray();
        List<int[]> lines = Pictures.textLines(image);
        for (int i = 0; i < lines.size(); i++) {
          int[] line = lines.get(i);
          JsonObject words = new JsonObject();
          words.addProperty("word", text(line, "ENG".equals(params.get("language_type")) ? LATIN : CHINESE));
          words.add("words_location", location(new int[] {line[2], line[0], line[3], line[1]}));
          JsonObject row = new JsonObject();
          row.addProperty("words_type", wordsType.equals("handwring_only") || wordsType.equals("handprint_mix") && i % 2 == 1 ? "handwriting" : "print");
          row.add("words", words);
          if ("true".equals(params.get("line_probability"))) {
            JsonObject probability = new JsonObject();
            // line.length counts the four box values too, so a line of six marks gives 0.8 + 0.2 ×
            // 10/20 = 0.9; the real API reports a model confidence here instead.
            probability.addProperty("average", round(0.8 + 0.2 * Math.min(1, line.length / 20.0)));
            row.add("line_probability", probability);
          }
          results.add(row);
          JsonObject layout = new JsonObject();
          // The first line is always labelled the title, with no layout analysis behind it.
          layout.addProperty("layout", i == 0 ? "title" : "text");
          layout.add("layout_idx", new JsonArray());
          layout.getAsJsonArray("layout_idx").add(i);
          layouts.add(layout);
        }
        json.add("results", results);
        json.addProperty("results_num", results.size());
        if ("true".equals(params.get("layout_analysis"))) json.add("layouts", layouts);
        if ("true".equals(params.get("detect_direction"))) json.addProperty("img_direction", 0);
      }
      case "vat_invoice" -> {
        // Unlike the real invoice OCR, nothing is read from the invoice: the type is the same
        // every time, the code and number are the first twelve and next eight of twenty
        // CRC-derived digits, and the amount and seller follow from the line count and the mean
        // colour.
        String digits = digits(image);
        JsonObject result = new JsonObject();
        result.addProperty("InvoiceType", "电子普通发票");
        result.addProperty("InvoiceCode", digits.substring(0, 12));
        result.addProperty("InvoiceNum", digits.substring(12, 20));
        result.addProperty("InvoiceDate", "2024年" + (1 + digits.charAt(0) % 12) + "月" + (1 + digits.charAt(1) % 28) + "日");
        result.addProperty("TotalAmount", String.format("%.2f", Pictures.textLines(image).size() * 100 + (mean & 255) / 10.0));
        result.addProperty("SellerName", "上海" + Pictures.colourName(mean).charAt(0) + "科技有限公司");
        json.add("words_result", result);
        json.addProperty("words_result_num", result.size());
      }
      default -> {
        BufferedImage processed = process(api, image, params.get("option"));
        if (processed == null) return api.equals("style_trans") ? error(216100, "invalid param") : null;
        json.addProperty("image", Pictures.pngBase64(processed));
      }
    }
    return json;
  }

  /** The image-process APIs: each changes the picture's pixels as its name says. */
  private static BufferedImage process(String api, BufferedImage image, String option) {
    int w = image.getWidth(), h = image.getHeight();
    switch (api) {
      case "colourize":
        return Pictures.map(image, p -> {
          double l = Pictures.luma(p) / 255.0;
          return Pictures.rgb(255 * Math.min(1, l * 1.15), 255 * l * 0.95, 255 * l * 0.7 + 40 * (1 - l));
        });
      case "contrast_enhance": {
        int low = 255, high = 0;
        for (int y = 0; y < h; y++) {
          for (int x = 0; x < w; x++) {
            low = Math.min(low, Pictures.luma(image.getRGB(x, y)));
            high = Math.max(high, Pictures.luma(image.getRGB(x, y)));
          }
        }
        int from = low;
        double k = 255.0 / Math.max(1, high - low);
        return Pictures.map(image, p -> Pictures.rgb((((p >> 16) & 255) - from) * k, (((p >> 8) & 255) - from) * k, ((p & 255) - from) * k));
      }
      case "dehaze": {
        int haze = Pictures.mean(image);
        double a = Math.min((haze >> 16) & 255, Math.min((haze >> 8) & 255, haze & 255)) * 0.6;
        return Pictures.map(image, p -> Pictures.rgb((((p >> 16) & 255) - a) * 1.4, (((p >> 8) & 255) - a) * 1.4, ((p & 255) - a) * 1.4));
      }
      case "color_enhance":
        return Pictures.map(image, p -> {
          float[] hsb = java.awt.Color.RGBtoHSB((p >> 16) & 255, (p >> 8) & 255, p & 255, null);
          return java.awt.Color.HSBtoRGB(hsb[0], Math.min(1, hsb[1] * 1.4f), hsb[2]);
        });
      case "image_definition_enhance":
        return Pictures.sharpen(image);
      case "image_quality_enhance":
        return Pictures.sharpen(Pictures.scale(image, w * 2, h * 2));
      case "stretch_restore": {
        double ratio = w / (double) h;
        double best = Arrays.stream(new double[] {1, 4 / 3.0, 3 / 4.0, 16 / 9.0, 9 / 16.0})
            .boxed().min(Comparator.comparingDouble(r -> Math.abs(Math.log(r / ratio)))).orElse(ratio);
        // The height is rescaled so the ratio becomes the nearest of five fixed ratios on a log
        // scale, rather than the stretch being detected from content: 1000×600 (1.67) snaps to
        // 16/9 and comes back 1000×563.
        return Pictures.scale(image, w, (int) Math.round(w / best));
      }
      case "selfie_anime":
        return stylize(image, 5, 0xffffff);
      case "sky_seg": {
        BufferedImage mask = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
          // the sky reaches down from the top edge for as long as the pixels stay bright and blue-ish
          for (int y = 0; y < h; y++) {
            int p = image.getRGB(x, y);
            if ((p & 255) < ((p >> 16) & 255) || Pictures.luma(p) < 80) break;
            mask.setRGB(x, y, 0xffffff);
          }
        }
        return mask;
      }
      case "style_trans": {
        int[] style = STYLES.get(String.valueOf(option));
        return style == null ? null : stylize(image, style[0], style[1]);
      }
      default:
        return null;
    }
  }

  /** Colours posterized to levels steps (0: a pencil sketch) and tinted, with dark edges. */
  private static BufferedImage stylize(BufferedImage image, int levels, int tint) {
    BufferedImage out = Pictures.map(image, p -> p);
    for (int y = 0; y < image.getHeight(); y++) {
      for (int x = 0; x < image.getWidth(); x++) {
        int p = image.getRGB(x, y), edge = Pictures.edge(image, x, y);
        double sketch = 255 - 2 * edge;
        double[] c = new double[3];
        for (int i = 0; i < 3; i++) {
          double channel = (p >> (16 - 8 * i)) & 255, t = ((tint >> (16 - 8 * i)) & 255) / 255.0;
          c[i] = levels == 0 ? (tint == 0 ? sketch : sketch * 0.7 + channel * 0.3)
              : Math.round(channel * t / 255 * levels) * 255.0 / levels - edge;
        }
        out.setRGB(x, y, (p & 0xff000000) | Pictures.rgb(c[0], c[1], c[2]));
      }
    }
    return out;
  }

  /** The text correction API: the known misspellings in the text, each with its correction. */
  private static JsonObject ecnet(String text) {
    JsonObject json = base();
    JsonArray fragments = new JsonArray();
    String corrected = text;
    for (String[] typo : TYPOS) {
      // Only the seven pairs in TYPOS are ever found; any other mistake passes unflagged, and the
      // score is fixed at 0.9 or 1.0, unlike the real correction model.
      for (int at = text.indexOf(typo[0]); at >= 0; at = text.indexOf(typo[0], at + 1)) {
        JsonObject fragment = new JsonObject();
        fragment.addProperty("ori_frag", typo[0]);
        fragment.addProperty("correct_frag", typo[1]);
        fragment.addProperty("begin_pos", at);
        fragment.addProperty("end_pos", at + typo[0].length());
        fragments.add(fragment);
      }
      corrected = corrected.replace(typo[0], typo[1]);
    }
    JsonObject item = new JsonObject();
    item.add("vec_fragment", fragments);
    item.addProperty("score", fragments.isEmpty() ? 1.0 : 0.9);
    item.addProperty("correct_query", corrected);
    json.addProperty("text", text);
    json.add("item", item);
    return json;
  }

  /** The data set's items, most like the colour first. */
  private static List<String[]> ranked(String[][] data, int colour, int count) {
    List<String[]> items = new ArrayList<>(Arrays.asList(data));
    items.sort(Comparator.comparingDouble(item -> -Pictures.likeness(colour, Integer.parseInt(item[1], 16))));
    return items.subList(0, Math.min(count, items.size()));
  }

  /** The parts of the picture standing out from its background, each at least 1% of it: people, hands. */
  private static List<int[]> people(BufferedImage image) {
    return Pictures.blobs(Pictures.foreground(image), image.getWidth() * image.getHeight() / 100);
  }

  /** One character of the charset for each mark of the line, chosen by how many dark pixels it has. */
  private static String text(int[] line, String charset) {
    StringBuilder text = new StringBuilder();
    for (int i = 4; i < line.length; i++) text.append(charset.charAt(line[i] % charset.length()));
    return text.toString();
  }

  /** Twenty digits taken from the picture's pixels. */
  private static String digits(BufferedImage image) {
    StringBuilder digits = new StringBuilder();
    CRC32 crc = new CRC32();
    for (int y = 0; digits.length() < 20; y++) {
      for (int x = 0; x < image.getWidth(); x++) crc.update(image.getRGB(x, y % image.getHeight()));
      digits.append(crc.getValue() % 10);
    }
    return digits.toString();
  }

  private static JsonObject fields(String[] names, String[] values) {
    JsonObject json = new JsonObject();
    for (int i = 0; i < names.length; i++) {
      if (names[i] != null) json.addProperty(names[i], values[i]);
    }
    return json;
  }

  private static JsonObject location(int[] box) {
    JsonObject json = new JsonObject();
    json.addProperty("left", box[0]);
    json.addProperty("top", box[1]);
    json.addProperty("width", box[2]);
    json.addProperty("height", box[3]);
    return json;
  }

  private static double round(double value) {
    return Math.round(value * 10000) / 10000.0;
  }

  private static JsonObject base() {
    JsonObject json = new JsonObject();
    json.addProperty("log_id", ThreadLocalRandom.current().nextLong(1, Long.MAX_VALUE));
    return json;
  }

  private static JsonObject error(int code, String message) {
    JsonObject json = base();
    json.addProperty("error_code", code);
    json.addProperty("error_msg", message);
    return json;
  }

  private static void send(HttpExchange ex, JsonObject json, Charset charset) throws IOException {
    StubServer.send(ex, 200, "application/json;charset=" + charset.name(), json.toString().getBytes(charset));
  }
}
