/*
 * Holds one shared instance whose switch is read through isEnable(). Every operation, whether it
 * takes a picture path, a text or the document analysis options, reports the same 演示模式暂无此功能
 * failure through CallbackHelper and never succeeds.
 */
package com.garrodex.wkDownloader.aitool.widget;

import android.graphics.Bitmap;

import com.garrodex.wkDownloader.aitool.callback.Callback;
import com.garrodex.wkDownloader.aitool.callback.CallbackHelper;

/**
 * The demo side of AiCommonManager's switch: with isEnable() on, an operation is tried here first and falls back to
 * AiApiManager when it fails. This build ships no demo results, so the switch is off and every operation here
 * fails, which hands it to the API.
 */
public class AiDemoManager {
    /**
     * Created eagerly with the class, so getInstance() always returns this one object.
     */
    private static final AiDemoManager sInstance = new AiDemoManager();
    /**
     * Starts false and is not changed anywhere here, so isEnable() returns false.
     */
    private boolean enable = false;

    public static AiDemoManager getInstance() {
        return sInstance;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * CallbackHelper.failed ignores a null callback, so every method here may be given null. The
     * failure is delivered before the method returns.
     */
    private void none(Callback<?> callback) {
        CallbackHelper.failed(callback, "演示模式暂无此功能");
    }

    public void colourize(String path, Callback<Bitmap> callback) { none(callback); }
    public void imageDefinitionEnhance(String path, Callback<Bitmap> callback) { none(callback); }
    public void stretchRestore(String path, Callback<Bitmap> callback) { none(callback); }
    public void dehaze(String path, Callback<Bitmap> callback) { none(callback); }
    public void contrastEnhance(String path, Callback<Bitmap> callback) { none(callback); }
    public void imageQualityEnhance(String path, Callback<Bitmap> callback) { none(callback); }
    public void colorEnhance(String path, Callback<Bitmap> callback) { none(callback); }
    public void selfieAnime(String path, Callback<Bitmap> callback) { none(callback); }
    public void bodySeg(String path, Callback<Bitmap> callback) { none(callback); }
    public void animalDetect(String path, Callback<String> callback) { none(callback); }
    public void ingredientDetect(String path, Callback<String> callback) { none(callback); }
    public void dishDetect(String path, Callback<String> callback) { none(callback); }
    public void currency(String path, Callback<String> callback) { none(callback); }
    public void carDetect(String path, Callback<String> callback) { none(callback); }
    public void plantDetect(String path, Callback<String> callback) { none(callback); }
    public void logoSearch(String path, Callback<String> callback) { none(callback); }
    public void advancedGeneral(String path, Callback<String> callback) { none(callback); }
    public void ocrNumbers(String path, Callback<String> callback) { none(callback); }
    public void ocrHandwriting(String path, Callback<String> callback) { none(callback); }
    public void ocrVatInvoice(String path, Callback<String> callback) { none(callback); }
    public void redwine(String path, Callback<String> callback) { none(callback); }
    public void landmark(String path, Callback<String> callback) { none(callback); }
    public void bodyNum(String path, Callback<String> callback) { none(callback); }
    public void gesture(String path, Callback<String> callback) { none(callback); }
    public void meter(String path, Callback<String> callback) { none(callback); }
    public void textCorrector(String text, Callback<String> callback) { none(callback); }

    /**
     * The options are accepted but not read; the callback fails like every other method here.
     */
    public void docAnalysisNum(String path, String languageType, boolean detectDirection, boolean lineProbability,
                               String wordsType, boolean layoutAnalysis, Callback<String> callback) {
        none(callback);
    }
}
