package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-ins for the remote hosts that the app calls by literal URL: one HTTP server on 127.0.0.1:80 and one HTTPS
 * server on 127.0.0.1:443, in the test JVM, dispatching on the Host header. The host names reach 127.0.0.1 through
 * stubs/hosts (-Djdk.net.hosts.file); the HTTPS certificate (target/stubs/stubs.p12, made by stubs/keystore.sh)
 * names them all and is the JVM's trust store (-Djavax.net.ssl.trustStore). See pom.xml.
 */
public final class StubServer {
  /** Host name (as in stubs/hosts) to its stand-in. To add a host: a line here and a line in stubs/hosts. */
  static final Map<String, HttpHandler> HOSTS = Map.ofEntries(     // ofEntries: Map.of stops at 10 pairs
      Map.entry("v1.hitokoto.cn", new Hitokoto()),
      Map.entry("api.lexicon-service.example", new Lexicon()),
      Map.entry(Belle.HOST, new Belle()),
      Map.entry("img.alicdn.com", new Images()),
      Map.entry(Report.HOST, new Report()));

  private static final String STARTED = "stubs.started";

  private StubServer() {}

  /**
   * Starts both servers once per JVM; later calls return at once. The guard is a system property, not a static
   * field: Robolectric loads this class again in each sandbox (one per SDK / graphics mode / ...), so a static
   * flag would be false there and :80 would be bound a second time (BindException).
   */
  public static void start() {
    synchronized (System.getProperties()) {
      if (System.getProperty(STARTED) != null) return;
      long t0 = System.nanoTime();
      HttpServer http = null;
      try {
        // the address stubs/hosts gives localhost (127.0.0.1; another 127.x lets two test JVMs run at once)
        InetAddress loopback = InetAddress.getByName("localhost");
        http = HttpServer.create(new InetSocketAddress(loopback, 80), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(serverTls()));
        for (HttpServer s : new HttpServer[] {http, https}) {
          s.createContext("/", StubServer::dispatch);
          s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
          }));
          s.start();
        }
        for (String host : HOSTS.keySet()) {
          try {
            if (!InetAddress.getByName(host).equals(loopback)) throw new IOException("not the stand-ins' address");
          } catch (IOException e) {
            System.err.println("stand-in host " + host + " does not resolve to the stand-ins' address: add it to stubs/hosts");
          }
        }
        System.setProperty(STARTED, loopback.getHostAddress());
        System.out.printf("Stand-ins for %d hosts on %s:80 and :443 (started in %d ms)%n",
            HOSTS.size(), loopback.getHostAddress(), (System.nanoTime() - t0) / 1_000_000);
      } catch (Exception e) {
        if (http != null) http.stop(0); // :80 bound but :443 not: free :80 again
        throw new IllegalStateException("stand-in server did not start (is :80/:443 taken by another JVM?)", e);
      }
    }
  }

  /**
   * TLS with the keystore that is also the JVM's trust store. The engine is Conscrypt's, not the JDK's: Robolectric
   * puts Conscrypt first among the JVM's providers, and the JDK's TLS (SunJSSE) then dies on its first handshake
   * (ExceptionInInitializerError in sun.security.ssl.SignatureScheme: Conscrypt's EC AlgorithmParameters reject
   * the binary-field curves), which would break it for the rest of the JVM.
   */
  private static SSLContext serverTls() throws Exception {
    char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
      ks.load(in, pass);
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
    kmf.init(ks, pass);
    SSLContext tls = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
    tls.init(kmf.getKeyManagers(), null, null);
    return tls;
  }

  private static void dispatch(HttpExchange ex) throws IOException {
    try {
      String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
      HttpHandler handler = HOSTS.get(host);
      if (handler == null) {
        notFound(ex, "no stand-in for host " + host);
      } else {
        handler.handle(ex);
      }
    } catch (RuntimeException | IOException e) {
      System.err.println("stand-in failed on " + ex.getRequestURI() + ": " + e);
      send(ex, 500, "text/plain", e.toString());
    } finally {
      ex.close();
    }
  }

  // ---- helpers for handlers ----

  /** The decoded query parameters (the first value of each). */
  public static Map<String, String> query(HttpExchange ex) {
    Map<String, String> q = new LinkedHashMap<>();
    String raw = ex.getRequestURI().getRawQuery();
    if (raw == null) return q;
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
      q.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
    }
    return q;
  }

  public static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", contentType);
    ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    if (body.length > 0) ex.getResponseBody().write(body);
  }

  public static void send(HttpExchange ex, int status, String contentType, String body) throws IOException {
    send(ex, status, contentType, body.getBytes(StandardCharsets.UTF_8));
  }

  public static void notFound(HttpExchange ex, String why) throws IOException {
    System.err.println("stand-in 404: " + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI() + " (" + why + ")");
    send(ex, 404, "text/plain", why);
  }
}
