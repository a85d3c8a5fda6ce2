package stubs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.IntUnaryOperator;
import javax.imageio.ImageIO;

/**
 * What the picture stand-ins compute from an uploaded picture: its colours, the parts that stand out from its
 * background, dark marks in lines (as text is), and per-pixel processing. All on javax.imageio pictures.
 */
final class Pictures {
  private Pictures() {}

  /** The picture in the bytes, or null when they hold none (decoding Base64 first when asked). */
  static BufferedImage read(byte[] bytes) {
    try {
      BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
      if (image == null) return null;
      BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
      rgb.getGraphics().drawImage(image, 0, 0, null);
      return rgb;
    } catch (IOException | RuntimeException e) {
      return null;
    }
  }

  static BufferedImage readBase64(String base64) {
    try {
      return base64 == null ? null : read(Base64.getMimeDecoder().decode(base64));
    } catch (IllegalArgumentException e) {
      return null;
    }
  }

  static byte[] png(BufferedImage image) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "png", out);
    return out.toByteArray();
  }

  static String pngBase64(BufferedImage image) throws IOException {
    return Base64.getEncoder().encodeToString(png(image));
  }

  /** The average colour (RGB) of the picture. */
  static int mean(BufferedImage image) {
    long r = 0, g = 0, b = 0;
    int n = image.getWidth() * image.getHeight();
    for (int y = 0; y < image.getHeight(); y++) {
      for (int x = 0; x < image.getWidth(); x++) {
        int p = image.getRGB(x, y);
        r += (p >> 16) & 255;
        g += (p >> 8) & 255;
        b += p & 255;
      }
    }
    return (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
  }

  /** How alike two colours are: 1 for the same, 0 for black against white. */
  static double likeness(int a, int b) {
    double dr = ((a >> 16) & 255) - ((b >> 16) & 255), dg = ((a >> 8) & 255) - ((b >> 8) & 255), db = (a & 255) - (b & 255);
    return 1 - Math.sqrt(dr * dr + dg * dg + db * db) / 441.68;
  }

  /** The Chinese name of a colour (红, 绿, 蓝 ... 白, 灰, 黑). */
  static String colourName(int rgb) {
    float[] hsb = Color.RGBtoHSB((rgb >> 16) & 255, (rgb >> 8) & 255, rgb & 255, null);
    if (hsb[2] < 0.2f) return "黑色";
    if (hsb[1] < 0.15f) return hsb[2] > 0.85f ? "白色" : "灰色";
    String[] names = {"红色", "橙色", "黄色", "绿色", "绿色", "青色", "蓝色", "蓝色", "紫色", "粉色", "红色"};
    return names[Math.round(hsb[0] * 10)];
  }

  static int luma(int p) {
    return (((p >> 16) & 255) * 299 + ((p >> 8) & 255) * 587 + (p & 255) * 114) / 1000;
  }

  /** The average colour of the picture's outermost pixels: its background. */
  static int border(BufferedImage image) {
    long r = 0, g = 0, b = 0;
    int n = 0, w = image.getWidth(), h = image.getHeight();
    for (int x = 0; x < w; x++) {
      for (int y : new int[] {0, h - 1}) {
        int p = image.getRGB(x, y);
        r += (p >> 16) & 255;
        g += (p >> 8) & 255;
        b += p & 255;
        n++;
      }
    }
    return (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
  }

  /** The pixels that differ from the background (border) colour. */
  static boolean[][] foreground(BufferedImage image) {
    int background = border(image);
    boolean[][] mask = new boolean[image.getHeight()][image.getWidth()];
    for (int y = 0; y < image.getHeight(); y++) {
      for (int x = 0; x < image.getWidth(); x++) mask[y][x] = likeness(image.getRGB(x, y), background) < 0.85;
    }
    return mask;
  }

  /** The picture's masked pixels on a transparent ground (cut) and the mask itself, white on black (labels). */
  static BufferedImage[] cutOut(BufferedImage image, boolean[][] mask) {
    BufferedImage cut = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
    BufferedImage labels = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < image.getHeight(); y++) {
      for (int x = 0; x < image.getWidth(); x++) {
        cut.setRGB(x, y, mask[y][x] ? image.getRGB(x, y) : 0);
        labels.setRGB(x, y, mask[y][x] ? 0xffffff : 0);
      }
    }
    return new BufferedImage[] {cut, labels};
  }

  /** The connected parts of a mask at least minArea pixels big, each as {left, top, width, height, area}. */
  static List<int[]> blobs(boolean[][] mask, int minArea) {
    int h = mask.length, w = h == 0 ? 0 : mask[0].length;
    boolean[][] seen = new boolean[h][w];
    List<int[]> blobs = new ArrayList<>();
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++) {
        if (!mask[y][x] || seen[y][x]) continue;
        int minX = x, maxX = x, minY = y, maxY = y, area = 0;
        ArrayDeque<int[]> queue = new ArrayDeque<>();
        queue.add(new int[] {x, y});
        seen[y][x] = true;
        while (!queue.isEmpty()) {
          int[] p = queue.poll();
          area++;
          minX = Math.min(minX, p[0]);
          maxX = Math.max(maxX, p[0]);
          minY = Math.min(minY, p[1]);
          maxY = Math.max(maxY, p[1]);
          for (int[] d : new int[][] {{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
            int nx = p[0] + d[0], ny = p[1] + d[1];
            if (nx >= 0 && ny >= 0 && nx < w && ny < h && mask[ny][nx] && !seen[ny][nx]) {
              seen[ny][nx] = true;
              queue.add(new int[] {nx, ny});
            }
          }
        }
        if (area >= minArea) blobs.add(new int[] {minX, minY, maxX - minX + 1, maxY - minY + 1, area});
      }
    }
    return blobs;
  }

  /**
   * Dark marks in lines, as text is written: each line is {top, height, left, width} followed by, for each mark
   * (glyph) in it from left to right, its number of dark pixels.
   */
  static List<int[]> textLines(BufferedImage image) {
    int w = image.getWidth(), h = image.getHeight();
    boolean[][] ink = new boolean[h][w];
    boolean[] row = new boolean[h];
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++) {
        ink[y][x] = luma(image.getRGB(x, y)) < 96;
        row[y] |= ink[y][x];
      }
    }
    List<int[]> lines = new ArrayList<>();
    for (int y = 0; y < h; y++) {
      if (!row[y]) continue;
      int top = y;
      while (y < h && row[y]) y++;
      List<Integer> glyphs = new ArrayList<>();
      int left = -1, right = -1, count = 0;
      for (int x = 0; x <= w; x++) {
        int column = 0;
        for (int yy = top; x < w && yy < y; yy++) column += ink[yy][x] ? 1 : 0;
        if (column > 0) {
          if (left < 0) left = x;
          right = x;
          count += column;
        } else if (count > 0) {
          glyphs.add(count);
          count = 0;
        }
      }
      int[] line = new int[4 + glyphs.size()];
      line[0] = top;
      line[1] = y - top;
      line[2] = left;
      line[3] = right - left + 1;
      for (int i = 0; i < glyphs.size(); i++) line[4 + i] = glyphs.get(i);
      lines.add(line);
    }
    return lines;
  }

  /** The picture with each pixel's RGB mapped (alpha kept). */
  static BufferedImage map(BufferedImage image, IntUnaryOperator rgb) {
    BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
    for (int y = 0; y < image.getHeight(); y++) {
      for (int x = 0; x < image.getWidth(); x++) {
        int p = image.getRGB(x, y);
        out.setRGB(x, y, (p & 0xff000000) | (rgb.applyAsInt(p) & 0xffffff));
      }
    }
    return out;
  }

  static int rgb(double r, double g, double b) {
    return clamp(r) << 16 | clamp(g) << 8 | clamp(b);
  }

  private static int clamp(double v) {
    return (int) Math.max(0, Math.min(255, Math.round(v)));
  }

  /** The picture scaled to w x h, smoothly. */
  static BufferedImage scale(BufferedImage image, int w, int h) {
    BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = out.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
    g.drawImage(image, 0, 0, w, h, null);
    g.dispose();
    return out;
  }

  /** Sharpened with a 3x3 kernel (centre 5, edges -1). */
  static BufferedImage sharpen(BufferedImage image) {
    BufferedImage out = map(image, p -> p);
    for (int y = 1; y < image.getHeight() - 1; y++) {
      for (int x = 1; x < image.getWidth() - 1; x++) {
        double[] c = new double[3];
        for (int[] k : new int[][] {{0, 0, 5}, {1, 0, -1}, {-1, 0, -1}, {0, 1, -1}, {0, -1, -1}}) {
          int p = image.getRGB(x + k[0], y + k[1]);
          c[0] += k[2] * ((p >> 16) & 255);
          c[1] += k[2] * ((p >> 8) & 255);
          c[2] += k[2] * (p & 255);
        }
        out.setRGB(x, y, (image.getRGB(x, y) & 0xff000000) | rgb(c[0], c[1], c[2]));
      }
    }
    return out;
  }

  /** How much the brightness changes around each pixel (0..255): the picture's edges. */
  static int edge(BufferedImage image, int x, int y) {
    int xl = Math.max(0, x - 1), xr = Math.min(image.getWidth() - 1, x + 1);
    int yt = Math.max(0, y - 1), yb = Math.min(image.getHeight() - 1, y + 1);
    int gx = luma(image.getRGB(xr, y)) - luma(image.getRGB(xl, y));
    int gy = luma(image.getRGB(x, yb)) - luma(image.getRGB(x, yt));
    return Math.min(255, (int) Math.hypot(gx, gy));
  }
}
