/*
 * Routes named AI image, text and document operations to either AiDemoManager or AiApiManager and
 * delivers each result through a Callback. The public entry points wrap a name-to-method dispatch
 * in an ExecuteRunnable and pass it to executeAction, which reads AiDemoManager's isEnable switch.
 * When the switch is on, the demo path runs first and any demo failure retries the same request
 * through the API path; when it is off, only the API path runs. The only shared state is the
 * lazily created singleton, and each request carries its inputs in captured locals.
 */
package com.garrodex.wkDownloader.aitool.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.lxj.xpopup.XPopup;
import com.garrodex.wkDownloader.aitool.callback.Callback;
import com.garrodex.wkDownloader.objectRecognition.DocAnalysisPopup;

public class AiCommonManager {
    /**
     * Volatile so a thread that sees a non-null reference in the unlocked check also sees a fully
     * constructed instance.
     */
    private static volatile AiCommonManager sInstance;

    //请用此方法获取AiCommonManager类实例
    public static AiCommonManager getInstance() {
        // The first check skips the lock once the instance exists; the check inside the lock stops
        // two threads that both saw null from creating two instances.
        if (sInstance == null) {
            synchronized (AiCommonManager.class){
                try {
                    if (sInstance == null) {
                        sInstance = new AiCommonManager();
                    }
                }finally {
                }
            }
        }
        return sInstance;
    }


    /**
     * 执行AI操作封装方法
     */
    public<T> void executeAction(ExecuteRunnable<T> executeRunnable, Callback<T> callback, String...params){
        printParams("executeAction",params);
        // Forwards both outcomes unchanged, so a failure from the API path is final and reaches
        // the caller as is.
        Callback<T> apiCallback = new Callback<T>() {
            @Override
            public void succeed(T t) {
                callback.succeed(t);
            }

            @Override
            public void failed(String errorMsg) {
                callback.failed(errorMsg);
            }
        };

        // Success goes straight to the caller, but a demo failure is swallowed and the same runner
        // is rerun through apiRun with the same params. Its error message is discarded. For an
        // unknown name in demo mode, demoRun fails, apiRun then fails with the same text, and the
        // caller sees one failure.
        Callback<T> demoCallback = new Callback<T>() {
            @Override
            public void succeed(T t) {
                callback.succeed(t);
            }

            @Override
            public void failed(String errorMsg) {
                executeRunnable.apiRun(apiCallback,params);
            }
        };

        if (AiDemoManager.getInstance().isEnable()){//这是一个代码开关，如果开启，则调用DemoManager里的方法 来演示AI效果（失败时改用ApiManager），否则调用ApiManager里的方法
            // The switch is read once per request; the fallback inside demoCallback calls apiRun
            // without checking it again.
            executeRunnable.demoRun(demoCallback,params);
        }else {
            executeRunnable.apiRun(apiCallback,params);
        }
    }
    /**
     * Implementations must report through the callback they are handed, not the caller's, because
     * that wrapper is what turns a demo failure into an API retry.
     */
    public interface ExecuteRunnable<T>{
        public void demoRun(Callback<T> callback, String...params);
        public void apiRun(Callback<T> callback, String...params);
    }



    /**
     * Dispatches one of nine image-processing names to the matching Bitmap-producing method. name
     * must be non-null, since name.equals would throw otherwise. The runners read imagePath from
     * the enclosing scope rather than from params.
     */
    private void executeImageActionByBitmap(String name, String imagePath, Callback<Bitmap> callback){
        executeAction(new ExecuteRunnable<Bitmap>() {
            @Override
            public void demoRun(Callback<Bitmap> callback, String... params) {
                printParams("executeImageActionByBitmap demoRun ",params);
                // The demo and API chains must list the same names; a name present only in the API
                // chain still works in demo mode, but only after the demo side fails.
                if (name.equals("黑白图像上色")){
                    AiDemoManager.getInstance().colourize(imagePath,callback);
                }else if (name.equals("图像清晰度增强")){
                    AiDemoManager.getInstance().imageDefinitionEnhance(imagePath,callback);
                }else if (name.equals("拉伸图像恢复")){
                    AiDemoManager.getInstance().stretchRestore(imagePath,callback);
                }else if (name.equals("图像去雾")){
                    AiDemoManager.getInstance().dehaze(imagePath,callback);
                }else if (name.equals("图像对比度增强")){
                    AiDemoManager.getInstance().contrastEnhance(imagePath,callback);
                }else if (name.equals("图像无损放大")){

                    // Logged only on the demo path; the API branch for the same name has no log.
                    Log.d("errorMsg","图像无损放大++");

                    AiDemoManager.getInstance().imageQualityEnhance(imagePath,callback);
                }else if (name.equals("图像色彩增强")){
                    AiDemoManager.getInstance().colorEnhance(imagePath,callback);
                }else if (name.equals("人像动漫化")){
                    AiDemoManager.getInstance().selfieAnime(imagePath,callback);
                }else if (name.equals("人像分割")){
                    AiDemoManager.getInstance().bodySeg(imagePath,callback);
                }else {
                    // An unmatched name fails on both paths, so in demo mode it reaches the caller
                    // only after the API runner fails as well.
                    callback.failed("没有"+name+"此操作");
                }

            }

            @Override
            public void apiRun(Callback<Bitmap> callback, String... params) {
                // Here callback is apiCallback, so any failure reported from this branch goes
                // directly to the caller.
                printParams("executeImageActionByBitmap apiRun ",params);
                if (name.equals("黑白图像上色")){
                    AiApiManager.getInstance().colourize(imagePath,callback);
                }else if (name.equals("图像清晰度增强")){
                    AiApiManager.getInstance().imageDefinitionEnhance(imagePath,callback);
                }else if (name.equals("拉伸图像恢复")){
                    AiApiManager.getInstance().stretchRestore(imagePath,callback);
                }else if (name.equals("图像去雾")){
                    AiApiManager.getInstance().dehaze(imagePath,callback);
                }else if (name.equals("图像对比度增强")){
                    AiApiManager.getInstance().contrastEnhance(imagePath,callback);
                }else if (name.equals("图像无损放大")){
                    AiApiManager.getInstance().imageQualityEnhance(imagePath,callback);
                }else if (name.equals("图像色彩增强")){
                    AiApiManager.getInstance().colorEnhance(imagePath,callback);
                }else if (name.equals("人像动漫化")){
                    AiApiManager.getInstance().selfieAnime(imagePath,callback);
                }else if (name.equals("人像分割")){
                    AiApiManager.getInstance().bodySeg(imagePath,callback);
                }else {
                    callback.failed("没有"+name+"此操作");
                }
            }
        },callback,imagePath);
    }




