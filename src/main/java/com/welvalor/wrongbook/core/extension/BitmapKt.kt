/*
 * Bitmap helpers that flatten transparency onto a solid color and save the result as a JPEG file.
 */
package com.welvalor.wrongbook.core.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF

import com.blankj.utilcode.util.ImageUtils
import com.welvalor.wrongbook.core.global.App

/**
 * Fills the canvas opaque and draws the bitmap with SRC_IN to copy its pixels. It then paints the
 * color with DST_ATOP so the color shows only through transparency: a fully transparent pixel
 * becomes the color, and an opaque one stays unchanged.
 */
fun Bitmap.addColorBackground(color: Int = Color.WHITE): Bitmap {
    val new = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(new)
    val paint = Paint()
    val originalRect = Rect(0, 0, width, height)
    val finalRect = RectF(originalRect)
    paint.isAntiAlias = true
    canvas.drawRect(finalRect, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, originalRect, finalRect, paint)
    paint.color = color
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
    canvas.drawRect(finalRect, paint)
    return new
}

/**
 * An empty path falls back to the app's pictures path; the receiver is recycled after saving, so
 * it must not be used again.
 */
fun Bitmap.savePicture(path: String = ""): String {
    val absolutePath = if (path.isEmpty()) App.app.getPicturesPath() else path
    ImageUtils.save(this, absolutePath, Bitmap.CompressFormat.JPEG, true)
    return absolutePath
}
