package com.garrodex.wkDownloader.video_analysis

import android.content.pm.ActivityInfo
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import com.ralverel.simple.base.BaseFragment

/**
 * A page with a video player (media3 ExoPlayer) in its PlayerView: the player lives as long as the page's view,
 * pauses with the page, and the player's full-screen button turns the screen to landscape and hides the toolbar.
 */
abstract class BaseExoVideoPlayerFragment<VB : ViewBinding> : BaseFragment<VB>() {
    protected var player: ExoPlayer? = null

    abstract fun getToolbar(): View

    abstract fun getPlayerView(): PlayerView

    fun initializePlayer() {
        // An existing player is reused, so repeated calls build only one.
        if (player == null) player = ExoPlayer.Builder(requireContext()).build()
        getPlayerView().player = player
    }

    fun setupFullscreenButton() {
        // Leaving full screen always returns to portrait, whatever the orientation was before.
        getPlayerView().setFullscreenButtonClickListener { fullScreen ->
            requireActivity().requestedOrientation =
                if (fullScreen) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            getToolbar().visibility = if (fullScreen) View.GONE else View.VISIBLE
        }
    }

    /** Plays the video at the url when it is ready; an empty url (a record of pictures) plays nothing. */
    fun setVideoUrl(url: String) {
        if (url.isEmpty()) return
        // Does nothing before initializePlayer or after onDestroyView, when player is null.
        player?.setMediaItem(MediaItem.fromUri(url))
        player?.prepare()
        player?.playWhenReady = true
    }

    override fun onPause() {
        super.onPause()
        // Only paused. Playing again is left to the page.
        player?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view, not the fragment. A page on the back stack holds no player until
        // initializePlayer runs again.
        player?.release()
        player = null
    }
}
