/*
 * Produces a download file name from HTTP metadata, going by the public a overload's inputs. Those
 * inputs are the task and real URLs, the referer, the Content-Disposition and Content-Location
 * values, the status code, the size, a DownloadStorage and a directory, and the method may throw
 * HttpStatusException. Apart from the nested Tokenizer, which copies its input into a char array
 * and sorts characters into ten TYPE_ codes, every method is static and native. A seeded Random, a
 * compiled attachment pattern and a lock object are class-wide state.
 */
package com.cyvolio.download.proguard;

import android.content.Context;
import android.os.SystemClock;

import com.nmmedit.protect.NativeUtil;

import java.io.File;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;

public class ContentDispositionParser {
    static {
        NativeUtil.classes4Init0(97);
    }

    private static final int MAX_NAME_LENGTH = 80;
    /**
     * Public and not final, so any class may draw from it or replace it. It is seeded once at
     * class load from SystemClock.uptimeMillis, the milliseconds since boot, so runs started at
     * different uptimes get different sequences.
     */
    public static Random random = new Random(SystemClock.uptimeMillis());
    /**
     * Matches only a quoted filename. For example, attachment; filename = "a b.txt" yields group 1
     * as a b.txt. An unquoted form such as attachment; filename=a.txt does not match, and the
     * first quote inside a name ends the group. Matching is case-sensitive.
     */
    private static final Pattern ATTACHMENT_FILENAME_PATTERN = Pattern.compile("attachment;\\s*filename\\s*=\\s*\"([^\"]*)\"");
    /**
     * One final class-wide monitor, so all code synchronizing on it contends on the same lock.
     */
    private static final Object LOCK = new Object();

    /**
     * Private, so nothing outside the class can instantiate it; it is used only through static
     * members.
     */
    private ContentDispositionParser() {
    }

    private static native String a(int sliceType, String sliceKey, String sliceValue, boolean applyReplacements) throws HttpStatusException;

    public static native String a(Context context, String taskUrl, String realUrl, String referer, String contentDisposition, String contentLocation, int statusCode, long totalBytes, DownloadStorage storage, String directory) throws HttpStatusException;

    private static native String a(String name);

    private static native String a(String name, int maxLength, String realExtension, int extensionIndex);

    static native String a(String name, String filePath, int taskId, File file) throws HttpStatusException;

    private static native String a(String baseName, String tempDir, String namePattern, String fileExtension, int fileNameMaxLength);

    private static native String a(String value, boolean isFilenameStar);

    private static native void a(Tokenizer tokenizer);

    public static native void a(String value, Set<String> names);

    public static native boolean a(int status, String error);

    public static native boolean a(String realFilePath, File file);

    private static native String b(String name);

    private static native void b(Tokenizer tokenizer);

    public static native boolean b(int status, String error);

    private static native String c(String str);

    private static native String d(String value);

    /**
     * Holds a scanning cursor, position, and a saved spot, markPosition, both indexes into the
     * char copy of the input. The kind of each unit is one of the ten TYPE_ codes, 0 to 9.
     */
    static class Tokenizer {
        public static final int TYPE_TOKEN = 0;
        public static final int TYPE_QUOTE = 1;
        public static final int TYPE_SLASH = 2;
        public static final int TYPE_DOT = 3;
        public static final int TYPE_SPACE = 4;
        public static final int TYPE_EQUALS = 5;
        public static final int TYPE_STAR = 6;
        public static final int TYPE_DIGIT = 7;
        public static final int TYPE_LETTER = 8;
        public static final int TYPE_OTHER = 9;
        private final String input;
        private final Set<String> names;
        private final char[] chars;
        private int position = 0;
        private int markPosition = 0;

        static {
            NativeUtil.classes4Init0(11);
        }

        public Tokenizer(String input, Set<String> names) {
            this.input = input;
            this.names = names;
            int length = input.length();
            chars = new char[length];
            // Copies all characters up front so scanning can index an array directly. An empty
            // input gives a zero-length array, and a null input throws NullPointerException at
            // input.length().
            input.getChars(0, length, chars, 0);
            // Runs last, after input, names and chars are assigned, so the native b() can read
            // them; position and markPosition are already 0 from their initializers.
            b();
        }

        private static final native boolean a(char target);

        private static final native boolean b(char target);

        public native int a();

        public native void b();
    }
}
