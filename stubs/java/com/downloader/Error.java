// Stand-in for PRDownloader (com.downloader), not served by Maven Central: only the members this app calls.
package com.downloader;

/** Either the server answered with a status other than 2xx, or the connection or the file write failed. */
public class Error {
    private final String serverErrorMessage;
    private final Exception connectionException;

    public Error(String serverErrorMessage, Exception connectionException) {
        this.serverErrorMessage = serverErrorMessage;
        this.connectionException = connectionException;
    }

    public boolean isServerError() {
        return serverErrorMessage != null;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public boolean isConnectionError() {
        return connectionException != null;
    }

    public Exception getConnectionException() {
        return connectionException;
    }
}
