/*
 * Drives native code that combines a list of segment paths into one output path. Loading the class
 * loads the native library and runs _init, the constructor hands the segments and path to _setup,
 * and start runs the job through native calls. Native code reports back through
 * postEventFromNative, which passes progress and completion to the listeners. MuxTask runs the
 * whole cycle on its own thread and releases afterwards. release must be called before the object
 * is finalized.
 */
package com.veltato;

import java.util.ArrayList;

public class XLMutilSegmentMuxer {
    private final static String TAG = "meeeXLMutilSegmentMuxer";
    private static final int MSG_WHAT_PROGRESS = 2049;
    private static final int MSG_WHAT_COMPLETE = 2050;

    static {
        try {
            System.loadLibrary("aplayer_android_1.2.2.318");
        } catch (Exception e) {
            Log.e(TAG, "loadLibrary fail" + e.toString());
        }
        // _init still runs after a load failure that the catch logs.
        _init();
    }

    private long mNativeContext = 0;
    private ArrayList<String> mSegments = new ArrayList<>();
    private String mOutPath;
    private OnProgressListener mOnProgressListener;
    private OnCompleteListener mOnCompleteListener;

    public XLMutilSegmentMuxer(ArrayList<String> segments, String outPath) {
        mSegments = segments;
        mOutPath = outPath;
        this._setup(segments, outPath);
    }


    public void setOnProgressListener(OnProgressListener onProgressListener) {
        mOnProgressListener = onProgressListener;
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        mOnCompleteListener = onCompleteListener;
    }

    /**
     * MuxTask calls release as soon as this returns, so it treats the native start as running to
     * the end.
     */
    public int start() {
        return _start();
    }

    public void cancel() {
        _cancel();
    }

    public void release() {
        _release();
        // Setting the flag after _release stops finalize from throwing for this instance.
        isReleased = true;
    }

    /**
     * The what code selects the listener. On completion, msgParam 0 gives onComplete(false) and
     * any other value, for example 1, gives onComplete(true).
     */
    private static void postEventFromNative(Object weakThiz, int what, int msgBody, int msgParam) {
        XLMutilSegmentMuxer muxer = (XLMutilSegmentMuxer) weakThiz;
        if (what == MSG_WHAT_PROGRESS) {
            if (muxer.mOnProgressListener != null)
                muxer.mOnProgressListener.onProgress(msgParam);

            Log.e(TAG, "java progress = " + msgBody);

        } else if (what == MSG_WHAT_COMPLETE) {
            if (muxer.mOnCompleteListener != null)
                muxer.mOnCompleteListener.onComplete(msgParam == 0 ? false : true);

            Log.e(TAG, "java complete =" + msgBody);
        }
    }


    /**
     * complete callback
     */
    public interface OnCompleteListener {
        void onComplete(boolean success);
    }

    /**
     * JNI native method
     */
    private native void _setup(ArrayList<String> segments, String outPath);

    private native int _start();

    private native void _cancel();

    private native void _release();

    private static native void _init();

    /**
     * mux task
     */
    public static class MuxTask {
        private OnProgressListener mOnProgressListener;
        private OnCompleteListener mOnCompleteListener;
        private ArrayList<String> mSegments;
        private String mOutPath;

        private volatile XLMutilSegmentMuxer muxer;
        private volatile boolean mProcessEnd;

        public MuxTask(ArrayList<String> segments, String outPath, OnProgressListener onProgressListener, OnCompleteListener onCompleteListener) {
            mSegments = segments;
            mOutPath = outPath;
            mOnProgressListener = onProgressListener;
            mOnCompleteListener = onCompleteListener;
            // With a null path, or a null or empty list, no thread or muxer is created, so cancel
            // never does anything.
            if (segments != null && outPath != null && !segments.isEmpty()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        muxer = new XLMutilSegmentMuxer(mSegments, mOutPath);
                        muxer.setOnProgressListener(mOnProgressListener);
                        muxer.setOnCompleteListener(mOnCompleteListener);
                        mProcessEnd = false;
                        muxer.start();
                        // Setting the flag and releasing under the same lock as cancel means
                        // cancel either runs before release or sees mProcessEnd and skips.
                        synchronized (MuxTask.this) {
                            mProcessEnd = true;
                            muxer.release();
                        }
                    }
                }).start();
            }
        }

        public synchronized void cancel() {
            // Before the worker thread has assigned muxer, cancel returns without effect.
            if (null != muxer && !mProcessEnd) {
                muxer.cancel();
            }
        }


    }

    /**
     * progress callback
     */
    public interface OnProgressListener {
        void onProgress(int progress);
    }

    private boolean isReleased;

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Throws if release was never called.
        if (!isReleased) {
            throw new Exception("XLMutilSegmentMuxer not released!");
        }
    }
}
