/*
 * RC4 tool on the text-tool base: the first field holds the content and an added field holds the
 * key. Encrypting runs the content's UTF-8 bytes through RC4 and shows Base64 without line breaks.
 * Decrypting reads Base64, runs the same RC4 and decodes the result as UTF-8. Both directions go
 * through the key check in the instance rc4.
 */
package com.ralverel.simple.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.material.textfield.TextInputEditText;

import java.nio.charset.StandardCharsets;

/** RC4 with the key the user gives: encrypting shows the cipher bytes as Base64, decrypting takes that Base64 back. */
public class Rc4Activity extends TextToolActivity {
    private TextInputEditText key;

    @Override
    protected String title() {
        return "RC4加解密";
    }

    @Override
    protected void initTool() {
        setHint("请输入内容", 0);
        key = addField("请输入密钥", InputType.TYPE_CLASS_TEXT);
        // Decrypting with a different key gives bytes that are not valid UTF-8. The String
        // constructor replaces those with U+FFFD rather than failing.
        action(binding.button1, "解密", input -> new String(rc4(Base64.decode(input, Base64.DEFAULT)), StandardCharsets.UTF_8), "解密失败");
        action(binding.button2, "加密", input -> Base64.encodeToString(rc4(input.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP), "加密失败");
    }

    private byte[] rc4(byte[] data) {
        // An empty key field is refused here, so the static rc4 never gets a zero-length key,
        // where i % key.length would divide by zero.
        if (TextUtils.isEmpty(key.getText())) {
            toast("请输入密钥");
            throw new IllegalArgumentException("no key");
        }
        return rc4(String.valueOf(key.getText()).getBytes(StandardCharsets.UTF_8), data);
    }

    /**
     * This is a stream cipher. Key scheduling shuffles s with the key, then each data byte is
     * XORed with the next keystream byte. Running it twice with the same key returns the input.
     */
    static byte[] rc4(byte[] key, byte[] data) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) s[i] = i;
        for (int i = 0, j = 0; i < 256; i++) {
            // & 0xff keeps indexes in 0..255 and reads key bytes as unsigned. A key shorter than
            // 256 bytes repeats.
            j = (j + s[i] + (key[i % key.length] & 0xff)) & 0xff;
            int t = s[i]; s[i] = s[j]; s[j] = t;
        }
        byte[] out = new byte[data.length];
        // i, j and s carry over from byte to byte, so the keystream depends on position. The
        // output has the same length as the input.
        for (int n = 0, i = 0, j = 0; n < data.length; n++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i]; s[i] = s[j]; s[j] = t;
            out[n] = (byte) (data[n] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }
}
