// Stand-in for OkGo (com.lzy.okgo), not served by Maven Central: only the members this app calls.
package com.lzy.okgo.cache;

/** Only the mode this app uses: every request goes to the network. */
public enum CacheMode {
    NO_CACHE
}
