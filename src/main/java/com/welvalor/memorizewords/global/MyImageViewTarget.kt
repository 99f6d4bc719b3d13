package com.welvalor.memorizewords.global

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Shows a GIF in the view, plays it loopCount times and tells animationCallback when it ends.
 */
class MyImageViewTarget(
    view: ImageView,
    private val loopCount: Int,
    private val animationCallback: Animatable2Compat.AnimationCallback,
) : DrawableImageViewTarget(view) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        if (resource is GifDrawable) {
            resource.setLoopCount(loopCount)
            resource.registerAnimationCallback(animationCallback)
        }
        super.onResourceReady(resource, transition)
    }
}
