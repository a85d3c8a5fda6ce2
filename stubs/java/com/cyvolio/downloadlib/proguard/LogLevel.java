// Stand-in for the Xunlei download engine (com.cyvolio.downloadlib, a native SDK): only the members the app uses.
package com.cyvolio.downloadlib.proguard;

public enum LogLevel {
    DEBUG, INFO, WARN, ERROR
}
