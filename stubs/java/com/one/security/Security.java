// Stand-in for the app's private crypto SDK (com.one.security), which is not to be had here: its key is not in
// this project. encrypt() seals the text with a key made for this process (the result is opaque, as the real
// one's is to anyone without its key); decrypt() has no key for what the app hides and always fails, so the
// callers take their own fallbacks. Nothing hidden in the app is decoded.
package com.one.security;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class Security {
    private static final Security INSTANCE = new Security();
    private final Encrypt encrypt = new Encrypt();

    public static Security getInstance() {
        return INSTANCE;
    }

    public Encrypt getEncrypt() {
        return encrypt;
    }

    public static class Encrypt {
        private SecretKey key;

        public synchronized String encrypt(String text) {
            try {
                if (key == null) {
                    KeyGenerator generator = KeyGenerator.getInstance("AES");
                    generator.init(128);
                    key = generator.generateKey();
                }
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
