// Stand-in for the Xunlei download engine (com.cyvolio.downloadlib, a native SDK): only the members the app calls.
// There is no peer network here. A task fetches its files from plain sources: http, https (OkHttp) or ftp links;
// a torrent's files from its web seeds (url-list); a magnet's .torrent from its exact source (xs=), checked against
// its info hash. A task with no such source fails at once (status 3). Stopped tasks that are added again resume
// from the bytes already on disk.
package com.cyvolio.downloadlib;

import android.net.Uri;

import com.cyvolio.downloadlib.parameter.TorrentFileInfo;
import com.cyvolio.downloadlib.parameter.TorrentInfo;
import com.cyvolio.downloadlib.parameter.XLTaskInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class XLTaskHelper {
    /** mErrorCode of a task that has no source it can fetch from (it would need peers). */
    public static final int ERROR_NO_SOURCE = 111;
    /** mErrorCode of a magnet whose fetched .torrent has another info hash. */
    public static final int ERROR_HASH_MISMATCH = 112;
    /** mErrorCode of a connection or file error. */
    public static final int ERROR_IO = 113;

    private static final XLTaskHelper INSTANCE = new XLTaskHelper();

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "xl-task");
        t.setDaemon(true);
        return t;
    });
    private final AtomicLong ids = new AtomicLong(1000);
    /** One writer per file: a task added again for a file waits until the stopped one has let go of it. */
    private final Map<String, Object> fileLocks = new ConcurrentHashMap<>();
    private final Map<Long, Task> tasks = new ConcurrentHashMap<>();

    public static XLTaskHelper getInstance() {
        return INSTANCE;
    }

    /** A link task (http, https, ftp; ed2k and others need peers) saved as savePath/fileName. */
    public long addThunderTask(String url, String savePath, String fileName, String token, int index) {
        List<Part> parts = new ArrayList<>();
        parts.add(new Part(isPlain(url) ? url : null, new File(savePath, fileName), -1));
        return start(fileName, token, parts, null);
    }

    /** A task for a direct address the cloud service gave (with its acceleration token). */
    public long addVodTask(String url, String savePath, String fileName, String token, int index) {
        return addThunderTask(url, savePath, fileName, token, index);
    }

    /** The chosen files of a torrent, saved under savePath as the torrent lays them out; -1 for a bad torrent or index. */
    public long addTorrentTask(String torrentPath, String savePath, int[] indexes) {
        try {
            TorrentFile torrent = TorrentFile.read(new File(torrentPath));
            TorrentInfo info = torrent.info;
            List<Part> parts = new ArrayList<>();
            for (int index : indexes) {
                TorrentFileInfo f = info.mSubFileInfo[index];
                String path = (info.mIsMultiFiles ? info.mMultiFileBaseFolder + "/" : "") + f.mSubPath + f.mFileName;
                parts.add(new Part(torrent.webSeedUrl(index), new File(savePath, path), f.mFileSize));
            }
            return start(info.mSubFileInfo[indexes[0]].mFileName, "", parts, null);
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    /** Fetches a magnet's .torrent to savePath/fileName; -1 when the link names no info hash. */
    public long addMagnetTask(String magnet, String savePath, String fileName) {
        Uri uri = Uri.parse(magnet.replaceFirst("^magnet:\\?", "magnet:///?"));
        String xt = uri.getQueryParameter("xt");
        if (xt == null || !xt.toLowerCase().startsWith("urn:btih:")) return -1;
        String hash = infoHashHex(xt.substring(9));
        String source = uri.getQueryParameter("xs");
        File torrent = new File(savePath, fileName);
        List<Part> parts = new ArrayList<>();
        parts.add(new Part(source != null && isPlain(source) ? source : null, torrent, -1));
        torrent.delete();
        return start(fileName, "", parts, () -> {
            if (!TorrentFile.read(torrent).info.mInfoHash.equalsIgnoreCase(hash)) {
                torrent.delete();
                throw new TaskError(ERROR_HASH_MISMATCH);
            }
        });
    }

    /** A task's state; an unknown id (such as one stopped and replaced) reads as stopped. */
    public XLTaskInfo getTaskInfo(long taskId) {
        Task task = tasks.get(taskId);
        return task != null ? task.info : new XLTaskInfo();
    }

    public void stopTask(long taskId) {
        Task task = tasks.get(taskId);
        if (task != null) task.stop();
    }

    /** Stops the task, forgets it and deletes what it has written. */
    public void deleteTask(long taskId, String savePath) {
        Task task = tasks.remove(taskId);
        if (task == null) return;
        task.stop();
        for (Part p : task.parts) p.file.delete();
    }

    /** An empty TorrentInfo (no files) when the file can't be read as a torrent. */
    public TorrentInfo getTorrentInfo(String torrentPath) {
        try {
            return TorrentFile.read(new File(torrentPath)).info;
        } catch (IOException | RuntimeException e) {
            return new TorrentInfo();
        }
    }

    /** The address a player opens for a file being downloaded: here the file itself. */
    public String getLocalUrl(String filePath) {
        return filePath;
    }

    String tokenOf(long taskId) {
        Task task = tasks.get(taskId);
        return task == null ? "" : task.token;
    }

    private long start(String fileName, String token, List<Part> parts, Check check) {
        Task task = new Task(ids.getAndIncrement(), fileName, token == null ? "" : token, parts, check);
        tasks.put(task.info.mTaskId, task);
        workers.execute(task);
        return task.info.mTaskId;
    }

    private static boolean isPlain(String url) {
        String u = url.toLowerCase();
        return u.startsWith("http://") || u.startsWith("https://") || u.startsWith("ftp://");
    }

    /** A btih value as hex: 40 hex digits as they are, 32 base32 characters decoded. */
    private static String infoHashHex(String btih) {
        if (btih.length() != 32) return btih.toLowerCase();
        byte[] out = new byte[20];
        long buffer = 0;
        int bits = 0;
        int n = 0;
        for (char c : btih.toUpperCase().toCharArray()) {
            buffer = (buffer << 5) | (c >= 'A' && c <= 'Z' ? c - 'A' : c - '2' + 26);
            bits += 5;
            if (bits >= 8) {
                out[n++] = (byte) (buffer >> (bits - 8));
                bits -= 8;
            }
        }
        return TorrentFile.hex(out);
    }

    private interface Check {
        void run() throws IOException;
    }

    private static final class TaskError extends IOException {
        final int code;

        TaskError(int code) {
            super("task error " + code);
            this.code = code;
        }
    }

    /** One file of a task: its source (null: peers only) and where it goes; size -1 until known. */
    private static final class Part {
        final String url;
        final File file;
        long size;

        Part(String url, File file, long size) {
            this.url = url;
            this.file = file;
            this.size = size;
        }
    }

    private final class Task implements Runnable {
        final XLTaskInfo info = new XLTaskInfo();
        final String token;
        final List<Part> parts;
        final Check check;
        volatile boolean stopped;
        private long done;
        private long sampleTime;
        private long sampleBytes;

        Task(long id, String fileName, String token, List<Part> parts, Check check) {
            this.token = token;
            this.parts = parts;
            this.check = check;
            info.mTaskId = id;
            info.mFileName = fileName;
            info.mTaskStatus = 1;
            updateSize();
        }

        void stop() {
            stopped = true;
            if (info.mTaskStatus == 1) info.mTaskStatus = 0;
            info.mDownloadSpeed = 0;
        }

        @Override
        public void run() {
            try {
                for (Part part : parts) fetch(part);
                if (check != null) check.run();
                if (!stopped) info.mTaskStatus = 2;
            } catch (IOException e) {
                if (!stopped) {
                    info.mErrorCode = e instanceof TaskError ? ((TaskError) e).code : ERROR_IO;
                    info.mTaskStatus = 3;
                }
            } finally {
                info.mDownloadSpeed = 0;
            }
        }

        private void fetch(Part part) throws IOException {
            if (part.url == null) throw new TaskError(ERROR_NO_SOURCE);
            synchronized (fileLocks.computeIfAbsent(part.file.getAbsolutePath(), k -> new Object())) {
                if (stopped) throw new IOException("stopped");
                transfer(part);
            }
        }

        private void transfer(Part part) throws IOException {
            File parent = part.file.getParentFile();
            if (parent != null) parent.mkdirs();
            long have = part.file.length();
            if (have > 0 && have == part.size) {
                done += have;
                return;
            }
            InputStream in;
            Response response = null;
            if (part.url.toLowerCase().startsWith("ftp://")) {
                URLConnection connection = new URL(part.url).openConnection();
                in = connection.getInputStream();
                have = 0;
                part.size = connection.getContentLengthLong();
            } else {
                Request.Builder request = new Request.Builder().url(part.url);
                if (have > 0) request.header("Range", "bytes=" + have + "-");
                response = client.newCall(request.build()).execute();
                if (response.code() == 416 && have > 0) {
                    response.close();
                    part.size = have;
                    done += have;
                    updateSize();
                    return;
                }
                if (!response.isSuccessful()) {
                    response.close();
                    throw new TaskError(response.code());
                }
                if (response.code() != 206) have = 0;
                long length = response.body().contentLength();
                part.size = length < 0 ? -1 : have + length;
                in = response.body().byteStream();
            }
            updateSize();
            if (stopped) { // stopped (or deleted) while the answer came: write no file
                if (response != null) response.close();
                throw new IOException("stopped");
            }
            try (InputStream input = in; OutputStream out = new FileOutputStream(part.file, have > 0)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while (!stopped && (n = input.read(buffer)) != -1 && !stopped) {
                    out.write(buffer, 0, n);
                    have += n;
                    progress(have);
                }
            } finally {
                if (response != null) response.close();
            }
            if (stopped) throw new IOException("stopped");
            if (part.size < 0) part.size = have;
            done += have;
            updateSize();
        }

        private void progress(long current) {
            info.mDownloadSize = done + current;
            long now = System.currentTimeMillis();
            if (sampleTime == 0) {
                sampleTime = now;
                sampleBytes = info.mDownloadSize;
            } else if (now - sampleTime >= 500) {
                info.mDownloadSpeed = (info.mDownloadSize - sampleBytes) * 1000 / (now - sampleTime);
                sampleTime = now;
                sampleBytes = info.mDownloadSize;
            }
        }

        private void updateSize() {
            long size = 0;
            for (Part p : parts) size += Math.max(p.size, 0);
            info.mFileSize = size;
            info.mDownloadSize = done;
        }
    }
}
