package com.welvalor.memorizewords.global

import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget

/**
 * Shows a GIF (a Glide asGif() request) in the view, plays it loopCount times and tells
 * animationCallback when it ends.
 */
class MyImageViewTarget(
    view: ImageView,
    private val loopCount: Int,
    private val animationCallback: Animatable2Compat.AnimationCallback,
) : ImageViewTarget<GifDrawable>(view) {

    override fun setResource(resource: GifDrawable?) {
        resource?.setLoopCount(loopCount)
        resource?.registerAnimationCallback(animationCallback)
        view.setImageDrawable(resource)
    }
}
