/*
 * Wraps several Baidu AI SDK clients behind one process-wide singleton that forwards image, OCR
 * and text requests and reports each outcome to a Callback. init() must run first, because it
 * builds every client once with shared credentials and timeouts. Each public request method hands
 * a lambda to execute, which runs it on a fresh thread. The lambda calls one SDK method and passes
 * the JSON response to disposeResultByString or disposeResultByBitmap, which decide success from
 * the keys present and post either the result or the raw JSON through UiKit.post. Any throwable on
 * the worker thread is also reported as a failure.
 */
package com.garrodex.wkDownloader.aitool.widget;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.aip.bodyanalysis.AipBodyAnalysis;
import com.baidu.aip.client.BaseClient;
import com.baidu.aip.error.AipError;
import com.baidu.aip.imageclassify.AipImageClassify;
import com.baidu.aip.nlp.AipNlp;
import com.baidu.aip.ocr.AipOcr;
import com.one.security.util.UiKit;
import com.garrodex.wkDownloader.Auth;
import com.garrodex.wkDownloader.aitool.callback.Callback;
import com.garrodex.wkDownloader.aitool.callback.CallbackHelper;
import com.garrodex.wkDownloader.aitool.imageprocess.AipImageProcessExtend;
import com.garrodex.wkDownloader.utils.ImageUtils;
import com.garrodex.wkDownloader.utils.JSONUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class AiApiManager {

    /**
     * Six result-type codes numbered 0 through 5, declared static but not final.
     */
    public static int DETECT_RESULT_DEFAULT = 0;
    public static int DETECT_RESULT_BASE = 1;
    public static int DETECT_RESULT_DISH = 2;
    public static int DETECT_RESULT_CAT = 3;
    public static int DETECT_RESULT_LOGO = 4;
    public static int DETECT_RESULT_ADVANCED_GENERAL = 5;

    private static String TAG = "AiApiManager";

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile AiApiManager sInstance;

    /**
     * Set before the clients are created; this flag, not the client fields, is what makes init run
     * its body only once.
     */
    private boolean mIsInit = false;
    private AipImageProcessExtend mAipImageProcess;
    private AipBodyAnalysis mAipBodyAnalysis;
    private AipImageClassify mAipImageClassify;
    private AipOcr mAipOcr;
    private AipNlp mAipNlp;

    /**
     * The first null check avoids locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static AiApiManager getInstance() {
        if (sInstance == null) {
            synchronized (AiApiManager.class) {
                if (sInstance == null) {
                    sInstance = new AiApiManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Each client gets the same app id, API key and secret key from Auth. If a request method
     * other than advancedGeneral runs before this, its client field is still null. The resulting
     * NullPointerException then surfaces as a failed callback through the catch in execute.
     */
    public void init() {
        if (!mIsInit) {
            mIsInit = true;
            mAipImageProcess = createBaseClient(new AipImageProcessExtend(Auth.getAppId(), Auth.getApiKey(), Auth.getSecretKey()));
            mAipBodyAnalysis = createBaseClient(new AipBodyAnalysis(Auth.getAppId(), Auth.getApiKey(), Auth.getSecretKey()));
            mAipImageClassify = createBaseClient(new AipImageClassify(Auth.getAppId(), Auth.getApiKey(), Auth.getSecretKey()));
            mAipOcr = createBaseClient(new AipOcr(Auth.getAppId(), Auth.getApiKey(), Auth.getSecretKey()));
            mAipNlp = createBaseClient(new AipNlp(Auth.getAppId(), Auth.getApiKey(), Auth.getSecretKey()));
            initBaseClient(mAipImageProcess, mAipBodyAnalysis, mAipImageClassify, mAipOcr, mAipNlp);
        }
    }

    /**
     * Applies a 2000 ms connection timeout and a 60000 ms socket timeout to every client passed
     * in.
     */
    private <T extends BaseClient> void initBaseClient(T... baseClients) {
        for (T baseClient : baseClients) {
            baseClient.setConnectionTimeoutInMillis(2000);
            baseClient.setSocketTimeoutInMillis(60000);
        }
    }

    /**
     * Returns its argument unchanged, keeping the client's concrete type for the field assignment.
     */
    private <T extends BaseClient> T createBaseClient(T baseClient) {
        return baseClient;
    }

    private boolean checkInit() {
        return mIsInit;
    }

    public void meter(final String path, final Callback<String> callback) {
        execute(() -> {
            HashMap<String, String> options = new HashMap<>();
            options.put("probability", "false");
            options.put("poly_location", "false");
            JSONObject res = mAipOcr.meter(path, new HashMap<>());
            disposeResultByString(res, callback);
        }, callback);
    }

    /**
     * Boolean flags are sent as the strings "true" or "false". The language code and words type
     * are passed through unchanged, with no validation here.
     */
    public void docAnalysisNum(final String path, final String accurateBasicLanguageType, final boolean detectDirection,
                               final boolean lineProbability, final String wordsType, final boolean layoutAnalysis,
                               final Callback<String> callback) {
        execute(() -> {
            HashMap<String, String> options = new HashMap<>();
            options.put("language_type", accurateBasicLanguageType);
            options.put("detect_direction", String.valueOf(detectDirection));
            options.put("line_probability", String.valueOf(lineProbability));
            options.put("words_type", wordsType);
            options.put("layout_analysis", String.valueOf(layoutAnalysis));
            JSONObject res = mAipOcr.docAnalysis(path, options);
            disposeResultByString(res, callback);
        }, callback);
    }

    public void gesture(final String path, final Callback<String> callback) {
        execute(() -> {
            JSONObject res = mAipBodyAnalysis.gesture(path, new HashMap<>());
            disposeResultByString(res, callback);
        }, callback);
    }

    public void bodyNum(final String path, final Callback<String> callback) {
        execute(() -> {
            JSONObject res = mAipBodyAnalysis.bodyNum(path, new HashMap<>());
            disposeResultByString(res, callback);
        }, callback);
    }

    public void textCorrector(final String text, final Callback<String> callback) {
        execute(() -> {
            JSONObject res = mAipNlp.ecnet(text, new HashMap<>());
            disposeResultByString(res, callback);
        }, callback);
    }

    public void redwine(final String path, final Callback<String> callback) {
        execute(() -> {
            JSONObject res = mAipImageClassify.redwine(path, new HashMap<>());
            disposeResultByString(res, callback);
        }, callback);
    }

    public void landmark(final String path, final Callback<String> callback) {
        execute(() -> {
            JSONObject res = mAipImageClassify.landmark(path, new HashMap<>());
            disposeResultByString(res, callback);
        }, callback);
    }

    public void ocrVatInvoice(final String path, final Callback<String> callback) {
        execute(() -> {
            JSONObject res = mAipOcr.vatInvoice(path, new HashMap<>());
            disposeResultByString(res, callback);
        }, callback);
    }

    public void ocrHandwriting(final String path, final Callback<String> callback) {
        execute(() -> {
            JSONObject res = mAipOcr.handwriting(path, new HashMap<>());
            disposeResultByString(res, callback);
        }, callback);
    }

    public void ocrNumbers(final String path, final Callback<String> callback) {
        execute(() -> {
            JSONObject res = mAipOcr.numbers(path, new HashMap<>());
            disposeResultByString(res, callback);
        }, callback);
    }

    /**
     * Converts the flag to "true" or "false" with String.valueOf and delegates to the String
     * overload, which does the work on the worker thread.
     */
    public void basicAccurateGeneral(final String path, final boolean detectDirection, final String languageType, final Callback<String> callback) {
        basicAccurateGeneral(path, String.valueOf(detectDirection), languageType, callback);
    }

    public void basicAccurateGeneral(final String path, final String detectDirection, final String languageType, final Callback<String> callback) {
        execute(() -> {
            HashMap<String, String> options = new HashMap<>();
            options.put("detect_direction", detectDirection);
            options.put("language_type", languageType);
            JSONObject res = mAipOcr.basicAccurateGeneral(path, options);
            disposeResultByString(res, callback);
        }, callback);
    }

    /**
     * Copies the field into a local and checks it. When it is null, only a debug log is written
     * and the callback receives neither success nor failure.
     */
    public void advancedGeneral(final String path, final Callback<String> callback) {
        execute(() -> {
            AipImageClassify imageClassify = mAipImageClassify;
            if (imageClassify != null) {
                JSONObject res = imageClassify.advancedGeneral(path, new HashMap<>());
                disposeResultByString(res, callback);
            } else {
                Log.d(TAG, "mAipImageClassify 为空");
            }
        }, callback);
    }

    public void logoSearch(final String path, final Callback<String> callback) {
        execute(() -> {
            JSONObject res = mAipImageClassify.logoSearch(path, new HashMap<>());
            disposeResultByString(res, callback);
        }, callback);
    }

    public void plantDetect(final String path, final Callback<String> callback) {
        execute(() -> {
            JSONObject res = mAipImageClassify.plantDetect(path, new HashMap<>());
            disposeResultByString(res, callback);
        }, callback);
    }

    public void carDetect(final String path, final Callback<String> callback) {
        execute(() -> {
            JSONObject res = mAipImageClassify.carDetect(path, new HashMap<>());
            disposeResultByString(res, callback);
        }, callback);
    }

    public void currency(final String path, final Callback<String> callback) {
        execute(() -> {
            JSONObject res = mAipImageClassify.currency(path, new HashMap<>());
            disposeResultByString(res, callback);
        }, callback);
    }

    public void dishDetect(final String path, final Callback<String> callback) {
        execute(() -> {
            JSONObject res = mAipImageClassify.dishDetect(path, new HashMap<>());
            disposeResultByString(res, callback);
        }, callback);
    }

    public void ingredientDetect(final String path, final Callback<String> callback) {
        execute(() -> {
            JSONObject res = mAipImageClassify.ingredient(path, new HashMap<>());
            disposeResultByString(res, callback);
        }, callback);
    }

    public void animalDetect(final String path, final Callback<String> callback) {
        execute(() -> {
            JSONObject res = mAipImageClassify.animalDetect(path, new HashMap<>());
            disposeResultByString(res, callback);
        }, callback);
    }

    /**
     * Like the other Bitmap requests, success depends on the response holding an "image" or
     * "foreground" key.
     */
    public void bodySeg(final String path, final Callback<Bitmap> callback) {
        execute(() -> {
            JSONObject res = mAipBodyAnalysis.bodySeg(path, new HashMap<>());
            disposeResultByBitmap(res, callback);
        }, callback);
    }

    public void skySeg(final String path, final Callback<Bitmap> callback) {
        execute(() -> {
            JSONObject res = mAipImageProcess.skySeg(path, new HashMap<>());
            disposeResultByBitmap(res, callback);
        }, callback);
    }

    public void selfieAnime(final String path, final Callback<Bitmap> callback) {
        execute(() -> {
            JSONObject res = mAipImageProcess.selfieAnime(path, new HashMap<>());
            disposeResultByBitmap(res, callback);
        }, callback);
    }

    /**
     * modeType is placed unchanged under the "option" key, the slot that codes such as "cartoon"
     * from UtilsExtend.styleTransName2option fill.
     */
    public void styleTrans(final String path, final String modeType, final Callback<Bitmap> callback) {
        execute(() -> {
            HashMap<String, String> options = new HashMap<>();
            options.put("option", modeType);
            JSONObject res = mAipImageProcess.styleTrans(path, options);
            disposeResultByBitmap(res, callback);
        }, callback);
    }

    /**
     * Routes through the colorEnhance added in AipImageProcessExtend. An unreadable file therefore
     * returns error JSON instead of throwing, and that JSON goes through the normal key check.
     */
    public void colorEnhance(final String path, final Callback<Bitmap> callback) {
        execute(() -> {
            JSONObject res = mAipImageProcess.colorEnhance(path, new HashMap<>());
            disposeResultByBitmap(res, callback);
        }, callback);
    }

    public void imageQualityEnhance(final String path, final Callback<Bitmap> callback) {
        execute(() -> {
            JSONObject res = mAipImageProcess.imageQualityEnhance(path, new HashMap<>());
            disposeResultByBitmap(res, callback);
        }, callback);
    }

    public void contrastEnhance(final String path, final Callback<Bitmap> callback) {
        execute(() -> {
            JSONObject res = mAipImageProcess.contrastEnhance(path, new HashMap<>());
            disposeResultByBitmap(res, callback);
        }, callback);
    }

    public void dehaze(final String path, final Callback<Bitmap> callback) {
        execute(() -> {
            JSONObject res = mAipImageProcess.dehaze(path, new HashMap<>());
            disposeResultByBitmap(res, callback);
        }, callback);
    }

    public void stretchRestore(final String path, final Callback<Bitmap> callback) {
        execute(() -> {
            JSONObject res = mAipImageProcess.stretchRestore(path, new HashMap<>());
            disposeResultByBitmap(res, callback);
        }, callback);
    }

    public void imageDefinitionEnhance(final String path, final Callback<Bitmap> callback) {
        execute(() -> {
            JSONObject res = mAipImageProcess.imageDefinitionEnhance(path, new HashMap<>());
            disposeResultByBitmap(res, callback);
        }, callback);
    }

    public void colourize(final String path, final Callback<Bitmap> callback) {
        execute(() -> {
            JSONObject res = mAipImageProcess.colourize(path, new HashMap<>());
            disposeResultByBitmap(res, callback);
        }, callback);
    }

    /**
     * The response must be non-null, since toString is called on it for the log first. It counts
     * as a success when it has any of the five listed keys, otherwise as a failure. Either way,
     * the callback receives the full JSON text rather than an extracted field. For example, a
     * response containing "words_result" succeeds, while one with none of the five keys fails.
     */
    private void disposeResultByString(JSONObject res, Callback<String> callback) {
        Log.d(TAG, "disposeResultByString:" + res.toString());
        if (res.has("result") || res.has("words_result")
                || res.has("item") || res.has("results") || res.has("person_num")) {
            UiKit.post(() -> CallbackHelper.succeed(callback, res.toString()));
        } else {
            UiKit.post(() -> CallbackHelper.failed(callback, res.toString()));
        }
    }

    /**
     * Prefers the Base64 string under "image" and falls back to "foreground" when the value read
     * for "image" is empty, so a response carrying only "foreground" still decodes. The decoded
     * Bitmap is handed to succeed as is, while failure passes the whole JSON as text.
     */
    private void disposeResultByBitmap(JSONObject res, Callback<Bitmap> callback) {
        if (res.has("image") || res.has("foreground")) {
            String base64Data = JSONUtils.getString(res, "image");
            if (TextUtils.isEmpty(base64Data)) {
                base64Data = JSONUtils.getString(res, "foreground");
            }
            Bitmap bitmap = ImageUtils.base64ToFile(base64Data);
            UiKit.post(() -> CallbackHelper.succeed(callback, bitmap));
        } else {
            UiKit.post(() -> CallbackHelper.failed(callback, res.toString()));
        }
    }

    /**
     * Starts a new thread for every request, with no pooling or queuing, so concurrent calls run
     * in parallel. The callback parameter is raw so that both String and Bitmap callbacks can
     * share this path.
     */
    private void execute(final ExecuteRunnable run, final Callback callback) {
        // 在子线程中执行网络请求，结果切回主线程回调
        new Thread(() -> {
            try {
                run.execute();
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
                // A NoSuchMethodError whose text contains this exact constructor message is
                // reported as the SDK's network-timeout error JSON. Any other NoSuchMethodError is
                // passed on as the throwable itself.
                if (e.toString().contains("java.lang.NoSuchMethodError: No direct method <init>(Ljava/lang/Object;)V")) {
                    UiKit.post(() -> CallbackHelper.failed(callback, AipError.NET_TIMEOUT_ERROR.toJsonResult().toString()));
                } else {
                    UiKit.post(() -> CallbackHelper.failed(callback, e));
                }
            } catch (Throwable e) {
                // Catches Throwable rather than only Exception, so anything thrown on the worker
                // thread, including a NullPointerException from an uninitialized client, still
                // reaches the callback instead of ending the thread silently.
                e.printStackTrace();
                UiKit.post(() -> CallbackHelper.failed(callback, e));
            }
        }).start();
    }

    /**
     * Used instead of Runnable because execute is declared to throw Exception, which lets request
     * lambdas propagate checked exceptions to the catch in execute.
     */
    private interface ExecuteRunnable {

        void execute() throws Exception;
    }
}