    /**
     * Same dispatch pattern as the Bitmap variant, but for sixteen recognition names whose results
     * are delivered as a String.
     */
    private void executeImageActionByString(String name, String imagePath, Callback<String> callback){
        executeAction(new ExecuteRunnable<String>() {
            @Override
            public void demoRun(Callback<String> callback, String... params) {

                printParams("executeImageActionByString demoRun ",params);

                if (name.equals("动物识别")){
                    AiDemoManager.getInstance().animalDetect(imagePath,callback);
                }else if (name.equals("果蔬识别")){
                    AiDemoManager.getInstance().ingredientDetect(imagePath,callback);
                }else if (name.equals("菜品识别")){
                    AiDemoManager.getInstance().dishDetect(imagePath,callback);
                }else if (name.equals("货币识别")){
                    AiDemoManager.getInstance().currency(imagePath,callback);
                }else if (name.equals("车型识别")){
                    AiDemoManager.getInstance().carDetect(imagePath,callback);
                }else if (name.equals("植物识别")){
                    AiDemoManager.getInstance().plantDetect(imagePath,callback);
                }else if (name.equals("品牌识别")){
                    AiDemoManager.getInstance().logoSearch(imagePath,callback);
                }else if (name.equals("通用物体识别")){
                    AiDemoManager.getInstance().advancedGeneral(imagePath,callback);
                }else if (name.equals("数字识别")){
                    AiDemoManager.getInstance().ocrNumbers(imagePath,callback);
                }else if (name.equals("手写文字识别")){
                    AiDemoManager.getInstance().ocrHandwriting(imagePath,callback);
                }else if (name.equals("增值税发票识别")){
                    AiDemoManager.getInstance().ocrVatInvoice(imagePath,callback);
                }else if (name.equals("红酒识别")){
                    AiDemoManager.getInstance().redwine(imagePath,callback);
                }else if (name.equals("地标识别")){
                    AiDemoManager.getInstance().landmark(imagePath,callback);
                }else if (name.equals("人流量统计")){
                    AiDemoManager.getInstance().bodyNum(imagePath,callback);
                }else if (name.equals("手势识别")){
                    AiDemoManager.getInstance().gesture(imagePath,callback);
                }else if (name.equals("仪器仪表盘读数识别")){
                    AiDemoManager.getInstance().meter(imagePath,callback);
                }else {
                    callback.failed("没有"+name+"此操作");
                }

            }

            @Override
            public void apiRun(Callback<String> callback, String... params) {
                printParams("executeImageActionByString apiRun ",params);
                if (name.equals("动物识别")){
                    AiApiManager.getInstance().animalDetect(imagePath,callback);
                }else if (name.equals("果蔬识别")){
                    AiApiManager.getInstance().ingredientDetect(imagePath,callback);
                }else if (name.equals("菜品识别")){
                    AiApiManager.getInstance().dishDetect(imagePath,callback);
                }else if (name.equals("货币识别")){
                    AiApiManager.getInstance().currency(imagePath,callback);
                }else if (name.equals("车型识别")){
                    AiApiManager.getInstance().carDetect(imagePath,callback);
                }else if (name.equals("植物识别")){
                    AiApiManager.getInstance().plantDetect(imagePath,callback);
                }else if (name.equals("品牌识别")){
                    AiApiManager.getInstance().logoSearch(imagePath,callback);
                }else if (name.equals("通用物体识别")){
                    AiApiManager.getInstance().advancedGeneral(imagePath,callback);
                }else if (name.equals("数字识别")){
                    AiApiManager.getInstance().ocrNumbers(imagePath,callback);
                }else if (name.equals("手写文字识别")){
                    AiApiManager.getInstance().ocrHandwriting(imagePath,callback);
                }else if (name.equals("增值税发票识别")){
                    AiApiManager.getInstance().ocrVatInvoice(imagePath,callback);
                }else if (name.equals("红酒识别")){
                    AiApiManager.getInstance().redwine(imagePath,callback);
                }else if (name.equals("地标识别")){
                    AiApiManager.getInstance().landmark(imagePath,callback);
                }else if (name.equals("人流量统计")){
                    AiApiManager.getInstance().bodyNum(imagePath,callback);
                }else if (name.equals("手势识别")){
                    AiApiManager.getInstance().gesture(imagePath,callback);
                }else if (name.equals("仪器仪表盘读数识别")){
                    AiApiManager.getInstance().meter(imagePath,callback);
                }else {
                    callback.failed("没有"+name+"此操作");
                }
            }
        },callback,imagePath);
    }



