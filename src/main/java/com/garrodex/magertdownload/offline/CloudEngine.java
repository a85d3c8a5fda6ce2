/*
 * Turns a torrent info-hash and file index into a playable or downloadable URL, either through a
 * signed backend or through a chain of fallback sources. Each backend request puts the same Unix
 * time and identity values both into an MD5 signature and into headers, and every header except
 * time goes through SecurityJNI.nativeEncrypt. A code-200 reply is copied into a DownTask. The two
 * onlinePlay variants start a local XlDownloadImpl task unless isUsePikpak is set, then poll its
 * temp folder for a large enough file; on failure they try magnet2Url and the ShuangXi, YouYou and
 * QianPeng helpers, each in its own order, while side streams push countdown text into the loading
 * popup. The static tempPreviewId carries the latest local task id between these streams.
 */
package com.garrodex.magertdownload.offline;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.xieqing.yfoo.nativesecurity.SecurityJNI;
import com.cyvolio.downloadlib.XLTaskHelper;
import com.cyvolio.downloadlib.parameter.TorrentFileInfo;
import com.cyvolio.downloadlib.parameter.TorrentInfo;
import com.garrodex.magertdownload.app.BaseAppConfig;
import com.garrodex.magertdownload.offline.data.WeiYunParseHelper;
import com.garrodex.magertdownload.offline.data.WeiYunParseResultEvent;
import com.garrodex.magertdownload.offline.entity.DownTask;
import com.garrodex.magertdownload.service.DownloadTaskManager;
import com.garrodex.magertdownload.service.XlDownloadImpl;
import com.garrodex.magertdownload.util.AppPref;
import com.garrodex.magertdownload.util.FileUtils;
import com.garrodex.magertdownload.util.RxPlugin;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Singleton with no instance fields; besides the returned values, the only state its methods share
 * is the static tempPreviewId.
 */
public class CloudEngine {
    /**
     * Created eagerly when the class loads, so get() never returns null and needs no locking.
     */
    private static CloudEngine engine = new CloudEngine();
    /**
     * Set by each onlinePlay call to the id returned by XlDownloadImpl.startDownload, or 0 when
     * isUsePikpak skips the local download; the poll stream reads it back to tag its result host
     * and to stop the task on failure.
     */
    static public long tempPreviewId = 0L;
    /**
     * Single-method callback taking a plain message string.
     */
    public interface ParseInfoCallback {
        public void onMsg(String msg);
    }

    /**
     * Every caller gets the one instance built in the static initializer.
     */
    public static CloudEngine get() {
        return engine;
    }


