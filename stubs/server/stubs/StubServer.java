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
  static final Map<String, HttpHandler> HOSTS = new java.util.HashMap<>();

  static {
    HOSTS.put("v1.hitokoto.cn", new Hitokoto());
    HOSTS.put("api.lexicon-service.example", new Lexicon());
    HOSTS.put(Belle.HOST, new Belle());
    HOSTS.put("img.alicdn.com", new Images());
    HOSTS.put("api.simple-tools.example", new ToolsApi());
    HOSTS.put("v3.wufazhuce.com", new Wufazhuce());
    HOSTS.put("api.magicalbox.cn", new Magicalbox());
    HOSTS.put("api.pearktrue.cn", new Pearktrue());
    HOSTS.put("jzw.m.supfree.net", new Supfree());
    HOSTS.put("changyan.sohu.com", new PictureUpload());
    HOSTS.put("pic.sogou.com", new PictureUpload());
    HOSTS.put("c.gp.qq.com", new GpFaces());
    HOSTS.put("translate-api-fykz.xiangtatech.com", new Translate());
    HOSTS.put("so.picasso.adesk.com", new Adesk());
    HOSTS.put("service.picasso.adesk.com", new Adesk());
    HOSTS.put("service.aibizhi.adesk.com", new Adesk());
    HOSTS.put("cn.apihz.cn", new Apihz());
    HOSTS.put("www.maoliyun.com", new PanSearch());
    HOSTS.put("www.xiongdipan.com", new PanSearch());
    HOSTS.put("xiongdipan.com", new PanSearch());
    HOSTS.put("www.aipanso.com", new PanSearch());
    HOSTS.put("www.woyaogexing.com", new Woyaogexing());
    HOSTS.put(AiAgentApi.HOST, new AiAgentApi());
    HOSTS.put(TtsServer.HOST, new TtsServer());
    HOSTS.put(VipAccounts.HOST, new VipAccounts());
    HOSTS.put(UpdateService.HOST, new UpdateService());
    HOSTS.put("company.example", new Company());
    HOSTS.put("www.home.example", new HomePage());
    HOSTS.put(MagnetSites.LIST, new MagnetSites());
    HOSTS.put(MagnetSites.ALPHA, new MagnetSites());
    HOSTS.put(MagnetSites.BETA, new MagnetSites());
    HOSTS.put(Films.MEDIA, new Films());
    for (String host : CmsVod.HOSTS) HOSTS.put(host, new CmsVod());
    for (String host : VideoSites.HOSTS) HOSTS.put(host, new VideoSites());
    HOSTS.put(NoiseAssets.HOST, new NoiseAssets());
    HOSTS.put(NewsService.HOST, new NewsService());
    HOSTS.put("aip.baidubce.com", new BaiduAip());
    HOSTS.put("ai-image.example", new AiImage());
    HOSTS.put("ai-chat.example", new AiChat());
    HOSTS.put("upload.example", new Upload());
    HOSTS.put("doc-tools.example", new DocTools());
    HOSTS.put("image-tools.example", new DocTools());
    HOSTS.put(ToolsSite.HOST, new ToolsSite());
    HOSTS.put(CloudFunction.HOST, new CloudFunction());
    HOSTS.put("v.douyin.com", new ShortVideoSites());
    HOSTS.put("v.kuaishou.com", new ShortVideoSites());
    HOSTS.put("www.xiaohongshu.com", new ShortVideoSites());
    HOSTS.put(MusicParse.HOST, new MusicParse());
    HOSTS.put("www.tukuppt.com", new PptSites());
    HOSTS.put("zhannei.baidu.com", new PptSites());
    HOSTS.put("www.ypppt.com", new PptSites());
    HOSTS.put("www.v5ppt.com", new PptSites());
    HOSTS.put("hunhepan.com", new DiskSites());
    HOSTS.put("www.xuebapan.com", new DiskSites());
    HOSTS.put("www.xiaobaipan.com", new DiskSites());
    HOSTS.put("api.upyunso.com", new DiskSites());
    HOSTS.put("api.yufang.example", new SoftwareSites());
    HOSTS.put("search.huluxia.com", new SoftwareSites());
    HOSTS.put("www.vxat.com", new SoftwareSites());
    HOSTS.put(LanzouApps.HOST, new LanzouApps());
    HOSTS.put("www.lanzoui.com", new Lanzou());
    HOSTS.put("image.woozooo.com", new Images());
    HOSTS.put("api.yujn.cn", new Yujn());
    HOSTS.put("m.dushu.com", new Dushu());
    HOSTS.put(Report.HOST, new Report());
    HOSTS.put(QqBind.HOST, new QqBind());
    HOSTS.put(BuyerShow.HOST, new BuyerShow());
    HOSTS.put("cloud.qqshabi.cn", new JokeTexts());
    HOSTS.put("api.vvhan.com", new JokeTexts());
    HOSTS.put("api.kit9.cn", new JokeTexts());
    HOSTS.put("v2.api-m.com", new JokeTexts());
    HOSTS.put("v.api.aa1.cn", new JokeTexts());
    HOSTS.put("api.shadiao.pro", new JokeTexts());
  }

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
        HttpServer http8000 = HttpServer.create(new InetSocketAddress(loopback, 8000), 50); // v3.wufazhuce.com:8000
        https.setHttpsConfigurator(new HttpsConfigurator(serverTls()));
        HttpsServer https8443 = HttpsServer.create(new InetSocketAddress(loopback, 8443), 50); // tts-server.example:8443
        https8443.setHttpsConfigurator(https.getHttpsConfigurator());
        for (HttpServer s : new HttpServer[] {http, https, http8000, https8443}) {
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
    return decode(ex.getRequestURI().getRawQuery());
  }

  /** The decoded fields of a form (application/x-www-form-urlencoded) body. */
  public static Map<String, String> form(HttpExchange ex) throws IOException {
    return decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
  }

  private static Map<String, String> decode(String raw) {
    Map<String, String> q = new LinkedHashMap<>();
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
