/*
 * Loads an image path into an ImageView through Glide at its original size, using one shared grey
 * placeholder. The path property setter forwards to the path function. Its getter always returns
 * an empty string, so reading the property never gives back what was assigned. The function takes
 * a completion callback that runs after either outcome.
 */
package com.welvalor.memorizewords.extension

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * Built once on first use and shared by every load. It sets high priority and uses the same
 * light-grey colour for both the placeholder and the error drawable.
 */
private val options by lazy {
    RequestOptions()
        .priority(Priority.HIGH)
        .placeholder(ColorDrawable(0xFFE8E8E8.toInt()))
        .error(ColorDrawable(0xFFE8E8E8.toInt()))
}

var ImageView.path: String
    get() = ""
    set(value) {
        path(value)
    }

fun ImageView.path(path: String, complete: () -> Unit = {}) {
    // The request loads at the original size, not the view's size.
    Glide.with(this).asBitmap().load(path).apply(options).override(Target.SIZE_ORIGINAL).into(object :
        CustomViewTarget<ImageView, Bitmap>(this) {
        // Glide calls this when it clears the request, for example when a new load starts on the
        // same view, and the placeholder is restored.
        override fun onResourceCleared(placeholder: Drawable?) {
            setImageDrawable(placeholder)
        }
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            setImageBitmap(resource)
            complete.invoke()
        }

        // On failure the view is cleared to no drawable and complete is still invoked, so callers
        // are notified whether or not the load succeeded.
        override fun onLoadFailed(errorDrawable: Drawable?) {
            setImageDrawable(null)
            complete.invoke()
        }
    })
}
