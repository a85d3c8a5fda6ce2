/*
 * Reads an exchange's request body once and parses it: params merges the query with url-encoded
 * pairs of the body, multipart splits form-data at the boundary named in Content-Type into named
 * parts, and zip packs named byte arrays into one archive. Callers read the bytes with body first
 * and pass them on, since the request stream yields its content only once.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** Request bodies of the stand-ins: url-encoded forms and multipart uploads. */
final class Forms {
  private Forms() {}

  /** One field of a multipart body: its file name (null for a plain field) and bytes. */
  record Part(String filename, byte[] bytes) {
    String text() {
      return new String(bytes, StandardCharsets.UTF_8);
    }
  }

  static byte[] body(HttpExchange ex) throws IOException {
    return ex.getRequestBody().readAllBytes();
  }

  /** The query's and the url-encoded body's parameters together (the body's win). */
  static Map<String, String> params(HttpExchange ex, byte[] body) {
    Map<String, String> params = new LinkedHashMap<>(StubServer.query(ex));
    for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return params;
  }

  /** The fields of a multipart/form-data body by name. */
  static Map<String, Part> multipart(HttpExchange ex, byte[] body) {
    Map<String, Part> parts = new LinkedHashMap<>();
    String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
    int b = type.indexOf("boundary=");
    if (b < 0) return parts;
    byte[] boundary = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
    int pos = indexOf(body, boundary, 0);
    while (pos >= 0) {
      int start = pos + boundary.length + 2; // the boundary's CRLF
      int next = indexOf(body, boundary, start);
      if (next < 0) break;
      int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
      String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
      String name = attribute(headers, "name");
      if (name != null) {
        parts.put(name, new Part(attribute(headers, "filename"), Arrays.copyOfRange(body, headerEnd + 4, next - 2)));
      }
      pos = next;
    }
    return parts;
  }

  private static String attribute(String headers, String key) {
    int i = headers.indexOf(" " + key + "=\"");
    if (i < 0) i = headers.indexOf(";" + key + "=\"");
    if (i < 0) return null;
    int from = i + key.length() + 3;
    return headers.substring(from, headers.indexOf('"', from));
  }

  private static int indexOf(byte[] data, byte[] pattern, int from) {
    outer:
    for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
      for (int j = 0; j < pattern.length; j++) {
        if (data[i + j] != pattern[j]) continue outer;
      }
      return i;
    }
    return -1;
  }

  static byte[] zip(Map<String, byte[]> files) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
      for (Map.Entry<String, byte[]> file : files.entrySet()) {
        zip.putNextEntry(new java.util.zip.ZipEntry(file.getKey()));
        zip.write(file.getValue());
        zip.closeEntry();
      }
    }
    return out.toByteArray();
  }
}
