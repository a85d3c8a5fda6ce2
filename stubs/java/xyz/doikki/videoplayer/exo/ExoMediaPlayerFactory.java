// Stand-in for DKPlayer's ExoPlayer engine (xyz.doikki.videoplayer.exo, artifact player-exo), whose ExoPlayer
// 2.18.1 dependencies are not served here: only the member the app calls. The players it makes are DKPlayer's
// own, on Android's MediaPlayer.
package xyz.doikki.videoplayer.exo;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;

public class ExoMediaPlayerFactory {
    public static AndroidMediaPlayerFactory create() {
        return AndroidMediaPlayerFactory.create();
    }
}
