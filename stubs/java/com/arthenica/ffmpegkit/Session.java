// Stand-in for FFmpegKit (com.arthenica.ffmpegkit), not served by Maven Central: only the members this app calls.
package com.arthenica.ffmpegkit;

/** One command's run; its return code is set once it has ended. */
public class Session {
    private volatile ReturnCode returnCode;

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    void setReturnCode(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }
}
