package com.tools.aplayer.playInterface;

/** The picture settings of the player: play speed and aspect ratio. */
public interface IConfigVideo {
    /**
     * In ConfigVideo only RatioCustom passes the ratio argument on.
     */
    enum AspectRatioType {
        RatioNative, RationFullScreen, RatioCustom
    }

    /** 1.0 is normal speed. */
    boolean setPlaySpeed(float speed);

    /** For RatioCustom, ratio is "w;h" (e.g. "16;9"). */
    boolean setAspectRatioType(AspectRatioType type, String ratio);
}
