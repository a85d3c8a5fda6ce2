package com.garrodex.wkDownloader.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.app.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

public class FileUtils {
    private static final String TAG = "FileUtils";

    //格式化单位 file.length()
    public static String getFormatSize(long size) {
        // Uses the application-wide context from App, so it can be called without an Activity;
        // covertSize does the same with a caller-supplied context.
        return Formatter.formatFileSize(App.getContext(), size);
    }

    public static File getFileDir(Context context) {
        // A null type makes the two-argument version return the bare internal files directory
        // without creating anything.
        return getFileDir(context, null);
    }

    //判断是否是压缩文件
    public static boolean isCompressedPackageFile(String path) {
        // The suffix check is case-sensitive, so "a.zip" matches but "a.ZIP" does not; a name with
        // no dot is compared as a whole, so a file named "zip" also counts.
        String suffix = getFileSuffix(path);
        if (suffix.equals("7z") || suffix.equals("zip")||suffix.equals("rar")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Inserts a new image row into the shared MediaStore and streams the bitmap into it; returns
     * false if any step after the insert throws, and true once the stream is closed and the scan
     * broadcast sent.
     */
    public static boolean addPictureToAlbum(Context context,
                                            Bitmap bitmap, String pictureName, String mimeType) {
        //把文件插入到系统图库
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, pictureName);
        values.put(MediaStore.Images.ImageColumns.DESCRIPTION, pictureName);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType);
        // The returned Uri points at the new, still empty media row; every later write goes
        // through it.
        Uri formUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        //插入文件到uri
        try {
            OutputStream out = context.getContentResolver().openOutputStream(formUri);
            // The bitmap is always encoded as JPEG at quality 100, whatever mimeType was stored in
            // the row above.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            //通知图库刷新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, formUri));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Returns the app's internal files directory, or a named subdirectory of it that is created
     * (replacing any plain file of that name) when missing.
     */
    public static File getFileDir(Context context, String type) {
        File appDir = context.getFilesDir();
        // Covers both null and "" since TextUtils.isEmpty treats them alike.
        if (TextUtils.isEmpty(type)) {
            return appDir;
        }

        // createDir ignores the mkdirs result, so the returned File may not exist if creation
        // failed.
        File typeDir = new File(appDir, type);
        createDir(typeDir);
        return typeDir;
    }

    public static boolean externalAvailable() {
        // Only the fully mounted, writable state counts; read-only or removed media return false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }


    //创建目录（已存在则不创建）
    public static boolean createOrExistsDir(final String dirPath) {
        // Resolves the path through the utilcode FileUtils helper and then applies the File-based
        // rule below.
        return createOrExistsDir(com.blankj.utilcode.util.FileUtils.getFileByPath(dirPath));
    }

    /**
     * Returns true for an existing directory, false for an existing plain file, otherwise the
     * result of mkdirs; a null file gives false.
     */
    public static boolean createOrExistsDir(final File file) {
        // 如果存在，是目录则返回true，是文件则返回false，不存在则返回是否创建成功
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    public static boolean createOrExistsFile(final String filePath) {
        return createOrExistsFile(com.blankj.utilcode.util.FileUtils.getFileByPath(filePath));
    }

    public static boolean createOrExistsFile(final File file) {
        // An existing directory at the path makes this return false rather than creating anything.
        if (file == null) return false;
        // 如果存在，是文件则返回true，是目录则返回false
        if (file.exists()) return file.isFile();
        // createNewFile needs the parent to exist, so missing parent directories are created
        // first; if that fails no file is attempted.
        if (!createOrExistsDir(file.getParentFile())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }


    //获取sd卡的app文件路径
    public static File getExternalDir(Context context) {
        return getExternalDir(context, null);
    }

    public static File getExternalDir(Context context, String dirname) {

        // Both overloads throw rather than return null when external storage is not mounted, so
        // callers must check externalAvailable or catch the exception.
        if (!externalAvailable()) throw new RuntimeException("External storage device is not available.");

        if (TextUtils.isEmpty(dirname)) {
            // An empty dirname yields the root of the app-specific external files area.
            return context.getExternalFilesDir(null);
        } else {
            File appDir = context.getExternalFilesDir(dirname);
            // If the platform cannot supply the typed directory, it is rebuilt by hand under the
            // external files root and created with createDir.
            if (appDir == null) {
                File rootDir = context.getExternalFilesDir(null);
                appDir = new File(rootDir, dirname);
                createDir(appDir);
            }

            return appDir;
        }
    }


    //自己的sd根目录
    public static File getRootDir() {
        return getRootDir(null);
    }

    /**
     * Builds directories under a fixed "AndPermission" folder at the root of shared external
     * storage, creating each level that is asked for.
     */
    public static File getRootDir(String dirname) {

        if (!externalAvailable()) throw new RuntimeException("External storage device is not available.");

        // Unlike getExternalDir, this points at the shared storage root, not the app-specific
        // area.
        File sdcard = Environment.getExternalStorageDirectory();
        File rootDir = new File(sdcard, "AndPermission");
        // Created on every call; createDir does nothing when the directory is already there.
        createDir(rootDir);

        if (TextUtils.isEmpty(dirname)) {
            return rootDir;
        } else {
            File dir = new File(rootDir, dirname);
            createDir(dir);
            return dir;
        }
    }


    /**
     * Makes sure a directory exists at dir; mkdirs also creates missing parents.
     */
    public static void createDir(File dir) {
        // 同名文件存在时先删除，再创建目录
        if (dir.exists() && !dir.isDirectory()) {
            // A plain file occupying the name is removed so the directory can take its place; its
            // contents are lost.
            dir.delete();
        }

        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static boolean isDirtory(String dirName){
          File file=new File(dirName);
         return file.exists() && file.isDirectory();
    }

    public static boolean isExists(String dirName){
        File file=new File(dirName);
        return file.exists();
    }

    /**
     * 删除文件目录
     *
     * @param dir
     * @return
     */
    private static boolean deleteDir(File dir) {
        // Depth-first: every child is deleted before the directory itself, because File.delete
        // only removes empty directories.
        if (dir.isDirectory()) {
            String[] child = dir.list();
            for (String f : child) {
                boolean flag = deleteDir(new File(dir, f));
                // Stops at the first child that cannot be deleted and returns false, leaving the
                // remaining entries and the parent in place.
                if (!flag) {
                    return false;
                }
            }
        }
        // For a plain file this is the only step; for a directory it runs after all children are
        // gone.
        return dir.delete();

    }

    /**
     * 删除文件或文件夹（含其中内容）
     *
     * @param filePath
     * @return
     */
    public static boolean deleteDirectory(final String filePath) {
        // Deletes a file or a whole tree; returns false when the path does not exist or a deletion
        // fails.
        try {
            File file = new File(filePath);
            if (file.exists()) {
                return deleteDir(file);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Reached when the path is missing or a NullPointerException was caught.
        return false;
    }


    /**
     * 创建文件目录
     *
     * @param path
     * @return
     */
    public static boolean createDir(String path) {

        boolean fla = true;
        // Splits on "/" and rebuilds the path one segment at a time; for "/a/b" the parts are "",
        // "a", "b", so prefix starts as "" and becomes "/a", then "/a/b".
        String prefix = path.split("/")[0];
        int k = path.split("/").length;
        // String.split never returns an empty array for a non-empty string, so in practice k is at
        // least 1.
        if (k <= 0) {
            return false;
        }
        // 逐层创建文件夹

        for (int i = 1; i < k; i++) {
            // Each level is created with mkdir, which needs the parent, so levels must be built in
            // this top-down order.
            prefix += "/" + path.split("/")[i];
            File file = new File(prefix);
            if (!file.exists()) {
                // 如果不存在就创建文件夹
                fla = file.mkdir();
            }
        }
        // Holds the result of the last mkdir that ran; it stays true when every level already
        // existed.
        return fla;
    }


    /**
     * Overwrites the file at path with the given bytes; data must be a byte[], since the cast
     * below throws ClassCastException, which is not caught.
     */
    public static void writeToFile(String path, Object data) {
        try {
            FileOutputStream fos = new FileOutputStream(new File(path));
            byte[] bytes = (byte[]) data;
            fos.write(bytes);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    public static boolean fileIsExits(String path) {
        return new File(path).exists();
    }


    /**
     * 读取文件
     *
     * @param file
     * @return
     */
    public static byte[] readFile(File file) {
        // Only regular files are read; a missing path or a directory is logged and gives null.
        if (file.isFile()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                byte[] b = new byte[1024];
                int len;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Copies in 1024-byte chunks into a growing buffer until read returns -1 at end of
                // file, so the whole file ends up in memory.
                while ((len = fis.read(b)) != -1) {
                    baos.write(b, 0, len);
                }
                byte[] data = baos.toByteArray();
                fis.close();
                baos.flush();
                baos.close();
                return data;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

        } else {
            Log.w(TAG, file.toString() + " file does not exist！");
        }
        // Null means the path was not a file, reading failed, or memory ran out.
        return null;
    }


    /**
     * 修改文件名
     *
     * @param oldPath
     * @param newName
     * @return
     */
    public static boolean alterFileName(String oldPath, String newName) {
        // newName is a full path, not a bare name, since it is compared with oldPath and passed to
        // new File directly; identical paths count as success without touching the disk.
        if (newName.equals(oldPath)) {
            return true;
        }

        File oldFile = new File(oldPath);

        if(!oldFile.exists())return false;

        File newFile = new File(newName);

        // An existing target is never overwritten; the rename is refused with false.
        if (newFile.exists()) {
            return false;
        }

        // renameTo can fail, for example across storage volumes, and that failure is passed on as
        // false.
        if (oldFile.renameTo(newFile)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 获取去掉后缀的文件路径
     *
     * @param path
     * @return
     */
    public static String getFileName(String path) {
        // Removes the text from the last dot onward, so "/dl/a.b.mp4" becomes "/dl/a.b"; a path
        // without a dot makes substring throw StringIndexOutOfBoundsException.
        return path.substring(0, path.lastIndexOf("."));
    }

    /**
     * 获取文件后缀
     *
     * @param fileName
     * @return
     */
    public static String getFileSuffix(String fileName) {
        String suffix = "";
        try {
            // Splits on a literal dot (escaped for regex) and keeps the last part, so
            // "movie.part1.mkv" gives "mkv".
            String parts[] = fileName.split("\\.");
            // With no dot the array holds just the whole string, so "README" returns "README".
            suffix = parts[parts.length - 1];
        } catch (Exception e) {
            // A null fileName throws NullPointerException in split and ends here as "".
            suffix = "";
        }
        return suffix;
    }


    /**
     * 获取文件扩展名对应的图标
     * getFileIcon(fname)
     * @return
     */
    public static int getFileIcon(String fileName) {
        // Lower-casing lets "PHOTO.JPG" and "photo.jpg" share the image icon.
        String ext = getFileSuffix(fileName);
        ext = ext.toLowerCase();
        int imgId;
        // Unknown extensions, and names whose whole text is taken as the suffix, fall to the
        // generic icon in the default branch.
        switch (ext) {
            case "jpg":
            case "bmp":
            case "png":
                imgId = R.drawable.ic_dl_image;
                break;


            case "asf":
                imgId = R.drawable.ic_dl_asf;
                break;
            case "asx":
                imgId = R.drawable.ic_dl_asx;
                break;
            case "avi":
                imgId = R.drawable.ic_dl_avi;
                break;
            case "chm":
            case "txt":
                imgId = R.drawable.ic_dl_txt;
                break;
            case "doc":
                imgId = R.drawable.ic_dl_doc;
                break;
            case "flv":
                imgId = R.drawable.ic_dl_flv;
                break;
            case "fly":
                imgId = R.drawable.ic_dl_fly;
                break;
            case "mp3":
                imgId = R.drawable.ic_dl_music;
                break;
            case "m3u8":
                imgId = R.drawable.ic_dl_m3u8;
                break;
            case "mp4":
                imgId = R.drawable.ic_dl_mp4;
                break;
            case "mpg":
                imgId = R.drawable.ic_dl_mpg;
                break;
            case "mpeg":
                imgId = R.drawable.ic_dl_mpeg;
                break;
            case "wmv":
                imgId = R.drawable.ic_dl_wmv;
                break;
            case "rmvb":
                imgId = R.drawable.ic_dl_rmvb;
                break;
            case "rm":
                imgId = R.drawable.ic_dl_rm;
                break;
            case "mkv":
                imgId = R.drawable.ic_dl_mkv;
                break;
            case "rar":
                imgId = R.drawable.ic_dl_rar;
                break;
            case "7z":
                imgId = R.drawable.ic_dl_7z;
                break;
            case "zip":
                imgId = R.drawable.ic_dl_zip;
                break;
            case "tar":
                imgId = R.drawable.ic_dl_tar;
                break;
            case "html":
                imgId = R.drawable.ic_dl_html;
                break;
            case "xv":
                imgId = R.drawable.ic_dl_xv;
                break;
            case "mov":
                imgId = R.drawable.ic_dl_mov;
                break;
            case "m4v":
                imgId = R.drawable.ic_dl_m4v;
                break;
            case "torrent":
                imgId = R.drawable.ic_dl_torrent;
                break;
            case "3gp":
                imgId = R.drawable.ic_dl_3gp;
                break;
            case "mpe":
                imgId = R.drawable.ic_dl_mpe;
                break;
            case "ts":
                imgId = R.drawable.ic_dl_ts;
                break;
            case "vob":
                imgId = R.drawable.ic_dl_vob;
                break;
            case "f4v":
                imgId = R.drawable.ic_dl_f4v;
                break;
            case "url":
                imgId = R.drawable.ic_dl_web;
                break;
            case "apk":
                imgId = R.drawable.ic_dl_apk;
                break;
            case "pdf":
                imgId = R.drawable.ic_dl_pdf;
                break;
            case "pptx":
                imgId = R.drawable.ic_dl_ppt;
                break;
            case "db":
                imgId = R.drawable.ic_dl_db;
                break;
            default:
                imgId = R.drawable.ic_dl_other;
                break;
        }

        return imgId;
    }

    /**
     * 云文件的图标（后缀区分大小写）
     */
    public static int getCloudFileIcon(String path) {
        // The suffix is not lower-cased here, so "clip.MP4" falls through to the default icon
        // while "clip.mp4" gets the mp4 one.
        String ext = getFileSuffix(path);
        int icon;
        switch (ext) {
            case "jpg":
            case "bmp":
            case "png":
                icon = R.drawable.ic_dl_image;
                break;
            case "asf":
                icon = R.drawable.ic_dl_asf;
                break;
            case "asx":
                icon = R.drawable.ic_dl_asx;
                break;
            case "avi":
                icon = R.drawable.ic_dl_avi;
                break;
            case "chm":
            case "txt":
                icon = R.drawable.ic_dl_txt;
                break;
            case "doc":
                icon = R.drawable.ic_dl_doc;
                break;
            case "flv":
                icon = R.drawable.ic_dl_flv;
                break;
            case "fly":
                icon = R.drawable.ic_dl_fly;
                break;
            case "mp3":
                icon = R.drawable.ic_dl_music;
                break;
            case "m3u8":
                icon = R.drawable.ic_dl_m3u8;
                break;
            case "mp4":
                icon = R.drawable.ic_dl_mp4;
                break;
            case "mpg":
                icon = R.drawable.ic_dl_mpg;
                break;
            case "mpeg":
                icon = R.drawable.ic_dl_mpeg;
                break;
            case "wmv":
                icon = R.drawable.ic_dl_wmv;
                break;
            case "rmvb":
                icon = R.drawable.ic_dl_rmvb;
                break;
            case "rm":
                icon = R.drawable.ic_dl_rm;
                break;
            case "mkv":
                icon = R.drawable.ic_dl_mkv;
                break;
            case "rar":
                icon = R.drawable.ic_dl_rar;
                break;
            case "7z":
                icon = R.drawable.ic_dl_7z;
                break;
            case "zip":
                icon = R.drawable.ic_dl_zip;
                break;
            case "tar":
                icon = R.drawable.ic_dl_tar;
                break;
            case "xv":
                icon = R.drawable.ic_dl_xv;
                break;
            case "mov":
                icon = R.drawable.ic_dl_mov;
                break;
            case "m4v":
                icon = R.drawable.ic_dl_m4v;
                break;
            case "torrent":
                icon = R.drawable.ic_dl_torrent;
                break;
            case "3gp":
                icon = R.drawable.ic_dl_3gp;
                break;
            case "mpe":
                icon = R.drawable.ic_dl_mpe;
                break;
            case "ts":
                icon = R.drawable.ic_dl_ts;
                break;
            case "vob":
                icon = R.drawable.ic_dl_vob;
                break;
            case "f4v":
                icon = R.drawable.ic_dl_f4v;
                break;

            // Unlike getFileIcon, html shares the web icon with url, and pdf and db have no entry
            // here.
            case "url":
            case "html":
                icon = R.drawable.ic_dl_web;
                break;
            case "apk":
                icon = R.drawable.ic_dl_apk;
                break;
            case "pptx":
                icon = R.drawable.ic_dl_ppt;
                break;
            // The fallback icon differs from getFileIcon's default.
            default:
                icon = R.drawable.ic_dl_mp42;
                break;
        }
        return icon;
    }

    /**
     * 重置 VmPolicy，使 file:// Uri 可以传给其他应用
     */
    private static void checkFileUriExposure() {
        // Installs a fresh VmPolicy with no detections, dropping any file Uri exposure check; the
        // builder change after build does not alter the installed policy.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * 分享文件
     * shareFile("/mnt/sdcard/Test/index.apk", mContext);
     */
    public static void shareFile(String path, Context context) {
        // Null or empty paths show a toast and stop before any intent is built; the file's
        // existence is not checked.
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(context, "文件不存在,请重新选择!!", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(path);
        checkFileUriExposure();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // No read grant flag is set; the receiving app reads the path directly.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.setType("*/*");
        context.startActivity(Intent.createChooser(intent, "分享"));
    }


    /**
     * 判断文件是否是图片文件
     *
     * @param path
     * @return
     */
    public static boolean isImageFile(String path) {
        // Only all-lower or all-upper forms match, so "a.Jpg" is not treated as an image.
        String suffix = getFileSuffix(path);
        if (suffix.equals("jpg") || suffix.equals("png") || suffix.equals("jpeg") || suffix.equals("JPG") || suffix.equals("PNG") || suffix.equals("JPEG")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * isVideoFile(fname);
     * 判断是否是视频
     * @param path
     * @return
     */
    public static boolean isVideoFile(String path) {
        // Locale.ROOT keeps lower-casing independent of the device language.
        String ext = getFileSuffix(path).toLowerCase(Locale.ROOT);

        // The list also holds the audio extensions mp3, m4a, flac and ape, so every file
        // isAudioFile accepts passes here too.
        if (ext.equals("avi") || ext.equals("wmv") || ext.equals("mp4")
                || ext.equals("m3u8") || ext.equals("rmvb") || ext.equals("rm")
                || ext.equals("flv") || ext.equals("mkv") || ext.equals("mov")
                || ext.equals("mpg") || ext.equals("mpeg") || ext.equals("vob")
                || ext.equals("3gp") || ext.equals("ts") || ext.equals("asx")
                || ext.equals("asf") || ext.equals("m4v") || ext.equals("f4v")
                || ext.equals("fly") || ext.equals("mpe") || ext.equals("xv")
                || ext.equals("mp3") || ext.equals("m4a") || ext.equals("flac")
                || ext.equals("ape")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isAudioFile(String path) {
        String ext = getFileSuffix(path).toLowerCase(Locale.ROOT);

        if (ext.equals("mp3") || ext.equals("m4a")|| ext.equals("flac")|| ext.equals("ape")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 获取指定文件绝对路径，搜索子目录
     * @param path 文件目录
     * @param filename 文件名
     * @return
     */
    public static String findFile(String path, String filename) {

        //先按文件名精确查找

        String found = findSubFile(path, filename, true);

        // The exact-name search runs over the whole tree first, so an exact match deep down wins
        // over a partial match near the top.
        if (found == null) {
            //再按包含文件名查找
            found = findSubFile(path, filename, false);
        }

        if (found != null) return found;
        else return null;
    }

    /**
     * 递归查找目录中名称匹配filename的文件
     * @param first true 时文件名须完全相同，false 时包含即可
     * @return
     */
    private static String findSubFile(String path, String filename, boolean first) {
        // Recursive depth-first search; returns the absolute path of the first file matching, in
        // the order listFiles returns entries.
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }

        File[] files = file.listFiles();

        if (files != null) {
            // listFiles gives null for plain files or unreadable directories, which is treated as
            // no match.
            for (File child : files) {
                if (child.isDirectory()) {
                    String found = findSubFile(child.getAbsolutePath(), filename, first);

                    // A match in a subdirectory ends the whole search at once; later siblings are
                    // not examined.
                    if (found != null) return found;

                } else if (first) {
                    // Only plain files are compared; directory names never match, they are just
                    // descended into.
                    if (child.getName().equals(filename)) {
                        return child.getAbsolutePath();
                    }
                } else {
                    // Substring match on the name, so searching "a.mp4" can return "clip_a.mp4".
                    if (child.getName().contains(filename)) {
                        return child.getAbsolutePath();
                    }
                }
            }
        }

        return null;
    }

    public static String getSubFilePath(String path, String file) {
        return findFile(path, file);
    }

    public static String getFilePath(String path, String file) {
        // The existence check joins the strings directly, so path must end with "/" for it to hit,
        // for example "/dl/" plus "x.mp4"; new File(path, file) inserts the separator itself, and
        // otherwise the subtree search runs.
        if (fileIsExits(path + file))
            return new File(path, file).getAbsolutePath();
        else
            return getSubFilePath(path, file);
    }

    /**
     * 用外部应用打开文件
     */
    public static void openFile(Context mContext,String path) {
        Log.d(TAG,"openFile");
        try {
            Log.d(TAG,"openFile2");
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            //打开文件
            Intent intent = openFile(path);
            // Null means the path is missing or is a directory.
            if (intent == null) {
                Toast.makeText(mContext, "文件不存在", Toast.LENGTH_SHORT).show();
                return;
            }
            mContext.startActivity(intent);
            Log.d(TAG,"openFile3");
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG,""+e);
            Toast.makeText(mContext, "打开失败", Toast.LENGTH_SHORT).show();
        }
    }



    // Android获取一个用于打开文件的intent
    private static Intent openFile(String filePath) {
        File file = new File(filePath);
        // Directories and missing paths yield null, which the caller turns into a "file not found"
        // toast.
        if (!file.exists() || file.isDirectory())
            return null;
        // Takes the text after the last dot, lower-cased; with no dot lastIndexOf gives -1, so the
        // whole name is used.
        String end = file.getName()
                .substring(file.getName().lastIndexOf(".") + 1,
                        file.getName().length()).toLowerCase();
        // Order matters: mp3 and m4a are caught by this audio branch before isVideoFile, which
        // also accepts them, while flac and ape are not listed here and so open as video.
        if (end.equals("m4a") || end.equals("mp3") || end.equals("mid") ||
                end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
            return getAudioFileIntent(filePath);

        } else if (end.equals("3gp") || end.equals("mp4") || isVideoFile(filePath)) {
            return getVideoFileIntent(filePath);
        } else if (end.equals("jpg") || end.equals("gif") || end.equals("png") ||
                end.equals("jpeg") || end.equals("bmp")) {
            return getImageFileIntent(filePath);
        } else if (end.equals("apk")) {
            return getApkFileIntent(filePath);
        } else if (end.equals("ppt")) {
            return getPptFileIntent(filePath);
        } else if (end.equals("xls")) {
            return getExcelFileIntent(filePath);
        } else if (end.equals("doc")) {
            return getWordFileIntent(filePath);
        } else if (end.equals("pdf")) {
            return getPdfFileIntent(filePath);
        } else if (end.equals("chm")) {
            return getChmFileIntent(filePath);
        } else if (end.equals("txt")) {
            return getTextFileIntent(filePath, false);
        } else {
            // Everything else is opened with a wildcard type so the system offers any app that can
            // view it.
            return getAllIntent(filePath);
        }
    }

    //转换文件路径
    private static Uri file2Uri(File file) {
        if (file == null) {
            return null;
        }

        // The package name is the FileProvider authority, so a provider with exactly that
        // authority must be declared for getUriForFile to succeed.
        String authority = Utils.getApp().getPackageName();
        return FileProvider.getUriForFile(Utils.getApp(), authority, file);
    }

    // Android获取一个用于打开所有类型文件的intent
    private static Intent getAllIntent(String param) {

        Intent intent = new Intent();
        //FLAG_ACTIVITY_NEW_TASK：可在非Activity的环境中启动Activity
        //FLAG_GRANT_READ_URI_PERMISSION：授予接收方对intent所含数据的临时读权限
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The two flags are distinct single bits, so adding them gives the same value as OR-ing
        // them.
        intent.setAction(android.content.Intent.ACTION_VIEW);
        String appname = App.getAppContext().getApplicationContext().getPackageName();
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths
        // configured for the provider; the exception reaches openFile's catch.
        Uri data = FileProvider.getUriForFile(App.getAppContext(), appname, new File(param));
        //type是mime类型，"*/*"表示交给系统选择能打开的应用
        intent.setDataAndType(data, "*/*");
        return intent;
    }

    // Android获取一个用于打开APK文件的intent
    private static Intent getApkFileIntent(String param) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the package installer read the content Uri of a file in this app's
        // storage.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //设置intent的Data和Type
        String appname = App.getAppContext().getApplicationContext().getPackageName();
        // Uses the standard APK MIME type so the system installer handles the intent.
        intent.setDataAndType(FileProvider.getUriForFile(App.getAppContext(), appname, new File(param)),
                "application/vnd.android.package-archive");
        Log.d(TAG,"getApkFileIntent");
        return intent;
    }

    // Android获取一个用于打开VIDEO文件的intent
    private static Intent getVideoFileIntent(String param) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Passes integer extras "oneshot" and "configchange" with value 0 to the receiving player.
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        String appname = App.getAppContext().getApplicationContext().getPackageName();
        Uri data = FileProvider.getUriForFile(App.getAppContext(), appname, new File(param));
        intent.setDataAndType(data, "video/*");
        return intent;
    }


    // Android获取一个用于打开音频文件的intent播放音乐
    public static Intent getAudioFileIntent(String param) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Like the video and image intents, a read grant flag is added here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_GRANT_READ_URI_PERMISSION);//在新的任务栈中开启所需的Activity
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        String fileProvider = App.getAppContext().getApplicationContext().getPackageName();
        Log.d(TAG,"fileProvider:"+fileProvider);
        Uri uri = FileProvider.getUriForFile(App.getAppContext(), fileProvider, new File(param));
        intent.setDataAndType(uri, "audio/*");
        return intent;
    }

    // Android获取一个用于打开html文件的intent,打开网址，本地文件
    private static Intent getHtmlFileIntent(String param) {
        // Builds a content Uri with a fixed authority and the raw path as its encoded path, not a
        // FileProvider Uri.
        Uri uri = Uri.parse(param).buildUpon().encodedAuthority("com.android.htmlfileprovider").scheme("content").encodedPath(param).build();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, "text/html");
        return intent;
    }

    // Android获取一个用于打开图片文件的intent
    private static Intent getImageFileIntent(String param) {
        // Same pattern as the other viewers: content Uri from FileProvider, read grant, and a
        // wildcard image type so any gallery can answer.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String appPrivider = App.getAppContext().getApplicationContext().getPackageName();
        Uri uri = FileProvider.getUriForFile(App.getAppContext(), appPrivider, new File(param));
        intent.setDataAndType(uri, "image/*");
        return intent;
    }

    // Android获取一个用于打开PPT文件的intent
    private static Intent getPptFileIntent(String param) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String appPrivider = App.getAppContext().getApplicationContext().getPackageName();
        Uri uri = FileProvider.getUriForFile(App.getAppContext(), appPrivider, new File(param));
        intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        return intent;
    }

    // Android获取一个用于打开Excel文件的intent
    private static Intent getExcelFileIntent(String param) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String appPrivider = App.getAppContext().getApplicationContext().getPackageName();
        Uri uri = FileProvider.getUriForFile(App.getAppContext(), appPrivider, new File(param));
        intent.setDataAndType(uri, "application/vnd.ms-excel");
        return intent;
    }

    // Android获取一个用于打开Word文件的intent
    private static Intent getWordFileIntent(String param) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String appPrivider = App.getAppContext().getApplicationContext().getPackageName();
        Uri uri = FileProvider.getUriForFile(App.getAppContext(), appPrivider, new File(param));
        intent.setDataAndType(uri, "application/msword");
        return intent;
    }

    // Android获取一个用于打开CHM文件的intent
    private static Intent getChmFileIntent(String param) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String appPrivider = App.getAppContext().getApplicationContext().getPackageName();
        Uri uri = FileProvider.getUriForFile(App.getAppContext(), appPrivider, new File(param));
        intent.setDataAndType(uri, "application/x-chm");
        return intent;
    }

    // Android获取一个用于打开文本文件的intent
    private static Intent getTextFileIntent(String param, boolean isUriString) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isUriString) {
            intent.setDataAndType(Uri.parse(param), "text/plain");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(param)), "text/plain");
        }
        return intent;
    }

    // Android获取一个用于打开PDF文件的intent
    private static Intent getPdfFileIntent(String param) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String appPrivider = App.getAppContext().getApplicationContext().getPackageName();
        Uri uri = FileProvider.getUriForFile(App.getAppContext(), appPrivider, new File(param));
        intent.setDataAndType(uri, "application/pdf");
        return intent;
    }


    // 格式化文件大小
    public static String covertSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    /**
     * 按修改时间从旧到新排序，ascending 为 true 时反转为从新到旧
     *
     */
    public static File[] orderByDate(final String filePath, boolean ascending) {

        // Lists only the direct children; subdirectories are not descended into.
        File[] files = new File(filePath).listFiles();

        // Sorts by lastModified so that older entries come first; the comparator reduces the long
        // difference to -1, 0 or 1 instead of casting it to int.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public boolean equals(Object obj) {
                return true;
            }

            @Override
            public int compare(File o1, File o2) {
                long diff = o1.lastModified() - o2.lastModified();

                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        //翻转
        if (ascending) {
            // Reverses into a new array: for times 30, 10, 20 the sort gives 10, 20, 30 and this
            // copy gives 30, 20, 10.
            File[] files_temp = new File[files.length];

            for (int i = files.length - 1; i > -1; i--) {
                // Index files.length - 1 - i maps the last sorted element to slot 0, the one
                // before it to slot 1, and so on.
                files_temp[files.length - 1 - i] = files[i];
            }

            return files_temp;
        }

        return files;
    }


}