    /**
     * Only one text operation name is recognised; any other name fails on both paths.
     */
    private void executeTextAction(String name, String text, Callback<String> callback){
        executeAction(new ExecuteRunnable<String>() {
            @Override
            public void demoRun(Callback<String> callback, String... params) {
                // Uses the captured text rather than params, although text is also passed as the
                // single param.
                if (name.equals("文本纠错")){
                    AiDemoManager.getInstance().textCorrector(text,callback);
                }else {
                    callback.failed("没有"+name+"此操作");
                }
            }

            @Override
            public void apiRun(Callback<String> callback, String... params) {
                if (name.equals("文本纠错")){
                    AiApiManager.getInstance().textCorrector(text,callback);
                }else {
                    callback.failed("没有"+name+"此操作");
                }
            }
        },callback,text);
    }



    /**
     * The logs run only after the dispatch call returns, and the callback is logged through its
     * toString.
     */
    public void imageDispose(String name, String imagePath, Callback<Bitmap> callback) {
        executeImageActionByBitmap(name,imagePath,callback);

        Log.d("errorMsg","name++"+name);
        Log.d("errorMsg","imagePath++"+imagePath);
        Log.d("errorMsg","callback++"+callback);
    }

    /**
     * Entry point for recognition operations; an unknown name fails through the callback rather
     * than throwing.
     */
    public void imageDetect(String name, String imagePath, Callback<String> callback) {
        executeImageActionByString(name,imagePath,callback);

    }

    /**
     * Entry point for text operations; the only operation executeTextAction handles is 文本纠错.
     */
    public void textDispose(String name, String inputText, Callback<String> callback) {
        executeTextAction(name,inputText,callback);
    }

    /**
     * Shows an options popup and starts the document analysis only after the user confirms. The
     * caller's callback receives the result, and onConfirmListener is told about confirm or
     * cancel.
     */
    public void docAnalysisNum(Context mContext, String filePath, Callback<String> callback, DocAnalysisPopup.OnConfirmListener onConfirmListener) {
        // Drag and outside-tap dismissal are disabled, so the popup cannot be dragged or closed by
        // tapping outside it.
        new XPopup.Builder(mContext).enableDrag(false).dismissOnTouchOutside(false).asCustom(
                new DocAnalysisPopup(mContext, new DocAnalysisPopup.OnConfirmListener() {
            @Override
            public void confirm(String languageType, boolean detectDirection, boolean lineProbability, String wordsType, boolean layoutAnalysis) {
                // The caller's listener is notified before the analysis starts, so its confirm
                // handler runs before any result or failure reaches the callback.
                onConfirmListener.confirm(languageType,detectDirection,lineProbability,wordsType,layoutAnalysis);
                // The five options chosen in the popup are captured by this runner and passed
                // unchanged to both the demo and API methods; filePath is supplied as the params
                // vararg.
                executeAction(new ExecuteRunnable<String>() {
                    @Override
                    public void demoRun(Callback<String> callback, String... params) {
                        AiDemoManager.getInstance().docAnalysisNum(filePath,languageType, detectDirection,lineProbability,wordsType,layoutAnalysis,callback);
                    }

                    @Override
                    public void apiRun(Callback<String> callback, String... params) {
                        AiApiManager.getInstance().docAnalysisNum(filePath,languageType, detectDirection,lineProbability,wordsType,layoutAnalysis,callback);
                    }
                },callback,filePath);
            }

            @Override
            public void cancel() {
                // Cancel only forwards to the caller's listener; no action runs, so the callback
                // is never invoked for this request.
                onConfirmListener.cancel();
            }
        })).show();
    }




    /**
     * Called with a label and the request params at the start of executeAction and of each image
     * runner.
     */
    private void printParams(String methodName,String...params){
    }




}
