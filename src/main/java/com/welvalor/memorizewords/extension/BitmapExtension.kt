/*
 * Bitmap helpers that flatten a bitmap onto a solid colour, write it as a JPEG file, or encode it
 * to JPEG bytes in memory. addColorBackground draws into a new ARGB_8888 bitmap of the same size
 * and returns that.
 */
package com.welvalor.memorizewords.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import com.blankj.utilcode.util.ImageUtils
import com.welvalor.memorizewords.global.MyApplication
import com.welvalor.wrongbook.core.extension.getPicturesPath
import java.io.ByteArrayOutputStream

fun Bitmap.addColorBackground(color: Int = Color.WHITE): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    val rect = Rect(0, 0, width, height)
    val rectF = RectF(rect)
    paint.isAntiAlias = true
    // The default paint draws an opaque rectangle first, so the SRC_IN pass that follows keeps
    // every source pixel with its own alpha.
    canvas.drawRect(rectF, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, rect, rectF, paint)
    paint.color = color
    // DST_ATOP fills the colour in behind the image. A pixel with alpha 0 becomes exactly the
    // colour, a pixel with alpha 255 keeps its own colour, and partial alpha blends the two.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
    canvas.drawRect(rectF, paint)
    return bitmap
}

fun Bitmap.savePicture(path: String = ""): String {
    // An empty path falls back to the application's getPicturesPath(), and the resolved path is
    // what gets returned.
    val tempPath = if (path.isEmpty()) {
        MyApplication.app.getPicturesPath()
    } else {
        path
    }
    // The final true asks ImageUtils to recycle this bitmap after saving, so the receiver must not
    // be drawn or reused afterwards.
    ImageUtils.save(this, tempPath, Bitmap.CompressFormat.JPEG, true)
    return tempPath
}

fun Bitmap.readBytes(): ByteArray {
    val baos = ByteArrayOutputStream()
    // Quality 100 is the highest JPEG setting. toByteArray still works after close because
    // ByteArrayOutputStream keeps its buffer.
    compress(Bitmap.CompressFormat.JPEG, 100, baos)
    baos.flush()
    baos.close()
    val byteArray = baos.toByteArray()
    baos.close()
    return byteArray
}
