/*
 * A PrintWriter subclass storing an indent string and a wrapColumn argument, with write(char[],
 * int, int) overridden natively. A StringBuilder, a line-start flag, a char buffer and its count
 * are mutable per-writer state.
 */
package com.cyvolio.download.proguard;

import com.nmmedit.protect.NativeUtil;

import java.io.PrintWriter;
import java.io.Writer;

public class IndentingPrintWriter extends PrintWriter {
    private final String indentString;
    private final int indentWidth;

    private StringBuilder builder = new StringBuilder();
    /**
     * True before anything has been written.
     */
    private boolean atLineStart = true;
    private char[] buffer;
    private int bufferCount;

    static {
        NativeUtil.classes4Init0(96);
    }

    public IndentingPrintWriter(Writer out, String indent) {
        this(out, indent, -1);
    }

    public IndentingPrintWriter(Writer out, String indent, int wrapColumn) {
        super(out);
        indentString = indent;
        // The wrapColumn argument is stored in indentWidth and is -1 whenever the two-argument
        // constructor is used.
        indentWidth = wrapColumn;
    }

    private native void c();

    public native void a();

    public native void a(String key, int value);

    public native void a(String key, Object value);

    public native void b();

    @Override
    public native void write(char[] chars, int index, int count);
}
