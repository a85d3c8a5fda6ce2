package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The small film catalogue the video search sites and CMS APIs answer from, each host with its own part of it (a
 * film is left out of a host whose salt makes (id + salt) % 4 == 0); and the stand-in for the host of their posters
 * and videos (media.films.example): /cover/... is a picture, /v/... an HLS playlist or an mp4's first bytes.
 */
final class Films implements HttpHandler {
  static final String MEDIA = "media.films.example";

  record Film(int id, String name, String type, String area, int year, String director, String actor, String content,
      int episodes) {
    String cover() {
      return "https://" + MEDIA + "/cover/" + id + ".png";
    }

    /** The address of episode n (from 1) as the given host serves it. */
    String video(String host, int n, String ext) {
      return "https://" + MEDIA + "/v/" + host + "/" + id + "/" + n + "." + ext;
    }

    String remarks() {
      return episodes == 1 ? "HD" : "更新至" + episodes + "集";
    }

    String date() {
      return year + "-06-0" + (1 + id % 9);
    }
  }

  static final List<Film> ALL = List.of(
      new Film(1, "流浪星球", "科幻片", "大陆", 2023, "林远", "周航,李想", "人类带着星球离开太阳系的故事。", 1),
      new Film(2, "山海长歌", "国产剧", "大陆", 2022, "陈默", "王川,赵雪", "少年踏遍山海寻找失落古卷。", 4),
      new Film(3, "深海迷航", "动作片", "美国", 2021, "Mark Lee", "Tom Hale", "潜艇在深海中失去联络。", 1),
      new Film(4, "星河旅人", "动漫", "日本", 2020, "山田", "佐藤", "少女乘列车穿越星河。", 3),
      new Film(5, "长安夜话", "古装剧", "大陆", 2019, "许安", "沈清,陆离", "长安城中的悬案与夜话。", 5),
      new Film(6, "时光邮局", "爱情片", "韩国", 2018, "金敏", "朴智", "一封寄往十年后的信。", 1),
      new Film(7, "星际救援队", "科幻片", "美国", 2017, "Ann Ray", "Sam Fox", "救援队驶向失联的殖民星。", 2),
      new Film(8, "山海异闻录", "动漫", "大陆", 2024, "高山", "林木", "山海经里的奇兽异闻。", 2),
      new Film(9, "星光剧场", "综艺", "大陆", 2024, "何欢", "众星", "明星们的舞台剧竞演。", 6),
      new Film(10, "雾都侦探", "悬疑片", "英国", 2016, "John Gray", "Amy Lee", "雾都里一桩失踪案。", 1));

  /** The host's films whose name contains the keyword (any case). */
  static List<Film> find(String keyword, int salt) {
    List<Film> found = new ArrayList<>();
    String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
    for (Film f : ALL) {
      if (!k.isEmpty() && (f.id + salt) % 4 != 0 && f.name.toLowerCase(Locale.ROOT).contains(k)) found.add(f);
    }
    return found;
  }

  static Film byId(String id) {
    for (Film f : ALL) {
      if (String.valueOf(f.id).equals(id)) return f;
    }
    return null;
  }

  /** A salt per host name. */
  static int salt(String host) {
    return Math.floorMod(host.hashCode(), 4);
  }

  static String host(HttpExchange ex) {
    return ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
  }

  @Override
  public void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    if (path.startsWith("/cover/")) {
      new Images().handle(ex);
    } else if (path.startsWith("/v/") && path.endsWith(".m3u8")) {
      StubServer.send(ex, 200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\n"
          + path.replace(".m3u8", "-0.ts") + "\n#EXT-X-ENDLIST\n");
    } else if (path.startsWith("/v/")) {
      StubServer.send(ex, 200, "video/mp4", new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
    } else {
      StubServer.notFound(ex, "path");
    }
  }
}
