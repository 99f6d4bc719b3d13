/*
 * Extensions that load images into an ImageView through Glide, all sharing one lazily built
 * RequestOptions with high priority and the same solid color for placeholder and error. Assigning
 * path, or calling path(), loads a URL or file at its original size into a target bound to the
 * view. Assigning qr first renders the text as a QR bitmap with the launcher logo, then hands that
 * bitmap to Glide. Both properties only act when written, since their getters always return an
 * empty string.
 */
package com.welvalor.wrongbook.core.extension

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.zxing.helper.Helper
import com.welvalor.wrongbook.core.R

var ImageView.path: String
    get() = ""
    @SuppressLint("CheckResult")
    set(value) {
        // Target.SIZE_ORIGINAL turns off Glide's resizing to the view's bounds, so the bitmap
        // keeps the source's full pixel size.
        Glide.with(this)
            .asBitmap()
            .load(value)
            .apply(options)
            .override(Target.SIZE_ORIGINAL)
            .into(object : CustomViewTarget<ImageView, Bitmap>(this) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    setImageBitmap(resource)
                }

                // The errorDrawable passed in is not shown; the view is left empty instead.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    setImageDrawable(null)
                }

                // The view lets go of the bitmap when Glide clears the request.
                override fun onResourceCleared(placeholder: Drawable?) {
                    setImageDrawable(placeholder)
                }
            })
    }

var ImageView.qr: String
    get() = ""
    @SuppressLint("CheckResult")
    set(value) {
        // When getDrawable yields no drawable, logo?.toBitmap() passes null to createQRCodeBitmap.
        val logo = ResourcesCompat.getDrawable(resources, R.mipmap.ic_launcher_qr, null)
        val bitmap = Helper.createQRCodeBitmap(value, 200, 200, logo?.toBitmap())
        Glide.with(this)
            .asBitmap()
            .load(bitmap)
            .apply(options)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    setImageBitmap(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    setImageDrawable(null)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

/**
 * Same load as the path setter, but complete runs once after either success or failure; it is not
 * called when the request is cleared.
 */
@SuppressLint("CheckResult")
fun ImageView.path(path: String, complete: () -> Unit = {}) {
    Glide.with(this)
        .asBitmap()
        .load(path)
        .apply(options)
        .override(Target.SIZE_ORIGINAL)
        .into(object : CustomViewTarget<ImageView, Bitmap>(this) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                setImageBitmap(resource)
                complete.invoke()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                setImageDrawable(null)
                complete.invoke()
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                setImageDrawable(placeholder)
            }
        })
}

/**
 * Built on first use and then reused by all three loaders, so every request gets the same
 * priority, placeholder and error drawable.
 */
private val options by lazy {
    RequestOptions().priority(Priority.HIGH)
        .placeholder(ColorDrawable(0xFFE8E8E8.toInt()))
        .error(ColorDrawable(0xFFE8E8E8.toInt()))
}
