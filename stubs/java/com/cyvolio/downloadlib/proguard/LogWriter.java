// Stand-in for the Xunlei download engine (com.cyvolio.downloadlib, a native SDK): only the members the app uses.
package com.cyvolio.downloadlib.proguard;

/** Where the engine's log lines go. */
public interface LogWriter {
    void write(LogLevel level, String tag, String message);
}
