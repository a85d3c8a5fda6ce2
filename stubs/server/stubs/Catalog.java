package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** What the search-site stand-ins share: picking the entries a keyword finds, paging them, ids and bodies. */
final class Catalog {
  private Catalog() {}

  /** The names holding the keyword (case ignored); none for an empty keyword. */
  static List<String> matching(List<String> names, String keyword) {
    String k = keyword == null ? "" : keyword.trim().toLowerCase();
    return names.stream().filter(n -> !k.isEmpty() && n.toLowerCase().contains(k)).toList();
  }

  /** Page number page (from 1) of size entries. */
  static <T> List<T> page(List<T> all, int page, int size) {
    int from = Math.max(0, (page - 1) * size);
    return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
  }

  /** A page number of the query (1 when missing or not a number). */
  static int pageOf(String value) {
    return value != null && value.matches("\\d{1,6}") ? Integer.parseInt(value) : 1;
  }

  /** A short id of its own for an entry. */
  static String id(String name) {
    return Integer.toHexString(name.hashCode() & 0x7fffffff);
  }

  /** The host the request names, without its port. */
  static String host(HttpExchange ex) {
    return String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
  }

  /** Answers a request for a picture (a path under the folder) with one; whether it was one. */
  static boolean picture(HttpExchange ex, String folder) throws IOException {
    if (!ex.getRequestURI().getPath().startsWith(folder)) return false;
    new Images().handle(ex);
    return true;
  }

  static String body(HttpExchange ex) throws IOException {
    return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
  }

  static void html(HttpExchange ex, CharSequence html) throws IOException {
    StubServer.send(ex, 200, "text/html; charset=utf-8", html.toString());
  }

  static void json(HttpExchange ex, Object json) throws IOException {
    StubServer.send(ex, 200, "application/json; charset=utf-8", json.toString());
  }
}
