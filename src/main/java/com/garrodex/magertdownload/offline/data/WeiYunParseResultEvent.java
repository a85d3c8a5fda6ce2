package com.garrodex.magertdownload.offline.data;

/** The answer of a magnet mirror: which mirror answered and its raw JSON, or (request failed) an error text. */
public class WeiYunParseResultEvent {
    private final WeiYunParseHelper.Type type;
    private final boolean requestSucceed;
    private final String jsonData;

    /**
     * Failure form: type is null, requestSucceed is false, and getJsonData returns the error text.
     */
    public WeiYunParseResultEvent(String error) {
        this(null, null, null, false, error);
    }

    public WeiYunParseResultEvent(String hash, WeiYunParseHelper.Type type, WeiYunParseHelper.AbsParseResult parseResult,
                                  boolean requestSucceed, String jsonData) {
        this.type = type;
        this.requestSucceed = requestSucceed;
        this.jsonData = jsonData;
    }

    public WeiYunParseHelper.Type getType() {
        return type;
    }

    /**
     * Check this before parsing getJsonData as JSON, since on failure it holds the error text.
     */
    public boolean isRequestSucceed() {
        return requestSucceed;
    }

    public String getJsonData() {
        return jsonData;
    }
}
