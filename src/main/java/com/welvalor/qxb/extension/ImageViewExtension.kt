/*
 * Loads images into an ImageView with Glide, either from a path or from a QR image built from a
 * string. QR loads use shared options.
 */
package com.welvalor.qxb.extension

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.qxb.utils.QRUtils

fun ImageView.setPath(value: String) {
        Glide.with(this).load(value).priority(Priority.HIGH).into(this)
    }


/**
 * QRUtils.createQr runs on the calling thread before Glide takes over.
 */
fun ImageView.setQr(value: String) {
        val qr = QRUtils.createQr(value)
        Glide.with(this).load(qr).apply(options).into(this)
    }

/**
 * Built once, on first use, and shared by every setQr call. The results of the calls inside run
 * are discarded, so they rely on RequestOptions changing itself.
 */
private val options by lazy {
    RequestOptions().run {
        priority(Priority.HIGH)
        placeholder(ColorDrawable(0xFFE8E8E8.toInt()))
        error(ColorDrawable(0xFFE8E8E8.toInt()))
        this
    }
}
