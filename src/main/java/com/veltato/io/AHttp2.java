/*
 * Serves sequential and random reads of one HTTP resource to a media player through read and seek,
 * backed by an optional on-disk cache. When caching is on, each read is first looked up in
 * CacheFile, which keeps downloaded bytes in a .data file and an index of resource ranges in a
 * .rec file. On a miss, the InterHttp download thread is started if needed and the read waits for
 * that thread to fill its memory window. The network bytes are then written into the cache at the
 * same resource position, and mCurPos advances. Call open before read or seek, and close
 * afterwards: close stops both helper threads and, depending on the delete settings and the reason
 * code, removes the cache files.
 */
package com.veltato.io;

import android.os.Environment;

import com.veltato.APlayerAndroid;
import com.veltato.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 *          ahttp2
 *          添加缓存功能，带参数设置
 *          setUseCache(bool) 是否使用动态缓存
 *          setCachePath(String) 设置缓存路径
 *          setCacheHeadLength(int) 设置缓存头信息的长度
 *          setOnlyCacheHead(bool) 是否只缓存头信息
 *          setIsDeleteCache(bool) 是否结束是删除缓存
 *          setCacheFileDir(String) 设置缓存文件夹路径
 *          listenReadPosition(APlayerAndroid) 配置该函数设置获取当前播放位置信息来结束缓存
 *          getCacheFileDir() 获取缓存文件夹路径
 *          getUseCache()  获取是否使用动态缓存
 *          deleteCacheData(String cachePath) 删除指定资源的缓存文件
 *          getCacheDataLength(String cachePath) 获取缓存的大小
 */
public class AHttp2 implements ExtIOBase {

    private static final String TAG = "AHttp2";

    /**
     * Background downloader that streams the resource into a sliding memory window and reopens the
     * connection at a new offset when the reader jumps outside that window. Its run loop and the
     * caller's read share the window fields under mLockObject.
     */
    private class InterHttp extends Thread {
        /**
         * Window capacity of 5,242,880 bytes; when the reader needs bytes past its end, the window
         * slides forward by half of this.
         */
        private final static int BUFFERSIZE = 1024 * 1024 * 5;
        /**
         * Upper bound of 65,536 bytes for one network read, so the lock is held only briefly per
         * read.
         */
        private final static int HTTPREADSIZE = 1024 * 64;
        /**
         * Keeps run looping; cleared by close or when run gives up, after which read and
         * getFileLength stop waiting.
         */
        private boolean mReading = true;
        private InputStream mInputStream = null;
        private HttpURLConnection mHttpConnection = null;
        private String mUrlPath = null;
        /**
         * Holds the resource bytes [mStartPos, mStartPos + mCurrentSize) at indices
         * 0..mCurrentSize.
         */
        private byte[] mBuffer = null;
        private ReentrantLock mLock = new ReentrantLock();
        private long mStartPos = 0;
        private int mCurrentSize = 0;
        /**
         * -1 means no reposition is pending; any other value makes the next run iteration reopen
         * the connection at this resource offset.
         */
        private long mSeekHttpPos = -1;
        /**
         * Set once a connection has an input stream and cleared on close; getFileLength waits on
         * it before reading headers.
         */
        private boolean mIsHttpOpen = false;
        /**
         * Guards mBuffer, mStartPos, mCurrentSize, mSeekHttpPos and the connection between the
         * download thread and the caller's read.
         */
        private Object mLockObject = new Object();
        /**
         * Bytes received since mLastTime; mSpeed is derived from it roughly once a second.
         */
        private long mSizeTotal = 0;
        private long mLastTime = System.currentTimeMillis();
        private long mSpeed = 0;
        /**
         * When true, pending read and getFileLength calls return without waiting for data.
         */
        private boolean mAbort = false;

        private class DataPoint {
            public long time = 0;
            public int size = 0;
        }

        /**
         * Only sets the flag; the waiting loops in read and getFileLength notice it within about
         * 100 ms.
         */
        public int abort(boolean abort) {
            mAbort = abort;
            return 0;
        }

        public InterHttp() {
            mBuffer = new byte[BUFFERSIZE];
        }

