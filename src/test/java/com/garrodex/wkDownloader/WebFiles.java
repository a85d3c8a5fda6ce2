/*
 * Supplies download content for tests as a JUnit rule: before each test it empties the app's
 * download folders and starts a local HTTP server on a free port, and after the test it stops the
 * server. Tests register byte arrays by path with put or putSlow and get back a URL; the handler
 * answers a Range request from its start offset with 206 and throttles paths that have a rate.
 * Static helpers build deterministic byte patterns, bencoded multi-file torrents with a web seed,
 * and their info hashes.
 */
package com.garrodex.wkDownloader;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * The files a test offers for download (a rule: it starts with empty download folders): an HTTP server on the stand-ins' address (any free port) that serves byte
 * arrays by path, with ranges (206), slowly when asked; and .torrent files (bencoded) with web seeds.
 */
final class WebFiles extends ExternalResource {
    /**
     * Created in before; url and after rely on before having run.
     */
    private HttpServer server;
    /**
     * Concurrent maps because the handler reads them on pool threads while the test thread writes
     * them.
     */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Bytes per 100 ms for slow paths. */
    private final Map<String, Integer> rates = new ConcurrentHashMap<>();

    @Override
    protected void before() throws IOException {
        clearDownloads();
        // Port 0 lets the system pick a free port; 20 is the backlog of pending connections.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 20);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "web-files");
            // Daemon threads, so a handler sleeping on a slow path cannot keep the JVM running.
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", ex -> {
            byte[] body = files.get(ex.getRequestURI().getPath());
            try {
                if (body == null) {
                    // Unknown path: 404 with length -1, meaning no body.
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                int from = 0;
                String range = ex.getRequestHeaders().getFirst("Range");
                // Only the start offset of a bytes=N- header is used; any end offset is ignored
                // and the rest of the file is sent, e.g. bytes=1000- on a 4096-byte file gives 206
                // with 3096 bytes.
                if (range != null) from = Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
                // A start at or past the end gives 416, except a start of 0, so an empty file
                // asked from 0 gets no 416.
                if (from >= body.length && from > 0) {
                    ex.sendResponseHeaders(416, -1);
                    return;
                }
                ex.sendResponseHeaders(range != null ? 206 : 200, body.length - from);
                Integer rate = rates.get(ex.getRequestURI().getPath());
                try (OutputStream out = ex.getResponseBody()) {
                    for (int i = from; i < body.length; ) {
                        // Without a rate the whole remainder goes in one write; with one, rate
                        // bytes are written and then 100 ms slept, e.g. rate 1024 on 256 KiB makes
                        // 256 writes, about 25.6 s.
                        int n = Math.min(rate != null ? rate : body.length, body.length - i);
                        out.write(body, i, n);
                        i += n;
                        if (rate != null) Thread.sleep(100);
                    }
                } catch (InterruptedException ignored) {
                }
            } finally {
                // In finally, so the exchange is closed on every path, 404 and 416 included.
                ex.close();
            }
        });
        server.start();
    }

    /**
     * Empties the app's download folders: their paths are fixed when the app's config class loads, so every test of a
     * run shares them.
     */
    static void clearDownloads() throws IOException {
        for (String dir : new String[]{com.garrodex.wkDownloader.config.AppConfig.BASE_SAVE_PATH,
                com.garrodex.wkDownloader.config.AppConfig.THUNDER_DOWNLOAD_TEMP_SAVE_PATH}) {
            java.io.File root = new java.io.File(dir);
            if (!root.exists()) continue;
            try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(root.toPath())) {
                // Reverse order visits children before their folder, so each folder is empty when
                // deleted; the root folder itself is deleted last.
                files.sorted(java.util.Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            }
        }
    }

    String put(String path, byte[] body) {
        files.put(path, body);
        // Putting the same path again replaces the content served there.
        return url(path);
    }

    /** Serves path at about rate*10 bytes per second. */
    String putSlow(String path, byte[] body, int rate) {
        // The rate stays with the path, also for later puts of that path.
        rates.put(path, rate);
        return put(path, body);
    }

    String url(String path) {
        // Uses the address the server is bound to, the one localhost resolved to, and the port the
        // system picked.
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + path;
    }

    @Override
    protected void after() {
        server.stop(0);
    }

    static byte[] bytes(int size, int seed) {
        byte[] b = new byte[size];
        // Byte i is i*31+seed cut to 8 bits, so seed 1 gives 1, 32, 63; a different seed gives
        // different content of the same size.
        for (int i = 0; i < size; i++) b[i] = (byte) (i * 31 + seed);
        return b;
    }

    /** A multi-file .torrent named name whose files (path, content pairs) are on the web seed seedUrl. */
    static byte[] torrent(String name, String seedUrl, Object... pathsAndContents) throws Exception {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        StringBuilder list = new StringBuilder("l");
        // The variable arguments alternate: a path string, then its content bytes.
        for (int i = 0; i < pathsAndContents.length; i += 2) {
            byte[] content = (byte[]) pathsAndContents[i + 1];
            all.write(content);
            StringBuilder path = new StringBuilder("l");
            // Each path segment becomes a bencoded string in the file's path list, e.g. a/b.bin
            // gives l1:a5:b.bine.
            for (String part : ((String) pathsAndContents[i]).split("/")) path.append(str(part));
            list.append("d6:lengthi").append(content.length).append("e4:path").append(path).append("ee");
        }
        list.append("e");
        // The concatenated content of all files is cut into 256 KiB pieces, the last one shorter,
        // and each piece's 20-byte SHA-1 is appended to pieces.
        int pieceLength = 256 * 1024;
        ByteArrayOutputStream pieces = new ByteArrayOutputStream();
        byte[] data = all.toByteArray();
        for (int i = 0; i < data.length; i += pieceLength) {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(data, i, Math.min(pieceLength, data.length - i));
            pieces.write(sha1.digest());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Keys are written in sorted order as bencoding requires: announce, info, url-list
        // outside, and files, name, piece length, pieces inside info.
        out.write(("d8:announce" + str("udp://tracker.example:80") + "4:infod5:files" + list + "4:name" + str(name)
                + "12:piece lengthi" + pieceLength + "e6:pieces" + pieces.size() + ":").getBytes(StandardCharsets.UTF_8));
        out.write(pieces.toByteArray());
        out.write(("e8:url-list" + str(seedUrl) + "e").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    /** The info hash (hex) of a torrent made by torrent(). */
    static String infoHash(byte[] torrent) throws Exception {
        String text = new String(torrent, StandardCharsets.ISO_8859_1);
        // ISO-8859-1 maps each byte to one char, so string offsets equal byte offsets; +6 lands on
        // the d that opens the info dictionary.
        int start = text.indexOf("4:infod") + 6;
        // The +1 keeps the e that closes the info dictionary inside the exclusive end, so exactly
        // the info bytes are hashed.
        int end = text.lastIndexOf("e8:url-list") + 1;
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(java.util.Arrays.copyOfRange(torrent, start, end))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * A bencoded string is its byte length, a colon and the text; the length counts UTF-8 bytes,
     * so 星 gives 3:星.
     */
    private static String str(String s) {
        return s.getBytes(StandardCharsets.UTF_8).length + ":" + s;
    }
}
