/*
 * Drives one shared MediaPlayer for whichever VideoBean was last passed to play. play needs the
 * bean's texture and path, resets the player onto that surface and prepares it asynchronously; the
 * prepared callback starts playback and reports onPlay. playOrPause toggles only after
 * preparation, and release frees the player so the next play builds a new one.
 */
package com.valnobex.comic.mvvm.view.widget.video

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.Surface
import com.valnobex.comic.mvvm.model.bean.VideoBean

object VideoManager {
    private var mMediaPlayer: MediaPlayer? = null
    private var mVideoBean: VideoBean? = null
    private var isPrepared = false
    private var mSurface: Surface? = null

    private fun init() {
        mMediaPlayer = MediaPlayer()
    }

    fun play(bean: VideoBean?) {
        bean?.let {
            // A missing texture or path returns early, leaving the player and the current bean
            // untouched.
            if (it.videoView?.mSurfaceTexture == null || it.path == null) {
                return
            }
            if (mMediaPlayer == null) {
                init()
            }
            // Blocks playOrPause until the new source finishes preparing.
            isPrepared = false
            mMediaPlayer?.apply {
                setOnPreparedListener {
                    isPrepared = true
                    mMediaPlayer?.start()
                    bean.onPlay?.invoke()
                }
                // Loop playback
                setOnCompletionListener {
                    mMediaPlayer?.start()
                }
                setOnVideoSizeChangedListener { _, width, height ->
                    if (width > 0 && height > 0) {
                        bean.onVideoSizeChanged?.invoke("$width:$height")
                    }
                }
                // Returns the player to its idle state so a new data source can be set.
                reset()
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                        .build()
                )
                val surface = Surface(it.videoView?.mSurfaceTexture)
                setSurface(surface)
                mSurface?.release()
                mSurface = surface
                setDataSource(it.path)
                prepareAsync()
            }
        }
        // A null bean clears the current one, so playOrPause then does nothing.
        mVideoBean = bean
    }

    fun playOrPause() {
        if (isPrepared) {
            mVideoBean?.let {
                if (mMediaPlayer?.isPlaying == true) {
                    mMediaPlayer?.pause()
                    it.onPause?.invoke()
                } else {
                    mMediaPlayer?.start()
                    it.onPlay?.invoke()
                }
            }
        }
    }

    fun release() {
        mMediaPlayer?.release()
        mMediaPlayer = null
        mSurface?.release()
        mSurface = null
        isPrepared = false
    }
}
