/*
 * Supplies the refresh header that App registers through SpringConst: a fixed-height image that
 * loops a frame animation from the moment it is created. The progress callbacks do nothing, so the
 * animation runs the same whatever the pull distance or refresh state.
 */
package com.melvitix.tools.widget.nestedscrolling

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.melvitix.tools.utils.SizeUtils

class DefaultSpringRefreshView(context: Context) : SpringRefreshView(context) {

    override fun createView(context: Context): View {
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            SizeUtils.getPx(100f).toInt()
        )
        return ImageView(context).apply {
            setPadding(0, SizeUtils.getPx( 30f).toInt(), 0, SizeUtils.getPx(20f).toInt())
            this.layoutParams = layoutParams
            val animationDrawable = AnimationDrawable()
            // Looks up 41 mipmap frames by name, anim_refresh_00 through anim_refresh_040, and
            // shows each for 48 ms, which makes one loop about 1.97 s.
            for (index in 0..40) {
                val drawableRes = context.resources.getIdentifier(
                    "anim_refresh_0${index}",
                    "mipmap",
                    context.packageName
                )
                val drawable = context.resources.getDrawable(drawableRes)
                animationDrawable.addFrame(drawable, 48)
            }
            animationDrawable.isOneShot = false
            setImageDrawable(animationDrawable)
            animationDrawable.start()
        }
    }

    override fun onStart() {

    }

    override fun onProcess(process: Float) {

    }

    override fun onEnd() {

    }

}