        /**
         * Each pass sleeps according to the previous pass's state, then under the lock applies a
         * pending seek, opens the stream if absent and reads one chunk into the free part of the
         * window. ReadProcess records what happened: 0 data read, 1 nothing to read or no space, 2
         * reseek queued, 3 default, 4 open failed.
         */
        public void run() {
            mLastTime = System.currentTimeMillis();
            int ReadProcess = 0;
            int ReconnectionCount = 0;
            // Stops on close or after five consecutive open failures; a successful read (state 0)
            // resets the failure count.
            while (mReading && ReconnectionCount < 5) {
                int sleeptime = 0;
                int readbyte = 0;

                long curTime = System.currentTimeMillis();
                long interval = curTime - mLastTime;
                // Example: 2,000,000 bytes received over 1,250 ms gives mSpeed = 2,000,000 * 1000
                // / 1250 = 1,600,000 bytes per second.
                if (interval > 1000) {
                    mSpeed = mSizeTotal * 1000 / interval;
                    mSizeTotal = 0;
                    mLastTime = System.currentTimeMillis();
                }

                switch (ReadProcess) {
                    //read
                    case 0: {
                        ReconnectionCount = 0;
                    }
                    break;

                    //read wait
                    case 1: {
                        sleeptime = 20;
                    }
                    break;

                    //seek http stream, no wait
                    case 2: {
                    }
                    break;

                    //http pre read
                    case 3: {
                        sleeptime = 20;
                    }
                    break;

                    //http open wait
                    case 4: {
                        // After a failed open the thread waits 10 seconds before retrying, so five
                        // failures take at least about 40 seconds before run exits.
                        sleeptime = 10000;
                    }
                    break;
                }

                try {
                    if (0 != sleeptime) {
                        Thread.sleep(sleeptime);
                    }
                } catch (Exception e) {
                }

                synchronized (mLockObject) {
                    // Default state: if this pass neither reads nor fails, the next pass sleeps 20
                    // ms.
                    ReadProcess = 3;
                    // A reposition requested by read or by a failed read: drop the current
                    // connection and reopen at the requested offset.
                    if (mSeekHttpPos != -1) {
                        Log.i(AHttp2.TAG, "InterHttp:: seek http pos = " + mSeekHttpPos);
                        long beginPos = mSeekHttpPos;
                        if (!closeHttpFile() || !openHttpFile(mUrlPath, beginPos)) {
                            ++ReconnectionCount;//记录文件打开失败或丢弃正在打开的httpfile次数
                            Log.e(AHttp2.TAG, "InterHttp:: closeHttpFile or openHttpFile is fail");
                            ReadProcess = 4;//打开失败，等待后再次打开
                            // continue leaves the synchronized block; mSeekHttpPos stays set, so
                            // the next pass retries the same offset after the 10-second wait.
                            continue;
                        }
                        // The window restarts empty at the new offset, so earlier buffered bytes
                        // are discarded.
                        mStartPos = beginPos;
                        mCurrentSize = 0;
                        mSeekHttpPos = -1;
                        Log.i(AHttp2.TAG, "InterHttp:: seek over");
                    }

                    // Reached on the first pass when open was not called or failed, and after a
                    // close that nulled the stream.
                    if (null == mInputStream) {//在未打开http文件时程序退出,或丢弃正在打开的httpfile
                        long openPos = 0;
                        if (mSeekHttpPos != -1) {
                            openPos = mSeekHttpPos;
                        }
                        Log.i(AHttp2.TAG, "openHttpFile start");
                        if (!openHttpFile(mUrlPath, openPos)) {
                            ++ReconnectionCount;//记录文件打开失败
                            Log.e(AHttp2.TAG, "InterHttp:: openHttpFile is fail");
                            ReadProcess = 4;//打开失败，等待后再次打开
                            continue;
                        }
                        mStartPos = openPos;
                        mCurrentSize = 0;
                        mSeekHttpPos = -1;
                        Log.i(AHttp2.TAG, "openHttpFile over");
                    }

                    if (null != mInputStream) {
                        // Example: with mCurrentSize = 5,200,000, spaceSize = 42,880, which is
                        // below 65,536, so at most 42,880 bytes are read; EofSize can shrink this
                        // further near the end of the resource.
                        int spaceSize = BUFFERSIZE - mCurrentSize;
                        // getFileSize may block until the connection reports Content-Length; a
                        // full window or reaching the known size makes ReadLimitByte zero, and the
                        // thread then idles in state 1.
                        long EofSize = AHttp2.this.getFileSize() - (mStartPos + mCurrentSize);
                        int ReadLimitByte = 0;
                        if (HTTPREADSIZE < spaceSize) {
                            ReadLimitByte = HTTPREADSIZE;
                        } else ReadLimitByte = spaceSize;

                        if (ReadLimitByte <= EofSize) {
                        } else ReadLimitByte = (int) EofSize;

                        if (ReadLimitByte > 0) {
                            try {
                                Log.i(AHttp2.TAG, "InterHttp::  mCurrentSize = " + mCurrentSize + " readByte = " + ReadLimitByte);
                                readbyte = mInputStream.read(mBuffer, mCurrentSize, ReadLimitByte);
                                if (readbyte > 0) {
                                    mSizeTotal += readbyte;
                                }
                                // A zero-byte read moves to the 20 ms wait state; a positive count
                                // keeps reading with no sleep.
                                if (readbyte != 0) ReadProcess = 0;
                                else ReadProcess = 1;

                                // End of stream before the expected size: queue a reopen at the
                                // window start, which refetches the whole window because the seek
                                // branch resets mCurrentSize.
                                if (-1 == readbyte) {
                                    Log.e(AHttp2.TAG, "InterHttp:: http readByte == -1");
                                    mSeekHttpPos = mStartPos;
                                    ReadProcess = 2;
                                }

                            } catch (Exception e) {
                                Log.e(AHttp2.TAG, "InterHttp:: http read is fail");
                                e.printStackTrace();
                                mSeekHttpPos = mStartPos;
                                readbyte = 0;
                                ReadProcess = 2;
                            }
                        } else ReadProcess = 1;
                        // Only now does the window grow, which makes the new bytes visible to
                        // read.
                        if (readbyte > 0) mCurrentSize += readbyte;
                    }
                }
            }
            // Once the loop exits, read and getFileLength see mReading false and stop waiting, and
            // getSpeed reports 0.
            mSpeed = 0;
            mReading = false;
        }

        /**
         * Opens the first connection at offset 0 on the caller's thread, before start, so the run
         * loop finds the stream already open.
         */
        public boolean open(String path) {
            boolean ret = true;

            mUrlPath = path;
            Log.i(AHttp2.TAG, "open enter");
            ret = openHttpFile(mUrlPath, 0);
            Log.i(AHttp2.TAG, "open over");
            return ret;
        }


        /**
         * Stops the loop and releases any waiting reader; mAbort is reset afterwards so that a
         * later reuse is not left aborted.
         */
        public boolean close() {
            mReading = false;
            mAbort = true;
            try {
                // Waits at most 100 ms; a run pass that is blocked in a network read or a
                // 10-second sleep may still be running when the connection is closed below.
                this.join(100);
            } catch (Exception e) {
                e.printStackTrace();
            }

            mAbort = false;

            return closeHttpFile();
        }

        /**
         * Polls every 100 ms until the window covers position, then copies up to readSize bytes
         * into buffer at index 0. It returns the count copied, or -1 if mReading turns false or
         * mAbort is set first. Positions outside the window queue a reseek for the download thread
         * instead of reading.
         */
        public int read(byte[] buffer, long position, int readSize) {
            Log.i(AHttp2.TAG, "InterHttp read enter pos " + position);
            int readByte = -1;
            while (true) {
                synchronized (mLockObject) {
                    Log.i(AHttp2.TAG, "startPos = " + mStartPos + " currentSize = " + mCurrentSize + " pos = " + position);
                    // An empty window means a reopen or the first download is still pending, so
                    // nothing is decided and the loop keeps waiting.
                    if (mCurrentSize > 0) {
                        if (position >= mStartPos) {
                            long fileBufOffset = position - mStartPos;
                            long remaining = mCurrentSize - fileBufOffset;
                            if (remaining > 0) {
                                readByte = (int) remaining;
                                if (readSize <= readByte)
                                    readByte = readSize;
                                System.arraycopy(mBuffer, (int) fileBufOffset, buffer, 0, readByte);
                                // Slide forward when the request reaches past the window end and
                                // more than half is filled. Example: mStartPos = 0, position =
                                // 5,242,000, readSize = 4,096 gives 5,246,096 > 5,242,880, so the
                                // upper 2,621,440 bytes move to the front and mStartPos becomes
                                // 2,621,440.
                                if ((position + readSize) > mStartPos + BUFFERSIZE && mCurrentSize > BUFFERSIZE / 2) {
                                    System.arraycopy(mBuffer, BUFFERSIZE / 2, mBuffer, 0, BUFFERSIZE / 2);
                                    mCurrentSize -= BUFFERSIZE / 2;
                                    mStartPos += BUFFERSIZE / 2;
                                }
                            } else if (fileBufOffset >= BUFFERSIZE || position - (mStartPos + mCurrentSize) > 1024 * 1024) {
                                mSeekHttpPos = position;
                                mCurrentSize = 0;
                                mStartPos = position;
                                Log.i(AHttp2.TAG, "InterHttp:: offset > BUFFERSIZE");
                            }

                        } else { //position < mStartPos
                            // Any backward jump before the window reseeks there, because the
                            // window holds no earlier bytes.
                            mSeekHttpPos = position;
                            mCurrentSize = 0;
                            mStartPos = position;
                            Log.i(AHttp2.TAG, "InterHttp:: pos < mStartPos pos = " + position + " mStartPos = " + mStartPos);
                        }
                    }
                }
                // -1 from readByte means nothing was copied yet, so keep waiting unless stopped or
                // aborted.
                if (readByte > -1 || !mReading || mAbort) break;
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                }
            }

