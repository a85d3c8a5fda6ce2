package com.tools.aplayer.playInterface;

/**
 * Interface that defines the record-related.
 */

public interface IRecord {
    /**
     * Is record supported or not.
     */
    boolean isSupportRecord();

    /**
     * Start Recording related interface.
     *
     * @param mp4file Specifies the filename to record, with a full path.
     */
    boolean startRecord(String mp4file);

    /**
     * Stop recording.
     */
    void endRecord();

    /**
     * Is this recording or not.
     */
    boolean isRecording();
}
