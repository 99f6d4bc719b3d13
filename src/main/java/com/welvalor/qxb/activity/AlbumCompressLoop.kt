/*
 * Compresses each picked album item in list order on the calling coroutine. Each compressed path
 * goes to CameraActivity2 on the main thread, where it is handled the same way as a camera
 * capture.
 */
package com.welvalor.qxb.activity

import android.util.Log
import com.luck.picture.lib.entity.LocalMedia
import com.welvalor.qxb.utils.PictureHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.albumCompressLoop(
    result: ArrayList<LocalMedia>,
    activity: CameraActivity2,
) {
    result.forEach {
        // Uses realPath when present and falls back to path when realPath is null.
        var compressPath = it.realPath ?: it.path
        Log.i("xulindev", "onImageSaved compressPath old: $compressPath")
        compressPath = PictureHelper.compressPicture(compressPath)
        Log.i("xulindev", "onImageSaved compressPath new: $compressPath")
        // Items are compressed one after another. Each result opens handleCapturedPicture with no rotation (-1).
        launch(Dispatchers.Main) {
            activity.handleCapturedPicture(compressPath, -1F)
        }
    }
}