    /**
     * Finds the entry for one file inside a parse-helper reply: picks the JSON array for the event
     * type, compares each entry's trimmed name field with the trimmed fileName, and returns the
     * first exact match. Example: fileName " a.mp4" matches an entry titled "a.mp4 ". Returns null
     * for no match or for a type not in the switch, which callers read as "try the next source".
     */
    private static JSONObject getValueMatch(WeiYunParseResultEvent weiYunParseResultEvent,String fileName) {
        // Trimming both sides means stray spaces from either the torrent metadata or the reply do
        // not block a match; the comparison is still case-sensitive.
        fileName = fileName.trim();
        switch (weiYunParseResultEvent.getType()) {
            case YouYou:
                // YouYou replies nest the list two levels down, as data.file_list, with the name
                // under "title".
                JSONArray youYouItems = JSON.parseObject(weiYunParseResultEvent.getJsonData()).getJSONObject("data").getJSONArray("file_list");
                for (int i2 = 0; i2 < youYouItems.size(); i2++) {
                    JSONObject youYouItem = youYouItems.getJSONObject(i2);
                    if (youYouItem.getString("title").trim().equals(fileName)) {
                        return youYouItem;
                    }
                }
                // Without a match, break falls through to the shared null return below rather than
                // into the next case.
                break;
            case QianPeng:
                // QianPeng replies hold the list at the top level under "datas", keyed by "name";
                // callers later read "name" and "file_size" from the returned entry.
                JSONArray qianPengItems = JSON.parseObject(weiYunParseResultEvent.getJsonData()).getJSONArray("datas");
                for (int i3 = 0; i3 < qianPengItems.size(); i3++) {
                    JSONObject qianPengItem = qianPengItems.getJSONObject(i3);
                    if (qianPengItem.getString("name").trim().equals(fileName)) {
                        return qianPengItem;
                    }
                }
                break;
            case ShuangXi:
                // ShuangXi replies hold the list at the top level under "data", keyed by "title";
                // callers then read "sha" and "size".
                JSONArray items = JSON.parseObject(weiYunParseResultEvent.getJsonData()).getJSONArray("data");
                for (int i = 0; i < items.size(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    if (item.getString("title").trim().equals(fileName)) {
                        return item;
                    }
                }
                break;
        }
        // Reached on no match or on any other event type.
        return null;
    }

    /**
     * Asks the magnet/file2Url route to resolve one file of a hash into a direct URL. On code 200
     * it fills downTask and returns the URL. When the body parses to null it returns the
     * four-letter text "null", and any other code gives a real null. Network and parse exceptions
     * propagate to the caller.
     */
    public String magnet2Url2(String hash, int index, DownTask downTask) throws Exception {
        // Unix seconds as text; the same value is sent in the plain "time" header and mixed into
        // the signature, so both sides hash identical input.
        String time = "" + System.currentTimeMillis() / 1000;
        // Here vt and uid come from DownloadTaskManager, while downXunlei and getTorrentFileInfo
        // read them from AppPref user info.
        String vt = "" + DownloadTaskManager.getVt();
        String guid = WeiYunParseHelper.getGUID();
        String uid = "" + DownloadTaskManager.getUid();
        System.out.println("uid=>" + uid);
        int versionCode = AppUtils.getAppVersionCode();
        String appVersion = AppUtils.getAppVersionName();
        // Signature input is uid, time, app tag, versionCode, appVersion, guid, vt, hash, index
        // concatenated with no separators. Example: uid 7, time 100, tag wkDownload, code 3,
        // version 1.0, guid g, vt 1, hash h, index 2 gives MD5 of "7100wkDownload31.0g1h2". The
        // "app" header must carry the same tag for the input to match.
        String md5 = EncryptUtils.encryptMD5ToString(uid + time + "wkDownload" + versionCode + appVersion + guid + vt + hash + index);
        System.out.println("vt=>" + vt);
        String body;

        // hash and index are appended to the query string as given, without URL encoding.
        String u="http://backend.example/index.php?r=magnet/file2Url&hash=" + hash + "&index=" + index;

        // execute() is a blocking call, so this must run off the main thread. Connect, read and
        // write each get 60 seconds, so one call can block for minutes in the worst case.
        body = OkHttpUtils.get().url(u)
                .addHeader("vt", SecurityJNI.nativeEncrypt(vt))
                .addHeader("time", time)
                .addHeader("uid", SecurityJNI.nativeEncrypt(uid))
                .addHeader("guid", SecurityJNI.nativeEncrypt(guid))
                .addHeader("appCode", SecurityJNI.nativeEncrypt(versionCode + ""))
                .addHeader("appVersion", SecurityJNI.nativeEncrypt(appVersion))
                .addHeader("app", SecurityJNI.nativeEncrypt("wkDownload"))
                .addHeader("sign", SecurityJNI.nativeEncrypt(md5))
                .build()
                .connTimeOut(60 * 1000)
                .readTimeOut(60 * 1000)
                .writeTimeOut(60 * 1000).execute().body().string();

        System.out.println("cloud=>" + body);

        // fastjson parses the whole reply; a non-JSON body throws from here to the caller.
        JSONObject object = JSON.parseObject(body);
        if (object == null) return "null";
        int code = object.getIntValue("code");
        // Only code 200 counts as success; any other code leaves downTask untouched.
        if (code == 200) {
            String downloadUrl = object.getJSONObject("data").getString("url");
            // The index the server reports back is stored even if it differs from the requested
            // one.
            downTask.index = object.getJSONObject("data").getIntValue("index");
            downTask.token = object.getJSONObject("data").getString("token");
            // Clearing isMagnet and storing the URL in link turns the task into a plain
            // direct-link download.
            downTask.isMagnet = false;
            downTask.link = downloadUrl;
            System.out.println("result " + downloadUrl + " token ->" + downTask.token);
            return downloadUrl;
        }
        return null;
    }

    /**
     * Same request and signing as magnet2Url2 against the pp/file2Url route, and the route both
     * onlinePlay fallbacks call. A body parsing to null returns a real null here, so a single null
     * check covers every failure that is not an exception.
     */
    public String magnet2Url(String hash, int index, DownTask downTask) throws Exception {
        String time = "" + System.currentTimeMillis() / 1000;
        String vt = "" + DownloadTaskManager.getVt();
        String guid = WeiYunParseHelper.getGUID();
        String uid = "" + DownloadTaskManager.getUid();
        System.out.println("uid=>" + uid);
        int versionCode = AppUtils.getAppVersionCode();
        String appVersion = AppUtils.getAppVersionName();
        String md5 = EncryptUtils.encryptMD5ToString(uid + time + "wkDownload" + versionCode + appVersion + guid + vt + hash + index);
        System.out.println("vt=>" + vt);
        String body;
        // hash and index go into the query string unencoded, just as the sign includes them.
        body = OkHttpUtils.get().url("http://backend.example/index.php?r=pp/file2Url&hash=" + hash + "&index=" + index)
                .addHeader("vt", SecurityJNI.nativeEncrypt(vt))
                .addHeader("time", time)
                .addHeader("uid", SecurityJNI.nativeEncrypt(uid))
                .addHeader("guid", SecurityJNI.nativeEncrypt(guid))
                .addHeader("appCode", SecurityJNI.nativeEncrypt(versionCode + ""))
                .addHeader("appVersion", SecurityJNI.nativeEncrypt(appVersion))
                .addHeader("app", SecurityJNI.nativeEncrypt("wkDownload"))
                .addHeader("sign", SecurityJNI.nativeEncrypt(md5))
                .build()
                .connTimeOut(60 * 1000)
                .readTimeOut(60 * 1000)
                .writeTimeOut(60 * 1000).execute().body().string();

        System.out.println("cloud=>" + body);

        JSONObject object = JSON.parseObject(body);
        // Null body parse and a non-200 code both return null, which the callers count as a failed
        // attempt.
        if (object == null) return null;
        int code = object.getIntValue("code");
        // Success rewrites downTask into a direct-link task with the server's index and token.
        if (code == 200) {
            String downloadUrl = object.getJSONObject("data").getString("url");
            downTask.index = object.getJSONObject("data").getIntValue("index");
            downTask.token = object.getJSONObject("data").getString("token");
            downTask.isMagnet = false;
            downTask.link = downloadUrl;
            System.out.println("result " + downloadUrl + " token ->" + downTask.token);
            return downloadUrl;
        }
        return null;
    }

    /**
     * Resolves a file through the xl/file2Url route using the "fast" app tag. Unlike magnet2Url,
     * it reads vt and uid straight from AppPref user info and dereferences that object, so a user
     * must be logged in before calling.
     */
    public String downXunlei(String hash, int index, DownTask downTask) throws Exception {
        String time = "" + System.currentTimeMillis() / 1000;
        String vt = "" + AppPref.get().getUserInfo().getVip_type();
        String guid = WeiYunParseHelper.getGUID();
        String uid = "" + AppPref.get().getUserInfo().getId();
        int versionCode = AppUtils.getAppVersionCode();
        String appVersion = AppUtils.getAppVersionName();
        // Same field order as the other signatures, but with "fast" as the tag; the "app" header
        // carries the same word so the server can rebuild the input.
        String md5 = EncryptUtils.encryptMD5ToString(uid + time + "fast" + versionCode + appVersion + guid + vt + hash + index);
        System.out.println("vt=>" + vt);
        String body;
        body = OkHttpUtils.get().url("http://backend.example/index.php?r=xl/file2Url&hash=" + hash + "&index=" + index)
                .addHeader("vt", SecurityJNI.nativeEncrypt(vt))
                .addHeader("time", time)
                .addHeader("uid", SecurityJNI.nativeEncrypt(uid))
                .addHeader("guid", SecurityJNI.nativeEncrypt(guid))
                .addHeader("appCode", SecurityJNI.nativeEncrypt(versionCode + ""))
                .addHeader("appVersion", SecurityJNI.nativeEncrypt(appVersion))
                .addHeader("app", SecurityJNI.nativeEncrypt("fast"))
                .addHeader("sign", SecurityJNI.nativeEncrypt(md5))
                .build()
                .connTimeOut(60 * 1000)
                .readTimeOut(60 * 1000)
                .writeTimeOut(60 * 1000).execute().body().string();

        System.out.println("cloud=>" + body);

        // Same reply handling as magnet2Url: null parse or non-200 gives null; success fills
        // downTask.
        JSONObject object = JSON.parseObject(body);
        if (object == null) return null;
        int code = object.getIntValue("code");
        if (code == 200) {
            String downloadUrl = object.getJSONObject("data").getString("url");
            downTask.index = object.getJSONObject("data").getIntValue("index");
            downTask.token = object.getJSONObject("data").getString("token");
            downTask.isMagnet = false;
            downTask.link = downloadUrl;
            System.out.println("result " + downloadUrl);
            return downloadUrl;
        }
        return null;
    }

    /**
     * Passes link as the hash to downXunlei and turns every exception into null. A caller
     * therefore cannot tell a network failure from a non-200 reply; both come back as null.
     */
    public String getDownUrlCloud(final String link, String title, int index, DownTask downTask) {
        try {
            return downXunlei(link, index, downTask);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Reading the status makes HttpURLConnection send the request, which is GET by default and
     * follows redirects the platform way. The connection is closed before returning. An
     * unreachable host throws IOException instead of returning a code.
     */
    public int getResponseCode(String urlStr) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        int code = conn.getResponseCode();
        conn.disconnect();
        System.out.println("code => " + code + ",url :" + urlStr);
        return code;
    }

    // 快速播放
    public Observable<WeiYunParseHelper.DownUrlData> onlinePlay(String url, TorrentInfo mTorrentInfo, TorrentFileInfo mTorrentFileInfo, LoadingPopupView loading) {
        // The outer stream emits one DownUrlData and completes. The local poll runs first. If it
        // fails, magnet2Url starts at once, and after a countdown the three web helpers start too;
        // whichever succeeds first reaches the outer observer.
        return Observable.<WeiYunParseHelper.DownUrlData>create(emitter -> {
            int realIndex = mTorrentFileInfo.mRealIndex;
            String hash = mTorrentInfo.mInfoHash;
            //online play
            long id = 0;
            // Temp folder per hash and file, e.g. hash "ABC" with file index 2 gives root +
            // "abc/2/". The poll below searches the same folder, so both must use this one value.
            String PATH = BaseAppConfig.THUNDER_DOWNLOAD_TEMP_SAVE_PATH + hash.toLowerCase() + File.separator + mTorrentFileInfo.mFileIndex + File.separator;
            // With isUsePikpak set, no local task is started, id stays 0, and the poll stage
            // errors at once.
            if (!BaseAppConfig.isUsePikpak()) {
                id = XlDownloadImpl.startDownload(url, PATH, new int[]{mTorrentFileInfo.mFileIndex});
                Log.d("onlinePlay: ", "taskId");
            }

            tempPreviewId = id;

            {
                // These holders let the nested lambdas share and replace values, since captured
                // locals must be effectively final.
                AtomicReference<Disposable> downloadPikpak = new AtomicReference<>();
                AtomicReference<Disposable> p2p = new AtomicReference<>();
                // Set to true when magnet2Url fails, which ends the countdown early so the web
                // helpers start sooner.
                AtomicReference<Boolean> pikpakFail = new AtomicReference<>();
                AtomicReference<Disposable> weiyun = new AtomicReference<>();

                // Cosmetic 20-second countdown: ticks once a second on its own thread and sets the
                // popup title on the main thread; it does not affect which source wins.
                if (!BaseAppConfig.isUsePikpak())
                    Observable.create((ObservableOnSubscribe<String>) emitter12 -> {
                        int time = 20;
                        while (time > 0) {
                            emitter12.onNext("P2P加速寻找文件\n倒计时：" + time + "s");

                            time--;
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    })
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(o -> loading.setTitle(o));

                // Starts false so the countdown loop's check reads a real value instead of null.
                pikpakFail.set(false);
                // Effectively final copy of id for the cancel lambda.
                long taskId = id;
                // Becomes true once the local file is handed to the player, so a later dispose no
                // longer stops the task that feeds playback.
                AtomicReference<Boolean> played = new AtomicReference<>(false);
                // Disposing the outer stream before playback stops the local task; once playback
                // starts, the task is left running.
                emitter.setCancellable(() -> {
                    if (!played.get()) XLTaskHelper.getInstance().stopTask(taskId);
                });
                // Local poll stage. With isUsePikpak it errors at once so the fallbacks start
                // without waiting.
                p2p.set(Observable.create((ObservableEmitter<WeiYunParseHelper.DownUrlData> emitter1) -> {
                    if (BaseAppConfig.isUsePikpak()) {
                        emitter1.onError(new Throwable());
                        return;
                    }
                    System.out.println("迅雷已启动:" + tempPreviewId);
                    // Up to 20 checks one second apart, about 20 seconds in all, and it stops
                    // early if the outer stream has been disposed.
                    for (int i = 0; i < 20 && !emitter.isDisposed(); i++) {
                        // Presumably null until the download has created the file in PATH.
                        String file = FileUtils.getFilePath(PATH, mTorrentFileInfo.mFileName);

                        if (file != null) {
                            File file1 = new File(file);
                            // Waits for at least 3 MiB, 3,145,728 bytes, on disk before handing
                            // the file to XlDownloadImpl.onlinePlay for streaming.
                            if (file1.length() >= 1024 * 1024 * 3) {
                                String target = XlDownloadImpl.onlinePlay(file);
                                WeiYunParseHelper.DownUrlData downUrlData = new WeiYunParseHelper.DownUrlData();
                                downUrlData.setUrl(target);
                                downUrlData.setType("xl");
                                // The host field carries the local task id as text instead of a
                                // network host.
                                downUrlData.setHost(tempPreviewId + "");
                                System.out.println(file);
                                System.out.println(downUrlData.getUrl());
                                // The short pause on this worker thread keeps the title visible
                                // before the result goes out.
                                if (loading != null) {
                                    loading.setTitle("即将播放...");
                                    Thread.sleep(1000);
                                }
                                emitter1.onNext(downUrlData);
                                emitter1.onComplete();
                                return;
                            }
                        }
                        Thread.sleep(1000);
                    }
                    // No file reached 3 MiB in time, so the error branch starts the fallbacks.
                    emitter1.onError(new Throwable());
                }).subscribeOn(Schedulers.newThread())
                        .subscribe(o -> {
                            // Mark played before forwarding so the cancel hook sees it.
                            played.set(true);
                            emitter.onNext(o);
                            emitter.onComplete();
                        }, throwable -> {
                            // The local task is stopped before any fallback starts. If the outer
                            // stream is already disposed, no fallback is launched.
                            XLTaskHelper.getInstance().stopTask(tempPreviewId);
                            if (emitter.isDisposed()) return;
                            // 如果下载失败
                            downloadPikpak.set(Observable.create((ObservableEmitter<DownTask> e) -> {
                                System.out.println("pikpak已启动");
                                try {
                                    // A fresh DownTask that magnet2Url fills with link, index and
                                    // token on success.
                                    DownTask downTask = new DownTask();
                                    String pikpak = magnet2Url(hash, realIndex, downTask);
                                    Log.d("在线解析: ", "" + pikpak);
                                    // A null URL means a null parse or a non-200 code; it is
                                    // flagged so the countdown can stop waiting.
                                    if (pikpak != null) {
                                        e.onNext(downTask);
                                        e.onComplete();
                                    }else {
                                        pikpakFail.set(true);
                                        e.onError(new Throwable());
                                    }
                                } catch (Exception exception) {
                                    pikpakFail.set(true);
                                    e.onError(exception);
                                }
                            }).subscribeOn(Schedulers.newThread())
                                    .subscribe(o -> {
                                        Log.d("CNM", "SADASDASDAS");
                                        DownTask resultdown = o;

                                        Log.d("CNM", resultdown.toString());

                                        WeiYunParseHelper.DownUrlData downUrlData = new WeiYunParseHelper.DownUrlData();
                                        downUrlData.setType("pikpak");
                                        downUrlData.setTask(resultdown);
                                        downUrlData.setUrl(resultdown.getLink());
                                        if (!emitter.isDisposed()) {
                                            emitter.onNext(downUrlData);
                                            emitter.onComplete();
                                        }
                                    }, throwable1 -> {
                                        // An error reaches the outer observer only when the
                                        // web-helper chain exists and has already ended. So only
                                        // the second of the two fallbacks to fail reports the
                                        // error, while the first keeps waiting for its partner.
                                        if (weiyun.get() != null)
                                            if (weiyun.get().isDisposed())
                                                emitter.onError(throwable1);

                                    }));

                            // Defined here but cold: nothing runs until the countdown below
                            // subscribes to it.
                            Observable<WeiYunParseHelper.DownUrlData> webUrl = Observable.create((ObservableEmitter<WeiYunParseHelper.DownUrlData> emitter1) -> {
                                System.out.println("start shuangxi");
                                // ShuangXi is tried first and needs the matched entry's sha and
                                // size.
                                WeiYunParseResultEvent weiYunParseResultEvent = WeiYunParseHelper.ShuangXiHelper.getHash(hash);
                                if (weiYunParseResultEvent.isRequestSucceed()) {
                                    JSONObject item_shuangxi = getValueMatch(weiYunParseResultEvent, mTorrentFileInfo.mFileName);
                                    if (item_shuangxi != null) {
                                        System.out.println("shuangxi hash " + item_shuangxi);
                                        // ShuangXi takes only sha and size; YouYou and QianPeng
                                        // below also take the hash.
                                        WeiYunParseHelper.DownUrlData downUrlData = WeiYunParseHelper.ShuangXiHelper.getDownUrl(item_shuangxi.getString("sha"), item_shuangxi.getString("size"));
                                        if (downUrlData != null) {
                                            downUrlData.setType("shuangxi");
                                            if (loading != null) {
                                                loading.setTitle("即将播放...");
                                                Thread.sleep(1000);
                                            }
                                            emitter1.onNext(downUrlData);
                                            emitter1.onComplete();
                                            return;
                                        }
                                    }
                                }

                                System.out.println("start youyou");
                                // YouYou second, using the hash plus the entry's sha and index.
                                weiYunParseResultEvent = WeiYunParseHelper.YouYouHelper.getHash(hash);
                                if (weiYunParseResultEvent.isRequestSucceed()) {
                                    JSONObject item_youyou = getValueMatch(weiYunParseResultEvent, mTorrentFileInfo.mFileName);
                                    if (item_youyou != null) {
                                        System.out.println("youyou hash " + item_youyou);
                                        // The index here is the one from the YouYou entry, not
                                        // realIndex.
                                        WeiYunParseHelper.DownUrlData downUrlData = WeiYunParseHelper.YouYouHelper.getDownUrl(hash, item_youyou.getString("sha"), item_youyou.getString("index"));
                                        if (downUrlData != null) {
                                            downUrlData.setType("youyou");
                                            if (loading != null) {
                                                loading.setTitle("即将播放...");
                                                Thread.sleep(1000);
                                            }
                                            emitter1.onNext(downUrlData);
                                            emitter1.onComplete();
                                            return;
                                        }
                                    }
                                }

                                System.out.println("start qianpeng");
                                // QianPeng last, using the hash, the entry's name and file_size,
                                // and realIndex as text.
                                weiYunParseResultEvent = WeiYunParseHelper.QianPengHelper.getHash(hash);
                                if (weiYunParseResultEvent.isRequestSucceed()) {
                                    JSONObject item_qianpeng = getValueMatch(weiYunParseResultEvent, mTorrentFileInfo.mFileName);
                                    if (item_qianpeng != null) {
                                        System.out.println("qianpeng hash " + item_qianpeng);
                                        WeiYunParseHelper.DownUrlData downUrlData = WeiYunParseHelper.QianPengHelper.getDownUrl(hash, item_qianpeng.getString("name"), item_qianpeng.getString("file_size"), realIndex + "");
                                        if (downUrlData != null) {
                                            downUrlData.setType("qianpeng");
                                            if (loading != null) {
                                                loading.setTitle("即将播放...");
                                                Thread.sleep(1000);
                                            }
                                            emitter1.onNext(downUrlData);
                                            emitter1.onComplete();
                                            return;
                                        }
                                    }
                                }
                                // All three sources failed or had no matching file.
                                emitter1.onError(new Throwable());
                            }).subscribeOn(Schedulers.newThread());

                            // Shows a countdown for getPikpakTime() seconds, giving magnet2Url
                            // that long before the web helpers start; it ends early if magnet2Url
                            // failed or the outer stream was disposed.
                            Observable.create((ObservableOnSubscribe<String>) emitter12 -> {
                                int time = BaseAppConfig.getPikpakTime();
                                while (time > 0 && !pikpakFail.get() && !emitter.isDisposed()) {
                                    emitter12.onNext("PIPK加速寻找文件\n倒计时：" + time + "s");
                                    time--;
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Checking weiyun for null means the web helpers start at most
                                // once per play attempt.
                                if (!emitter.isDisposed() && weiyun.get() == null) {// 每次播放只允许开启一次微云
                                    System.out.println("启动微云");
                                    weiyun.set(webUrl.subscribe(o -> {
                                        if (!emitter.isDisposed()) {
                                            emitter.onNext(o);
                                            emitter.onComplete();
                                        }
                                    }, throwable12 -> {
                                        // Mirrors the check at the magnet2Url error handler: the
                                        // outer error fires only if the magnet2Url branch has
                                        // already finished.
                                        if (downloadPikpak.get().isDisposed())
                                            emitter.onError(throwable12);
                                    }));
                                    // Cosmetic progress text for 21 ticks (i from 0 to 20), about
                                    // 21 seconds.
                                    int p = 0;
                                    int i = 0;
                                    while (i <= 20) {
                                        emitter12.onNext("PIPC加速寻找文件...\n当前进度：" + p + "%");
                                        i++;
                                        // Compound assignment truncates to int, so each tick adds
                                        // 0 to 9; e.g. p = 3 plus 7.8 gives 10.
                                        p += Math.random() * 10;
                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            })
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(o -> loading.setTitle(o));

                        }));

            }

        }).compose(RxPlugin.fromNewToMainThread());
    }

    // 快速播放
    public Observable<WeiYunParseHelper.DownUrlData> onlinePlay2(String url, TorrentInfo mTorrentInfo, TorrentFileInfo mTorrentFileInfo, LoadingPopupView loading) {
        // Same local poll as onlinePlay but with the fallbacks reversed: the web helpers run first
        // and magnet2Url only after they fail. Results are forwarded with onNext only, and no
        // cancel hook is registered here.
        return Observable.<WeiYunParseHelper.DownUrlData>create(emitter -> {
            int realIndex = mTorrentFileInfo.mRealIndex;
            String hash = mTorrentInfo.mInfoHash;
            //online play
            long id = 0;
            // Same per-hash and per-index temp folder as onlinePlay; the poll below reads the same
            // path.
            String PATH = BaseAppConfig.THUNDER_DOWNLOAD_TEMP_SAVE_PATH + hash.toLowerCase() + File.separator + mTorrentFileInfo.mFileIndex + File.separator;
            // With isUsePikpak, no task is started and tempPreviewId becomes 0.
            if (!BaseAppConfig.isUsePikpak())
                id = XlDownloadImpl.startDownload(url, PATH, new int[]{mTorrentFileInfo.mFileIndex});
            tempPreviewId = id;

            {
                AtomicReference<Disposable> downloadPikpak = new AtomicReference<>();
                AtomicReference<Disposable> p2p = new AtomicReference<>();
                AtomicReference<Boolean> pikpakFail = new AtomicReference<>();
                AtomicReference<Disposable> weiyun = new AtomicReference<>();

                // 20-second countdown title that runs its full length whatever the other stages
                // do.
                Observable.create((ObservableOnSubscribe<String>) emitter12 -> {
                    int time = 20;
                    while (time > 0) {
                        emitter12.onNext("P2P加速寻找文件\n倒计时：" + time + "s");

                        time--;
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                })
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> loading.setTitle(o));

                // Initialised so the later countdown loop can read it without a null.
                pikpakFail.set(false);
                p2p.set(Observable.create((ObservableEmitter<WeiYunParseHelper.DownUrlData> emitter1) -> {

                    // Skips straight to the fallback chain when isUsePikpak is set.
                    if (BaseAppConfig.isUsePikpak()) {
                        emitter1.onError(new Throwable());
                        return;
                    }

                    System.out.println("迅雷已启动:" + tempPreviewId);
                    // 20 one-second checks; this loop does not watch the outer stream's disposal.
                    for (int i = 0; i < 20; i++) {
                        String file = FileUtils.getFilePath(PATH, mTorrentFileInfo.mFileName);

                        if (file != null) {
                            File file1 = new File(file);
                            // Same 3 MiB readiness threshold as onlinePlay.
                            if (file1.length() >= 1024 * 1024 * 3) {
                                String target = XlDownloadImpl.onlinePlay(file);
                                WeiYunParseHelper.DownUrlData downUrlData = new WeiYunParseHelper.DownUrlData();
                                downUrlData.setUrl(target);
                                downUrlData.setType("xl");
                                downUrlData.setHost(tempPreviewId + "");
                                System.out.println(file);
                                System.out.println(downUrlData.getUrl());
                                if (loading != null) {
                                    loading.setTitle("即将播放...");
                                    Thread.sleep(1000);
                                }
                                emitter1.onNext(downUrlData);
                                emitter1.onComplete();
                                return;
                            }
                        }
                        Thread.sleep(1000);
                    }
                    emitter1.onError(new Throwable());
                }).subscribeOn(Schedulers.newThread())
                        .subscribe(o -> {
                            emitter.onNext(o);
                        }, throwable -> {
                            // Stops the local task, then starts the progress ticker and the web
                            // helpers.
                            XLTaskHelper.getInstance().stopTask(tempPreviewId);
                            // 如果下载失败
                            Observable.create((ObservableOnSubscribe<String>) emitter12 -> {
                                int p = 0;
                                int i = 0;
                                // Ticks until 21 updates have shown or the web-helper chain has
                                // ended, whichever comes first.
                                while (i <= 20 && (weiyun.get() == null || !weiyun.get().isDisposed())) {
                                    emitter12.onNext("PIPC加速寻找文件...\n当前进度：" + p + "%");
                                    i++;
                                    // Adds 0 to 4 per tick after truncation to int, half the step
                                    // used in onlinePlay.
                                    p += Math.random() * 10 / 2;
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(o -> loading.setTitle(o));

                            // Web helpers in the same ShuangXi, YouYou, QianPeng order, each
                            // needing a file match by name before its URL lookup.
                            weiyun.set(Observable.create((ObservableEmitter<WeiYunParseHelper.DownUrlData> emitter1) -> {
                                System.out.println("微云已启动");

                                System.out.println("start shuangxi");
                                WeiYunParseResultEvent weiYunParseResultEvent = WeiYunParseHelper.ShuangXiHelper.getHash(hash);
                                if (weiYunParseResultEvent.isRequestSucceed()) {
                                    JSONObject item_shuangxi = getValueMatch(weiYunParseResultEvent, mTorrentFileInfo.mFileName);
                                    if (item_shuangxi != null) {
                                        System.out.println("shuangxi hash " + item_shuangxi);
                                        // ShuangXi needs only the entry's sha and size.
                                        WeiYunParseHelper.DownUrlData downUrlData = WeiYunParseHelper.ShuangXiHelper.getDownUrl(item_shuangxi.getString("sha"), item_shuangxi.getString("size"));
                                        if (downUrlData != null) {
                                            downUrlData.setType("shuangxi");
                                            if (loading != null) {
                                                loading.setTitle("即将播放...");
                                                Thread.sleep(1000);
                                            }
                                            emitter1.onNext(downUrlData);
                                            emitter1.onComplete();
                                            return;
                                        }
                                    }
                                }

                                System.out.println("start youyou");
                                weiYunParseResultEvent = WeiYunParseHelper.YouYouHelper.getHash(hash);
                                if (weiYunParseResultEvent.isRequestSucceed()) {
                                    JSONObject item_youyou = getValueMatch(weiYunParseResultEvent, mTorrentFileInfo.mFileName);
                                    if (item_youyou != null) {
                                        System.out.println("youyou hash " + item_youyou);
                                        // YouYou uses the entry's own index field rather than
                                        // realIndex.
                                        WeiYunParseHelper.DownUrlData downUrlData = WeiYunParseHelper.YouYouHelper.getDownUrl(hash, item_youyou.getString("sha"), item_youyou.getString("index"));
                                        if (downUrlData != null) {
                                            downUrlData.setType("youyou");
                                            if (loading != null) {
                                                loading.setTitle("即将播放...");
                                                Thread.sleep(1000);
                                            }
                                            emitter1.onNext(downUrlData);
                                            emitter1.onComplete();
                                            return;
                                        }
                                    }
                                }

                                System.out.println("start qianpeng");
                                weiYunParseResultEvent = WeiYunParseHelper.QianPengHelper.getHash(hash);
                                if (weiYunParseResultEvent.isRequestSucceed()) {
                                    JSONObject item_qianpeng = getValueMatch(weiYunParseResultEvent, mTorrentFileInfo.mFileName);
                                    if (item_qianpeng != null) {
                                        System.out.println("qianpeng hash " + item_qianpeng);
                                        // QianPeng takes realIndex from the torrent file info as
                                        // its index argument.
                                        WeiYunParseHelper.DownUrlData downUrlData = WeiYunParseHelper.QianPengHelper.getDownUrl(hash, item_qianpeng.getString("name"), item_qianpeng.getString("file_size"), realIndex + "");
                                        if (downUrlData != null) {
                                            downUrlData.setType("qianpeng");
                                            if (loading != null) {
                                                loading.setTitle("即将播放...");
                                                Thread.sleep(1000);
                                            }
                                            emitter1.onNext(downUrlData);
                                            emitter1.onComplete();
                                            return;
                                        }
                                    }
                                }
                                // No source matched, so the magnet2Url stage below takes over.
                                emitter1.onError(new Throwable());
                            }).subscribeOn(Schedulers.newThread())
                                    .subscribe(o -> {
                                        emitter.onNext(o);
                                    }, e -> {
                                        // The countdown stops early only when pikpakFail turns
                                        // true; a success does not end it.
                                        Observable.create((ObservableOnSubscribe<String>) emitter2 -> {
                                            int time = BaseAppConfig.getPikpakTime();
                                            while (time > 0 && !pikpakFail.get()) {
                                                emitter2.onNext("PIPK加速寻找文件\n倒计时：" + time + "s");
                                                time--;
                                                try {
                                                    Thread.sleep(1000);
                                                } catch (InterruptedException e1) {
                                                    e1.printStackTrace();
                                                }
                                            }
                                        })
                                                .subscribeOn(Schedulers.newThread())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(o -> loading.setTitle(o));

                                        // magnet2Url runs in parallel with that countdown; only
                                        // the URL string is kept and the filled DownTask is
                                        // discarded.
                                        downloadPikpak.set(Observable.create((ObservableEmitter<String> emitter2) -> {
                                            try {
                                                String pikpak = magnet2Url(hash, realIndex, new DownTask());
                                                if (pikpak != null) {
                                                    emitter2.onNext(pikpak);
                                                    emitter2.onComplete();
                                                } else {
                                                    // A null result is flagged for the countdown and
                                                    // sent to the error handler below, which forwards it
                                                    // to the outer observer.
                                                    pikpakFail.set(true);
                                                    emitter2.onError(new Throwable());
                                                }
                                            } catch (Exception exception) {
                                                // Exceptions skip emitter2 and go straight to the
                                                // outer observer.
                                                emitter.onError(exception);
                                            }
                                        }).subscribeOn(Schedulers.newThread())
                                                .subscribe(o -> {
                                                    // Builds a "pikpak" result with the URL only, with
                                                    // no task attached.
                                                    WeiYunParseHelper.DownUrlData downUrlData = new WeiYunParseHelper.DownUrlData();
                                                    downUrlData.setUrl(o);
                                                    downUrlData.setType("pikpak");
                                                    emitter.onNext(downUrlData);
                                                }, throwable1 -> {
                                                    emitter.onError(throwable1);
                                                }));

                                    }));
                        }));

            }
        }).compose(RxPlugin.fromNewToMainThread());
    }

    /**
     * Fetches a hash's file list from magnet/magnet2List and builds a TorrentInfo from it. A
     * missing user turns vt and uid into empty strings instead of failing, and guid comes from
     * AppPref's udid. A non-200 code returns null, while network or parse errors throw.
     */
    public TorrentInfo getTorrentFileInfo(String hash) throws IOException {
        String time = "" + System.currentTimeMillis() / 1000;

        String vt = AppPref.get().getUserInfo()==null?"": ("" + AppPref.get().getUserInfo().getVip_type());
        String guid = AppPref.get().getUdid();
        String uid = AppPref.get().getUserInfo()==null?"":("" + AppPref.get().getUserInfo().getId());
        int versionCode = AppUtils.getAppVersionCode();
        String appVersion = AppUtils.getAppVersionName();
        // Same signature layout as downXunlei but without an index, e.g. uid 7, time 100, code 3,
        // version 1.0, guid g, vt 1, hash h gives MD5 of "7100fast31.0g1h".
        String md5 = EncryptUtils.encryptMD5ToString(uid + time + "fast" + versionCode + appVersion + guid + vt + hash);

        String body = OkHttpUtils.get().url("http://backend.example/index.php?r=magnet/magnet2List&hash=" + hash)
                .addHeader("vt", SecurityJNI.nativeEncrypt(vt))
                .addHeader("time", time)
                .addHeader("uid", SecurityJNI.nativeEncrypt(uid))
                .addHeader("guid", SecurityJNI.nativeEncrypt(guid))
                .addHeader("appCode", SecurityJNI.nativeEncrypt(versionCode + ""))
                .addHeader("appVersion", SecurityJNI.nativeEncrypt(appVersion))
                .addHeader("app", SecurityJNI.nativeEncrypt("fast"))
                .addHeader("sign", SecurityJNI.nativeEncrypt(md5))
                .build()
                .connTimeOut(60 * 1000)
                .readTimeOut(60 * 1000)
                .writeTimeOut(60 * 1000).execute().body().string();
        // object is dereferenced below without a check, so the body must be a JSON object.
        JSONObject object = JSON.parseObject(body);
        System.out.println(body);
        int code = object.getIntValue("code");
        if (code == 200) {
            JSONObject data = object.getJSONObject("data");

            TorrentInfo mTorrentInfo = new TorrentInfo();
            mTorrentInfo.mMultiFileBaseFolder = data.getString("folder");
            mTorrentInfo.mInfoHash = data.getString("hash");

            JSONArray files = data.getJSONArray("files");
            TorrentFileInfo[] mSubFileInfo;
            mSubFileInfo = new TorrentFileInfo[files.size()];
            // The file count always equals the length of the returned files array.
            mTorrentInfo.mFileCount = files.size();
            for (int i = 0; i < files.size(); i++) {
                mSubFileInfo[i] = new TorrentFileInfo();
                mSubFileInfo[i].mFileName = files.getJSONObject(i).getString("file_name");
                mSubFileInfo[i].mFileIndex = files.getJSONObject(i).getIntValue("file_index");
                // realIndex starts equal to the server's file_index. onlinePlay uses fileIndex for
                // the local folder and download selection, and realIndex for magnet2Url and
                // QianPeng.
                mSubFileInfo[i].mRealIndex = mSubFileInfo[i].mFileIndex;
                // file_size arrives as text; a missing or non-numeric value makes Long.parseLong
                // throw NumberFormatException out of this method.
                mSubFileInfo[i].mFileSize = Long.parseLong(files.getJSONObject(i).getString("file_size"));

            }
            mTorrentInfo.mSubFileInfo = mSubFileInfo;
            return mTorrentInfo;
        }
        return null;
    }

}