            if (!mReading) {
                Log.e(AHttp2.TAG, "Ahttp read return for mReading == false");
            }
            if (mAbort) {
                Log.e(AHttp2.TAG, "Ahttp read return for abort");
            }
            return readByte;
        }

        /**
         * Blocks until a connection is open, then parses Content-Length into the outer mFileSize;
         * it returns 0 when aborted, stopped or the header is absent, which callers treat as
         * unknown size.
         */
        public long getFileLength() {
            while (!mIsHttpOpen) {
                if (mAbort) return 0;
                if (!mReading) return 0;
                try {
                    sleep(100);
                } catch (Exception e) {
                }
            }

            if (null != mHttpConnection) {
                String Content_Length = mHttpConnection.getHeaderField("Content-Length");
                if (null != Content_Length) {
                    mFileSize = Long.parseLong(Content_Length);
                    Log.i(AHttp2.TAG, "InterHttp getFileLength FileSize = " + mFileSize);
                    return mFileSize;//小于等于0时无效
                }
            }
            return 0;
        }

        public int getSpeed() {
            return (int) mSpeed;
        }

        /**
         * Opens a GET starting at offset and stores the connection and stream for the run loop; it
         * returns false on any failure, leaving mInputStream null or unchanged.
         */
        private boolean openHttpFile(String urlPath, long offset) {
            Log.i(AHttp2.TAG, "openHttpFile url = " + urlPath + " pos = " + offset);
            URL url = null;
            try {
                url = new URL(urlPath);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            try {
                mHttpConnection = (HttpURLConnection) url.openConnection();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            mHttpConnection.setDoInput(true);
            mHttpConnection.setRequestProperty("Accept", "*/*");

            // Example: offset 1,048,576 sends "Range: bytes=1048576-", asking for everything from
            // that byte to the end.
            String range = "bytes=" + offset + "-";
            mHttpConnection.setRequestProperty("Range", range);
            // Requesting no compression keeps stream bytes equal to resource bytes, so offsets and
            // Content-Length match the file.
            mHttpConnection.setRequestProperty("Accept-Encoding", "identity");
            mHttpConnection.setDefaultUseCaches(false);
            mHttpConnection.setUseCaches(false);

            // Headers from setRequestProperty are applied last, so they can replace Accept or
            // Range set above.
            for (String key : mMap.keySet()) {
                mHttpConnection.setRequestProperty(key, mMap.get(key));
            }

            try {
                mHttpConnection.setRequestMethod("GET");
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            try {
                // getInputStream sends the request; connection errors and HTTP error statuses
                // raise an exception here and make the open fail.
                mInputStream = mHttpConnection.getInputStream();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            if (null == mInputStream) return false;

            mIsHttpOpen = true;
            return true;

        }

        /**
         * Returns false only when closing the stream throws; in that case the stream field stays
         * set and the connection is not disconnected.
         */
        private boolean closeHttpFile() {
            mIsHttpOpen = false;

            try {
                if (null != mInputStream) {
                    mInputStream.close();
                    mInputStream = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            if (null != mHttpConnection) {
                mHttpConnection.disconnect();
                mHttpConnection = null;
            }
            return true;
        }
    }

    /**
     * Persists downloaded ranges across sessions: cachePath.data holds raw bytes in arrival order,
     * and cachePath.rec holds a 76-byte header followed by one 24-byte record per contiguous run.
     */
    private static class CacheFile {

        /**
         * One contiguous run: startPos is its offset in the resource, filePos its offset in the
         * .data file, size its length, and recFilePos the offset of its record in the .rec file;
         * ordering is by startPos.
         */
        private class BufNode implements Comparable {
            public long filePos;
            public long recFilePos;
            public long startPos;
            public long size;

            /**
             * Equal startPos values compare as equal, so two runs starting at the same resource
             * offset keep their relative order when sorted.
             */
            public int compareTo(Object obj) {
                BufNode Node = (BufNode) obj;
                if (startPos < Node.startPos) return -1;
                if (startPos == Node.startPos) {
                    return 0;
                }
                return 1;
            }
        }

        private RandomAccessFile mRecRandomAccessFile = null;//标记文件
        private FileOutputStream mDataFileOutputStream = null;//缓存数据写入流
        private RandomAccessFile mDataRandomAccessFile = null;//缓存数据读文件
        private long mFileSize = 0;
        private long mReservePos = 0;  //设置没看保留位置，后期进行删除时，从此位置作为截断
        private long mWriteStreamPos = 0;//当前写入流的位置
        /**
         * After open and after any write that adds a run, kept sorted by startPos; deleteCacheData
         * re-sorts it by filePos.
         */
        private List<BufNode> mListBufNodes = new ArrayList<BufNode>();
        private BufNode mCurWriteBufNode;//当前正在写的Node

        public CacheFile() {
        }

        /**
         * Pairs the two files, creating them if needed, validates or writes the .rec header, loads
         * and sorts the runs, then picks the run to keep appending to. Any inconsistency returns
         * false and the caller runs without a cache.
         */
        public boolean open(String cachePath) {
            Log.i(AHttp2.TAG, "cache file open filePath = " + cachePath);
            String DataPath = cachePath + ".data";
            String RecPath = cachePath + ".rec";
            File File_data = new File(DataPath);
            File File_rec = new File(RecPath);
            // A lone .data or lone .rec file cannot be interpreted, so it is removed and the cache
            // starts empty.
            if (File_data.exists() && !File_rec.exists()) {
                if (!File_data.delete()) {
                    return false;
                }
            }

            if (!File_data.exists() && File_rec.exists()) {
                if (!File_rec.delete()) {
                    return false;
                }
            }

            if (!File_data.exists()) {
                try {
                    File_data.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            if (!File_rec.exists()) {
                try {
                    File_rec.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            try {
                // Append mode makes every write land at the current end of .data, which is what
                // mWriteStreamPos tracks.
                mDataFileOutputStream = new FileOutputStream(File_data, true);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            try {
                // Reads go through a separate read-only handle so that seeking for reads does not
                // move the append stream.
                mDataRandomAccessFile = new RandomAccessFile(File_data, "r");
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            try {
                mRecRandomAccessFile = new RandomAccessFile(File_rec, "rw");
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            int rec_file_size = 0;
            try {
                rec_file_size = (int) mRecRandomAccessFile.length();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            int list_cnt = 0;

            // A header is present: check the four-byte tag, then read the resource size at offset
            // 8, the run count at 16 and the reserve position at 20.
            if (rec_file_size >= mRecFileHeadSize) {
                try {
                    byte[] apla = new byte[4];
                    mRecRandomAccessFile.read(apla);
                    if (apla[0] != 'a' || apla[1] != 'p' || apla[2] != 'l' || apla[3] != 'a') {
                        return false;
                    }

                    int version = mRecRandomAccessFile.readInt();
                    mFileSize = mRecRandomAccessFile.readLong();
                    list_cnt = mRecRandomAccessFile.readInt();
                    mReservePos = mRecRandomAccessFile.readLong();

                    mRecRandomAccessFile.seek(mRecFileHeadSize);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                // New or truncated .rec: write 28 header bytes plus 48 zero bytes, giving 76 bytes
                // and leaving the pointer at the first record.
                try {
                    mRecRandomAccessFile.seek(0);

                    byte[] apla = {'a', 'p', 'l', 'a'};
                    mRecRandomAccessFile.write(apla);

                    int version = 1;
                    mRecRandomAccessFile.writeInt(version);
                    mRecRandomAccessFile.writeLong(mFileSize);
                    mRecRandomAccessFile.writeInt(list_cnt);
                    mRecRandomAccessFile.writeLong(mReservePos);

                    byte[] empty = new byte[48];
                    mRecRandomAccessFile.write(empty);

                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            try {
                // The file must hold exactly list_cnt records after the header; example: 3 runs
                // require a length of 76 + 72 = 148 bytes.
                if (list_cnt * 24 + mRecRandomAccessFile.getFilePointer() != mRecRandomAccessFile.length()) {
                    Log.e(AHttp2.TAG, "recfile size is not right");
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (int i = 0; i < list_cnt; ++i) {
                BufNode node = new BufNode();
                try {
                    node.recFilePos = mRecRandomAccessFile.getFilePointer();
                    node.filePos = mRecRandomAccessFile.readLong();
                    node.startPos = mRecRandomAccessFile.readLong();
                    node.size = mRecRandomAccessFile.readLong();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }

                mListBufNodes.add(node);
            }

            if (mListBufNodes.size() > 1) {
                // Sorting by startPos is what write and read rely on when they scan the runs.
                Collections.sort(mListBufNodes);
            }
            Log.i(AHttp2.TAG, "ahttp2 AbufNode open nodesize = " + mListBufNodes.size());
            mWriteStreamPos = File_data.length();//从尾部开始写数据流
            for (int i = 0; i < mListBufNodes.size(); ++i) {
                BufNode node = mListBufNodes.get(i);
                // If a run's data ends exactly at the end of .data, new contiguous bytes can
                // extend that run instead of adding a record.
                if ((node.filePos + node.size) == mWriteStreamPos) {
                    Log.i(AHttp2.TAG, "ahttp2 find mCurWriteBufNode filePos = " + node.filePos + " mWriteStreamPos = " + mWriteStreamPos);
                    mCurWriteBufNode = node;
                    break;
                }
            }

            // No run ends at the data tail: add an empty run at the tail, starting at resource
            // offset 0, so write always has a current run to compare against.
            if (null == mCurWriteBufNode) {
                mCurWriteBufNode = new BufNode();
                mCurWriteBufNode.filePos = mWriteStreamPos;
                mCurWriteBufNode.startPos = 0;
                mCurWriteBufNode.size = 0;
                try {
                    mCurWriteBufNode.recFilePos = (int) mRecRandomAccessFile.getFilePointer();
                    mRecRandomAccessFile.writeLong(mCurWriteBufNode.filePos);
                    mRecRandomAccessFile.writeLong(mCurWriteBufNode.startPos);
                    mRecRandomAccessFile.writeLong(mCurWriteBufNode.size);

                    // The count at offset 16 is updated before the in-memory add, so size() + 1
                    // equals the new number of records.
                    mRecRandomAccessFile.seek(16);
                    mRecRandomAccessFile.writeInt(mListBufNodes.size() + 1);//仅增加一个node
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }

                mListBufNodes.add(mCurWriteBufNode);
            }
            return true;
        }

        public long getFileSize() {
            return mFileSize;
        }

        /**
         * Stores the resource size at header offset 8 so a later open can serve reads without
         * asking the network.
         */
        public void setFileSize(long size) {
            mFileSize = size;
            if (null != mRecRandomAccessFile) {
                try {
                    mRecRandomAccessFile.seek(8);
                    mRecRandomAccessFile.writeLong(mFileSize);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Trims the incoming range pos..pos+byteCount against every cached run so overlapping
         * bytes are not stored twice, then appends what remains. A contiguous follow-on extends
         * the current run; anything else becomes a new run. Without open having succeeded it does
         * nothing.
         */
        public void write(long pos, byte[] buffer, int offset, int byteCount) throws Exception {
            if (null == mDataFileOutputStream || null == mRecRandomAccessFile) {
                return;
            }
            BufNode node;
            boolean IsInListCnt = false;//标记添加的node是否有效
            for (int i = 0; i < mListBufNodes.size(); ++i) {
                node = mListBufNodes.get(i);
                long startPosSub = pos - node.startPos;
                long endPos = pos + byteCount;
                long endPosSub = endPos - (node.startPos + node.size);
                long tempStartPos = pos - (node.startPos + node.size);
                long tempStartPosSub = endPos - node.startPos;

                // New data starts before this run and ends inside it: keep only the part before
                // the run. Example: run [100,200) and write pos 50, count 100 gives byteCount =
                // 50, storing [50,100).
                if (startPosSub < 0 && endPosSub < 0 && tempStartPosSub > 0) {//这种情况的数据已经重复了，由于现在没有去重，先只保证写出长度正确
                    byteCount = (int) startPosSub * -1;//仅保留前面的
                    break;
                }

                // New data starts inside the run and ends beyond it: skip the overlap. Example:
                // run [100,200) and pos 150, count 100 give offset + 50, byteCount 50, pos 200.
                if (startPosSub > 0 && endPosSub > 0 && tempStartPos < 0) {
                    offset -= (int) (tempStartPos);
                    byteCount += (int) (tempStartPos);
                    pos -= tempStartPos;
                }

                // Entirely inside an existing run: nothing to store.
                if (startPosSub >= 0 && endPosSub <= 0) {
                    byteCount = 0;//清0，表示不用写文件
                    break;
                }

                // New data covers the whole run: store the part before it as its own run, then
                // continue past the run's end. Example: run [100,200), pos 50, count 200 stores
                // [50,100) as 50 bytes, then moves to pos 200 with offset + 150 and byteCount 50.
                if (startPosSub <= 0 && endPosSub >= 0) {
                    //截短byteCount重新定义
                    if (0 != startPosSub) {//如果是0不用写断层了
                        mCurWriteBufNode = new BufNode();
                        mCurWriteBufNode.filePos = mWriteStreamPos;
                        mCurWriteBufNode.startPos = pos;
                        mCurWriteBufNode.size = (int) startPosSub * -1;

                        long RecSeekPos = mRecRandomAccessFile.length();
                        mRecRandomAccessFile.seek(RecSeekPos);
                        mCurWriteBufNode.recFilePos = (int) RecSeekPos;

                        mRecRandomAccessFile.writeLong(mCurWriteBufNode.filePos);
                        mRecRandomAccessFile.writeLong(mCurWriteBufNode.startPos);
                        mRecRandomAccessFile.writeLong(mCurWriteBufNode.size);

                        mRecRandomAccessFile.seek(16);
                        mRecRandomAccessFile.writeInt(mListBufNodes.size() + 1);//仅增加一个node
                        IsInListCnt = true;

                        mListBufNodes.add(mCurWriteBufNode);

                        mDataFileOutputStream.write(buffer, offset, (int) mCurWriteBufNode.size);
                        mWriteStreamPos += mCurWriteBufNode.size;
                    }
                    pos -= tempStartPos;
                    offset -= (int) (tempStartPos);
                    byteCount += (int) (tempStartPos);//修改转入的参数，保证数据重叠时数据的正确
                }
            }

            // Whatever survived trimming is appended at mWriteStreamPos in .data.
            if (0 != byteCount) {
                mDataFileOutputStream.write(buffer, offset, byteCount);//新增的数据都写到文件流中

                // Extend only when the bytes follow the current run both in the resource and in
                // .data; otherwise a record pointing to the new data is added.
                if ((mCurWriteBufNode.startPos + mCurWriteBufNode.size) == pos
                        && mWriteStreamPos == (mCurWriteBufNode.filePos + mCurWriteBufNode.size)) {        //认为直接增加
                    mCurWriteBufNode.size += byteCount;
                    // The size field is the third long of a record, 16 bytes past recFilePos.
                    mRecRandomAccessFile.seek(mCurWriteBufNode.recFilePos + 16);//偏移到size区域
                    mRecRandomAccessFile.writeLong(mCurWriteBufNode.size);
                } else {//需要增加node
                    mCurWriteBufNode = new BufNode();
                    mCurWriteBufNode.filePos = mWriteStreamPos;
                    mCurWriteBufNode.startPos = pos;
                    mCurWriteBufNode.size = byteCount;

                    long RecSeekPos = mRecRandomAccessFile.length();
                    mRecRandomAccessFile.seek(RecSeekPos);
                    mCurWriteBufNode.recFilePos = (int) RecSeekPos;

                    mRecRandomAccessFile.writeLong(mCurWriteBufNode.filePos);
                    mRecRandomAccessFile.writeLong(mCurWriteBufNode.startPos);
                    mRecRandomAccessFile.writeLong(mCurWriteBufNode.size);

                    mRecRandomAccessFile.seek(16);
                    mRecRandomAccessFile.writeInt(mListBufNodes.size() + 1);//仅增加一个node

                    mListBufNodes.add(mCurWriteBufNode);

                    IsInListCnt = true;

                }
                mWriteStreamPos += byteCount;
            }

            // New runs are appended at the list end, so the list is re-sorted by startPos to keep
            // the scan order that write and read need.
            if (IsInListCnt) Collections.sort(mListBufNodes);

        }

        /**
         * Finds the run containing position and reads at most to that run's end. Example: run
         * startPos 1,000, size 500, filePos 20,000 and position 1,200, length 4,096 read 300 bytes
         * from .data offset 20,200. Returns -1 when no run holds position.
         */
        public int read(long position, byte[] buffer, int offset, int length) throws Exception {
            int readbyte = -1;
            if (null == mDataRandomAccessFile) return readbyte;
            BufNode node;

            for (int i = 0; i < mListBufNodes.size(); ++i) {
                node = mListBufNodes.get(i);
                long startPosSub = position - node.startPos;
                long startPos = node.startPos;
                long endPos = node.size;
                long endPosSub = position - (node.startPos + node.size);
                startPos = node.startPos;
                // position lies inside [node.startPos, node.startPos + node.size).
                if (startPosSub >= 0 && endPosSub < 0) {
                    int remainingCache = (int) (0 - endPosSub);
                    int bytesToRead = remainingCache < length ? remainingCache : length;
                    long filePos = node.filePos + startPosSub;

                    mDataRandomAccessFile.seek(filePos);
                    readbyte = mDataRandomAccessFile.read(buffer, offset, bytesToRead);
                    break;
                }
            }

            return readbyte;
        }

        /**
         * Saves the reserve position before closing so the next open or deleteCacheData sees it;
         * exceptions are logged and true is still returned.
         */
        public boolean close() {
            try {
                if (null != mRecRandomAccessFile) {
                    mRecRandomAccessFile.seek(20);
                    mRecRandomAccessFile.writeLong(mReservePos);
                }

                if (null != mDataFileOutputStream) {
                    mDataFileOutputStream.close();
                    mDataFileOutputStream = null;
                }

                if (null != mRecRandomAccessFile) {
                    mRecRandomAccessFile.close();
                    mRecRandomAccessFile = null;
                }

                if (null != mDataRandomAccessFile) {
                    mDataRandomAccessFile.close();
                    mDataRandomAccessFile = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        /**
         * Marks the current end of .data as the reserve position the first time it is called;
         * later calls keep the first mark.
         */
        public int addHeadTag() {
            int ret = 1;
            Log.i(AHttp2.TAG, "add HeadTag enter");
            if (0 == mReservePos) {
                mReservePos = mWriteStreamPos;
            }
            return ret;
        }

        //截断保留位置之后的缓存数据，返回被删除的长度
        public long deleteCacheData() {
            // Nodes are processed in .data order, so summed sizes equal .data offsets; the run
            // crossing the reserve is cut there and later records are dropped. Without a reserve
            // mark it returns 0.
            Log.i(AHttp2.TAG, "cache file deleteCacheData");
            long CacheDataLen = 0;
            try {
                if (0 == mReservePos) return CacheDataLen;

                // Records are appended to .rec in the same order as their bytes in .data, so after
                // this sort list index i matches record i.
                Collections.sort(mListBufNodes, new Comparator<BufNode>() {
                    @Override
                    public int compare(BufNode Node1, BufNode Node2) {
                        return ((int) (Node1.filePos - Node2.filePos));
                    }
                });

                // Example: sizes 3,000, 4,000, 2,000 with reserve 5,000 give totalSize 7,000 at
                // index 1, so that run keeps 4,000 - 2,000 = 2,000 bytes.
                int totalSize = 0;
                int deleteIndex = -1;
                for (int nodeIndex = 0; nodeIndex < mListBufNodes.size(); ++nodeIndex) {
                    BufNode node = mListBufNodes.get(nodeIndex);
                    int size = (int) node.size;
                    totalSize += size;
                    if (totalSize >= mReservePos) {
                        deleteIndex = nodeIndex;
                        break;
                    }
                }

                if (deleteIndex != -1) {
                    long miniSize = totalSize - mReservePos;
                    long useSize = mListBufNodes.get(deleteIndex).size - miniSize;
                    // For the example this keeps 76 + 2 * 24 = 124 bytes, and the last kept run's
                    // size field sits at byte 116.
                    int newRecFileLen = mRecFileHeadSize + (deleteIndex + 1) * 24;
                    mRecRandomAccessFile.setLength(newRecFileLen);//rec文件默认已经安装node进行了排序
                    mRecRandomAccessFile.seek(newRecFileLen - 8);
                    mRecRandomAccessFile.writeLong(useSize);

                    mRecRandomAccessFile.seek(16);
                    mRecRandomAccessFile.writeInt((deleteIndex + 1));
                }
                // Measured before truncation, so it is the number of .data bytes beyond the
                // reserve mark.
                CacheDataLen = mDataRandomAccessFile.length() - mReservePos;
                mDataFileOutputStream.getChannel().truncate(mReservePos);
                return CacheDataLen;
            } catch (Exception e) {
                Log.e(AHttp2.TAG, "ahttp deleteCacheData" + e.toString());
            }
            return 0;
        }

        /**
         * Bytes stored after the reserve mark, or 0 when no mark exists or the length cannot be
         * read.
         */
        public long getCacheDataLength() {
            long CacheDataLen = 0;
            try {
                if (0 != mReservePos) {
                    CacheDataLen = mDataRandomAccessFile.length() - mReservePos;
                }
            } catch (Exception e) {
                Log.e(AHttp2.TAG, "ahttp getCacheData" + e.toString());
            }
            return CacheDataLen;
        }

        //标记文件头长度，头之后每个node占24字节: filePos, startPos, size
        final static int mRecFileHeadSize = 4/*apla*/ + 4/*version*/ + 8/*filesize*/ + 4/*node cnt*/ + 8/*saver pos*/ + 48/*reservc*/;

    }

    private String mUrlPath = null;
    private long mCurPos = 0;  //当前读取到的位置
    /**
     * 0 means not yet known; getFileSize fills it from the cache header or the HTTP response.
     */
    private long mFileSize = 0;
    /**
     * Null when no cache could be opened, between sessions, and after close.
     */
    private CacheFile mFileBuf = null;
    private String mCacheFileDir = null;
    private InterHttp mInterHttp = null;
    /**
     * Whether the download thread has been started for this session; read starts it lazily on the
     * first cache miss.
     */
    private boolean mInterHttpStart = false;
    /**
     * Base path of the cache files, without the .data or .rec suffix; empty or null means it is
     * derived from the URL's MD5.
     */
    private String mCurCacheFileName = null;
    private boolean mUseCache = false;
    private boolean mDeleteCache = true;
    private int mCacheHeadLength = 5000;//缓存头数据
    private boolean mOnlyCacheHead = false; //是都只缓存头，播放中position的位置超过头则关闭缓存功能
    private int mReadPosition = -1;
    private Thread mFetchReadPositionThread = null;
    private boolean mFetchReadPositionThreadRun = true;
    /**
     * Extra request headers applied to every connection InterHttp opens; cleared by close.
     */
    private Map<String, String> mMap = new HashMap<String, String>();

    /**
     * Caching is enabled by default and cache files are deleted on close unless
     * setIsDeleteCache(false) is called.
     */
    public AHttp2() {
        mUrlPath = null;
        mCurPos = 0;
        mFileSize = 0;
        mFileBuf = null;
        mInterHttp = null;
        mCacheFileDir = null;
        mCurCacheFileName = "";
        mUseCache = true;
        mDeleteCache = true;
        mInterHttpStart = false;
    }

    /**
     * Opens the cache first; if its header already records a size, returns without any network
     * access and lets read start the download on a miss. Otherwise it connects at offset 0, starts
     * the download thread and saves the reported size into the cache. Returns -1 only when that
     * first HTTP open fails.
     */
    public int open(String url) {
        Log.i(AHttp2.TAG, "ahttp2 " + url);
        if (null == mFileBuf) mFileBuf = new CacheFile();
        if (null == mInterHttp) mInterHttp = new InterHttp();
        mUrlPath = url;

        // A cache that fails to open is dropped, and caching is switched off for the session.
        if (!openBufFile()) {
            Log.e(AHttp2.TAG, "ahttp2 openBufFile is fail");
            mFileBuf = null;
            mUseCache = false;
        }

        // A size known from the cache means the resource was fetched before.
        if (null != mFileBuf && mFileBuf.getFileSize() > 0)
            return 1;

        if (null != mInterHttp) {
            if (!mInterHttp.open(mUrlPath)) {
                Log.e(AHttp2.TAG, "Ahttp open fail");
                return -1;
            }
            mInterHttp.start();
            mInterHttpStart = true;
        }

        // getFileSize waits for Content-Length here; saving it lets a later session skip this
        // step.
        if (getFileSize() > 0) {
            if (null != mFileBuf) {
                mFileBuf.setFileSize(getFileSize());
            }
        }
        return 1;
    }

    /**
     * Like close but keeps the headers, the cache name and the position-listening thread, and
     * deletes no files.
     */
    public int reSet() {
        Log.i(AHttp2.TAG, "ahttp2 reSet ");
        closeBufFile();
        if (null != mInterHttp) {
            mInterHttp.close();
            mInterHttp = null;
        }
        mUrlPath = null;
        mCurPos = 0;
        mFileSize = 0;
        mFileBuf = null;
        mInterHttpStart = false;
        return 1;
    }

    /**
     * Tears down cache, downloader and position thread, applies the delete policy using the reason
     * string, then clears all per-session state including headers.
     */
    public int close(String why) {
        Log.i(AHttp2.TAG, "ahttp2 close ret = " + why);
        closeBufFile();
        if (null != mInterHttp) {
            mInterHttp.close();
            mInterHttp = null;
        }

        if (mFetchReadPositionThread != null) {
            try {
                mFetchReadPositionThreadRun = false;
                // Blocks until the listener thread sees the flag, which can take one more call to
                // the player plus a 100 ms sleep.
                mFetchReadPositionThread.join();
                mFetchReadPositionThread = null;
            } catch (Exception e) {
                Log.e(AHttp2.TAG, e.toString());
            }
        }

        try {
            // With mDeleteCache on, files are always removed; otherwise only when the reason is
            // not one of the three listed codes and caching was still active.
            if (mDeleteCache) {
                Log.e(AHttp2.TAG, "ahttp2 delete cache file ret = " + why);
                deleteCache(mCurCacheFileName);
            } else {
                if (!why.equals("0x1")
                        && !why.equals("0x0")
                        && !why.equals("0x80000006")
                        && mUseCache) {
                    Log.e(AHttp2.TAG, "ahttp2 delete cache file ret = " + why);
                    deleteCache(mCurCacheFileName);
                }
            }
        } catch (Exception e) {
            Log.e(AHttp2.TAG, "close ahttp2 failed:" + e);
            e.printStackTrace();
        }

        // Clearing the name makes the next open derive a new path from its URL unless setCachePath
        // is called again.
        mUrlPath = null;
        mCurPos = 0;
        mFileSize = 0;
        mCurCacheFileName = null;
        mFileBuf = null;
        mInterHttpStart = false;
        mMap.clear();

        return 1;
    }


    /**
     * Forwards to the downloader so any blocked read or size query returns.
     */
    public int abort(boolean abort) {
        if (null != mInterHttp) {
            mInterHttp.abort(abort);
        }
        return 0;
    }

    /**
     * Takes effect for connections opened after this call; an existing key is replaced.
     */
    public int setRequestProperty(String key, String value) {
        mMap.put(key, value);
        return 0;
    }

    /**
     * Makes the cache files cachePath.data and cachePath.rec and enables caching; null or empty
     * input changes nothing.
     */
    public int setCachePath(String cachePath) {
        Log.i(AHttp2.TAG, "ahttp2 setCachePath cachePath = " + cachePath);
        if (null != cachePath && 0 < cachePath.length()) {
            mUseCache = true;
            mCurCacheFileName = cachePath;
        }
        return 1;
    }

    /**
     * Playback position above which the reserve mark is set, or caching stops when only the head
     * is cached.
     */
    public int setCacheHeadLength(int length) {
        mCacheHeadLength = length;
        return 1;
    }

    public int setOnlyCacheHead(boolean only) {
        mOnlyCacheHead = only;
        return 1;
    }


    public int setIsDeleteCache(boolean isDeleteCache) {
        Log.i(AHttp2.TAG, "ahttp2 setIsDeleteCache isDeleteCache = " + isDeleteCache);
        mDeleteCache = isDeleteCache;
        return 1;
    }

    /**
     * The directory is joined to the MD5 name with no separator added, so it needs a trailing
     * separator to place the files inside it. Returns -1 when it cannot be created or is not a
     * directory.
     */
    public int setCacheFileDir(String cacheDir) {
        File fileDir = new File(cacheDir);
        if (!fileDir.exists()) {
            try {
                fileDir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }

        if (!fileDir.isDirectory()) return -1;

        mCacheFileDir = cacheDir;
        return 1;
    }

    /**
     * Starts at most one thread that polls the player every 100 ms for the current read position
     * and, once it exceeds mCacheHeadLength, sets the reserve mark, optionally stops caching, and
     * exits.
     */
    public int listenReadPosition(final APlayerAndroid aplayer) {
        Log.i(AHttp2.TAG, "listenReadPosition enter");
        if (null != mFetchReadPositionThread) return 1;

        mFetchReadPositionThreadRun = true;
        mFetchReadPositionThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (mFetchReadPositionThreadRun) {
                    //31: 当前读取位置
                    String postion = aplayer.getConfig(31);
                    try {
                        Thread.sleep(100);
                        // A value that does not parse throws, is logged, and polling continues.
                        mReadPosition = Integer.parseInt(postion);
                        Log.i(AHttp2.TAG, "ahttp readPosition = " + mReadPosition);
                        if (mReadPosition > mCacheHeadLength) {
                            mFileBuf.addHeadTag();
                            if (mOnlyCacheHead) mUseCache = false;
                            break;
                        }
                    } catch (Exception e) {
                        Log.e(AHttp2.TAG, e.toString());
                    }
                }
            }
        });
        mFetchReadPositionThread.start();
        return 1;
    }

    public String getCacheFileDir() {
        return mCacheFileDir;
    }

    public void setUseCache(boolean use) {
        mUseCache = use;
    }

    public boolean getUseCache() {
        return mUseCache;
    }


    /**
     * Fills the buffer from index 0 up to its limit from the cache if possible, otherwise from the
     * downloader, caching network bytes as they pass. Returns the byte count, 0 at end of file, or
     * -1 on empty input or failure.
     */
    public int read(ByteBuffer byteBuffer) {
        if (null == byteBuffer)
            return -1;

        //从头开始写入
        byteBuffer.position(0);
        //注意，应该使用limit的
        int readByte = -1;
        // The limit, not the capacity, sets how many bytes are requested.
        int byteSize = byteBuffer.limit();
        if (byteSize == 0) {
            Log.e(AHttp2.TAG, "ahttp read size == 0");
            return readByte;
        }
        byte[] buffer = new byte[byteSize];
        // A cache read error disables the cache and fails this call instead of falling back to the
        // network.
        if (mUseCache && null != mFileBuf) {
            try {
                readByte = mFileBuf.read(mCurPos, buffer, 0, byteSize);
            } catch (Exception e) {
                Log.i(AHttp2.TAG, "file buf read " + e.toString());
                mUseCache = false;
                readByte = -1;
                return readByte;
            }

            if (-1 != readByte) {//只有缓存中拿不到数据才去网络读取
                Log.i(AHttp2.TAG, "Ahttp file buf read readbyte = " + readByte + " pos = " + mCurPos);
                byteBuffer.put(buffer, 0, readByte);
                mCurPos += readByte;
                return readByte;
            }
        }

        // The cache missed and the downloader is idle, so it starts now; open's result is not
        // checked, and run retries the connection if it failed.
        if (!mInterHttpStart &&
                -1 == readByte) //ahttp中没有数据才启动网络流线程去读取（从缓存中读不到数据的情况。）
        {//先启动cache再启动mInterHttp
            Log.i(AHttp2.TAG, "Ahttp::read InterHttp start");
            mInterHttpStart = true;
            mInterHttp.open(mUrlPath);
            mInterHttp.start();
        }

        // getFileSize can block here; once mCurPos reaches the known size the player gets 0 as end
        // of file.
        if (mCurPos >= getFileSize()) {
            return 0;
        }

        // Waits until the download window covers mCurPos; a seek far from the window makes the
        // downloader reconnect.
        readByte = mInterHttp.read(buffer, mCurPos, byteSize);
        if (-1 != readByte) {
            Log.i(AHttp2.TAG, "Ahttp mInterHttp read readByte = " + readByte + " pos = " + mCurPos);
            byteBuffer.put(buffer, 0, readByte);
        } else {
            Log.e(AHttp2.TAG, "Ahttp mInterHttp read readbyte fail ");
            return readByte;
        }

        // Stored at the resource position just read, before mCurPos moves; a write error turns
        // caching off but still returns the data.
        if (mUseCache && null != mFileBuf) {
            try {
                mFileBuf.write(mCurPos, buffer, 0, readByte);
            } catch (Exception e) {
                e.printStackTrace();
                mUseCache = false;
            }
        }

        mCurPos += readByte;
        return readByte;
    }

    /**
     * Only moves mCurPos; the downloader is repositioned later, when read asks for bytes outside
     * its window.
     */
    public long seek(long offset, int whence) {
        Log.i(AHttp2.TAG, "Ahttp seek offset = " + offset + "whence = " + whence);
        // This whence value asks only for the total size and leaves the position unchanged.
        if (65536 == whence) {
            getFileSize();
            return mFileSize;
        } else if (0 == whence) ;
        else if (1 == whence) {
            offset += mCurPos;
        } else if (2 == whence) {
            getFileSize();
            // Counts back from the end: size 10,000 and offset 100 give position 9,900.
            offset = mFileSize - offset;
        } else {
            Log.e(AHttp2.TAG, "Ahttp seek whence = " + whence);
            return -1;
        }
        mCurPos = offset;
        return offset;
    }

    /**
     * Removes both cache files for the given base path, whether or not they exist; always returns
     * true.
     */
    public boolean deleteCache(String cachePath) {
        String DataPath = cachePath + ".data";
        File File_data = new File(DataPath);
        if (File_data.exists()) {
            File_data.delete();
        }

        String RecPath = cachePath + ".rec";
        File File_rec = new File(RecPath);
        if (File_rec.exists()) {
            File_rec.delete();
        }
        return true;
    }

    /**
     * Bytes per second from the downloader's last one-second measurement, or 0 when no downloader
     * exists.
     */
    public int getSpeed() {
        int Speed = 0;
        if (null != mInterHttp) Speed = mInterHttp.getSpeed();
        return Speed;
    }

    /**
     * Push form of listenReadPosition: past the head length it either stops caching or sets the
     * reserve mark.
     */
    public void onReadPosition(int position) {
        if (position > mCacheHeadLength) {
            if (mOnlyCacheHead) {
                mUseCache = false;
            } else {
                if (null != mFileBuf)
                    mFileBuf.addHeadTag();
            }
        }
    }

    /**
     * Opens the cache at that base path, creating empty files when neither exists, and truncates
     * data after the reserve mark. Returns the bytes removed, or 0.
     */
    public static long deleteCacheData(String cachePath) {
        Log.i(AHttp2.TAG, "deleteCacheData cachePath = " + cachePath);
        CacheFile CacheFileTmp = new CacheFile();
        if (CacheFileTmp.open(cachePath)) {
            return CacheFileTmp.deleteCacheData();
        }
        return 0;
    }

    /**
     * Reports the bytes stored after the reserve mark for that base path, or 0 if the cache cannot
     * be opened.
     */
    public static long getCacheDataLength(String cachePath) {
        CacheFile CacheFileTmp = new CacheFile();
        if (CacheFileTmp.open(cachePath)) {
            return CacheFileTmp.getCacheDataLength();
        }
        return 0;
    }

    /**
     * Tries the cached value, then the cache header, then the HTTP Content-Length, which may
     * block; 0 is not remembered, so each call retries.
     */
    private long getFileSize() {
        if (0 != mFileSize) return mFileSize;
        if (null != mFileBuf) {
            mFileSize = mFileBuf.getFileSize();
        }

        if (0 == mFileSize) {
            if (null != mInterHttp) {
                mFileSize = mInterHttp.getFileLength();
            }
        }
        return mFileSize;
    }

    /**
     * Derives the base path as directory plus MD5 of the URL when none was set, creating the
     * directory, then opens the cache files.
     */
    private boolean openBufFile() {
        if (null == mCurCacheFileName || 0 == mCurCacheFileName.length()) {
            String stringMD5 = stringToMD5(mUrlPath);
            if (null == stringMD5) return false;
            if (null == mCacheFileDir) {
                // Default location is an ahttp folder in external storage, already ending with a
                // separator.
                mCacheFileDir =  Environment.getExternalStorageDirectory().toString() + "/ahttp/";
            }
            File fileDir = new File(mCacheFileDir);
            if (!fileDir.exists()) {
                try {
                    fileDir.mkdirs();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            if (!fileDir.isDirectory()) {
                return false;
            }
            // Example: URL digest d gives mCacheFileDir + d, with files d.data and d.rec.
            mCurCacheFileName = mCacheFileDir + stringMD5;
        }

        boolean ret = false;
        if (null != mFileBuf &&
                null != mCurCacheFileName &&
                mCurCacheFileName.length() > 0) {
            ret = mFileBuf.open(mCurCacheFileName);
        }
        return ret;
    }

    /**
     * Returns the cache's close result, or false when no cache was open.
     */
    private boolean closeBufFile() {
        if (null != mFileBuf) {
            boolean ret = mFileBuf.close();
            mFileBuf = null;
            return ret;
        }
        return false;
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the UTF-8 bytes of str, or null if MD5 or
     * UTF-8 is unavailable.
     */
    private String stringToMD5(String str) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            int byteValue = b & 0xFF;
            // Pads values below 16 so each byte gives two digits; byte 0x0a becomes "0a", not "a".
            if (byteValue < 0x10) hex.append("0");
            hex.append(Integer.toHexString(byteValue));
        }
        return hex.toString();
    }


}
