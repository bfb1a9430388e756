/*
 * Plays one audio stream from a URL, with a play/pause toggle and a stop button. onCreate lets
 * fragment arguments override the title and URL, and onCreateView binds the buttons and wires
 * their listeners. The first play click builds the player lazily through playAudio, which prepares
 * it asynchronously; later clicks pause or resume that same player. stopPlayer releases the player
 * and resets the flag and label, and the stop button, completion, errors, onStop and onDestroy all
 * use it. isVN is reloaded before each label change to pick the Vietnamese or English text.
 */
package vn.elvivik.ui.common.audio

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import vn.elvivik.R
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.utils.LBCommonUtil
import java.io.IOException

class LBCommonAudioFragment : LBBaseFragment() {

    private var mediaPlayer: MediaPlayer? = null
    private lateinit var playButton: Button
    private lateinit var stopButton: Button
    /**
     * Holds the requested state, not the player's real one: it becomes true before preparation
     * finishes, and onPrepared reads it to decide whether to start.
     */
    private var isPlaying = false
    private var isVN = false

    private var title = "Mp3 Player"
    private var audioUrl = "https://www.soundhelix.com/examples/mp3/SoundHelix-Song-1.mp3"

    private fun initState() {
        this.isVN = LBCommonUtil.mInstance.isVietnamese(this.context)
    }

    private fun initView(view : View) {
        playButton = view.findViewById(R.id.playButton)
        stopButton = view.findViewById(R.id.stopButton)

        stopButton.visibility = View.GONE

    }

    private fun initAction() {
        playButton.setOnClickListener(View.OnClickListener {
            val fragment = this
            fragment.initState()
            // Pausing keeps the prepared player, so the next click resumes with start() instead of
            // preparing again.
            if (isPlaying) {
                if (mediaPlayer != null) {
                    mediaPlayer!!.pause()
                    isPlaying = false
                    playButton.text = if (isVN) "Nghe" else "Play"
                }
            } else {
                if (mediaPlayer == null) {
                    playAudio()
                    // playAudio's IOException path calls stopPlayer, which leaves mediaPlayer
                    // null; returning here keeps the idle label and the hidden stop button.
                    if (mediaPlayer == null) return@OnClickListener
                } else {
                    mediaPlayer!!.start()
                }
                // The prepared callback runs later on this thread's looper, so this flag is
                // already true when onPrepared checks it.
                isPlaying = true
                playButton.text = if (isVN) "Dừng" else "Pause"
                stopButton.visibility = View.VISIBLE
            }
        })

        stopButton.setOnClickListener(View.OnClickListener {
            stopPlayer()
            stopButton.visibility = View.GONE
        })

        mediaPlayer?.setOnCompletionListener {
            stopPlayer()
        }
    }


    private fun playAudio() {
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            setOnCompletionListener {
                stopPlayer()
            }
            setOnPreparedListener {
                // This starts playback only if play is still requested when preparation completes.
                if (this@LBCommonAudioFragment.isPlaying) it.start()
            }
            setOnErrorListener { _, _, _ ->
                stopPlayer()
                stopButton.visibility = View.GONE
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                true
            }
        }
        try {
            mediaPlayer!!.setDataSource(audioUrl)
            // Asynchronous prepare keeps the UI thread free; playback starts once the player is prepared.
            mediaPlayer!!.prepareAsync()
        } catch (e: IOException) {
            stopPlayer()
            stopButton.visibility = View.GONE
        }
    }

    /**
     * This can run repeatedly; with no player, it only clears the flag and resets the play label.
     */
    private fun stopPlayer() {
        this.initState()
        if (mediaPlayer != null) {
            mediaPlayer?.release()
            mediaPlayer = null
        }
        isPlaying = false
        playButton.text = if (isVN) "Nghe" else "Play"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // An empty argument keeps the default title or URL.
            if (it.getString("DF_TITLE")!!.isNotEmpty()) {
                title = it.getString("DF_TITLE")!!
            }
            if (it.getString("DF_AUDIO_URL")!!.isNotEmpty()) {
                audioUrl = it.getString("DF_AUDIO_URL")!!
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.common_audio_fragment, container, false)
        this.initView(view)
        this.initAction()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.initState()
        playButton.text = if (isVN) "Nghe" else "Play"
        stopButton.text = if (isVN) "Tắt" else "Stop"
    }

    override fun onStop() {
        super.onStop()
        // Releasing here means returning to the screen starts a fresh player and prepares it
        // again.
        stopPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPlayer()
    }

    companion object {

    }
}
