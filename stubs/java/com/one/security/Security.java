// Stand-in for com.one.security.Security, the app's private (native) cipher: its key is not part of this
// program, so every call fails as the real one does without its key; callers catch the failure.
package com.one.security;

public class Security {
    private static final Security instance = new Security();
    private final Encrypt encrypt = new Encrypt();

    public static Security getInstance() {
        return instance;
    }

    public Encrypt getEncrypt() {
        return encrypt;
    }

    public static class Encrypt {
        public String encrypt(String text) {
            throw new IllegalStateException("no key for the app's cipher");
        }

        public String decrypt(String text) {
            throw new IllegalStateException("no key for the app's cipher");
        }
    }
}
