// Stand-in for the app's private crypto SDK (com.one.security), which is not to be had here: its key is not in
// this project. encrypt() seals the text with the stand-ins' own key (STAND_IN_KEY, AES/GCM, the IV first, in
// Base64), which the server stand-ins share to open what the app sends them (the 蓝奏云 search's keyword), as the
// real services open what the real SDK seals; decrypt() has no key for what the app hides and always fails, so
// the callers take their own fallbacks. Nothing hidden in the app is decoded.
package com.one.security;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Security {
    /** The stand-ins' own AES key, in Base64: not the app's. */
    public static final String STAND_IN_KEY = "ah+TwE57LViwxuQfnTp3JQ==";
    private static final Security INSTANCE = new Security();
    private final Encrypt encrypt = new Encrypt();

    public static Security getInstance() {
        return INSTANCE;
    }

    public Encrypt getEncrypt() {
        return encrypt;
    }

    public static class Encrypt {
        private final SecretKey key = new SecretKeySpec(Base64.decode(STAND_IN_KEY, Base64.DEFAULT), "AES");

        public String encrypt(String text) {
            try {
                byte[] iv = new byte[12];
                new SecureRandom().nextBytes(iv);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
                byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
                return Base64.encodeToString(ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array(), Base64.NO_WRAP);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        public String decrypt(String text) {
            throw new IllegalStateException("no key for this text here");
        }

        public String doFinal(String text, boolean isEncrypt) {
            return isEncrypt ? encrypt(text) : decrypt(text);
        }
    }
}
