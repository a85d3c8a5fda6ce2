// Stand-in for the Xunlei download engine (com.cyvolio.downloadlib, a native SDK): reads a .torrent file (bencoded,
// BEP 3) for the engine stand-in: its info hash, its files and its web seeds (url-list, BEP 19).
package com.cyvolio.downloadlib;

import com.cyvolio.downloadlib.parameter.TorrentFileInfo;
import com.cyvolio.downloadlib.parameter.TorrentInfo;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TorrentFile {
    final TorrentInfo info = new TorrentInfo();
    final List<String> webSeeds = new ArrayList<>();

    private final byte[] data;
    private int pos;
    private int infoStart = -1;
    private int infoEnd = -1;

    private TorrentFile(byte[] data) {
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    static TorrentFile read(File file) throws IOException {
        TorrentFile t = new TorrentFile(Files.readAllBytes(file.toPath()));
        Object root = t.next(0);
        if (!(root instanceof Map) || t.infoStart < 0) throw new IOException("not a torrent file: " + file);
        Map<String, Object> info = (Map<String, Object>) ((Map<String, Object>) root).get("info");
        t.info.mInfoHash = hex(sha1(t.data, t.infoStart, t.infoEnd));
        String name = text(info.containsKey("name.utf-8") ? info.get("name.utf-8") : info.get("name"));
        List<TorrentFileInfo> files = new ArrayList<>();
        if (info.get("files") instanceof List) {
            t.info.mIsMultiFiles = true;
            t.info.mMultiFileBaseFolder = name;
            for (Object o : (List<Object>) info.get("files")) {
                Map<String, Object> f = (Map<String, Object>) o;
                List<Object> path = (List<Object>) (f.containsKey("path.utf-8") ? f.get("path.utf-8") : f.get("path"));
                StringBuilder sub = new StringBuilder();
                for (int i = 0; i < path.size() - 1; i++) sub.append(text(path.get(i))).append('/');
                files.add(file(files.size(), text(path.get(path.size() - 1)), sub.toString(), (Long) f.get("length")));
            }
        } else {
            files.add(file(0, name, "", (Long) info.get("length")));
        }
        t.info.mSubFileInfo = files.toArray(new TorrentFileInfo[0]);
        t.info.mFileCount = files.size();
        Object seeds = ((Map<String, Object>) root).get("url-list");
        if (seeds instanceof byte[]) t.webSeeds.add(text(seeds));
        if (seeds instanceof List) for (Object s : (List<Object>) seeds) t.webSeeds.add(text(s));
        return t;
    }

    /** The address of file index on the first web seed, or null when the torrent has none. */
    String webSeedUrl(int index) {
        if (webSeeds.isEmpty()) return null;
        String base = webSeeds.get(0);
        TorrentFileInfo f = info.mSubFileInfo[index];
        if (!info.mIsMultiFiles && !base.endsWith("/")) return base;
        StringBuilder url = new StringBuilder(base.endsWith("/") ? base : base + "/");
        String path = (info.mIsMultiFiles ? info.mMultiFileBaseFolder + "/" : "") + f.mSubPath + f.mFileName;
        for (String part : path.split("/")) {
            url.append(URLEncoder.encode(part, StandardCharsets.UTF_8).replace("+", "%20")).append('/');
        }
        return url.substring(0, url.length() - 1);
    }

    private static TorrentFileInfo file(int index, String name, String subPath, Long length) {
        TorrentFileInfo f = new TorrentFileInfo();
        f.mFileIndex = index;
        f.mRealIndex = index;
        f.mFileName = name;
        f.mSubPath = subPath;
        f.mFileSize = length == null ? 0 : length;
        return f;
    }

    /** The next bencoded value: Long, byte[], List or Map (keys in order); notes where the top-level "info" lies. */
    private Object next(int depth) throws IOException {
        if (pos >= data.length) throw new IOException("truncated torrent");
        byte c = data[pos];
        if (c == 'i') {
            int end = indexOf('e');
            long v = Long.parseLong(new String(data, pos + 1, end - pos - 1, StandardCharsets.US_ASCII));
            pos = end + 1;
            return v;
        }
        if (c == 'l' || c == 'd') {
            pos++;
            List<Object> list = new ArrayList<>();
            Map<String, Object> map = new LinkedHashMap<>();
            while (pos < data.length && data[pos] != 'e') {
                if (c == 'l') {
                    list.add(next(depth + 1));
                    continue;
                }
                String key = text(next(depth + 1));
                int start = pos;
                map.put(key, next(depth + 1));
                if (depth == 0 && key.equals("info")) {
                    infoStart = start;
                    infoEnd = pos;
                }
            }
            pos++;
            return c == 'l' ? list : map;
        }
        if (c >= '0' && c <= '9') {
            int colon = indexOf(':');
            int len = Integer.parseInt(new String(data, pos, colon - pos, StandardCharsets.US_ASCII));
            if (colon + 1 + len > data.length) throw new IOException("truncated torrent");
            byte[] s = new byte[len];
            System.arraycopy(data, colon + 1, s, 0, len);
            pos = colon + 1 + len;
            return s;
        }
        throw new IOException("bad bencoding at " + pos);
    }

    private int indexOf(char c) throws IOException {
        for (int i = pos; i < data.length; i++) if (data[i] == c) return i;
        throw new IOException("truncated torrent");
    }

    private static String text(Object o) {
        return o instanceof byte[] ? new String((byte[]) o, StandardCharsets.UTF_8) : String.valueOf(o);
    }

    static byte[] sha1(byte[] data, int from, int to) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(data, from, to - from);
            return md.digest();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
