/*
 * Runs a started service that plays one network audio stream through a single reused MediaPlayer,
 * driven only by intents. The companion helpers build those intents: a stream URL extra starts a
 * new stream, and the resume and pause actions control the current one. onStartCommand handles the
 * action first and then any URL, so both could act on one intent. Audio focus is requested
 * whenever playback starts or resumes and abandoned on pause and destroy. The focus listener
 * pauses on loss and resumes on regain, so other apps' audio can drive play and pause as well.
 */
package com.soldemex.trafficsound.services

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer

import com.soldemex.common.base.BaseService
import com.soldemex.common.util.unsafeLazy

class BroadcastPlayService : BaseService() {
    companion object {
        /**
         * Key of the URL extra; resume and pause below are intent action strings, not extra keys.
         */
        private const val streamUrl = "streamUrl"
        private const val resume = "resume"
        private const val pause = "pause"

        @JvmStatic
        fun resumeBroadcast(context: Context) {
            val intent = Intent(context, BroadcastPlayService::class.java)
            intent.action = resume
            context.startService(intent)
        }

        @JvmStatic
        fun pauseBroadcast(context: Context) {
            val intent = Intent(context, BroadcastPlayService::class.java)
            intent.action = pause
            context.startService(intent)
        }

        /**
         * Sets no action, so the action branch in onStartCommand matches nothing and only the URL
         * branch runs.
         */
        @JvmStatic
        fun startBroadcast(context: Context, voiceUrl: String) {
            val intent = Intent(context, BroadcastPlayService::class.java)
            intent.putExtra(streamUrl, voiceUrl)
            context.startService(intent)
        }
    }

    /**
     * Created with the service and reused for every stream: reset before each new source and
     * released only in onDestroy.
     */
    private val mediaPlayer = MediaPlayer()

    override fun getContentTitle() = "正在播放广播"

    private var audioManager: AudioManager? = null
    override fun onCreate() {
        super.onCreate()
        // If the cast yields null, requestFocus and abandonFocus silently do nothing and playback
        // still runs.
        audioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }


    /**
     * Built once, so requestFocus and abandonFocus always pass the same listener instance, which
     * is how the system matches an abandon to its request.
     */
    private val audioFocusChangeListener by unsafeLazy {
        AudioManager.OnAudioFocusChangeListener {
            when (it) {
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    if (mediaPlayer.isPlaying) mediaPlayer.pause()
                }
                // Permanent loss is handled like transient loss: the player keeps its source, so a
                // later GAIN can restart it.
                AudioManager.AUDIOFOCUS_LOSS -> {
                    if (mediaPlayer.isPlaying) mediaPlayer.pause()
                }
                AudioManager.AUDIOFOCUS_GAIN -> {
                    resumePlay()

                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            pause -> {
                pausePlay()
            }
            resume -> {
                resumePlay()
            }
        }
        // A missing or empty URL skips this block; reset returns the player to its idle state so a
        // new source can be set even mid-playback.
        intent?.getStringExtra(streamUrl)?.let {
            if (it.isNotEmpty()) {
                requestFocus()
                mediaPlayer.reset()
                mediaPlayer.setAudioAttributes(
                    AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                mediaPlayer.setDataSource(it)
                // prepareAsync returns at once; playback begins only when the prepared listener
                // fires.
                mediaPlayer.prepareAsync()
                mediaPlayer.setOnPreparedListener {
                    mediaPlayer.start()
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        // Focus is dropped before release; after release the player cannot be used again.
        abandonFocus()
        mediaPlayer.stop()
        mediaPlayer.release()
        super.onDestroy()
    }

    internal fun pausePlay() {
        // After abandoning focus this listener gets no more focus changes, so a GAIN cannot
        // restart a paused stream.
        abandonFocus()
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        }
    }

    internal fun resumePlay() {
        requestFocus()
        if (!mediaPlayer.isPlaying) {
            mediaPlayer.start()
        }
    }

    private fun requestFocus() {
        audioManager?.requestAudioFocus(
            audioFocusChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
    }

    private fun abandonFocus() {
        audioManager?.abandonAudioFocus(audioFocusChangeListener)
    }
}
