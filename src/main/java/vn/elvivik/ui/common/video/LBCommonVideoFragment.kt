/*
 * Plays one video file from a URL in a loop, using a Media3 ExoPlayer shown in a PlayerView.
 * onCreate can take a title and URL from the arguments and otherwise keeps the field defaults.
 * onViewCreated builds and prepares a new player, sets the activity title and asks for playback. A
 * shared listener attaches the player to the view once it is ready and seeks back to the start
 * when it ends. The player field is shared state: play, pause and restartPlayer do nothing while
 * it is null, onPause stops playback and onDestroy releases it.
 */
package vn.elvivik.ui.common.video

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import vn.elvivik.R

class LBCommonVideoFragment : Fragment() {

    /**
     * Defaults are used when an argument holds an empty string.
     */
    private var title             = "Youtube Player"
    private var videoUrl          = "https://home.example/video/intro.mp4"

    private var player :ExoPlayer? = null
    private lateinit var playerView: PlayerView
    /**
     * One HTTP data source factory is reused for every media source built here.
     */
    private val dataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory()

    private fun initView(view:View) {
        playerView = view.findViewById(R.id.playerView)
    }

    private fun initPlayer() {
        val exoPlayer = ExoPlayer.Builder(requireContext()).build()
        // The source is built from videoUrl as it is at this moment, so onCreate must have read
        // the arguments first.
        val videoSource = getVideoMediaSource()
        exoPlayer.setMediaSource(videoSource)
        exoPlayer.prepare()
        exoPlayer.addListener(playerListener)
        player = exoPlayer
    }

    private fun getVideoMediaSource(): MediaSource {
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)))
    }

    private fun releasePlayer() {
        player?.let {
            it.playWhenReady = false
            it.release()
        }
        // Once the field is null, play, pause and restartPlayer do nothing until initPlayer runs
        // again.
        this.player = null
    }

    // Attaches the player once ready and loops the video when it ends
    private val playerListener = object:Player.Listener {
        override fun onPlaybackStateChanged(playbackState:Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_READY     -> {
                    // The view gets the player only on ready. Each later ready state, such as the
                    // one after the end-of-video seek, assigns it again and calls play.
                    playerView.player = player
                    this@LBCommonVideoFragment.play()
                }
                Player.STATE_ENDED     -> {
                    // The loop runs like this: ended, then seek to 0 with playWhenReady true, then
                    // buffering, then ready again, which calls play once more.
                    this@LBCommonVideoFragment.restartPlayer()
                }
                Player.STATE_BUFFERING -> { }
                Player.STATE_IDLE      -> { }
                else                   -> { }
            }
        }
    }


    private fun pause() {
        player?.let {
            it.playWhenReady = false
        }
    }

    private fun play() {
        player?.let {
            it.playWhenReady = true
        }
    }

    private fun restartPlayer() {
        player?.seekTo(0)
        play()
    }

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Each key must exist, or getString!! throws. An empty value keeps the default
            // instead.
            if(it.getString("DF_TITLE")!!.isNotEmpty()) {
                title   = it.getString("DF_TITLE")!!
            }
            if(it.getString("DF_VIDEO_URL")!!.isNotEmpty()) {
                videoUrl   = it.getString("DF_VIDEO_URL")!!
            }
        }
    }

    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View? {
        val view = inflater.inflate(R.layout.common_video_fragment, container, false)
        initView(view)
        return view
    }

    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        // The player is created per view; a player left from an earlier view is released first.
        releasePlayer()
        initPlayer()
        requireActivity().title = title
        // Sets playWhenReady at once, so playback starts as soon as the player becomes ready, even
        // before the listener calls play.
        play()
    }

    override fun onResume() {
        super.onResume()
    }
    override fun onPause() {
        super.onPause()
        // Only clears playWhenReady. The player keeps its position and resources until
        // releasePlayer runs.
        pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs when the fragment itself is destroyed, not when only its view is.
        releasePlayer()
    }

}
