/*
 * Holds on to the first SurfaceTexture it receives and reports it through isAvailable. Returning
 * false on destroy keeps that texture alive, and a later availability reattaches it instead of
 * taking the new one.
 */
package com.valnobex.comic.mvvm.view.widget.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView

class VideoView : TextureView, TextureView.SurfaceTextureListener {
    var mSurfaceTexture: SurfaceTexture? = null
    var isAvailable: ((SurfaceTexture) -> Unit)? = null
        set(value) {
            field = value
            // A callback set after the texture exists still runs once, immediately.
            mSurfaceTexture?.apply { value?.invoke(this) }
        }

    constructor(context: Context) : super(context) {
        // Both constructors register the view as its own listener.
        surfaceTextureListener = this
    }

    constructor(context: Context, atr: AttributeSet) : super(context, atr) {
        surfaceTextureListener = this
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if (mSurfaceTexture == null) {
            mSurfaceTexture = surface
            // Only the first texture triggers the callback; later ones do not.
            isAvailable?.invoke(surface)
        } else {
            // Reattach the retained texture so playback surface survives re-layout
            setSurfaceTexture(mSurfaceTexture!!)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    // Keep the texture alive so it can be reattached later
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = false

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
