package stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's AI picture service (AppConfig.AI_IMAGE_URL, ai-image.example). POST /erasure (multipart
 * "image" and "mask"): the mask's white area is filled in from the picture around it, answered as
 * {"code": 200, "data": {"image": base64 PNG}}. POST /matting (multipart "image"): the parts standing out from the
 * background are cut out, answered as a zip of the cut-out, its mask and the main subject cropped. Failures:
 * {"code": 400, "msg": ...}.
 */
final class AiImage implements HttpHandler {

  @Override
  public void handle(HttpExchange ex) throws IOException {
    Map<String, Forms.Part> parts = Forms.multipart(ex, Forms.body(ex));
    Forms.Part imagePart = parts.get("image");
    BufferedImage image = imagePart == null ? null : Pictures.read(imagePart.bytes());
    if (image == null) {
      fail(ex, "缺少图片或图片无法读取");
      return;
    }
    switch (ex.getRequestURI().getPath()) {
      case "/erasure" -> {
        Forms.Part maskPart = parts.get("mask");
        BufferedImage mask = maskPart == null ? null : Pictures.read(maskPart.bytes());
        if (mask == null) {
          fail(ex, "缺少蒙版");
          return;
        }
        boolean[][] erase = new boolean[image.getHeight()][image.getWidth()];
        int painted = 0;
        for (int y = 0; y < image.getHeight(); y++) {
          for (int x = 0; x < image.getWidth(); x++) {
            int p = mask.getRGB(x * mask.getWidth() / image.getWidth(), y * mask.getHeight() / image.getHeight());
            erase[y][x] = Pictures.luma(p) > 127;
            painted += erase[y][x] ? 1 : 0;
          }
        }
        if (painted == 0) {
          fail(ex, "请先涂抹要擦除的区域");
          return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("image", Pictures.pngBase64(inpaint(image, erase)));
        JsonObject json = new JsonObject();
        json.addProperty("code", 200);
        json.add("data", data);
        StubServer.send(ex, 200, "application/json; charset=utf-8", json.toString());
      }
      case "/matting" -> {
        boolean[][] mask = Pictures.foreground(image);
        List<int[]> blobs = Pictures.blobs(mask, image.getWidth() * image.getHeight() / 200);
        if (blobs.isEmpty()) {
          fail(ex, "未识别到主体");
          return;
        }
        BufferedImage[] cut = Pictures.cutOut(image, mask);
        int[] main = blobs.stream().max(Comparator.comparingInt(b -> b[4])).get();
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put("foreground.png", Pictures.png(cut[0]));
        files.put("mask.png", Pictures.png(cut[1]));
        files.put("subject.png", Pictures.png(cut[0].getSubimage(main[0], main[1], main[2], main[3])));
        StubServer.send(ex, 200, "application/zip", Forms.zip(files));
      }
      default -> StubServer.notFound(ex, "no such AI picture API");
    }
  }

  /** Fills the erased pixels from their known neighbours, pass after pass, from the edge of the area inwards. */
  private static BufferedImage inpaint(BufferedImage image, boolean[][] erase) {
    BufferedImage out = Pictures.map(image, p -> p);
    int h = image.getHeight(), w = image.getWidth();
    boolean[][] unknown = new boolean[h][];
    for (int y = 0; y < h; y++) unknown[y] = erase[y].clone();
    for (boolean changed = true; changed; ) {
      changed = false;
      boolean[][] next = new boolean[h][];
      for (int y = 0; y < h; y++) next[y] = unknown[y].clone();
      for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
          if (!unknown[y][x]) continue;
          int r = 0, g = 0, b = 0, n = 0;
          for (int[] d : new int[][] {{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
            int nx = x + d[0], ny = y + d[1];
            if (nx < 0 || ny < 0 || nx >= w || ny >= h || unknown[ny][nx]) continue;
            int p = out.getRGB(nx, ny);
            r += (p >> 16) & 255;
            g += (p >> 8) & 255;
            b += p & 255;
            n++;
          }
          if (n > 0) {
            out.setRGB(x, y, 0xff000000 | Pictures.rgb(r / (double) n, g / (double) n, b / (double) n));
            next[y][x] = false;
            changed = true;
          }
        }
      }
      unknown = next;
    }
    return out;
  }

  private static void fail(HttpExchange ex, String msg) throws IOException {
    JsonObject json = new JsonObject();
    json.addProperty("code", 400);
    json.addProperty("msg", msg);
    StubServer.send(ex, 200, "application/json; charset=utf-8", json.toString());
  }
}
