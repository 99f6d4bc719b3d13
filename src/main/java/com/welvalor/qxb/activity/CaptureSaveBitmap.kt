/*
 * Writes a bitmap to the given file as JPEG and recycles it afterwards. It then passes the file
 * path and the activity's rotationAngle to handleCapturedPicture on the main thread.
 */
package com.welvalor.qxb.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

suspend fun CoroutineScope.captureSaveBitmap(
    bitmap: Bitmap,
    file: File,
    activity: CameraActivity2,
) {
    val compressFormat = Bitmap.CompressFormat.JPEG
    ImageUtils.save(bitmap, file, compressFormat, true)
    launch(Dispatchers.Main) {
        activity.handleCapturedPicture(file.path, activity.rotationAngle)
    }
}
