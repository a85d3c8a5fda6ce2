/*
 * Converts between text and Morse code using two parallel tables: CHARS holds each supported
 * character and CODES its Morse string at the same index. encode looks characters up in CHARS, and
 * decode uses a map built from the same tables when the class loads. Letters are separated by
 * single spaces and words by a slash, and any character or code outside the tables throws
 * IllegalArgumentException.
 */
package com.ralverel.simple.activity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Turns text into Morse code (letters split by spaces, words by " / ") and back. */
public class MorseActivity extends TextToolActivity {
    /**
     * CHARS and CODES must keep the same length and order, since index i of one pairs with index i
     * of the other.
     */
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.,?'!/()&:;=+-_\"$@";
    private static final String[] CODES = {".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....", "..", ".---", "-.-",
            ".-..", "--", "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-", "...-", ".--", "-..-", "-.--", "--..",
            "-----", ".----", "..---", "...--", "....-", ".....", "-....", "--...", "---..", "----.", ".-.-.-", "--..--",
            "..--..", ".----.", "-.-.--", "-..-.", "-.--.", "-.--.-", ".-...", "---...", "-.-.-.", "-...-", ".-.-.",
            "-....-", "..--.-", ".-..-.", "...-..-", ".--.-."};
    private static final Map<String, Character> DECODE = new HashMap<>();

    static {
        for (int i = 0; i < CODES.length; i++) DECODE.put(CODES[i], CHARS.charAt(i));
    }

    @Override
    protected String title() {
        return "摩斯电码";
    }

    @Override
    protected void initTool() {
        setHint("请输入内容", 0);
        action(binding.button1, "解码", MorseActivity::decode, "解码失败");
        action(binding.button2, "编码", MorseActivity::encode, "编码失败（仅支持英文字母、数字和常用符号）");
    }

    static String encode(String text) {
        StringBuilder out = new StringBuilder();
        // Upper-casing lets lower-case letters match CHARS, and splitting on runs of whitespace
        // turns several spaces or newlines into one word break; "so s" becomes "... --- / ...".
        // Empty text yields an empty string.
        for (String word : text.trim().toUpperCase(Locale.ROOT).split("\\s+")) {
            if (out.length() > 0) out.append(" / ");
            for (int i = 0; i < word.length(); i++) {
                int index = CHARS.indexOf(word.charAt(i));
                if (index < 0) throw new IllegalArgumentException("no code for " + word.charAt(i));
                if (i > 0) out.append(' ');
                out.append(CODES[index]);
            }
        }
        return out.toString();
    }

    static String decode(String code) {
        StringBuilder out = new StringBuilder();
        // Words split at a slash with any spaces around it, letters at runs of whitespace, so "...
        // --- / ..." decodes to "SO S", in upper case. Empty input throws, because its single
        // empty letter has no code.
        for (String word : code.trim().split("\\s*/\\s*")) {
            if (out.length() > 0) out.append(' ');
            for (String letter : word.trim().split("\\s+")) {
                Character c = DECODE.get(letter);
                if (c == null) throw new IllegalArgumentException("not Morse: " + letter);
                out.append(c);
            }
        }
        return out.toString();
    }
}
