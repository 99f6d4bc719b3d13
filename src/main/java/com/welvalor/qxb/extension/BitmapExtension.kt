/*
 * Bitmap helpers that flatten transparency onto a solid colour, write a bitmap to a JPEG file and
 * encode it to JPEG bytes in memory. JPEG keeps no alpha channel.
 */
package com.welvalor.qxb.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import androidx.annotation.ColorInt
import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.utils.PathUtils2
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * bitmap添加背景色
 */
fun Bitmap.addColorBackground(@ColorInt color: Int = Color.WHITE): Bitmap {
    val targetBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(targetBitmap)
    val xfermodePaint = Paint()
    val middleBounds = Rect(0, 0, width, height)
    val middleRect = RectF(middleBounds)
    xfermodePaint.isAntiAlias = true

    // The default Paint is opaque black, so this fills the whole canvas and gives SRC_IN full
    // destination alpha.
    canvas.drawRect(middleRect, xfermodePaint)

    xfermodePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    // With SRC_IN over fully opaque pixels, the bitmap is copied with its own alpha, so its
    // transparent areas stay transparent.
    canvas.drawBitmap(this, middleBounds, middleRect, xfermodePaint)

    xfermodePaint.color = color
    xfermodePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)

    // DST_ATOP with an opaque colour keeps the bitmap where it is opaque and fills in the rest. A
    // pixel with alpha 0 becomes color, alpha 1 keeps its colour, and alpha 0.5 mixes half of
    // each, so the result is fully opaque.
    canvas.drawRect(middleRect, xfermodePaint)

    return targetBitmap
}

/**
 * bitmap 保存
 * @param path String
 */
fun Bitmap.savePicture(path: String = ""): String {
    val photoFilePath = if (path.isEmpty()) PathUtils2.getPicturesPath() else path
    // The final true makes ImageUtils recycle this bitmap after saving, so the bitmap must not be
    // used afterwards. The save result is ignored and the path is returned anyway.
    ImageUtils.save(this, photoFilePath, Bitmap.CompressFormat.JPEG, true)
    return photoFilePath
}

/**
 * bitmap to byte
 */
@Throws(IOException::class)
fun Bitmap.readBytes(): ByteArray {
    val outStream = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 100, outStream)
    outStream.flush()
    outStream.close()

    // ByteArrayOutputStream.close has no effect, so the bytes can still be read after the close
    // calls.
    val result = outStream.toByteArray()
    outStream.close()

    return result
}
