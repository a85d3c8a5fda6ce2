// Stand-in for FFmpegKit (com.arthenica.ffmpegkit), not served by Maven Central: only the members this app calls.
package com.arthenica.ffmpegkit;

public class Session {
    private final ReturnCode returnCode;

    public Session(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }
}
