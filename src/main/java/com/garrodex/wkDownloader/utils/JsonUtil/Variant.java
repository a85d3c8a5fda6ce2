/*
 * Wraps one boxed value and hands it out as whichever kind the caller asks for, with getType
 * telling which kind it actually holds.
 */
package com.garrodex.wkDownloader.utils.JsonUtil;

/**
 * A value of one of the kinds Json.addMember writes, with its type code: 1 boolean, 2 byte, 3 short, 4 int,
 * 5 long, 6 float, 7 double, 8 string (0: none of these).
 */
public class Variant {
    private final Object value;

    public Variant(Object value) {
        this.value = value;
    }

    /**
     * Checks run in order and the first match wins; null or any other class gives 0.
     */
    public int getType() {
        if (value instanceof Boolean) return 1;
        if (value instanceof Byte) return 2;
        if (value instanceof Short) return 3;
        if (value instanceof Integer) return 4;
        if (value instanceof Long) return 5;
        if (value instanceof Float) return 6;
        if (value instanceof Double) return 7;
        if (value instanceof String) return 8;
        return 0;
    }

    /**
     * String.valueOf turns a null value into "null", not "".
     */
    public String getString() {
        return String.valueOf(value);
    }

    /**
     * The numeric getters narrow or widen any Number, so a Long of 300 read through getByte gives
     * 44; a non-number throws ClassCastException.
     */
    public byte getByte() {
        return ((Number) value).byteValue();
    }

    public short getShort() {
        return ((Number) value).shortValue();
    }

    public int getInteger() {
        return ((Number) value).intValue();
    }

    public long getLong() {
        return ((Number) value).longValue();
    }

    public float getSingle() {
        return ((Number) value).floatValue();
    }

    public double getDouble() {
        return ((Number) value).doubleValue();
    }

    /**
     * A non-Boolean throws ClassCastException, and null throws NullPointerException on unboxing.
     */
    public boolean getBoolean() {
        return (Boolean) value;
    }
}
